/*
 * Connects ParkDetailsActivity's view fields and click handlers to the views in its layout, in the
 * style of ButterKnife binding classes. The constructor finds each view by id under a root view,
 * casts it to the field's type and assigns it. It also routes clicks on the two tabs and the buy
 * button to onViewClicked. unbind later clears every field and detaches those listeners, and it
 * can succeed only once per instance.
 */
package com.galvovio.luobo.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.galvovio.luobo.R;

public class ParkDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which marks the binding as cleared.
   */
  private ParkDetailsActivity target;

  /**
   * Kept so unbind can remove the click listener from tv_chewei; viewGongyu and viewSure serve the
   * same purpose for their views.
   */
  private View viewChewei;

  private View viewGongyu;

  private View viewSure;

  /**
   * Searches from the window's decor view, so any view in the activity's content can be found.
   */
  @UiThread
  public ParkDetailsActivity_ViewBinding(ParkDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException if the id is missing or the view has another
   * type. The quoted description goes into the message, so a layout lacking one of these views
   * fails here, at bind time.
   */
  @UiThread
  public ParkDetailsActivity_ViewBinding(final ParkDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvShengyuchewei = Utils.findRequiredViewAsType(source, R.id.tv_shengyuchewei, "field 'tvShengyuchewei'", TextView.class);
    target.tv_shengyugongyu = Utils.findRequiredViewAsType(source, R.id.tv_shengyugongyu, "field 'tv_shengyugongyu'", TextView.class);
    target.tvGoumaijiakuan = Utils.findRequiredViewAsType(source, R.id.tv_goumaijiakuan, "field 'tvGoumaijiakuan'", TextView.class);
    target.tvFangwujunjia = Utils.findRequiredViewAsType(source, R.id.tv_fangwujunjia, "field 'tvFangwujunjia'", TextView.class);
    target.tvNianxian = Utils.findRequiredViewAsType(source, R.id.tv_nianxian, "field 'tvNianxian'", TextView.class);
    target.tvWuyeleixing = Utils.findRequiredViewAsType(source, R.id.tv_wuyeleixing, "field 'tvWuyeleixing'", TextView.class);
    target.tvJiaofang = Utils.findRequiredViewAsType(source, R.id.tv_jiaofang, "field 'tvJiaofang'", TextView.class);
    target.tvZhuangxiu = Utils.findRequiredViewAsType(source, R.id.tv_zhuangxiu, "field 'tvZhuangxiu'", TextView.class);
    target.tvCheweipeibi = Utils.findRequiredViewAsType(source, R.id.tv_cheweipeibi, "field 'tvCheweipeibi'", TextView.class);
    target.tvRuzhulv = Utils.findRequiredViewAsType(source, R.id.tv_ruzhulv, "field 'tvRuzhulv'", TextView.class);
    target.tvXiaoshou = Utils.findRequiredViewAsType(source, R.id.tv_xiaoshou, "field 'tvXiaoshou'", TextView.class);
    target.tvCheweileixing = Utils.findRequiredViewAsType(source, R.id.tv_cheweileixing, "field 'tvCheweileixing'", TextView.class);
    target.tvKaifashang = Utils.findRequiredViewAsType(source, R.id.tv_kaifashang, "field 'tvKaifashang'", TextView.class);
    target.tvLoupandizhi = Utils.findRequiredViewAsType(source, R.id.tv_loupandizhi, "field 'tvLoupandizhi'", TextView.class);
    target.tv_cheweizongliang = Utils.findRequiredViewAsType(source, R.id.tv_cheweizongliang, "field 'tv_cheweizongliang'", TextView.class);
    target.tv_zaishouchewei = Utils.findRequiredViewAsType(source, R.id.tv_zaishouchewei, "field 'tv_zaishouchewei'", TextView.class);
    target.tv_cheweijiagequjian = Utils.findRequiredViewAsType(source, R.id.tv_cheweijiagequjian, "field 'tv_cheweijiagequjian'", TextView.class);
    target.tv_gongyuzongliang = Utils.findRequiredViewAsType(source, R.id.tv_gongyuzongliang, "field 'tv_gongyuzongliang'", TextView.class);
    target.tv_zaishougongyu = Utils.findRequiredViewAsType(source, R.id.tv_zaishougongyu, "field 'tv_zaishougongyu'", TextView.class);
    target.tv_gongyujiagequjian = Utils.findRequiredViewAsType(source, R.id.tv_gongyujiagequjian, "field 'tv_gongyujiagequjian'", TextView.class);
    target.ll_chewei = Utils.findRequiredViewAsType(source, R.id.ll_chewei, "field 'll_chewei'", LinearLayout.class);
    target.ll_gongyu = Utils.findRequiredViewAsType(source, R.id.ll_gongyu, "field 'll_gongyu'", LinearLayout.class);
    // Clickable views are looked up once, cast for the activity's field, and also kept as plain
    // View for unbind. The listener passes the clicked view on, and onViewClicked switches on its
    // id.
    view = Utils.findRequiredView(source, R.id.tv_chewei, "field 'tv_chewei' and method 'onViewClicked'");
    target.tv_chewei = Utils.castView(view, R.id.tv_chewei, "field 'tv_chewei'", TextView.class);
    viewChewei = view;
    // The debouncing listener drops a click that comes before it has re-enabled itself after the
    // previous one, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gongyu, "field 'tv_gongyu' and method 'onViewClicked'");
    target.tv_gongyu = Utils.castView(view, R.id.tv_gongyu, "field 'tv_gongyu'", TextView.class);
    viewGongyu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.web, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.rvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rvPic'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParkDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.tvName = null;
    target.tvShengyuchewei = null;
    target.tv_shengyugongyu = null;
    target.tvGoumaijiakuan = null;
    target.tvFangwujunjia = null;
    target.tvNianxian = null;
    target.tvWuyeleixing = null;
    target.tvJiaofang = null;
    target.tvZhuangxiu = null;
    target.tvCheweipeibi = null;
    target.tvRuzhulv = null;
    target.tvXiaoshou = null;
    target.tvCheweileixing = null;
    target.tvKaifashang = null;
    target.tvLoupandizhi = null;
    target.tv_cheweizongliang = null;
    target.tv_zaishouchewei = null;
    target.tv_cheweijiagequjian = null;
    target.tv_gongyuzongliang = null;
    target.tv_zaishougongyu = null;
    target.tv_gongyujiagequjian = null;
    target.ll_chewei = null;
    target.ll_gongyu = null;
    target.tv_chewei = null;
    target.tv_gongyu = null;
    target.webView = null;
    target.tvSure = null;
    target.refreshLayout = null;
    target.rvPic = null;

    // Listeners are removed through the stored views because the activity's own fields are already
    // null at this point.
    viewChewei.setOnClickListener(null);
    viewChewei = null;
    viewGongyu.setOnClickListener(null);
    viewGongyu = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
