/*
 * Connects PassWord1Activity's phone field and get-code button to views found by id under a root
 * view. Button clicks go to the activity's no-argument onViewClicked. unbind clears both fields
 * and the listener, and throws if called a second time.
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

public class PassWord1Activity_ViewBinding implements Unbinder {
  private PassWord1Activity target;

  private View viewGetCode;

  /**
   * Searches from the window's decor view, so any view in the activity's content can be found.
   */
  @UiThread
  public PassWord1Activity_ViewBinding(PassWord1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PassWord1Activity_ViewBinding(final PassWord1Activity target, View source) {
    this.target = target;

    View view;
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_getCode, "field 'tvGetCode'", TextView.class);
    viewGetCode = view;
    // The clicked view is ignored because the handler takes no argument. The debouncing listener
    // lets only one of several rapid taps through, so one burst sends at most one SMS request.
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
    // Nulling target before clearing the fields makes a repeated unbind throw instead of running
    // twice.
    PassWord1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPhone = null;
    target.tvGetCode = null;

    // The stored view is used because target.tvGetCode was just set to null.
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
  }
}
