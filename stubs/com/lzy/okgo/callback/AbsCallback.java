// Stand-in for OkGo's com.lzy.okgo.callback.AbsCallback (OkGo is not served): converts the raw
// response on the network thread, then is told the result on the main looper.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * Callback of one request: onStart before it is sent, then onSuccess or onError.
 */
public abstract class AbsCallback<T> {

    /** Called on the calling thread before the request is sent. */
    public void onStart(Request<T, ? extends Request> request) {
    }

    /** Turns the raw response into the body; runs on the network thread. */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    public abstract void onSuccess(Response<T> response);

    /** Called when no response arrived, the status was 404 or 5xx, or the conversion failed. */
    public void onError(Response<T> response) {
        if (response.getException() != null) {
            response.getException().printStackTrace();
        }
    }
}
