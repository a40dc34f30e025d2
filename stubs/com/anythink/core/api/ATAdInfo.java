package com.anythink.core.api;

/**
 * Stand-in (see ATSDK): the placement an ad came from.
 */
public class ATAdInfo {
    private final String mPlacementId;

    public ATAdInfo(String placementId) {
        mPlacementId = placementId;
    }

    @Override
    public String toString() {
        return "ATAdInfo{placementId=" + mPlacementId + "}";
    }
}
