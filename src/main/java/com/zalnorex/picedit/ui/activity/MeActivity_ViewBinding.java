/*
 * Connects the three rows of MeActivity's layout to its single OnClick method, which tells them
 * apart by view id. Each row is found in the source tree and kept in a field so that unbind can
 * remove its listener later. unbind clears all three listeners and the target, and it throws if it
 * is called a second time.
 */
package com.zalnorex.picedit.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnorex.picedit.R;

public class MeActivity_ViewBinding implements Unbinder {
    private MeActivity target;

    private View viewOrder;
    private View viewService;
    private View viewSet;

    public MeActivity_ViewBinding(MeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MeActivity_ViewBinding(final MeActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the row id is absent from the layout; the quoted text names the target method
        // in that error.
        view = Utils.findRequiredView(source, R.id.id_rl_order, "method 'OnClick'");
        viewOrder = view;
        // The debouncing listener ignores further clicks on any bound view until the main thread
        // has handled the accepted one, so a quick double tap opens one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_rl_service, "method 'OnClick'");
        viewService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_rl_set, "method 'OnClick'");
        viewSet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        MeActivity target = this.target;
        // A second unbind finds the target already null and throws, so each binding is released
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        viewOrder.setOnClickListener(null);
        viewOrder = null;
        viewService.setOnClickListener(null);
        viewService = null;
        viewSet.setOnClickListener(null);
        viewSet = null;
    }
}
