/*
 * Connects MainActivity to its layout. The constructor looks up ll_main and the five tab
 * TextViews, stores them in the activity's fields, and routes each tab's clicks to onViewClicked.
 * unbind undoes this once, clearing the fields and listeners and dropping the activity reference.
 */
package com.galvovio.luobo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Each tab view is also kept here so unbind can still remove its listener after the activity's
   * fields have been nulled.
   */
  private View viewHome;

  private View viewCar;

  private View viewMy;

  private View viewNews;

  private View viewGongyu;

  public MainActivity_ViewBinding(MainActivity target) {
    // Searches from the window's decor view, so the content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups fail with the quoted description when an id is missing or holds another
    // view type, so a layout mismatch shows up at bind time.
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_home, "field 'tvHome' and method 'onViewClicked'");
    target.tvHome = Utils.castView(view, R.id.tv_home, "field 'tvHome'", TextView.class);
    viewHome = view;
    // The debouncing listener suppresses clicks that follow another too closely, so a quick double
    // tap normally calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car, "field 'tvCar' and method 'onViewClicked'");
    target.tvCar = Utils.castView(view, R.id.tv_car, "field 'tvCar'", TextView.class);
    viewCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my, "field 'tvMy' and method 'onViewClicked'");
    target.tvMy = Utils.castView(view, R.id.tv_my, "field 'tvMy'", TextView.class);
    viewMy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_news, "field 'tvNews' and method 'onViewClicked'");
    target.tvNews = Utils.castView(view, R.id.tv_news, "field 'tvNews'", TextView.class);
    viewNews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gongyu, "field 'tvGongyu' and method 'onViewClicked'");
    target.tvGongyu = Utils.castView(view, R.id.tv_gongyu, "field 'tvGongyu'", TextView.class);
    viewGongyu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // target is cleared just below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMain = null;
    target.tvHome = null;
    target.tvCar = null;
    target.tvMy = null;
    target.tvNews = null;
    target.tvGongyu = null;

    // Removing the listeners stops the views from holding anonymous classes that reference the
    // activity.
    viewHome.setOnClickListener(null);
    viewHome = null;
    viewCar.setOnClickListener(null);
    viewCar = null;
    viewMy.setOnClickListener(null);
    viewMy = null;
    viewNews.setOnClickListener(null);
    viewNews = null;
    viewGongyu.setOnClickListener(null);
    viewGongyu = null;
  }
}
