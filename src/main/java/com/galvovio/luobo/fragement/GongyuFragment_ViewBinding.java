/*
 * Links GongyuFragment's view fields to the views of its layout and sends taps on tv_area,
 * tv_price and tv_num to the fragment's single onViewClicked, which tells them apart by view id.
 * unbind clears the fields and those three listeners, and may run only once.
 */
package com.galvovio.luobo.fragement;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvovio.luobo.R;
import com.galvovio.luobo.view.LoadMoreListView;

public class GongyuFragment_ViewBinding implements Unbinder {
  private GongyuFragment target;

  /**
   * view7f080371, view7f080373 and view7f080372 keep the three clickable views (tv_area, tv_price
   * and tv_num, in binding order) so unbind can take their listeners off.
   */
  private View view7f080371;

  private View view7f080373;

  private View view7f080372;

  public GongyuFragment_ViewBinding(final GongyuFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onViewClicked'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    view7f080371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on, because onViewClicked switches on its id.
        target.onViewClicked(p0);
      }
    });
    target.edtArea = Utils.findRequiredViewAsType(source, R.id.edt_area, "field 'edtArea'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice' and method 'onViewClicked'");
    target.tvPrice = Utils.castView(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view7f080373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_num, "field 'tvNum' and method 'onViewClicked'");
    target.tvNum = Utils.castView(view, R.id.tv_num, "field 'tvNum'", TextView.class);
    view7f080372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // lvOrder, tvEmpty and refreshLayout are bound as fields only, with no listener. A missing id
    // or wrong type throws here.
    target.lvOrder = Utils.findRequiredViewAsType(source, R.id.lv_order, "field 'lvOrder'", LoadMoreListView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GongyuFragment target = this.target;
    // Running unbind a second time throws, since target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvArea = null;
    target.edtArea = null;
    target.tvPrice = null;
    target.tvNum = null;
    target.lvOrder = null;
    target.tvEmpty = null;
    target.refreshLayout = null;

    // Clearing the listeners drops the references they hold to the fragment.
    view7f080371.setOnClickListener(null);
    view7f080371 = null;
    view7f080373.setOnClickListener(null);
    view7f080373 = null;
    view7f080372.setOnClickListener(null);
    view7f080372 = null;
  }
}
