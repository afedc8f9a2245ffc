package com.galvovio.luobo.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.galvovio.luobo.R;

/**
 * 余额不足dialog
 */
public class NoMoneyDialog extends Dialog {

    /**
     * The texts come from the layout; callers attach the click handling through the getters.
     */
    public NoMoneyDialog(Context context) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_no_money);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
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
