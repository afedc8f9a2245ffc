/*
 * Connects a BindBankCardActivity to its layout. The constructor looks up five EditText fields and
 * the confirm TextView in a source view, and it sends confirm clicks to onViewClicked. unbind
 * undoes every assignment. The constructor must run after the activity's content view exists,
 * because each lookup is required and throws if the id is missing. unbind may run only once.
 */
package com.galvovio.luobo.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvovio.luobo.R;

public class BindBankCardActivity_ViewBinding implements Unbinder {
  private BindBankCardActivity target;

  /**
   * Stored apart from target.tvSure so that unbind can still remove the click listener after the
   * target field has been cleared.
   */
  private View tvSureView;

  /**
   * Uses the window's decor view as the lookup root, so the whole activity hierarchy is searched.
   */
  public BindBankCardActivity_ViewBinding(BindBankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindBankCardActivity_ViewBinding(BindBankCardActivity target, View source) {
    this.target = target;

    target.edtBankName = Utils.findRequiredViewAsType(source, R.id.edt_bank_name, "field 'edtBankName'", EditText.class);
    target.edtRealName = Utils.findRequiredViewAsType(source, R.id.edt_real_name, "field 'edtRealName'", EditText.class);
    target.edtBankcardNum = Utils.findRequiredViewAsType(source, R.id.edt_bankcard_num, "field 'edtBankcardNum'", EditText.class);
    target.edtBankName2 = Utils.findRequiredViewAsType(source, R.id.edt_bank_name2, "field 'edtBankName2'", EditText.class);
    View view;
    // One lookup serves both the field and the click handler, and the description names both so
    // that a missing-view error reports each use.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    // The debouncing listener suppresses a rapid second tap, so a double tap calls onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.edtRealId = Utils.findRequiredViewAsType(source, R.id.edt_real_id, "field 'edtRealId'", EditText.class);
  }

  @Override
  public void unbind() {
    BindBankCardActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of running again
    // on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtBankName = null;
    target.edtRealName = null;
    target.edtBankcardNum = null;
    target.edtBankName2 = null;
    target.tvSure = null;
    target.edtRealId = null;

    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
