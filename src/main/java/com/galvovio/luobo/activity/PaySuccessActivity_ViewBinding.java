/*
 * Connects PaySuccessActivity to its layout. The tv_sing and tv_order views are found, assigned to
 * tvSign and tvOrder, and given debounced listeners that call onViewClicked with the tapped view.
 * Both views are also kept locally so unbind can detach their listeners. unbind then nulls the
 * activity's fields and refuses to run a second time.
 */
package com.galvovio.luobo.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvovio.luobo.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  private View tvSignView;

  private View tvOrderView;

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    // Uses the decor view as search root, so call this only after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    // The id tv_sing is bound to the field tvSign; the error description uses the field name, not
    // the id.
    view = Utils.findRequiredView(source, R.id.tv_sing, "field 'tvSign' and method 'onViewClicked'");
    target.tvSign = Utils.castView(view, R.id.tv_sing, "field 'tvSign'", TextView.class);
    tvSignView = view;
    // Passing the clicked view lets onViewClicked tell the two labels apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order, "field 'tvOrder' and method 'onViewClicked'");
    target.tvOrder = Utils.castView(view, R.id.tv_order, "field 'tvOrder'", TextView.class);
    tvOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySuccessActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSign = null;
    target.tvOrder = null;

    // Listeners are removed through the local references, since the activity's fields were just
    // cleared.
    tvSignView.setOnClickListener(null);
    tvSignView = null;
    tvOrderView.setOnClickListener(null);
    tvOrderView = null;
  }
}
