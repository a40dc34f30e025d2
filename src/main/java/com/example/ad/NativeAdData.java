/*
 * Loads native ads for one placement and refreshes them on a timer. The constructor creates the
 * ATNative loader and schedules a TimerTask that, after delayTime ms and then every
 * autoRefreshTime ms, posts a message to a Handler; the Handler calls loadAd on the thread that
 * created this object. Each successful load stores the newest cached NativeAd in mNativeData and
 * notifies the optional listener, and each failure notifies it too. Callers read the ad through
 * getNativeData or isNativeAdCanShow, end refreshing with stopAutoRefresh and release the stored
 * ad with destroy.
 */
package com.example.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;
import com.rdgame.app_base.listener.IHeyGameNativeAdListener;
import com.rdgame.app_base.log.LogUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 原生广告
 */
public class NativeAdData implements ATNativeNetworkListener {
    private Activity mActivity;
    private String mNativeAdId;

    private ATNative mNativeAd;
    private NativeAd mNativeData;

    public String getNativeAdId() {
        return mNativeAdId;
    }

    public void setNativeAdId(String mNativeAdId) {
        this.mNativeAdId = mNativeAdId;
    }

    private IHeyGameNativeAdListener iHeyGameNativeAdListener;

    //延迟刷新
    private int delayTime = 500;
    //自动刷新时间
    private int autoRefreshTime = 30 * 1000;

    /**
     * The constructor arguments replace the field defaults. For example, delayTime 500 and
     * autoRefreshTime 30000 load at 0.5 s, then at 30.5 s, 60.5 s and so on.
     */
    public NativeAdData(Activity context, String nativeAdId, int delayTime, int autoRefreshTime) {
        this.mNativeAdId = nativeAdId;
        this.mActivity = context;
        this.delayTime = delayTime;
        this.autoRefreshTime = autoRefreshTime;
        initNativeAd();
        // The timer, handler and task fields are initialised before this body runs, so scheduling
        // here is valid.
        autoRefreshNativeAd();
    }

    public void setHeyGameNativeAdListener(IHeyGameNativeAdListener iHeyGameNativeAdListener) {
        this.iHeyGameNativeAdListener = iHeyGameNativeAdListener;
    }

    /**
     * 停止刷新原生
     */
    public void stopAutoRefresh() {
        LogUtils.d("stopAutoRefresh");
        // A cancelled Timer cannot schedule again, so autoRefreshNativeAd throws
        // IllegalStateException after this. It also throws if called a second time, because the
        // same task is already scheduled.
        timer.cancel();
    }

    /**
     * 计时器自动刷新原生广告
     */
    public void autoRefreshNativeAd() {
        timer.schedule(task, delayTime, autoRefreshTime);
    }

    private final Timer timer = new Timer();

    /**
     * 是否可以拿去NativeData
     *
     * @return b
     */
    public boolean isNativeAdCanShow() {
        // True from the first successful load until destroy clears the stored ad.
        return getNativeData() != null;
    }

    private void initNativeAd() {
        mNativeAd = new ATNative(mActivity, mNativeAdId, this);
    }

    /**
     * 获取原生广告数据
     *
     * @return mNativeData
     */
    public NativeAd getNativeData() {
        if (mNativeData == null) {
            LogUtils.d("原生广告开始加载11");
        }
        return mNativeData;
    }

    /**
     * 加载广告
     */
    public void loadAd() {
        if (mNativeAd != null) {
            LogUtils.d("原生广告开始加载");
            mNativeAd.makeAdRequest();
        }
    }

    /**
     * Activity.onDestroy中销毁
     */
    public void destroy() {
        // Only releases the stored ad; the refresh timer keeps running until stopAutoRefresh is
        // called.
        if (mNativeData != null) {
            LogUtils.d("原生广告销毁");
            mNativeData.destory();
            mNativeData = null;
        }
    }

    @Override
    public void onNativeAdLoaded() {
        //获取当前最新可用的native广告缓存
        LogUtils.d("原生广告拉起成功_" + mNativeAdId + isNativeAdCanShow());
        // Replaces the stored ad with the latest cached one each time a load succeeds.
        mNativeData = mNativeAd.getNativeAd();
        if (iHeyGameNativeAdListener != null) {
            iHeyGameNativeAdListener.onNativeAdSuccess();
        }
    }

    @Override
    public void onNativeAdLoadFail(AdError adError) {
        LogUtils.d("原生广告拉起失败_:" + adError.getFullErrorInfo());
        if (iHeyGameNativeAdListener != null) {
            iHeyGameNativeAdListener.onNativeAdFailed();
        }
    }


    /**
     * A Handler built without a Looper uses the Looper of the thread that creates this object, so
     * loadAd runs there and not on the Timer thread.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LogUtils.d("自动刷新" + mNativeAdId);
            loadAd();
        }
    };
    private final TimerTask task = new TimerTask() {
        @Override
        public void run() {
            // Passes each tick from the Timer's background thread to the handler; handleMessage
            // ignores the message code, so any message triggers a load.
            handler.sendEmptyMessage(1);
        }
    };
}
