package com.bribeza.aiwalk.api.callback;

import com.bribeza.aiwalk.common.JsonCallback;

/**
 * Callback whose body is parsed into T.
 */
public abstract class ApiObjectCallback<T> extends JsonCallback<T> {
}
