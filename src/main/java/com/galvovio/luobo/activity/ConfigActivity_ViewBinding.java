/*
 * Attaches ConfigActivity's six layout views to its fields and sends clicks on five of them to
 * onViewClicked, which tells them apart by the view passed in. tvPhone only displays text and has
 * no listener. Each clickable view is also kept in a field here, so unbind can remove its listener
 * after clearing the activity's fields. unbind throws if it is called a second time.
 */
package com.galvovio.luobo.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvovio.luobo.R;

public class ConfigActivity_ViewBinding implements Unbinder {
  private ConfigActivity target;

  /**
   * These five references to the clickable views are used only by unbind.
   */
  private View llRealNameView;

  private View llPhoneView;

  private View llEditPassView;

  private View llEditPayPassView;

  private View tvExitView;

  /**
   * Searches the whole window, so it must be called after setContentView.
   */
  public ConfigActivity_ViewBinding(ConfigActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConfigActivity_ViewBinding(ConfigActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, and the
    // message names the field.
    view = Utils.findRequiredView(source, R.id.ll_realName, "field 'llRealName' and method 'onViewClicked'");
    target.llRealName = Utils.castView(view, R.id.ll_realName, "field 'llRealName'", LinearLayout.class);
    llRealNameView = view;
    // Debounced so that a fast double tap opens one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvPhone is only assigned and gets no click listener.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onViewClicked'");
    target.llPhone = Utils.castView(view, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    llPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_editPass, "field 'llEditPass' and method 'onViewClicked'");
    target.llEditPass = Utils.castView(view, R.id.ll_editPass, "field 'llEditPass'", LinearLayout.class);
    llEditPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_editPayPass, "field 'llEditPayPass' and method 'onViewClicked'");
    target.llEditPayPass = Utils.castView(view, R.id.ll_editPayPass, "field 'llEditPayPass'", LinearLayout.class);
    llEditPayPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'onViewClicked'");
    target.tvExit = Utils.castView(view, R.id.tv_exit, "field 'tvExit'", TextView.class);
    tvExitView = view;
    // A tvExit click reaches showExitDialog through onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConfigActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any field, which marks this binding as used.
    this.target = null;

    target.llRealName = null;
    target.tvPhone = null;
    target.llPhone = null;
    target.llEditPass = null;
    target.llEditPayPass = null;
    target.tvExit = null;

    // Listeners are removed through the saved views because the activity's fields were nulled just
    // above.
    llRealNameView.setOnClickListener(null);
    llRealNameView = null;
    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
    llEditPassView.setOnClickListener(null);
    llEditPassView = null;
    llEditPayPassView.setOnClickListener(null);
    llEditPayPassView = null;
    tvExitView.setOnClickListener(null);
    tvExitView = null;
  }
}
