package com.bytedance.applog;

/**
 * Stand-in (see AppLog): the settings that AppLog.init takes.
 */
public class InitConfig {
    final String mAid;
    final String mChannel;
    int mUriConfig;
    ILogger mLogger;
    boolean mEnablePlay;
    boolean mAbEnable;
    boolean mAutoStart;

    public InitConfig(String aid, String channel) {
        mAid = aid;
        mChannel = channel;
    }

    public void setUriConfig(int uriConfig) {
        mUriConfig = uriConfig;
    }

    public void setLogger(ILogger logger) {
        mLogger = logger;
    }

    public void setEnablePlay(boolean enablePlay) {
        mEnablePlay = enablePlay;
    }

    public void setAbEnable(boolean abEnable) {
        mAbEnable = abEnable;
    }

    public void setAutoStart(boolean autoStart) {
        mAutoStart = autoStart;
    }

    @Override
    public String toString() {
        return "InitConfig{aid=" + mAid + ", channel=" + mChannel + ", uriConfig=" + mUriConfig
                + ", enablePlay=" + mEnablePlay + ", abEnable=" + mAbEnable + ", autoStart=" + mAutoStart + "}";
    }
}
