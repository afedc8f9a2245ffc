/*
 * Connects GetMoneyFragment's view fields to the views of an inflated layout and sends taps on the
 * tv_sure view to the fragment's onViewClicked. The constructor looks up each view by id and
 * stores it in the fragment. unbind later clears those fields and the one click listener, and
 * works only once per binding.
 */
package com.galvovio.luobo.fragement;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvovio.luobo.R;

public class GetMoneyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private GetMoneyFragment target;

  /**
   * Holds the tv_sure view so unbind can remove the click listener set on it.
   */
  private View view7f080132;

  public GetMoneyFragment_ViewBinding(final GetMoneyFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id or the view has another type, so a layout
    // change fails here rather than leaving a null field for later.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.edtBankName = Utils.findRequiredViewAsType(source, R.id.edt_bank_name, "field 'edtBankName'", EditText.class);
    target.edtRealName = Utils.findRequiredViewAsType(source, R.id.edt_real_name, "field 'edtRealName'", EditText.class);
    target.edtBankcardNum = Utils.findRequiredViewAsType(source, R.id.edt_bankcard_num, "field 'edtBankcardNum'", EditText.class);
    target.llArea = Utils.findRequiredViewAsType(source, R.id.ll_area, "field 'llArea'", LinearLayout.class);
    target.edtBankName2 = Utils.findRequiredViewAsType(source, R.id.edt_bank_name2, "field 'edtBankName2'", EditText.class);
    target.llNoBank = Utils.findRequiredViewAsType(source, R.id.ll_noBank, "field 'llNoBank'", LinearLayout.class);
    target.edtGetMoney = Utils.findRequiredViewAsType(source, R.id.edt_get_money, "field 'edtGetMoney'", EditText.class);
    target.llBank2 = Utils.findRequiredViewAsType(source, R.id.ll_Bank2, "field 'llBank2'", LinearLayout.class);
    // tv_sure is looked up once as a plain View so the same object can be cast into the field,
    // kept for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view7f080132 = view;
    // The debouncing listener ignores further taps until the main thread has handled the previous
    // one, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bankName, "field 'tvBankName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_cardNum, "field 'tvCardNum'", TextView.class);
    target.tvBankName2 = Utils.findRequiredViewAsType(source, R.id.tv_bankName2, "field 'tvBankName2'", TextView.class);
    target.llBank1 = Utils.findRequiredViewAsType(source, R.id.ll_Bank1, "field 'llBank1'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GetMoneyFragment target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.edtBankName = null;
    target.edtRealName = null;
    target.edtBankcardNum = null;
    target.llArea = null;
    target.edtBankName2 = null;
    target.llNoBank = null;
    target.edtGetMoney = null;
    target.llBank2 = null;
    target.tvSure = null;
    target.tvBankName = null;
    target.tvName = null;
    target.tvCardNum = null;
    target.tvBankName2 = null;
    target.llBank1 = null;

    // Removing the listener drops its reference to the fragment, so the view no longer keeps the
    // fragment reachable.
    view7f080132.setOnClickListener(null);
    view7f080132 = null;
  }
}
