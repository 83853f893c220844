package com.bribeza.aiwalk.common;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.base.Request;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/**
 * Holds either a Class or a reflective Type for the response; the no-argument constructor leaves
 * both null.
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    private Type type;
    private Class<T> clazz;

    public JsonCallback() {
    }

    public JsonCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    public JsonCallback(Type type) {
        this.type = type;
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
    }

    /**
     * Parses the JSON body into the Class or Type given, or else into the type argument the
     * subclass gives (e.g. LoginResponse for ApiCallback<LoginResponse>). An empty body gives null.
     */
    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        String json = body.string();
        if (clazz != null) {
            return JSON.parseObject(json, clazz);
        }
        Type target = type;
        if (target == null) {
            target = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        }
        return JSON.parseObject(json, target);
    }
}
