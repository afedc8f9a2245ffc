/*
 * Connects a BuyActivity to its layout. The constructor assigns six view fields from a source
 * view. Clicks on both the confirm button and tv_chewei go to onViewClicked, which receives the
 * clicked view and tells the two apart by id. unbind clears the fields and both listeners, and it
 * may run only once.
 */
package com.galvovio.luobo.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvovio.luobo.R;

public class BuyActivity_ViewBinding implements Unbinder {
  private BuyActivity target;

  private View tvSureView;

  /**
   * tv_chewei has no field on the activity, so this reference is the only handle unbind has for
   * removing its listener.
   */
  private View tvCheweiView;

  public BuyActivity_ViewBinding(BuyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BuyActivity_ViewBinding(BuyActivity target, View source) {
    this.target = target;

    target.rvNum = Utils.findRequiredViewAsType(source, R.id.rv_num, "field 'rvNum'", RecyclerView.class);
    target.gvPark = Utils.findRequiredViewAsType(source, R.id.gv_park, "field 'gvPark'", GridView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; onViewClicked switches on its id.
        target.onViewClicked(p0);
      }
    });
    target.llChewei = Utils.findRequiredViewAsType(source, R.id.ll_chewei, "field 'llChewei'", LinearLayout.class);
    target.gvParkSelect = Utils.findRequiredViewAsType(source, R.id.gv_parkSelect, "field 'gvParkSelect'", GridView.class);
    // The description names only the method, because no field is bound for this id.
    view = Utils.findRequiredView(source, R.id.tv_chewei, "method 'onViewClicked'");
    tvCheweiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BuyActivity target = this.target;
    // After the first unbind target is null, so a repeated call throws here before touching any
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNum = null;
    target.gvPark = null;
    target.tvName = null;
    target.tvSure = null;
    target.llChewei = null;
    target.gvParkSelect = null;

    tvSureView.setOnClickListener(null);
    tvSureView = null;
    tvCheweiView.setOnClickListener(null);
    tvCheweiView = null;
  }
}
