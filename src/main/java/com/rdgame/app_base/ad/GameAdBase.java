/*
 * Provides the base for an ad channel. init stores the activity and adds a full-width, wrap-height
 * frame at the bottom for the SDK banner. Subclasses implement showing and hiding of banners and
 * interstitials and the lifecycle hooks. Video outcomes go through the two callbacks to
 * RDAppManager.pushVideoResult, which reaches the game under the kind "video". init must run
 * before anything reads mActivity or mCurrentBanner.
 */
package com.rdgame.app_base.ad;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.rdgame.app_base.config.AD_TYPE;
import com.rdgame.app_base.log.LogUtils;
import com.rdgame.app_base.manager.RDAppManager;

import org.json.JSONObject;

public abstract class GameAdBase {
    protected Activity mActivity;
    // Holds the SDK banner, at the bottom of the activity's screen.
    protected ViewGroup mCurrentBanner;

    public void init(Activity activity) {
        mActivity = activity;
        mCurrentBanner = new FrameLayout(activity);
        activity.addContentView(mCurrentBanner, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public abstract void showBannerAd(AD_TYPE type);

    public abstract void hideBannerAd();

    /**
     * The base version only logs.
     */
    public void showVideoAd() {
        LogUtils.d("showVideoAd");
    }

    public abstract void showInsertAd(JSONObject jsonObject);

    public abstract void onStart();

    public abstract void onResume();

    public abstract void onPause();

    public abstract void onStop();

    public abstract void onDestroy();

    // The video result goes to the game: "0" rewarded, "1" not.
    public void onVideoRewardCallBack() {
        RDAppManager.pushVideoResult("0");
    }

    public void onVideoFailCallBack() {
        RDAppManager.pushVideoResult("1");
    }
}
