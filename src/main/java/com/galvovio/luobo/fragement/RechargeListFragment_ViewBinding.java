/*
 * Assigns the fragment's three bound views by id when ButterKnife.bind creates it, and nulls them
 * again in unbind.
 */
package com.galvovio.luobo.fragement;

import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvovio.luobo.R;
import com.galvovio.luobo.view.LoadMoreListView;

public class RechargeListFragment_ViewBinding implements Unbinder {
  private RechargeListFragment target;

  public RechargeListFragment_ViewBinding(RechargeListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, naming the field in the message.
    target.lvRecord = Utils.findRequiredViewAsType(source, R.id.lv_record, "field 'lvRecord'", LoadMoreListView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RechargeListFragment target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvRecord = null;
    target.tvEmpty = null;
    target.refreshLayout = null;
  }
}
