package com.galvovio.luobo.view;

import android.content.Context;

/**
 * 余额不足dialog: a SureDialog with its own texts; callers attach the click handling through the getters.
 */
public class NoMoneyDialog extends SureDialog {

    public NoMoneyDialog(Context context) {
        super(context);
        getTv_title().setText("余额不足");
        getTv_content().setText("您的余额不足，请先充值");
        getTv_confirm().setText("立即充值");
    }
}
