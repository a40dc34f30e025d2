package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;

/**
 * Stand-in (see ATSDK): a shown video covers the activity, plays PLAY_MILLIS to its end,
 * rewards, and closes.
 */
public class ATRewardVideoAd {
    public static final long PLAY_MILLIS = 15000;

    private final String mPlacementId;
    private ATRewardVideoListener mListener;
    private boolean mReady = false;

    public ATRewardVideoAd(Context context, String placementId) {
        mPlacementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        mListener = listener;
    }

    public void load() {
        ATSDK.load(mPlacementId, () -> {
            mReady = true;
            mListener.onRewardedVideoAdLoaded();
        }, mListener::onRewardedVideoAdFailed);
    }

    public boolean isAdReady() {
        return mReady;
    }

    public void show(Activity activity) {
        if (!mReady) {
            return;
        }
        mReady = false;
        ATAdInfo info = new ATAdInfo(mPlacementId);
        View ad = ATSDK.adView(activity, "reward video ad", Color.rgb(20, 140, 60));
        activity.addContentView(ad, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ATSDK.post(() -> mListener.onRewardedVideoAdPlayStart(info), 0);
        ATSDK.post(() -> {
            ((ViewGroup) ad.getParent()).removeView(ad);
            mListener.onRewardedVideoAdPlayEnd(info);
            mListener.onReward(info);
            mListener.onRewardedVideoAdClosed(info);
        }, PLAY_MILLIS);
    }
}
