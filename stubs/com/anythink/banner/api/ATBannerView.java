package com.anythink.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;

/**
 * Stand-in (see ATSDK): a loaded banner is a 50 dp strip in this view.
 */
public class ATBannerView extends FrameLayout {
    private String mPlacementId;
    private ATBannerListener mListener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        mPlacementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        mListener = listener;
    }

    /**
     * Only load, fail and click are reported here; onBannerShow and the auto-refresh callbacks
     * never come, unlike the SDK's banner, which can refresh itself.
     */
    public void loadAd() {
        // A banner destroyed before the answer gets no callback.
        ATSDK.load(mPlacementId, () -> {
            if (mListener == null) {
                return;
            }
            removeAllViews();
            View ad = ATSDK.adView(getContext(), "banner ad", Color.rgb(30, 90, 200));
            ad.setOnClickListener(v -> mListener.onBannerClicked(new ATAdInfo(mPlacementId)));
            addView(ad, LayoutParams.MATCH_PARENT, (int) (50 * getResources().getDisplayMetrics().density));
            mListener.onBannerLoaded();
        }, error -> {
            if (mListener != null) {
                mListener.onBannerFailed(error);
            }
        });
    }

    public void destroy() {
        mListener = null;
        removeAllViews();
    }
}
