/*
 * Connects a HomeFragment to the views inside an inflated layout and later disconnects it. The
 * constructor finds each required view by id, checks its type and stores it in the matching
 * fragment field. Six of those views also get a click listener that forwards to the fragment's
 * single onViewClicked handler. unbind then clears the fragment's fields and removes those
 * listeners, and it may run only once per binding.
 */
package com.galvovio.luobo.fragement;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.galvovio.luobo.R;
import com.galvovio.luobo.view.MyListView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks a binding that has already been cleared.
   */
  private HomeFragment target;

  /**
   * Raw references to the six clickable views, kept only so that unbind can detach their listeners
   * after the fragment's own fields are nulled.
   */
  private View tvMore1View;
  private View tvCheweiView;
  private View tvGongyuView;
  private View tvMore2View;
  private View img2View;
  private View img4View;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the layout has no view with this id or the view is not of the
    // given class; the quoted text names the field in that error.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    target.textSwitcher = Utils.findRequiredViewAsType(source, R.id.textswitcher, "field 'textSwitcher'", TextSwitcher.class);
    target.img0 = Utils.findRequiredViewAsType(source, R.id.img_0, "field 'img0'", ImageView.class);
    // Clickable views follow four steps: find the view, cast it into the fragment field, keep the
    // raw view, then attach the listener.
    view = Utils.findRequiredView(source, R.id.tv_more1, "field 'tvMore1' and method 'onViewClicked'");
    target.tvMore1 = Utils.castView(view, R.id.tv_more1, "field 'tvMore1'", TextView.class);
    tvMore1View = view;
    // The debouncing listener drops rapid repeat taps; every click goes to the same onViewClicked,
    // so the fragment must tell the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chewei, "field 'tvChewei' and method 'onViewClicked'");
    target.tvChewei = Utils.castView(view, R.id.tv_chewei, "field 'tvChewei'", TextView.class);
    tvCheweiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gongyu, "field 'tvGongyu' and method 'onViewClicked'");
    target.tvGongyu = Utils.castView(view, R.id.tv_gongyu, "field 'tvGongyu'", TextView.class);
    tvGongyuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both lists are bound without listeners.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", MyListView.class);
    target.lv_gongyu = Utils.findRequiredViewAsType(source, R.id.lv_gongyu, "field 'lv_gongyu'", MyListView.class);
    view = Utils.findRequiredView(source, R.id.tv_more2, "field 'tvMore2' and method 'onViewClicked'");
    target.tvMore2 = Utils.castView(view, R.id.tv_more2, "field 'tvMore2'", TextView.class);
    tvMore2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_2, "field 'img2' and method 'onViewClicked'");
    target.img2 = Utils.castView(view, R.id.img_2, "field 'img2'", ImageView.class);
    img2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_4, "field 'img4' and method 'onViewClicked'");
    target.img4 = Utils.castView(view, R.id.img_4, "field 'img4'", ImageView.class);
    img4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind on the same binding throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding on to views once its layout is gone.
    target.banner = null;
    target.textSwitcher = null;
    target.img0 = null;
    target.tvMore1 = null;
    target.tvChewei = null;
    target.tvGongyu = null;
    target.lv = null;
    target.lv_gongyu = null;
    target.tvMore2 = null;
    target.img2 = null;
    target.img4 = null;
    target.refreshLayout = null;

    // Removing each listener drops the reference the anonymous listener holds to the fragment,
    // then the stored view itself is released.
    tvMore1View.setOnClickListener(null);
    tvMore1View = null;
    tvCheweiView.setOnClickListener(null);
    tvCheweiView = null;
    tvGongyuView.setOnClickListener(null);
    tvGongyuView = null;
    tvMore2View.setOnClickListener(null);
    tvMore2View = null;
    img2View.setOnClickListener(null);
    img2View = null;
    img4View.setOnClickListener(null);
    img4View = null;
  }
}
