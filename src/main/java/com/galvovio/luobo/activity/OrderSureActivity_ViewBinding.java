/*
 * Binds OrderSureActivity's view fields and routes its clickable views to onViewClicked, then
 * undoes all of it in unbind. The constructor looks up each view in the given root, casts it to
 * its field's type, and attaches a DebouncingOnClickListener to every view in the @OnClick list.
 * Each clicked view is also kept in its own field so unbind can remove its listener. unbind clears
 * target first, so a second call throws.
 */
package com.galvovio.luobo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvovio.luobo.R;
import com.galvovio.luobo.view.MyGridView;

public class OrderSureActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null marks the bindings as already released.
     */
    private OrderSureActivity target;

    private View view7f0801fa;
    private View view7f080259;
    private View view7f08025a;
    private View view7f0800f3;
    private View view7f08025b;
    private View view7f080229;
    private View view7f080247;
    private View view7f080257;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set when this runs.
     */
    public OrderSureActivity_ViewBinding(OrderSureActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The description strings passed to Utils name the field or method in the error raised when a
     * required view is absent or has the wrong type.
     */
    public OrderSureActivity_ViewBinding(final OrderSureActivity target, View source) {
        this.target = target;

        View view;
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvCarSelect = Utils.findRequiredViewAsType(source, R.id.tv_carSelect, "field 'tvCarSelect'", TextView.class);
        target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_allMoney, "field 'tvAllMoney'", TextView.class);
        // tvAddress is both a field and a click target, so it is looked up once, then cast, and
        // the same view is kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
        target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
        view7f0801fa = view;
        // The listener forwards the click to onViewClicked, which dispatches on the view's id.
        // DebouncingOnClickListener drops clicks that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.gvTime = Utils.findRequiredViewAsType(source, R.id.gv_time, "field 'gvTime'", MyGridView.class);
        target.tvZujin = Utils.findRequiredViewAsType(source, R.id.tv_zujin, "field 'tvZujin'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_zujin_type1, "field 'tvZujinType1' and method 'onViewClicked'");
        target.tvZujinType1 = Utils.castView(view, R.id.tv_zujin_type1, "field 'tvZujinType1'", TextView.class);
        view7f080259 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_zujin_type2, "field 'tvZujinType2' and method 'onViewClicked'");
        target.tvZujinType2 = Utils.castView(view, R.id.tv_zujin_type2, "field 'tvZujinType2'", TextView.class);
        view7f08025a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_read, "field 'imgRead' and method 'onViewClicked'");
        target.imgRead = Utils.castView(view, R.id.img_read, "field 'imgRead'", ImageView.class);
        view7f0800f3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_zulin, "field 'tvZulin' and method 'onViewClicked'");
        target.tvZulin = Utils.castView(view, R.id.tv_zulin, "field 'tvZulin'", TextView.class);
        view7f08025b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_jujian, "field 'tvJujian' and method 'onViewClicked'");
        target.tvJujian = Utils.castView(view, R.id.tv_jujian, "field 'tvJujian'", TextView.class);
        view7f080229 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
        target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
        view7f080247 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_yongtu is bound as a field only and gets no click handler.
        target.tv_yongtu = Utils.findRequiredViewAsType(source, R.id.tv_yongtu, "field 'tv_yongtu'", TextView.class);
        // tv_zhuanrang has no field; it is looked up only to wire its click.
        view = Utils.findRequiredView(source, R.id.tv_zhuanrang, "method 'onViewClicked'");
        view7f080257 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Reads and nulls target before clearing anything, so a repeat call throws before any field is
     * touched.
     */
    @Override
    public void unbind() {
        OrderSureActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each bound field so the activity no longer holds its views after unbinding.
        target.tvName = null;
        target.tvCarSelect = null;
        target.tvAllMoney = null;
        target.tvAddress = null;
        target.gvTime = null;
        target.tvZujin = null;
        target.tvZujinType1 = null;
        target.tvZujinType2 = null;
        target.imgRead = null;
        target.tvZulin = null;
        target.tvJujian = null;
        target.tvSure = null;
        target.tv_yongtu = null;

        // Removes each listener before dropping the reference, so the views stop calling back into
        // the activity.
        view7f0801fa.setOnClickListener(null);
        view7f0801fa = null;
        view7f080259.setOnClickListener(null);
        view7f080259 = null;
        view7f08025a.setOnClickListener(null);
        view7f08025a = null;
        view7f0800f3.setOnClickListener(null);
        view7f0800f3 = null;
        view7f08025b.setOnClickListener(null);
        view7f08025b = null;
        view7f080229.setOnClickListener(null);
        view7f080229 = null;
        view7f080247.setOnClickListener(null);
        view7f080247 = null;
        view7f080257.setOnClickListener(null);
        view7f080257 = null;
    }
}
