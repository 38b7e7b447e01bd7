/*
 * Launch gate whose steps run as one chain: initParams calls showAgreeDialog, which reaches
 * getUserInfo either at once or after the consent button, and every branch of getUserInfo ends
 * with a 3000 ms delayed message that the handler turns into goMain. Two preference entries carry
 * state between launches: the boolean "spf_privacy" consent flag and the integer "SPF_UID", where
 * 0 means no id is stored. Declining consent finishes the activity without reaching MainActivity.
 */
package com.zalnorex.picedit.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.zalnorex.picedit.R;
import com.zalnorex.picedit.bean.UserInfoBean;
import com.zalnorex.picedit.biz.UserBiz;
import com.zalnorex.picedit.dialog.AgreeDialog;
import com.zalnorex.picedit.utils.GsonUtil;
import com.zalnorex.picedit.utils.LogUtils;
import com.zalnorex.picedit.utils.ToastUtils;
import com.luck.picture.lib.tools.SPUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * Splash screen: asks for privacy consent on first launch, asks for a user id while none is
 * stored, then opens MainActivity after a 3 second delay.
 */
public class SplashActivity extends BaseActivity {

    private static final String TAG = "SplashActivity";

    /**
     * Every message, whatever its what value, leads to goMain; every path in getUserInfo posts
     * message 1.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            goMain();
        }
    };

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initParams() {
        showAgreeDialog();
    }

    private void showAgreeDialog() {
        // A missing entry reads as false, so a fresh install always shows the dialog.
        boolean isAgree = SPUtils.getInstance().getBoolean("spf_privacy",false);
        if (!isAgree){
            AgreeDialog dialog = new AgreeDialog(this);
            dialog.setOnBtnClickListener(new AgreeDialog.OnBtnClickListener() {
                @Override
                public void clickNoBtn() {
                    // Closes the splash without scheduling the delayed message, so the app exits
                    // at this point.
                    finish();
                }

                @Override
                public void clickAgreeBtn() {
                    // The flag is stored before the id request starts, so later launches skip the
                    // dialog even if that request fails.
                    SPUtils.getInstance().put("spf_privacy", true);
                    getUserInfo();
                }
            });
            dialog.show();
        }else {
            getUserInfo();
        }
    }

    private void getUserInfo() {
        // 0 is both the default for a missing key and the "no id" marker, so a stored id of 0
        // would also trigger a new request.
        if (SPUtils.getInstance().getInt("SPF_UID",0) == 0){
            UserBiz.getInstance().getUid("", "", new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    e.printStackTrace();
                    ToastUtils.showShort("网络请求异常...");
                    // A network error still proceeds to MainActivity after the delay, only without
                    // a stored id.
                    mHandler.sendEmptyMessageDelayed(1, 3 * 1000);
                }

                @Override
                public void onResponse(String response, int id) {
                    LogUtils.i(TAG, response);
                    UserInfoBean bean = GsonUtil.json2Bean(response, UserInfoBean.class);
                    // Only code 1 stores the id; any other answer shows a toast and moves on without
                    // one, so the next launch asks again.
                    if (bean != null && bean.getCode() == 1) {
                        SPUtils.getInstance().put("SPF_UID",bean.getData().getId());
                    } else {
                        ToastUtils.showShort("网络请求异常...");
                    }
                    mHandler.sendEmptyMessageDelayed(1, 3 * 1000);
                }
            });
        }else {
            // An id is already stored, so no request is made and only the 3000 ms wait remains.
            mHandler.sendEmptyMessageDelayed(1, 3 * 1000);
        }
    }


    public void goMain() {
        MainActivity.start(this);
        // Finishing removes the splash from the back stack, so Back from MainActivity does not
        // return here.
        finish();
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Swipe-back is turned off so the splash cannot be dismissed by a gesture during the
        // delay.
        return false;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }


}
