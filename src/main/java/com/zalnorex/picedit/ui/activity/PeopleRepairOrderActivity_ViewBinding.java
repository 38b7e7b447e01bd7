/*
 * Binds two text fields and two clickable images of PeopleRepairOrderActivity, and routes three
 * views to its OnClick handler. The constructor finds each view under the source root and keeps
 * the three clickable views in viewZfb, viewWx and viewCopy. unbind clears the fields, detaches
 * those listeners and rejects a second call.
 */
package com.zalnorex.picedit.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnorex.picedit.R;

public class PeopleRepairOrderActivity_ViewBinding implements Unbinder {
  private PeopleRepairOrderActivity target;

  private View viewZfb;

  private View viewWx;

  private View viewCopy;

  @UiThread
  public PeopleRepairOrderActivity_ViewBinding(PeopleRepairOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PeopleRepairOrderActivity_ViewBinding(final PeopleRepairOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // mTvName and mTvPhone are found under id_et_name and id_et_phone, the same ids the info
    // screen uses, but are typed here as TextView.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.id_et_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.id_et_phone, "field 'mTvPhone'", TextView.class);
    // This view is both a field and a click source; the cast after lookup fails if it is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.id_iv_zfb, "field 'mIvZfbClick' and method 'OnClick'");
    target.mIvZfbClick = Utils.castView(view, R.id.id_iv_zfb, "field 'mIvZfbClick'", ImageView.class);
    viewZfb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_iv_wx_click, "field 'mIvWxClick' and method 'OnClick'");
    target.mIvWxClick = Utils.castView(view, R.id.id_iv_wx_click, "field 'mIvWxClick'", ImageView.class);
    viewWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    // The copy view has no field, so it is kept only in viewCopy for unbind.
    view = Utils.findRequiredView(source, R.id.id_ct_copy, "method 'OnClick'");
    viewCopy = view;
    // All three listeners pass the tapped view itself to OnClick, so the one handler receives
    // whichever view was pressed.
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
    PeopleRepairOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeat call stops at the check above.
    this.target = null;

    target.mTvName = null;
    target.mTvPhone = null;
    target.mIvZfbClick = null;
    target.mIvWxClick = null;

    // Each stored view loses its listener, so no listener keeps the activity reachable after
    // unbind.
    viewZfb.setOnClickListener(null);
    viewZfb = null;
    viewWx.setOnClickListener(null);
    viewWx = null;
    viewCopy.setOnClickListener(null);
    viewCopy = null;
  }
}
