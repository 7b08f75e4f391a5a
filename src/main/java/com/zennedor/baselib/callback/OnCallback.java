package com.zennedor.baselib.callback;

/**
 * One result handed back to the caller; null is a valid value (e.g. "cancelled" or "finished").
 */
public interface OnCallback<T> {
    void callback(T t);
}
