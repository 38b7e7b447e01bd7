package com.zalnorex.picedit.biz;

/**
 * Addresses of the backend and the pages the app loads, and the customer-service WeChat id.
 */
public class Config {

    public static final String GET_UID_URL = "http://api.example/api/getUid";
    public static final String WX_SERVICE_QRCODE_URL = "http://static.example/picrepair/wx_service/qrcode.png";
    public static final String USER_AGREEMENT_URL = "http://config.example/gkzyzd/picrepair/user_agreement.html";
    public static final String PRIVACY_POLICY_URL = "http://config.example/gkzyzd/picrepair/privacy_policy.html";
    public static final String WX_SERVICE_ID = "picedit_service";
}
