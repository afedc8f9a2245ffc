/*
 * Connects PassWord3Activity to its layout. It looks up the two password fields and the confirm
 * label, stores them in the activity, and sends clicks on the label to onViewClicked. unbind
 * clears those fields and the listener, and it may be called only once.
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

public class PassWord3Activity_ViewBinding implements Unbinder {
  private PassWord3Activity target;

  private View tvSureView;

  @UiThread
  public PassWord3Activity_ViewBinding(PassWord3Activity target) {
    // Uses the decor view as the search root, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PassWord3Activity_ViewBinding(final PassWord3Activity target, View source) {
    this.target = target;

    View view;
    // The password fields are only assigned; no listeners are attached to them.
    target.edtPassword1 = Utils.findRequiredViewAsType(source, R.id.edt_password1, "field 'edtPassword1'", EditText.class);
    target.edtPassword2 = Utils.findRequiredViewAsType(source, R.id.edt_password2, "field 'edtPassword2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    // Clicks are debounced, and doClick drops the view argument because onViewClicked takes no
    // parameters.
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
    PassWord3Activity target = this.target;
    // A cleared target means unbind already ran; throwing stops a second pass over null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPassword1 = null;
    target.edtPassword2 = null;
    target.tvSure = null;

    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
