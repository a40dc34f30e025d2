/*
 * Hosts the game screen and ties it to the SDK. onCreate sets a result listener that only logs
 * what the game would receive, then hands this activity to GameSdkManager's init. Each later
 * lifecycle step goes to the same GameSdkManager instance, after the framework's own handling.
 * That instance is the one all calls share.
 */
package com.example.activity;

import android.app.Activity;
import android.os.Bundle;

import com.example.manager.GameSdkManager;
import com.rdgame.app_base.log.LogUtils;
import com.rdgame.app_base.manager.RDAppManager;

/**
 * The game's main activity. The game itself is not part of this module: this activity starts the
 * SDK for it and logs the results that the game would receive.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is set before init because pushResult drops any result while no listener is set, so
        // a result pushed during init would otherwise be lost.
        RDAppManager.setResultListener(new RDAppManager.ResultListener() {
            @Override
            public void onResult(String kind, String ret) {
                LogUtils.d("game received " + kind + " result: " + ret);
            }
        });
        GameSdkManager.getInstance().init(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        GameSdkManager.getInstance().onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GameSdkManager.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        GameSdkManager.getInstance().onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        GameSdkManager.getInstance().onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GameSdkManager.getInstance().onDestroy();
    }
}
