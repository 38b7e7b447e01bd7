/*
 * Builds the home screen from two vertical lists of function labels; a tapped row passes its label
 * to openFunction, which picks the screen to start, and the personal button opens MeActivity. The
 * label constants are both the shown text and the switch keys, so a row opens the screen for the
 * label it shows.
 */
package com.zalnorex.picedit.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnorex.picedit.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Arrays;
import java.util.List;

/**
 * Home: the recommended and the good photo functions, each item opening its screen, and the
 * personal entry.
 */
public class MainActivity extends BaseActivity {

    private static final String FUNCTION_COLOURIZE = "黑白照片上色";
    private static final String FUNCTION_OLD_REPAIR = "老照片修复";
    private static final String FUNCTION_PEOPLE_REPAIR = "人工精修";

    @BindView(R.id.id_rv_recommend_function)
    RecyclerView mRvRecommendFunction;
    @BindView(R.id.id_rv_good_function)
    RecyclerView mRvGoodFunction;
    @BindView(R.id.id_rl_content)
    RelativeLayout mRlContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initParams() {

    }

    @Override
    protected void initViews() {
        // Recommended list positions: 0 is colourize and 1 is old-photo repair; the good list
        // holds only the manual-repair entry at 0.
        initFunctionList(mRvRecommendFunction, Arrays.asList(FUNCTION_COLOURIZE, FUNCTION_OLD_REPAIR));
        initFunctionList(mRvGoodFunction, Arrays.asList(FUNCTION_PEOPLE_REPAIR));
    }

    @Override
    protected void initEvents() {

    }

    /**
     * Gives the list its own LinearLayoutManager and an adapter whose rows each show one label;
     * the click listener indexes the same functions list the adapter shows, so a row's position
     * maps straight to its label.
     */
    private void initFunctionList(RecyclerView recyclerView, final List<String> functions) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        CommonAdapter<String> adapter = new CommonAdapter<String>(this, R.layout.item_function, functions) {
            @Override
            protected void convert(ViewHolder holder, String function, int position) {
                TextView name = holder.getView(R.id.id_tv_function);
                name.setText(function);
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Example: tapping position 1 of the recommended list reads FUNCTION_OLD_REPAIR,
                // and openFunction starts OldPicRepairActivity.
                openFunction(functions.get(position));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void openFunction(String function) {
        switch (function) {
            case FUNCTION_COLOURIZE:
                WhiteBlackPicActivity.start(this);
                break;
            case FUNCTION_OLD_REPAIR:
                OldPicRepairActivity.start(this);
                break;
            case FUNCTION_PEOPLE_REPAIR:
                PeopleRepairActivity.start(this);
                break;
            default:
                break;
        }
    }

    /**
     * ButterKnife wires this to the personal button; it starts MeActivity on top of home without
     * finishing it.
     */
    @OnClick(R.id.id_tv_personal)
    void OnClick(View view) {
        MeActivity.start(this);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }
}
