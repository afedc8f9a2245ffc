/*
 * Wires the pay-password screen's views into fields of a SetPayPassActivity and sends taps on the
 * get-code and confirm views to its onViewClicked(View). The constructor looks up each view by id
 * under the source view and stores it into the activity. It also keeps the two clickable views so
 * that unbind can detach the listeners it installed. unbind clears the activity's fields and both
 * listeners, and it may run only once: a second call throws IllegalStateException.
 */
package com.galvovio.luobo.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvovio.luobo.R;

/**
 * Binds the pay-password form; tv_getCode and tv_sure call onViewClicked(View).
 */
public class SetPayPassActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is how unbind detects that the bindings were already
   * cleared.
   */
  private SetPayPassActivity target;

  /**
   * Kept only so unbind can remove the click listener installed on this view.
   */
  private View tvGetCodeView;

  private View tvSureView;

  public SetPayPassActivity_ViewBinding(SetPayPassActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set; otherwise the required-view lookups fail with IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  public SetPayPassActivity_ViewBinding(final SetPayPassActivity target, View source) {
    this.target = target;

    View view;
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_getCode, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    // The debouncing listener drops a second click that arrives right after the first, so a double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    target.edtPaypass = Utils.findRequiredViewAsType(source, R.id.edt_paypass, "field 'edtPaypass'", EditText.class);
    target.edtPaypass2 = Utils.findRequiredViewAsType(source, R.id.edt_paypass2, "field 'edtPaypass2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetPayPassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.tvGetCode = null;
    target.edtCode = null;
    target.edtPaypass = null;
    target.edtPaypass2 = null;
    target.tvSure = null;

    // Removing the listeners breaks the link from these views back to the activity, which the
    // anonymous listener classes hold through target.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
