package com.anythink.core.api;

/**
 * Stand-in (see ATSDK): why a request got no ad.
 */
public class AdError {
    private final String mCode;
    private final String mDesc;

    public AdError(String code, String desc) {
        mCode = code;
        mDesc = desc;
    }

    public String getFullErrorInfo() {
        return "code[" + mCode + "], desc[" + mDesc + "]";
    }

    @Override
    public String toString() {
        return getFullErrorInfo();
    }
}
