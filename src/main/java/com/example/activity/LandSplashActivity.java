package com.example.activity;

import com.rdgame.app_base.activity.LandSplashActivityBase;

/**
 * 横屏启动广告
 */
public class LandSplashActivity extends LandSplashActivityBase {

}
