package com.example.activity;

/**
 * 横屏后台被干掉后的启动广告
 */
public class LandSplashHotStartActivity extends LandSplashActivity {
}
