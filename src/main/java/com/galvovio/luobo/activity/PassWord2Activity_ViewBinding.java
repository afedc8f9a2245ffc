/*
 * Connects PassWord2Activity to its layout. The constructor finds the three views by id, stores
 * them in the activity's fields and routes clicks on the phone and resend labels to onViewClicked.
 * The two clickable views are also kept here so unbind can detach their listeners after clearing
 * the activity's fields. A binding can be unbound once; a second call throws.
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

public class PassWord2Activity_ViewBinding implements Unbinder {
  private PassWord2Activity target;

  private View tvPhoneView;

  private View tvGetCodeView;

  @UiThread
  public PassWord2Activity_ViewBinding(PassWord2Activity target) {
    // Searches from the window's decor view, so it only finds the views after setContentView has
    // inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PassWord2Activity_ViewBinding(final PassWord2Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the quoted description names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks; doClick passes the clicked view
    // on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_getCode, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PassWord2Activity target = this.target;
    // A null target marks a binding that is already cleared, so a second unbind fails here instead
    // of touching null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.edtCode = null;
    target.tvGetCode = null;

    // Listeners are removed from the views this object holds, because the activity's fields were
    // already set to null above.
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
  }
}
