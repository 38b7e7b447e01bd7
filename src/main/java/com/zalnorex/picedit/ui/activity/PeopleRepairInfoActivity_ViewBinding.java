/*
 * Binds PeopleRepairInfoActivity's count label, picture grid, three text fields and pay button by
 * id, and connects the pay button to the activity's OnClick. The constructor finds each view under
 * the source root and keeps the pay view so that unbind can remove its listener. unbind nulls the
 * fields and fails on a second call.
 */
package com.zalnorex.picedit.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnorex.picedit.R;
import com.zalnorex.picedit.weight.CustomTextView;

public class PeopleRepairInfoActivity_ViewBinding implements Unbinder {
  private PeopleRepairInfoActivity target;

  private View viewPay;

  @UiThread
  public PeopleRepairInfoActivity_ViewBinding(PeopleRepairInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PeopleRepairInfoActivity_ViewBinding(final PeopleRepairInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent or the view has another type, so a missing view
    // fails at bind time rather than later.
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.id_tv_num, "field 'mTvNum'", TextView.class);
    target.mRvPics = Utils.findRequiredViewAsType(source, R.id.id_rv_pics, "field 'mRvPics'", RecyclerView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.id_et_name, "field 'mEtName'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.id_et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtRequire = Utils.findRequiredViewAsType(source, R.id.id_et_require, "field 'mEtRequire'", EditText.class);
    // The pay view is found once and used both as the mCtPay field, after a checked cast to
    // CustomTextView, and as the click source.
    view = Utils.findRequiredView(source, R.id.id_ct_pay, "field 'mCtPay' and method 'OnClick'");
    target.mCtPay = Utils.castView(view, R.id.id_ct_pay, "field 'mCtPay'", CustomTextView.class);
    viewPay = view;
    // Debouncing drops a repeat tap posted before the first is handled, so one press opens one
    // order screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PeopleRepairInfoActivity target = this.target;
    // Clearing target before the fields means a repeated unbind stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNum = null;
    target.mRvPics = null;
    target.mEtName = null;
    target.mEtPhone = null;
    target.mEtRequire = null;
    target.mCtPay = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    viewPay.setOnClickListener(null);
    viewPay = null;
  }
}
