/*
 * Butter Knife binding for AgreementActivity. Each of the two rows is looked up once, stored both
 * in the activity's LinearLayout field and in a private View field, and given a debouncing
 * listener. The listener forwards the clicked view to onViewClicked. unbind nulls the fields,
 * detaches both listeners and can run only once.
 */
package com.galvovio.luobo.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvovio.luobo.R;

/**
 * Binds the two agreement rows; both call onViewClicked(View).
 */
public class AgreementActivity_ViewBinding implements Unbinder {
  private AgreementActivity target;

  /**
   * The private View fields exist only so unbind can detach each listener without searching the
   * hierarchy again.
   */
  private View llXieyiView;

  private View llZhengceView;

  public AgreementActivity_ViewBinding(AgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgreementActivity_ViewBinding(final AgreementActivity target, View source) {
    this.target = target;

    View view;
    // The row is fetched as a plain View for its listener, then castView checks it is a
    // LinearLayout for the field and throws otherwise.
    view = Utils.findRequiredView(source, R.id.ll_xieyi, "field 'llXieyi' and method 'onViewClicked'");
    target.llXieyi = Utils.castView(view, R.id.ll_xieyi, "field 'llXieyi'", LinearLayout.class);
    llXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so the activity's single handler can switch on its
        // id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhengce, "field 'llZhengce' and method 'onViewClicked'");
    target.llZhengce = Utils.castView(view, R.id.ll_zhengce, "field 'llZhengce'", LinearLayout.class);
    llZhengceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AgreementActivity target = this.target;
    // Guard: after the first unbind, target is null and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llXieyi = null;
    target.llZhengce = null;

    // Detaching the listeners drops the anonymous objects that hold the activity, so the rows no
    // longer reference it.
    llXieyiView.setOnClickListener(null);
    llXieyiView = null;
    llZhengceView.setOnClickListener(null);
    llZhengceView = null;
  }
}
