/*
 * Builds a confirmation dialog in the Dialog style from dialog_sure and exposes its title,
 * content, cancel and confirm views. The constructor looks each view up once, right after
 * setContentView, so every getter returns the same instance for the dialog's lifetime.
 * NoMoneyDialog uses these getters in its own constructor to set its texts.
 */
package com.galvovio.luobo.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.galvovio.luobo.R;

/**
 * 确认dialog: title, content, cancel and confirm. Callers set the texts and listeners.
 */
public class SureDialog extends Dialog {

    public SureDialog(Context context) {
        super(context, R.style.Dialog);
        // setContentView has to come before the lookups, because findViewById on a dialog with no
        // content finds nothing.
        setContentView(R.layout.dialog_sure);
        tv_title = findViewById(R.id.tv_title);
        tv_content = findViewById(R.id.tv_content);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_confirm = findViewById(R.id.tv_confirm);
    }

    private TextView tv_title;
    private TextView tv_content;
    private TextView tv_cancel;
    private TextView tv_confirm;

    public TextView getTv_title() {
        return tv_title;
    }

    public TextView getTv_content() {
        return tv_content;
    }

    public TextView getTv_cancel() {
        return tv_cancel;
    }

    public TextView getTv_confirm() {
        return tv_confirm;
    }
}
