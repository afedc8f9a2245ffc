/*
 * Wires MyFragment's views to its fields and click handler, and undoes that on unbind. The
 * constructor looks up each id in the source view, casts it to the field's type and stores it on
 * the target; for each clickable view it also keeps the view in a private field, so that unbind
 * can later remove the listener. unbind can run only once: it nulls target first, then the
 * fragment's fields, then each listener and stored view.
 */
package com.galvovio.luobo.fragement;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvovio.luobo.R;

/**
 * Binds the "me" tab's views. The thirteen clickable ones all call onViewClicked(View), which
 * switches on the view's id; tv_money is bound without a click.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call finds null and throws.
   */
  private MyFragment target;

  /**
   * Each of these View fields holds a clicked view so unbind can detach its listener after the
   * fragment's own fields have been cleared.
   */
  private View tvNameView;

  private View tvPhoneView;

  private View imgQrView;

  private View imgServiceView;

  private View imgVisibleView;

  private View tvSendMoneyView;

  private View tvGetMoneyView;

  private View llMoneyListView;

  private View llMyCarView;

  private View llStockView;

  private View llMyAddView;

  private View llSettingView;

  private View ll_groupView;

  /**
   * Bindings run in the order written; the first id missing from source throws, which leaves the
   * fragment only partly bound.
   */
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException if source has no tv_name; the description
    // text is used only in that error message.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView, so the type in the layout and the field
    // type must match.
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameView = view;
    // DebouncingOnClickListener lets one click through and drops the others until the main thread
    // posts again, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, which lets onViewClicked tell the callers apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_qr, "field 'imgQr' and method 'onViewClicked'");
    target.imgQr = Utils.castView(view, R.id.img_qr, "field 'imgQr'", ImageView.class);
    imgQrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_service, "field 'imgService' and method 'onViewClicked'");
    target.imgService = Utils.castView(view, R.id.img_service, "field 'imgService'", ImageView.class);
    imgServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_money gets no listener, so findRequiredViewAsType looks it up and casts it in one call
    // and no view is kept for unbind.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // The id is tv_visible while the field is imgVisible; castView requires the view under that id
    // to be an ImageView.
    view = Utils.findRequiredView(source, R.id.tv_visible, "field 'imgVisible' and method 'onViewClicked'");
    target.imgVisible = Utils.castView(view, R.id.tv_visible, "field 'imgVisible'", ImageView.class);
    imgVisibleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sendMoney, "field 'tvSendMoney' and method 'onViewClicked'");
    target.tvSendMoney = Utils.castView(view, R.id.tv_sendMoney, "field 'tvSendMoney'", TextView.class);
    tvSendMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_getMoney, "field 'tvGetMoney' and method 'onViewClicked'");
    target.tvGetMoney = Utils.castView(view, R.id.tv_getMoney, "field 'tvGetMoney'", TextView.class);
    tvGetMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_money_list, "field 'llMoneyList' and method 'onViewClicked'");
    target.llMoneyList = Utils.castView(view, R.id.ll_money_list, "field 'llMoneyList'", LinearLayout.class);
    llMoneyListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_car, "field 'llMyCar' and method 'onViewClicked'");
    target.llMyCar = Utils.castView(view, R.id.ll_my_car, "field 'llMyCar'", LinearLayout.class);
    llMyCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_stock, "field 'llStock' and method 'onViewClicked'");
    target.llStock = Utils.castView(view, R.id.ll_stock, "field 'llStock'", LinearLayout.class);
    llStockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_add, "field 'llMyAdd' and method 'onViewClicked'");
    target.llMyAdd = Utils.castView(view, R.id.ll_my_add, "field 'llMyAdd'", LinearLayout.class);
    llMyAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "field 'llSetting' and method 'onViewClicked'");
    target.llSetting = Utils.castView(view, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
    llSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last binding; the fragment field and the private view field both use the name ll_group
    // as it stands.
    view = Utils.findRequiredView(source, R.id.ll_group, "field 'll_group' and method 'onViewClicked'");
    target.ll_group = Utils.castView(view, R.id.ll_group, "field 'll_group'", LinearLayout.class);
    ll_groupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before this.target is cleared, so the fragment's fields can still be reset
    // through it.
    MyFragment target = this.target;
    // Guards against a second call: the first unbind already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields drops its references to the views, so they can go when the
    // view hierarchy is released.
    target.tvName = null;
    target.tvPhone = null;
    target.imgQr = null;
    target.imgService = null;
    target.tvMoney = null;
    target.imgVisible = null;
    target.tvSendMoney = null;
    target.tvGetMoney = null;
    target.llMoneyList = null;
    target.llMyCar = null;
    target.llStock = null;
    target.llMyAdd = null;
    target.llSetting = null;
    target.ll_group = null;

    // The anonymous listeners capture the fragment, so removing them from the stored views breaks
    // the link from each view back to the fragment.
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    imgQrView.setOnClickListener(null);
    imgQrView = null;
    imgServiceView.setOnClickListener(null);
    imgServiceView = null;
    imgVisibleView.setOnClickListener(null);
    imgVisibleView = null;
    tvSendMoneyView.setOnClickListener(null);
    tvSendMoneyView = null;
    tvGetMoneyView.setOnClickListener(null);
    tvGetMoneyView = null;
    llMoneyListView.setOnClickListener(null);
    llMoneyListView = null;
    llMyCarView.setOnClickListener(null);
    llMyCarView = null;
    llStockView.setOnClickListener(null);
    llStockView = null;
    llMyAddView.setOnClickListener(null);
    llMyAddView = null;
    llSettingView.setOnClickListener(null);
    llSettingView = null;
    ll_groupView.setOnClickListener(null);
    ll_groupView = null;
  }
}
