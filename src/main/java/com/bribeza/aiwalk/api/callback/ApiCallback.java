/*
 * A base for request callbacks that need the calling screen: JsonCallback parses the body, and the
 * protected activity is there for subclasses.
 */
package com.bribeza.aiwalk.api.callback;

import android.app.Activity;

import com.bribeza.aiwalk.common.JsonCallback;

/**
 * Callback of a request made from a screen; the body is parsed into T.
 */
public abstract class ApiCallback<T> extends JsonCallback<T> {

    protected Activity activity;

    public ApiCallback(Activity activity) {
        this.activity = activity;
    }
}
