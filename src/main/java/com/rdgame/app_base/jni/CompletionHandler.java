/*
 * Defines a single-method callback that receives one result. VideoAd completes it with "0" or "1".
 */
package com.rdgame.app_base.jni;

public interface CompletionHandler<T> {
    void complete(T ret);
}
