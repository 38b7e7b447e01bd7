/*
 * Shows a fixed success page from its layout. All three init hooks are empty; only the immersion
 * bar is set up, with the toolbar as title bar.
 */
package com.zalnorex.picedit.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.zalnorex.picedit.R;

public class PeopleRepairPaySuccessAcitivity extends BaseActivity {


    @Override
    protected void initViews() {

    }

    @Override
    protected void initParams() {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).init();
    }

    /**
     * Starts the page with an Intent that carries no extras, so nothing is passed in.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, PeopleRepairPaySuccessAcitivity.class);
        context.startActivity(starter);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_people_repair_pay_success;
    }

}
