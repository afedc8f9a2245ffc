/*
 * Butter Knife binding for AddressActivity. The two-argument constructor finds the nine annotated
 * views under source and assigns them to the activity's fields. It then wires tv_save to
 * onViewClicked through a debouncing listener. The one-argument constructor uses the window's
 * decor view as the search root. unbind nulls those fields and detaches the listener, and it can
 * run only once.
 */
package com.galvovio.luobo.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvovio.luobo.R;
import com.galvovio.luobo.view.MyListView;

/**
 * Binds the address list and the add form; tv_save calls onViewClicked.
 */
public class AddressActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind reads it to tell whether the bindings are
   * still live.
   */
  private AddressActivity target;

  /**
   * Kept only so unbind can remove the click listener from tv_save without looking the view up
   * again.
   */
  private View tvSaveView;

  public AddressActivity_ViewBinding(AddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the layout lacks the id or the view has another type, so
    // activity_address must contain every one of these ids with these classes.
    target.lvAddress = Utils.findRequiredViewAsType(source, R.id.lv_address, "field 'lvAddress'", MyListView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtProvince = Utils.findRequiredViewAsType(source, R.id.edt_province, "field 'edtProvince'", EditText.class);
    target.edtCity = Utils.findRequiredViewAsType(source, R.id.edt_city, "field 'edtCity'", EditText.class);
    target.edtArea = Utils.findRequiredViewAsType(source, R.id.edt_area, "field 'edtArea'", EditText.class);
    target.edtAdd = Utils.findRequiredViewAsType(source, R.id.edt_add, "field 'edtAdd'", EditText.class);
    target.cbDefault = Utils.findRequiredViewAsType(source, R.id.cb_default, "field 'cbDefault'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    tvSaveView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap on save
    // does not normally send two addAddress requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddressActivity target = this.target;
    // A second unbind throws IllegalStateException, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvAddress = null;
    target.tvEmpty = null;
    target.edtName = null;
    target.edtPhone = null;
    target.edtProvince = null;
    target.edtCity = null;
    target.edtArea = null;
    target.edtAdd = null;
    target.cbDefault = null;

    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
