/*
 * Shows a fixed page of five example images and one button that opens PeopleRepairInfoActivity.
 * Each image is loaded by Glide from a fixed remote address into its own ImageView. The ImageView
 * fields are filled by PeopleRepairActivity_ViewBinding and must be set before initParams runs.
 */
package com.zalnorex.picedit.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zalnorex.picedit.R;

public class PeopleRepairActivity extends BaseActivity {

    @BindView(R.id.id_iv_one)
    ImageView mIvOne;
    @BindView(R.id.id_iv_two)
    ImageView mIvTwo;
    @BindView(R.id.id_iv_three)
    ImageView mIvThree;
    @BindView(R.id.id_iv_four)
    ImageView mIvFour;
    @BindView(R.id.id_iv_five)
    ImageView mIvFive;

    @Override
    protected void initViews() {

    }

    @Override
    protected void initParams() {
        // Each Glide request is tied to this activity's lifecycle, so loads still running stop
        // when the activity is destroyed.
        Glide.with(this).load("http://config.example/gkzyzd/picrepair/people_repair/rengongxiufu1_03.png").into(mIvOne);
        Glide.with(this).load("http://config.example/gkzyzd/picrepair/people_repair/rengongxiufu55_03.png").into(mIvTwo);
        Glide.with(this).load("http://config.example/gkzyzd/picrepair/people_repair/rengongxiufu55_05.png").into(mIvThree);
        Glide.with(this).load("http://config.example/gkzyzd/picrepair/people_repair/rengongxiufu55_09.png").into(mIvFour);
        Glide.with(this).load("http://config.example/gkzyzd/picrepair/people_repair/rengongxiufu55_10.png").into(mIvFive);
    }

    @Override
    protected void initEvents() {

    }

    /**
     * Only id_ct_bind is wired to this handler, so the switch has a single case and any other id
     * does nothing.
     */
    @OnClick(R.id.id_ct_bind)
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.id_ct_bind:
                PeopleRepairInfoActivity.start(this);
                break;
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Builds on the base immersion bar setup and uses the inherited toolbar as the title bar.
        mImmersionBar.titleBar(mToolbar).init();
    }

    /**
     * Starts the screen with an Intent that carries no extras, so the page needs no input.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, PeopleRepairActivity.class);
        context.startActivity(starter);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_people_repair;
    }

}
