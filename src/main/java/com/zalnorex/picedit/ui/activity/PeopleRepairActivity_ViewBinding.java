/*
 * Binds PeopleRepairActivity's five ImageView fields and its one click handler to views found by
 * id, and undoes that in unbind. The constructor finds each view under a source root and keeps the
 * one clickable view so that unbind can detach its listener. unbind clears the target, so a second
 * call fails instead of running twice.
 */
package com.zalnorex.picedit.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnorex.picedit.R;

public class PeopleRepairActivity_ViewBinding implements Unbinder {
  private PeopleRepairActivity target;

  private View viewBind;

  @UiThread
  public PeopleRepairActivity_ViewBinding(PeopleRepairActivity target) {
    // Uses the window's decor view as the root, so each id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PeopleRepairActivity_ViewBinding(final PeopleRepairActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not an ImageView, so a
    // layout mismatch fails at bind time.
    target.mIvOne = Utils.findRequiredViewAsType(source, R.id.id_iv_one, "field 'mIvOne'", ImageView.class);
    target.mIvTwo = Utils.findRequiredViewAsType(source, R.id.id_iv_two, "field 'mIvTwo'", ImageView.class);
    target.mIvThree = Utils.findRequiredViewAsType(source, R.id.id_iv_three, "field 'mIvThree'", ImageView.class);
    target.mIvFour = Utils.findRequiredViewAsType(source, R.id.id_iv_four, "field 'mIvFour'", ImageView.class);
    target.mIvFive = Utils.findRequiredViewAsType(source, R.id.id_iv_five, "field 'mIvFive'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.id_ct_bind, "method 'OnClick'");
    viewBind = view;
    // The debouncing listener drops a repeat click posted before the first is handled, so a double
    // tap opens the next screen once.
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
    PeopleRepairActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any repeat unbind stops at the check above.
    this.target = null;

    target.mIvOne = null;
    target.mIvTwo = null;
    target.mIvThree = null;
    target.mIvFour = null;
    target.mIvFive = null;

    viewBind.setOnClickListener(null);
    viewBind = null;
  }
}
