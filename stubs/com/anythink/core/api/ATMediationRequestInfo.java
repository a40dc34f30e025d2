package com.anythink.core.api;

/**
 * Stand-in (see ATSDK): the network's ids for a splash request made before the SDK has its
 * settings. The stand-in fills without a network, so it only keeps them.
 */
public abstract class ATMediationRequestInfo {
    protected String mAdSourceId;

    public void setAdSourceId(String adSourceId) {
        mAdSourceId = adSourceId;
    }
}
