/*
 * Wires RechargeFragment's fields and its confirm click to the inflated layout, and undoes both on
 * unbind. The constructor resolves each id in source and fails on a missing or mistyped view. It
 * routes tv_sure clicks through a DebouncingOnClickListener to onViewClicked. The clicked view is
 * also kept in viewTvSure, so unbind can still detach its listener after the fields are nulled.
 */
package com.galvovio.luobo.fragement;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvovio.luobo.R;

/**
 * Binds the range text, the amount field and the confirm click. unbind() may run only once.
 */
public class RechargeFragment_ViewBinding implements Unbinder {
  private RechargeFragment target;

  /**
   * Kept apart from target.tvSure because unbind nulls that field before it removes the listener.
   */
  private View viewTvSure;

  public RechargeFragment_ViewBinding(final RechargeFragment target, View source) {
    this.target = target;

    View view;
    target.tvRange = Utils.findRequiredViewAsType(source, R.id.tv_range, "field 'tvRange'", TextView.class);
    target.edtMoney = Utils.findRequiredViewAsType(source, R.id.edt_money, "field 'edtMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    viewTvSure = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // starts one amount check rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RechargeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRange = null;
    target.edtMoney = null;
    target.tvSure = null;

    // Removing the listener drops the anonymous class's reference to target, which nulling the
    // fields alone would not release.
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
  }
}
