/*
 * Profile screen that only routes taps: its three rows open the order, service and settings
 * screens, and the toolbar is registered with the immersion bar. The setup hooks inherited from
 * BaseActivity are left empty.
 */
package com.zalnorex.picedit.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.zalnorex.picedit.R;

public class MeActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me;
    }

    @Override
    protected void initParams() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initEvents() {

    }

    @OnClick({R.id.id_rl_order, R.id.id_rl_service, R.id.id_rl_set})
    void OnClick(View view) {
        // Dispatches on the tapped view's id. MeActivity_ViewBinding attaches this method to
        // exactly these three rows, so taps through that binding never reach the default branch.
        switch (view.getId()) {
            case R.id.id_rl_order:
                MyOrderActivity.start(this);
                break;
            case R.id.id_rl_service:
                WxServiceActivity.start(this);
                break;
            case R.id.id_rl_set:
                SettingActivity.start(this);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar)
                .init();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, MeActivity.class));
    }
}
