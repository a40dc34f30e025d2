/*
 * Requests a splash ad through the AnyThink SDK when the base class calls fetchSplashAd, shows it
 * in mSplashContainer, and leaves for the main screen once the ad fails or is dismissed. A cached
 * ad that is already ready is shown at once; otherwise loadAd starts a request and onAdLoaded
 * shows the result. Clicks are passed on to the base adClick, and onDestroy releases the ad.
 */
package com.example.activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATMediationRequestInfo;
import com.anythink.core.api.AdError;
import com.anythink.network.toutiao.TTATRequestInfo;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;
import com.anythink.splashad.api.IATSplashEyeAd;
import com.rdgame.app_base.activity.SplashActivityBase;
import com.rdgame.app_base.config.SdkConfig;
import com.rdgame.app_base.log.LogUtils;

public class SplashActivity extends SplashActivityBase implements ATSplashAdListener {

    private ATSplashAd mSplashAd;

    @Override
    protected void fetchSplashAd() {
        super.fetchSplashAd();

        // Request info for the toutiao network adapter; it is passed to the ATSplashAd constructor
        // below together with the placement id and a 3000 timeout value.
        ATMediationRequestInfo info = new TTATRequestInfo("YOUR_TT_APP_ID", "YOUR_TT_SLOT_ID", true);
        info.setAdSourceId("YOUR_AD_SOURCE_ID");
        LogUtils.d("topon 开屏广告");
        mSplashAd = new ATSplashAd(this,
                SdkConfig.SPLASH_AD_ID,
                info,
                this, 3000);
        ATSplashAd.checkSplashDefaultConfigList(
                this,
                SdkConfig.SPLASH_AD_ID,
                null);
        // A ready cached ad is shown directly, so no second request is made; only the not-ready
        // branch waits for onAdLoaded.
        if (mSplashAd.isAdReady()) {
            LogUtils.d("SplashAd is ready to show.");
            mSplashAd.show(this, mSplashContainer);
        } else {
            LogUtils.d("SplashAd isn't ready to show, start to request.");
            mSplashAd.loadAd();
        }
    }

    @Override
    public void onAdLoaded(boolean b) {
        LogUtils.d("SplashAd to show");
        // Shows the ad whatever the boolean flag is.
        mSplashAd.show(this, mSplashContainer);
    }

    @Override
    public void onNoAdError(AdError adError) {
        LogUtils.d("SplashAd 错误" + adError);
        // With no ad to show, the user moves straight on instead of staying on the splash screen.
        goMainActivity();
    }

    @Override
    public void onAdLoadTimeout() {

    }

    @Override
    public void onAdShow(ATAdInfo atAdInfo) {

    }

    @Override
    public void onAdClick(ATAdInfo atAdInfo) {
        LogUtils.d("点击开屏广告");
        adClick();
    }

    @Override
    public void onAdDismiss(ATAdInfo atAdInfo, IATSplashEyeAd iatSplashEyeAd) {
        // Dismissal leads to the same exit as a failure; subclasses can change that exit by
        // overriding goMainActivity.
        goMainActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mSplashAd is only set inside fetchSplashAd, so it can still be null when the activity is
        // destroyed.
        if (mSplashAd != null) {
            mSplashAd.onDestory();
        }
    }
}
