/*
 * Provides the base for a payment channel. Only init must be implemented; the lifecycle hooks do
 * nothing here.
 */
package com.rdgame.app_base.ad;

import android.app.Activity;

public abstract class GamePayBase {
    public abstract void init(Activity activity);

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
