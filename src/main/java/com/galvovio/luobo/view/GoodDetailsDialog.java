/*
 * Inflates the goods details dialog layout and exposes its six text views through getters, so the
 * caller fills in the text and attaches any click handling; the dialog sets no content or
 * listeners of its own.
 */
package com.galvovio.luobo.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.galvovio.luobo.R;

public class GoodDetailsDialog extends Dialog {
    private TextView tv_chewei,tv_time,tv_price,tv_money,tv_not_enough,tv_sure;

    /**
     * The views are looked up once here, so each getter returns the same instance for the dialog's
     * whole lifetime.
     */
    public GoodDetailsDialog(Context context) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_good_details);
        tv_chewei = findViewById(R.id.tv_chewei);
        tv_time = findViewById(R.id.tv_time);
        tv_price = findViewById(R.id.tv_price);
        tv_money = findViewById(R.id.tv_money);
        tv_not_enough = findViewById(R.id.tv_not_enough);
        tv_sure = findViewById(R.id.tv_sure);
    }

    public TextView getTv_chewei() {
        return tv_chewei;
    }

    public TextView getTv_time() {
        return tv_time;
    }

    public TextView getTv_price() {
        return tv_price;
    }

    public TextView getTv_money() {
        return tv_money;
    }

    public TextView getTv_not_enough() {
        return tv_not_enough;
    }

    public TextView getTv_sure() {
        return tv_sure;
    }
}
