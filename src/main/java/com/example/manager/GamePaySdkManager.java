/*
 * Payment manager whose init only calls doLogin with the activity; doLogin's body is empty.
 */
package com.example.manager;

import android.app.Activity;

import com.rdgame.app_base.ad.GamePayBase;

public class GamePaySdkManager extends GamePayBase {

    public GamePaySdkManager() {

    }


    @Override
    public void init(Activity activity) {
        this.doLogin(activity);

    }

    private void doLogin(Activity activity) {

    }

}
