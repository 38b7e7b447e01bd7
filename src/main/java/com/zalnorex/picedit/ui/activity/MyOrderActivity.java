/*
 * Order-list screen that only inflates its layout and attaches the toolbar to the immersion bar.
 * start() launches it from any Context, and the three BaseActivity setup hooks do nothing.
 */
package com.zalnorex.picedit.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.zalnorex.picedit.R;

public class MyOrderActivity extends BaseActivity {
  @Override
  protected int getLayoutId() {
    return R.layout.activity_my_order;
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

  @Override protected void initImmersionBar() {
    super.initImmersionBar();
    mImmersionBar.titleBar(mToolbar).init();
  }

  public static void start(Context context){
    context.startActivity(new Intent(context, MyOrderActivity.class));
  }
}
