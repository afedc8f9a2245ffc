/*
 * Connects NewsFragment's three view fields to the inflated layout and clears them again. The
 * constructor looks up each id in source and fails if a view is missing or has another type.
 * unbind drops target before nulling the fields, so a second call finds null and throws.
 */
package com.galvovio.luobo.fragement;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvovio.luobo.R;

/**
 * Binds the type row, the article list and the empty hint. unbind() may run only once.
 */
public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  public NewsFragment_ViewBinding(NewsFragment target, View source) {
    this.target = target;

    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.lvNews = Utils.findRequiredViewAsType(source, R.id.lv_news, "field 'lvNews'", ListView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llType = null;
    target.lvNews = null;
    target.tvEmpty = null;
  }
}
