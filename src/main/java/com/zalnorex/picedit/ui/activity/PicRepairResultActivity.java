/*
 * Displays one image: start passes its path as the ARG_PATH extra, and initParams hands that
 * string to Glide, which loads it into the bound result view.
 */
package com.zalnorex.picedit.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zalnorex.picedit.R;

/**
 * Shows the repaired image that the backend returned.
 */
public class PicRepairResultActivity extends BaseActivity {

    public static final String ARG_PATH = "arg_path";

    @BindView(R.id.id_iv_result)
    ImageView mIvResult;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pic_repair_result;
    }

    @Override
    protected void initParams() {
        // Runs after ButterKnife binding in BaseActivity.onCreate, so mIvResult is already set.
        Glide.with(this).load(getIntent().getStringExtra(ARG_PATH)).into(mIvResult);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Gives the toolbar that BaseActivity found to the status bar setup, so the title bar sits
        // below the status bar.
        mImmersionBar.titleBar(mToolbar).init();
    }

    public static void start(Context context, String path) {
        Intent intent = new Intent(context, PicRepairResultActivity.class);
        intent.putExtra(ARG_PATH, path);
        context.startActivity(intent);
    }
}
