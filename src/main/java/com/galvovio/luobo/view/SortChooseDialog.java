/*
 * A sort-choice dialog that inflates one layout and looks up six LinearLayouts, six ImageViews and
 * six TextViews once, in the constructor. It holds no selection state and registers no listeners.
 * Callers take views through the getters to attach click handlers and to show, hide or restyle
 * them. The views live as long as the dialog instance, so a caller that keeps the dialog reuses
 * the same views.
 */
package com.galvovio.luobo.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvovio.luobo.R;

public class SortChooseDialog extends Dialog {

    /**
     * The content view is set first so every findViewById below searches the inflated layout; each
     * field stays null if its id is missing from that layout.
     */
    public SortChooseDialog(Context context) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_sort_choose);
        ll_def = findViewById(R.id.ll_def);
        ll_price1 = findViewById(R.id.ll_price1);
        ll_price2 = findViewById(R.id.ll_price2);
        ll_saleNum1 = findViewById(R.id.ll_saleNum1);
        ll_saleNum2 = findViewById(R.id.ll_saleNum2);
        ll_6 = findViewById(R.id.ll_6);
        
        img_def = findViewById(R.id.img_def);
        img_price1 = findViewById(R.id.img_price1);
        img_price2 = findViewById(R.id.img_price2);
        img_saleNum1 = findViewById(R.id.img_saleNum1);
        img_saleNum2 = findViewById(R.id.img_saleNum2);
        img_6 = findViewById(R.id.img_6);
        
        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        tv3 = findViewById(R.id.tv3);
        tv4 = findViewById(R.id.tv4);
        tv5= findViewById(R.id.tv5);
        tv6= findViewById(R.id.tv6);
    }

    /**
     * These fields have no initializers, so declaring them after the constructor does not reset
     * the values it assigns.
     */
    private LinearLayout ll_def;
    private LinearLayout ll_price1;
    private LinearLayout ll_price2;
    private LinearLayout ll_saleNum1;
    private LinearLayout ll_saleNum2;
    private LinearLayout ll_6;

    public LinearLayout getLl_def() {
        return ll_def;
    }

    public LinearLayout getLl_price1() {
        return ll_price1;
    }

    public LinearLayout getLl_price2() {
        return ll_price2;
    }

    public LinearLayout getLl_saleNum1() {
        return ll_saleNum1;
    }

    public LinearLayout getLl_saleNum2() {
        return ll_saleNum2;
    }
    
    /**
     * Callers can get these images to change what is shown, for example to mark the chosen option;
     * the dialog itself never changes them.
     */
    private ImageView img_def;
    private ImageView img_price1;
    private ImageView img_price2;
    private ImageView img_saleNum1;
    private ImageView img_saleNum2;
    private ImageView img_6;
    
    public ImageView getImg_def() {
        return img_def;
    }

    public ImageView getImg_price1() {
        return img_price1;
    }

    public ImageView getImg_price2() {
        return img_price2;
    }

    public ImageView getImg_saleNum1() {
        return img_saleNum1;
    }

    public ImageView getImg_saleNum2() {
        return img_saleNum2;
    }
    /**
     * Six text views are declared in one statement and filled in the constructor; each has its own
     * getter below.
     */
    private TextView tv1,tv2,tv3,tv4,tv5,tv6;
    
    public TextView getTv1() {
        return tv1;
    }

    public TextView getTv2() {
        return tv2;
    }

    public TextView getTv3() {
        return tv3;
    }

    public TextView getTv4() {
        return tv4;
    }

    public TextView getTv5() {
        return tv5;
    }

    /**
     * The getters for the sixth layout and image sit here, after the text getters, rather than
     * with the getters of their own kind above.
     */
    public LinearLayout getLl_6() {
        return ll_6;
    }

    public ImageView getImg_6() {
        return img_6;
    }

    public TextView getTv6() {
        return tv6;
    }

}
