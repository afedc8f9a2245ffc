/*
 * Shows the dialog_update layout in the Dialog style and hands its cancel and confirm views to
 * callers through getters. Both views are found once, right after setContentView, so each getter
 * returns the same view for the dialog's lifetime.
 */
package com.galvovio.luobo.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.galvovio.luobo.R;

/**
 * 版本更新dialog
 */
public class UpdateDialog extends Dialog {

    /**
     * The texts come from the layout; UpdateManager attaches update / exit through the getters.
     */
    public UpdateDialog(Context context) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_update);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_confirm = findViewById(R.id.tv_confirm);
    }

    private TextView tv_cancel;
    private TextView tv_confirm;

    public TextView getTv_cancel() {
        return tv_cancel;
    }

    public TextView getTv_confirm() {
        return tv_confirm;
    }
}
