/*
 * Singleton entry point that extends RDAppManager and forwards game requests to an AdSdkManager
 * and a GamePaySdkManager. init must be called before any show, hide or lifecycle method, because
 * those use the two managers it creates. Each request override calls the RDAppManager version
 * first and then delegates to the ad manager.
 */
package com.example.manager;

import android.app.Activity;

import com.rdgame.app_base.config.AD_TYPE;
import com.rdgame.app_base.log.LogUtils;
import com.rdgame.app_base.manager.RDAppManager;

import org.json.JSONObject;

public class GameSdkManager extends RDAppManager {
    AdSdkManager adSdkManager;
    GamePaySdkManager gamePaySdkManager;

    public static GameSdkManager getInstance() {
        // Created on the first call and stored in the inherited mInstance; the cast assumes
        // mInstance holds a GameSdkManager.
        if (mInstance == null) {
            mInstance = new GameSdkManager();
        }
        return (GameSdkManager) mInstance;
    }

    @Override
    public void init(Activity activity) {
        // The base init runs first, because mActivity is passed to both managers below.
        super.init(activity);
        adSdkManager = new AdSdkManager();
        adSdkManager.init(mActivity);
        gamePaySdkManager = new GamePaySdkManager();
        gamePaySdkManager.init(mActivity);
    }

    @Override
    public void showVideo() {
        adSdkManager.showVideoAd();
    }

    @Override
    public void showNativeInsertAd(JSONObject jsonObject) {
        super.showNativeInsertAd(jsonObject);
        // 展示插屏广告
        adSdkManager.showInsertAd(jsonObject);
    }

    @Override
    public void showNativeBanner(JSONObject jsonObject) {
        super.showNativeBanner(jsonObject);
        // 展示广告
        int nativeType = jsonObject.optInt("nativeType", 1);// 1小图、2大图
        LogUtils.d("showNativeBanner===" + nativeType);
        // nativeType 1, which is also the default when the key is missing, gives NATIVE_BANNER;
        // any other value, such as 2 or 0, gives NATIVE_BIG.
        AD_TYPE type = nativeType == 1 ? AD_TYPE.NATIVE_BANNER : AD_TYPE.NATIVE_BIG;
        adSdkManager.showBannerAd(type);
    }

    @Override
    public void hideNativeBanner(JSONObject jsonObject) {
        super.hideNativeBanner(jsonObject);
        // 隐藏广告
        adSdkManager.hideBannerAd();
    }

    //生命周期
    public void onStart() {
        adSdkManager.onStart();
        gamePaySdkManager.onStart();
    }

    public void onResume() {
        adSdkManager.onResume();
        gamePaySdkManager.onResume();
    }

    public void onStop() {
        adSdkManager.onStop();
        gamePaySdkManager.onStop();
    }

    public void onPause() {
        adSdkManager.onPause();
        gamePaySdkManager.onPause();
    }

    public void onDestroy() {
        adSdkManager.onDestroy();
        gamePaySdkManager.onDestroy();
    }

}
