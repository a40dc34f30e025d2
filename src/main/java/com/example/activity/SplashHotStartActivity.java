/*
 * Runs the same splash ad flow, but ending the ad closes this activity instead of opening the main
 * screen.
 */
package com.example.activity;

import com.rdgame.app_base.log.LogUtils;

/**
 * 后台被干掉后的启动广告
 */
public class SplashHotStartActivity extends SplashActivity {

    @Override
    public void goMainActivity() {
        LogUtils.d("SplashHotStartActivity== finish");
        finish();
    }

}
