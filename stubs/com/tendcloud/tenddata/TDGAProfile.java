package com.tendcloud.tenddata;

/**
 * Stand-in (see TalkingDataGA): the player's account.
 */
public class TDGAProfile {
    /**
     * Only ANONYMOUS, where the SDK also has REGISTERED and others.
     */
    public enum ProfileType {
        ANONYMOUS
    }

    private final String mAccountId;

    private TDGAProfile(String accountId) {
        mAccountId = accountId;
    }

    public static TDGAProfile setProfile(String accountId) {
        TalkingDataGA.send("setProfile", accountId);
        return new TDGAProfile(accountId);
    }

    public void setProfileType(ProfileType type) {
        TalkingDataGA.send("setProfileType", mAccountId, type);
    }
}
