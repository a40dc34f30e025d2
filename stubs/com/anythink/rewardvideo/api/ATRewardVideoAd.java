package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.StandInAd;

/**
 * Stand-in (see ATSDK): a shown video covers the activity, plays PLAY_MILLIS to its end,
 * rewards, and closes.
 */
public class ATRewardVideoAd extends StandInAd {
    public static final long PLAY_MILLIS = 15000;

    private ATRewardVideoListener mListener;

    public ATRewardVideoAd(Context context, String placementId) {
        super(placementId);
    }

    public void setAdListener(ATRewardVideoListener listener) {
        mListener = listener;
    }

    public void load() {
        load(mListener::onRewardedVideoAdLoaded, mListener::onRewardedVideoAdFailed);
    }

    public void show(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View ad = showIn(content, "reward video ad", Color.rgb(20, 140, 60));
        if (ad == null) {
            return;
        }
        ATAdInfo info = new ATAdInfo(mPlacementId);
        ATSDK.post(() -> mListener.onRewardedVideoAdPlayStart(info), 0);
        // A colored view stands in for the network video, and after a fixed PLAY_MILLIS it ends,
        // rewards and closes at once.
        ATSDK.post(() -> {
            content.removeView(ad);
            mListener.onRewardedVideoAdPlayEnd(info);
            mListener.onReward(info);
            mListener.onRewardedVideoAdClosed(info);
        }, PLAY_MILLIS);
    }
}
