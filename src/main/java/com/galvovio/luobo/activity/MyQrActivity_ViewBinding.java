/*
 * Looks up MyQrActivity's image view and code label under a root view, by default the window's
 * decor view. unbind clears both fields and throws if called a second time.
 */
package com.galvovio.luobo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvovio.luobo.R;

public class MyQrActivity_ViewBinding implements Unbinder {
  private MyQrActivity target;

  public MyQrActivity_ViewBinding(MyQrActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyQrActivity_ViewBinding(MyQrActivity target, View source) {
    this.target = target;

    // Either lookup throws if its id is missing from the layout or the view there has a different
    // type.
    target.imgQr = Utils.findRequiredViewAsType(source, R.id.img_qr, "field 'imgQr'", ImageView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
  }

  @Override
  public void unbind() {
    MyQrActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgQr = null;
    target.tvCode = null;
  }
}
