package com.bytedance.applog;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in (see AppLog): the settings that AppLog.init takes, in the order they were set.
 */
public class InitConfig {
    final Map<String, Object> mSettings = new LinkedHashMap<>();
    ILogger mLogger;

    public InitConfig(String aid, String channel) {
        mSettings.put("aid", aid);
        mSettings.put("channel", channel);
    }

    public void setUriConfig(int uriConfig) {
        mSettings.put("uriConfig", uriConfig);
    }

    public void setLogger(ILogger logger) {
        mLogger = logger;
    }

    public void setEnablePlay(boolean enablePlay) {
        mSettings.put("enablePlay", enablePlay);
    }

    public void setAbEnable(boolean abEnable) {
        mSettings.put("abEnable", abEnable);
    }

    public void setAutoStart(boolean autoStart) {
        mSettings.put("autoStart", autoStart);
    }
}
