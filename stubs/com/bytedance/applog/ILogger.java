package com.bytedance.applog;

/**
 * Stand-in (see AppLog): where AppLog writes its log.
 */
public interface ILogger {
    void log(String msg, Throwable t);
}
