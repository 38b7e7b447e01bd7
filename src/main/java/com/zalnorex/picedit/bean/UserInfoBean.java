package com.zalnorex.picedit.bean;

/**
 * Answer of the uid request: code 1 means data holds the issued user id.
 */
public class UserInfoBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;

        public int getId() {
            return id;
        }
    }
}
