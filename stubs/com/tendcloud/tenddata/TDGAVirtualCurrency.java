package com.tendcloud.tenddata;

/**
 * Stand-in (see TalkingDataGA): charges, each requested and then confirmed by its order id.
 */
public class TDGAVirtualCurrency {
    public static void onChargeRequest(String orderId, String iapId, double currencyAmount,
                                       String currencyType, double virtualCurrencyAmount, String paymentType) {
        TalkingDataGA.send("onChargeRequest", orderId, iapId, currencyAmount, currencyType,
                virtualCurrencyAmount, paymentType);
    }

    public static void onChargeSuccess(String orderId) {
        TalkingDataGA.send("onChargeSuccess", orderId);
    }
}
