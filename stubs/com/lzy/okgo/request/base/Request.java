// Stand-in for OkGo's com.lzy.okgo.request.base.Request (OkGo is not served): url, tag and
// parameters of a request, and execute(callback), which sends it on OkHttp.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A request being built; the setters return the request itself (R) for chaining.
 */
public abstract class Request<T, R extends Request> {

    protected String url;
    protected Object tag;
    protected Map<String, String> params = new LinkedHashMap<>();

    public Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    /** The OkHttp request this builder describes. */
    protected abstract okhttp3.Request generateRequest();

    /**
     * Calls onStart, sends the request on OkHttp's threads and hands the result to the callback
     * on the main looper. As in OkGo, a 404 or 5xx status goes to onError; any other status is
     * converted and goes to onSuccess.
     */
    public void execute(AbsCallback<T> callback) {
        callback.onStart(this);
        OkGo.getOkHttpClient().newCall(generateRequest()).enqueue(new ResponseDispatcher<>(callback));
    }
}
