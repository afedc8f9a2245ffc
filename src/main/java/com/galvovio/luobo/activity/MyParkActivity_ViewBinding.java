/*
 * Binds MyParkActivity's sort label, empty label, order list and refresh layout from its layout
 * and wires the sort label's click to onViewClicked. unbind undoes both: it clears the fields and
 * removes the click listener.
 */
package com.galvovio.luobo.activity;

import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvovio.luobo.R;
import com.galvovio.luobo.view.LoadMoreListView;

public class MyParkActivity_ViewBinding implements Unbinder {
  private MyParkActivity target;

  /**
   * Keeps the sort label so unbind can still detach its listener after the target's fields are
   * cleared.
   */
  private View view2131231300;

  public MyParkActivity_ViewBinding(MyParkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyParkActivity_ViewBinding(final MyParkActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding, so the error text for a missing id
    // names both.
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'tvSort' and method 'onViewClicked'");
    target.tvSort = Utils.castView(view, R.id.tv_sort, "field 'tvSort'", TextView.class);
    view2131231300 = view;
    // The debouncing listener ignores repeat taps that arrive in quick succession, so a fast
    // double tap does not open the filter dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.lvOrder = Utils.findRequiredViewAsType(source, R.id.lv_order, "field 'lvOrder'", LoadMoreListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyParkActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSort = null;
    target.tvEmpty = null;
    target.lvOrder = null;
    target.refreshLayout = null;

    view2131231300.setOnClickListener(null);
    view2131231300 = null;
  }
}
