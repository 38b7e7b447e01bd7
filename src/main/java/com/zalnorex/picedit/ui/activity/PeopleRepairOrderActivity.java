/*
 * Receives a PeopleOrderInfoBean through the ARG_ORDER extra that start puts in, shows its name
 * and phone, and turns the two payment icons into BillingService.pay calls. The pay callback
 * either replaces this screen with PeopleRepairPaySuccessAcitivity or toasts a failure and leaves
 * the order open for another try; the copy button writes the service id to the clipboard.
 */
package com.zalnorex.picedit.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import billing.BillingService;
import butterknife.BindView;
import butterknife.OnClick;

import com.zalnorex.picedit.R;
import com.zalnorex.picedit.bean.PeopleOrderInfoBean;
import com.zalnorex.picedit.biz.Config;
import com.zalnorex.picedit.utils.ToastUtils;

/**
 * Shows the order's name and phone and pays it by Alipay or WeChat; a paid order opens the
 * success page. Copy puts the customer-service WeChat id on the clipboard.
 */
public class PeopleRepairOrderActivity extends BaseActivity {

    public static final String ARG_ORDER = "arg_order";

    @BindView(R.id.id_et_name)
    TextView mTvName;
    @BindView(R.id.id_et_phone)
    TextView mTvPhone;
    @BindView(R.id.id_iv_zfb)
    ImageView mIvZfbClick;
    @BindView(R.id.id_iv_wx_click)
    ImageView mIvWxClick;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_people_repair_order;
    }

    @Override
    protected void initParams() {
        // BaseActivity has already bound the views before initParams runs; the extra must be
        // present, since the order is read without a null check.
        PeopleOrderInfoBean order = (PeopleOrderInfoBean) getIntent().getSerializableExtra(ARG_ORDER);
        mTvName.setText(order.getName());
        mTvPhone.setText(order.getPhone());
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initEvents() {

    }

    @OnClick({R.id.id_iv_zfb, R.id.id_iv_wx_click, R.id.id_ct_copy})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.id_iv_zfb:
                pay(BillingService.CHANNEL_ALIPAY);
                break;
            case R.id.id_iv_wx_click:
                pay(BillingService.CHANNEL_WECHAT);
                break;
            case R.id.id_ct_copy:
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Replaces whatever the clipboard held with the service id, then confirms with a
                // toast.
                clipboard.setPrimaryClip(ClipData.newPlainText("wx", Config.WX_SERVICE_ID));
                ToastUtils.showShort("已复制客服微信号");
                break;
            default:
                break;
        }
    }

    private void pay(String channel) {
        BillingService.pay(channel, new BillingService.PayCallback() {
            @Override
            public void onPayResult(String channel, boolean paid) {
                // Paid: open the success page and finish, so back does not return to the paid
                // order. Not paid: stay here with a toast so the user can choose a channel again.
                if (paid) {
                    PeopleRepairPaySuccessAcitivity.start(PeopleRepairOrderActivity.this);
                    finish();
                } else {
                    ToastUtils.showShort("支付失败");
                }
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // mToolbar was looked up before initImmersionBar in BaseActivity.onCreate, so the bar can
        // pad this layout's toolbar; init runs again to apply it.
        mImmersionBar.titleBar(mToolbar).init();
    }

    public static void start(Context context, PeopleOrderInfoBean infoBean) {
        Intent intent = new Intent(context, PeopleRepairOrderActivity.class);
        intent.putExtra(ARG_ORDER, infoBean);
        context.startActivity(intent);
    }
}
