package billing;

/**
 * Stand-in for the payment services (Alipay, WeChat Pay), which cannot be reached here: every
 * payment answers unpaid. Only a test may set {@link #paid}.
 */
public final class BillingService {

    public static final String CHANNEL_ALIPAY = "alipay";
    public static final String CHANNEL_WECHAT = "wechat";

    static boolean paid;

    public interface PayCallback {
        void onPayResult(String channel, boolean paid);
    }

    public static void pay(String channel, PayCallback callback) {
        callback.onPayResult(channel, paid);
    }
}
