/*
 * A recharge dialog that inflates its layout once in the constructor and hands its five TextViews
 * to callers through getters. It sets no text and no listeners itself, so callers fill in the
 * values and react to taps through these references.
 */
package com.galvovio.luobo.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.galvovio.luobo.R;

/**
 * 充值dialog
 * 
 */
public class RechargeDialog extends Dialog {

    /**
     * setContentView must run before the findViewById calls; until then the lookups have no
     * content to search and return null.
     */
    public RechargeDialog(Context context) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_recharge);
        tv_name = findViewById(R.id.tv_name);
        tv_id = findViewById(R.id.tv_id);
        tv_bankName = findViewById(R.id.tv_bankName);
        tv_bankName2 = findViewById(R.id.tv_bankName2);
        tv_sure = findViewById(R.id.tv_sure);
    }

    private TextView tv_name;
    private TextView tv_id;
    private TextView tv_bankName;
    private TextView tv_bankName2;
    private TextView tv_sure;
    

    public TextView getTv_name() {
        return tv_name;
    }

    public TextView getTv_id() {
        return tv_id;
    }

    public TextView getTv_bankName() {
        return tv_bankName;
    }

    public TextView getTv_bankName2() {
        return tv_bankName2;
    }
    
    /**
     * Nothing here attaches a click handler to this view, so any reaction to it, including closing
     * the dialog, has to be wired up by the caller.
     */
    public TextView getTv_sure() {
        return tv_sure;
    }

    
}
