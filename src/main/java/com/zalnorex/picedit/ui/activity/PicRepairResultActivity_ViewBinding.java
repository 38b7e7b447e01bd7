/*
 * Connects PicRepairResultActivity's mIvResult to the id_iv_result view on construction and clears
 * it again on unbind; the one-argument constructor searches the activity's whole window.
 */
package com.zalnorex.picedit.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnorex.picedit.R;

/**
 * Binds the result image of PicRepairResultActivity.
 */
public class PicRepairResultActivity_ViewBinding implements Unbinder {
  private PicRepairResultActivity target;

  public PicRepairResultActivity_ViewBinding(PicRepairResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PicRepairResultActivity_ViewBinding(PicRepairResultActivity target, View source) {
    this.target = target;

    // Fails with a message naming the field if the layout lacks this view or it is not an
    // ImageView.
    target.mIvResult = Utils.findRequiredViewAsType(source, R.id.id_iv_result, "field 'mIvResult'", ImageView.class);
  }

  @Override
  public void unbind() {
    PicRepairResultActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvResult = null;
  }
}
