/*
 * Binds OldPicRepairActivity's three image views by id and routes taps on the capture, import and
 * third input views to its single OnClick method. Each clickable view is kept in a field so unbind
 * can detach its listener. unbind nulls the image fields and the listeners, and it throws on a
 * second call, so a binding is released exactly once.
 */
package com.zalnorex.picedit.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnorex.picedit.R;

public class OldPicRepairActivity_ViewBinding implements Unbinder {
    private OldPicRepairActivity target;

    private View viewTakePhoto;
    private View viewInput;
    private View viewWxInput;

    public OldPicRepairActivity_ViewBinding(OldPicRepairActivity target) {
        // The decor view is the search root, so each id must be present in the inflated layout or
        // construction throws.
        this(target, target.getWindow().getDecorView());
    }

    public OldPicRepairActivity_ViewBinding(final OldPicRepairActivity target, View source) {
        this.target = target;

        View view;
        target.mIvImgBanner = Utils.findRequiredViewAsType(source, R.id.id_iv_banner, "field 'mIvImgBanner'", ImageView.class);
        target.mIvImgTwo = Utils.findRequiredViewAsType(source, R.id.id_iv_img_two, "field 'mIvImgTwo'", ImageView.class);
        target.mIvImgOne = Utils.findRequiredViewAsType(source, R.id.id_iv_img_one, "field 'mIvImgOne'", ImageView.class);
        // The quoted text names the bound method in the error thrown when the id is missing.
        view = Utils.findRequiredView(source, R.id.id_ct_take_photo, "method 'OnClick'");
        viewTakePhoto = view;
        // Each listener debounces: once a click is accepted, further clicks on any bound view are
        // ignored until the main thread has run once more, so a double tap starts one permission
        // request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_ct_input, "method 'OnClick'");
        viewInput = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_ll_wx_input, "method 'OnClick'");
        viewWxInput = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        OldPicRepairActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvImgBanner = null;
        target.mIvImgTwo = null;
        target.mIvImgOne = null;

        viewTakePhoto.setOnClickListener(null);
        viewTakePhoto = null;
        viewInput.setOnClickListener(null);
        viewInput = null;
        viewWxInput.setOnClickListener(null);
        viewWxInput = null;
    }
}
