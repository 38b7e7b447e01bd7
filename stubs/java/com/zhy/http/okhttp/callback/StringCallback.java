package com.zhy.http.okhttp.callback;

import okhttp3.Call;

/**
 * Stand-in for the HTTP helper library (not served here): the answer to a request as text, given
 * on the main thread.
 */
public abstract class StringCallback {

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(String response, int id);
}
