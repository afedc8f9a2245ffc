/*
 * Butter Knife binding for LoginActivity. The two-argument constructor finds fourteen views under
 * source and fills the activity's fields for both forms. For the six clickable ones it also keeps
 * the view in a private field and attaches a debouncing listener that calls onViewClicked with the
 * clicked view. unbind reverses all of this exactly once.
 */
package com.galvovio.luobo.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvovio.luobo.R;

/**
 * Binds both forms of the login screen. The six clickable views all call onViewClicked(View).
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  private LoginActivity target;

  /**
   * This field and the five View fields after it each keep one clickable view, so unbind can
   * remove its listener without a new lookup.
   */
  private View tvLoginView;

  private View tvForgetView;

  private View tvToRegView;

  private View tvGetCodeView;

  private View tvRegView;

  private View tvToLoginView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // With the decor view as root, the ids are searched across the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from activity_login or the view is of
    // another type, so every id bound here must exist in that layout.
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    // A view that has both a field and a click method is found once as a View, cast for the field,
    // and that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    // The debouncing listener suppresses rapid repeated taps, so one quick double tap does not
    // normally fire two login requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 through lets the single onViewClicked switch on the clicked id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onViewClicked'");
    target.tvForget = Utils.castView(view, R.id.tv_forget, "field 'tvForget'", TextView.class);
    tvForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_reg, "field 'tvToReg' and method 'onViewClicked'");
    target.tvToReg = Utils.castView(view, R.id.tv_to_reg, "field 'tvToReg'", TextView.class);
    tvToRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The register form's views are bound here too; hidden views are still in the hierarchy, so
    // binding succeeds whichever form is visible.
    target.llRegister = Utils.findRequiredViewAsType(source, R.id.ll_register, "field 'llRegister'", LinearLayout.class);
    target.edtRegPhone = Utils.findRequiredViewAsType(source, R.id.edt_reg_phone, "field 'edtRegPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_getCode, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    target.edtRegPassword = Utils.findRequiredViewAsType(source, R.id.edt_reg_password, "field 'edtRegPassword'", EditText.class);
    target.edtInvite = Utils.findRequiredViewAsType(source, R.id.edt_invite, "field 'edtInvite'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_reg, "field 'tvReg' and method 'onViewClicked'");
    target.tvReg = Utils.castView(view, R.id.tv_reg, "field 'tvReg'", TextView.class);
    tvRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_login, "field 'tvToLogin' and method 'onViewClicked'");
    target.tvToLogin = Utils.castView(view, R.id.tv_to_login, "field 'tvToLogin'", TextView.class);
    tvToLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws IllegalStateException, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity holding view references once the bindings are
    // released.
    target.llLogin = null;
    target.edtPhone = null;
    target.edtPassword = null;
    target.tvLogin = null;
    target.tvForget = null;
    target.tvToReg = null;
    target.llRegister = null;
    target.edtRegPhone = null;
    target.tvGetCode = null;
    target.edtCode = null;
    target.edtRegPassword = null;
    target.edtInvite = null;
    target.tvReg = null;
    target.tvToLogin = null;

    // Detaching each listener drops the anonymous objects that hold the activity, so the views no
    // longer reference it through this binding.
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvForgetView.setOnClickListener(null);
    tvForgetView = null;
    tvToRegView.setOnClickListener(null);
    tvToRegView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvRegView.setOnClickListener(null);
    tvRegView = null;
    tvToLoginView.setOnClickListener(null);
    tvToLoginView = null;
  }
}
