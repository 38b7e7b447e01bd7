package com.zalnorex.picedit.biz;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * User requests to the backend.
 */
public class UserBiz {

    private static final UserBiz INSTANCE = new UserBiz();

    public static UserBiz getInstance() {
        return INSTANCE;
    }

    /**
     * Asks the backend for a user id; the answer is a UserInfoBean in JSON.
     */
    public void getUid(String deviceId, String channel, StringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("deviceId", deviceId);
        params.put("channel", channel);
        OkHttpUtils.post(Config.GET_UID_URL, params, callback);
    }
}
