/*
 * Connects PassWordChangeActivity to its layout. It finds the three password fields and the submit
 * label by id, assigns them to the activity, and forwards label clicks to onViewClicked. The
 * label's view is also kept here so unbind can remove its listener after clearing the activity's
 * references. A second unbind throws.
 */
package com.galvovio.luobo.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvovio.luobo.R;

public class PassWordChangeActivity_ViewBinding implements Unbinder {
  private PassWordChangeActivity target;

  private View tvGetCodeView;

  @UiThread
  public PassWordChangeActivity_ViewBinding(PassWordChangeActivity target) {
    // Resolves views from the window's decor view, which holds them only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PassWordChangeActivity_ViewBinding(final PassWordChangeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not an EditText; the
    // description names the field in that error.
    target.edt_oldpwd = Utils.findRequiredViewAsType(source, R.id.edt_oldpwd, "field 'edt_oldpwd'", EditText.class);
    target.edt_newpwd = Utils.findRequiredViewAsType(source, R.id.edt_newpwd, "field 'edt_newpwd'", EditText.class);
    target.edt_repeatpwd = Utils.findRequiredViewAsType(source, R.id.edt_repeatpwd, "field 'edt_repeatpwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_getCode, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    // Debounced so a quick double tap does not fire repass twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PassWordChangeActivity target = this.target;
    // The null check makes unbind a one-time operation.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_oldpwd = null;
    target.edt_newpwd = null;
    target.edt_repeatpwd = null;
    target.tvGetCode = null;

    // The listener is cleared through the field kept here, because target.tvGetCode was already
    // set to null.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
  }
}
