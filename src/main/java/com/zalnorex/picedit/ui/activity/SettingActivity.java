/*
 * Settings screen whose two rows each start NormalWebActivity with a URL from Config and a title
 * from string resources; BaseActivity supplies binding and calls the empty init hooks.
 */
package com.zalnorex.picedit.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.zalnorex.picedit.R;
import com.zalnorex.picedit.biz.Config;

/**
 * Settings: the user agreement and the privacy policy, each opened in NormalWebActivity.
 */
public class SettingActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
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

    @OnClick({R.id.id_rl_agreement, R.id.id_rl_privacy})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.id_rl_agreement:
                NormalWebActivity.start(this, Config.USER_AGREEMENT_URL, getString(R.string.user_agreement));
                break;
            case R.id.id_rl_privacy:
                NormalWebActivity.start(this, Config.PRIVACY_POLICY_URL, getString(R.string.privacy_policy));
                break;
            default:
                break;
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Pads the layout's toolbar under the status bar, using the view BaseActivity found before
        // this hook ran.
        mImmersionBar.titleBar(mToolbar).init();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }
}
