/*
 * Connects WxServiceActivity to its layout: it assigns the QR image field and forwards clicks on
 * the save view to OnClick through a debouncing listener. unbind clears both and throws if it is
 * called a second time.
 */
package com.zalnorex.picedit.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnorex.picedit.R;

public class WxServiceActivity_ViewBinding implements Unbinder {
  private WxServiceActivity target;

  private View viewSave;

  public WxServiceActivity_ViewBinding(WxServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WxServiceActivity_ViewBinding(final WxServiceActivity target, View source) {
    this.target = target;

    // Throws at bind time if the id is missing from the layout or is not an ImageView.
    target.mIvQrcode = Utils.findRequiredViewAsType(source, R.id.id_iv_qrcode, "field 'mIvQrcode'", ImageView.class);
    viewSave = Utils.findRequiredView(source, R.id.id_ct_save, "method 'OnClick'");
    viewSave.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WxServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvQrcode = null;

    // The listener is removed before the reference is dropped, so the view no longer points back
    // to the activity.
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
