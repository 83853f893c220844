// Part of the OkGo stand-in (OkGo is not served): receives the OkHttp result, converts it with the
// callback and posts onSuccess/onError to the main looper.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;

class ResponseDispatcher<T> implements Callback, Runnable {

    private final AbsCallback<T> callback;
    private Response<T> result;
    private boolean success;

    ResponseDispatcher(AbsCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        result = Response.error(e, null);
        OkGo.runOnUiThread(this);
    }

    @Override
    public void onResponse(Call call, okhttp3.Response response) {
        int code = response.code();
        if (code == 404 || code >= 500) {
            result = Response.error(new IOException("HTTP " + code), response);
            response.close();
        } else {
            try {
                result = Response.success(callback.convertResponse(response), response);
                success = true;
            } catch (Throwable e) {
                result = Response.error(e, response);
            } finally {
                response.close();
            }
        }
        OkGo.runOnUiThread(this);
    }

    /** Runs on the main looper. */
    @Override
    public void run() {
        // Only onSuccess or onError runs here; OkGo would then also call onFinish, which has no
        // counterpart in AbsCallback.
        if (success) {
            callback.onSuccess(result);
        } else {
            callback.onError(result);
        }
    }
}
