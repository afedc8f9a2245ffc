/*
 * Butter Knife binding for MyCustomerActivity. It assigns three fields and attaches no click
 * handlers, so unbind only has fields to clear. The one-argument constructor uses the window's
 * decor view as the search root.
 */
package com.galvovio.luobo.activity;

import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvovio.luobo.R;
import com.galvovio.luobo.view.LoadMoreListView;

public class MyCustomerActivity_ViewBinding implements Unbinder {
  private MyCustomerActivity target;

  public MyCustomerActivity_ViewBinding(MyCustomerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCustomerActivity_ViewBinding(MyCustomerActivity target, View source) {
    this.target = target;

    // Each lookup throws if activity_my_customer lacks the id or the view has another class, so
    // all three must be present with these types.
    target.lvCustomer = Utils.findRequiredViewAsType(source, R.id.lv_customer, "field 'lvCustomer'", LoadMoreListView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyCustomerActivity target = this.target;
    // Guard: once unbind has run, target is null and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvCustomer = null;
    target.tvEmpty = null;
    target.refreshLayout = null;
  }
}
