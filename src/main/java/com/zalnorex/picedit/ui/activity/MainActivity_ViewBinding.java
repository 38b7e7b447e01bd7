/*
 * Wires MainActivity's views once its layout exists. The constructor stores two RecyclerViews and
 * a RelativeLayout from the layout in the activity's fields, and sends taps on the personal entry
 * to MainActivity.OnClick. unbind() undoes all of this and may run only once: it nulls the fields
 * and detaches the listener so the views stop referring to the activity.
 */
package com.zalnorex.picedit.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnorex.picedit.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    private View viewPersonal;

    public MainActivity_ViewBinding(MainActivity target) {
        // Uses the window's decor view as the search root, so every id must exist somewhere in the
        // activity's inflated view tree.
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or the view is not a RecyclerView; the quoted text names the
        // field in that error.
        target.mRvRecommendFunction = Utils.findRequiredViewAsType(source, R.id.id_rv_recommend_function, "field 'mRvRecommendFunction'", RecyclerView.class);
        target.mRvGoodFunction = Utils.findRequiredViewAsType(source, R.id.id_rv_good_function, "field 'mRvGoodFunction'", RecyclerView.class);
        target.mRlContent = Utils.findRequiredViewAsType(source, R.id.id_rl_content, "field 'mRlContent'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.id_tv_personal, "method 'OnClick'");
        viewPersonal = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvRecommendFunction = null;
        target.mRvGoodFunction = null;
        target.mRlContent = null;

        viewPersonal.setOnClickListener(null);
        viewPersonal = null;
    }
}
