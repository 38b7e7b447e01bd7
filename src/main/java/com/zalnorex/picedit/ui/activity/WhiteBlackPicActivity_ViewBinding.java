/*
 * Connects WhiteBlackPicActivity to its layout: it assigns the three image-view fields and gives
 * three clickable views listeners that forward to the activity's OnClick. unbind reverses every
 * assignment and may run only once per binding.
 */
package com.zalnorex.picedit.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnorex.picedit.R;

public class WhiteBlackPicActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value marks the binding as already
   * released.
   */
  private WhiteBlackPicActivity target;

  /**
   * These views are kept so unbind can detach the listeners it attached.
   */
  private View viewTakePhoto;

  private View viewInput;

  private View viewWxInput;

  public WhiteBlackPicActivity_ViewBinding(WhiteBlackPicActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public WhiteBlackPicActivity_ViewBinding(final WhiteBlackPicActivity target, View source) {
    this.target = target;

    // The lookup throws if the id is missing or the view is not an ImageView, so a layout change
    // that drops one of these ids fails at bind time.
    target.mIvImgBanner = Utils.findRequiredViewAsType(source, R.id.id_iv_banner, "field 'mIvImgBanner'", ImageView.class);
    target.mIvImgTwo = Utils.findRequiredViewAsType(source, R.id.id_iv_img_two, "field 'mIvImgTwo'", ImageView.class);
    target.mIvImgOne = Utils.findRequiredViewAsType(source, R.id.id_iv_img_one, "field 'mIvImgOne'", ImageView.class);
    viewTakePhoto = Utils.findRequiredView(source, R.id.id_ct_take_photo, "method 'OnClick'");
    // The debouncing listener drops a click that arrives while an earlier click is still pending,
    // so one double tap does not start two permission requests.
    viewTakePhoto.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    viewInput = Utils.findRequiredView(source, R.id.id_ct_input, "method 'OnClick'");
    viewInput.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    viewWxInput = Utils.findRequiredView(source, R.id.id_ll_wx_input, "method 'OnClick'");
    viewWxInput.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WhiteBlackPicActivity target = this.target;
    // A second call throws instead of running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImgBanner = null;
    target.mIvImgTwo = null;
    target.mIvImgOne = null;

    // Detaching the listeners stops the views from keeping a reference to the activity through the
    // anonymous listeners.
    viewTakePhoto.setOnClickListener(null);
    viewTakePhoto = null;
    viewInput.setOnClickListener(null);
    viewInput = null;
    viewWxInput.setOnClickListener(null);
    viewWxInput = null;
  }
}
