/*
 * Finds the agreement and privacy rows in the activity's window and gives each a debounced click
 * listener that calls SettingActivity.OnClick with the tapped view; unbind removes both listeners
 * and drops the references.
 */
package com.zalnorex.picedit.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnorex.picedit.R;

/**
 * Sends taps on the agreement and privacy rows to SettingActivity.OnClick.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View viewAgreement;

  private View viewPrivacy;

  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    viewAgreement = Utils.findRequiredView(source, R.id.id_rl_agreement, "method 'OnClick'");
    // The debounce flag is static, so after one tap a further tap is ignored until the main looper
    // runs the reset; the tests idle the looper between taps for this reason.
    viewAgreement.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    viewPrivacy = Utils.findRequiredView(source, R.id.id_rl_privacy, "method 'OnClick'");
    viewPrivacy.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewAgreement.setOnClickListener(null);
    viewAgreement = null;
    viewPrivacy.setOnClickListener(null);
    viewPrivacy = null;
  }
}
