/*
 * Shows a filter dialog with two groups of toggle labels: a type group (chewei, gongyu) and a
 * status group (daiqianyue, chiyouzhong, yishixiao), preselected from the codes passed to the
 * constructor. One shared click listener keeps at most one label selected per group and clears
 * both groups on reset (chongzhi). The caller attaches its own listener to the confirm label
 * (queding) and reads the choice back with getFilter().
 */
package com.galvovio.luobo.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.galvovio.luobo.R;

public class FilterDialog extends Dialog {
    private TextView tv_filter_chewei, tv_filter_gongyu, tv_filter_daiqianyue, tv_filter_chiyouzhong, tv_filter_yishixiao, tv_filter_chongzhi, tv_filter_queding;
    private String type,sort;

    /**
     * A type of "0" preselects chewei and "1" gongyu; a sort of "0", "1" or "2" preselects
     * daiqianyue, chiyouzhong or yishixiao; any other value leaves that group unselected.
     */
    public FilterDialog(Context context, String type, String sort) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_filter);
        tv_filter_chewei = findViewById(R.id.tv_filter_chewei);
        tv_filter_gongyu = findViewById(R.id.tv_filter_gongyu);
        tv_filter_daiqianyue = findViewById(R.id.tv_filter_daiqianyue);
        tv_filter_chiyouzhong = findViewById(R.id.tv_filter_chiyouzhong);
        tv_filter_yishixiao = findViewById(R.id.tv_filter_yishixiao);
        tv_filter_chongzhi = findViewById(R.id.tv_filter_chongzhi);
        tv_filter_queding = findViewById(R.id.tv_filter_queding);
        switch (type){
            case "0":
                tv_filter_chewei.setSelected(true);
                break;
            case "1":
                tv_filter_gongyu.setSelected(true);
                break;
        }
        switch (sort){
            case "0":
                tv_filter_daiqianyue.setSelected(true);
                break;
            case "1":
                tv_filter_chiyouzhong.setSelected(true);
                break;
            case "2":
                tv_filter_yishixiao.setSelected(true);
                break;
        }
        // The confirm label is not given this listener; it reacts only after the caller sets one
        // through setOnClickListener.
        View.OnClickListener listener = new FilterDialog.OnClickListener(this);
        tv_filter_chewei.setOnClickListener(listener);
        tv_filter_gongyu.setOnClickListener(listener);
        tv_filter_daiqianyue.setOnClickListener(listener);
        tv_filter_chiyouzhong.setOnClickListener(listener);
        tv_filter_yishixiao.setOnClickListener(listener);
        tv_filter_chongzhi.setOnClickListener(listener);
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        tv_filter_queding.setOnClickListener(onClickListener);
    }

    /**
     * Builds "type-sort" from the selected labels, using the same codes the constructor accepts.
     * Chewei with yishixiao gives "0-2", and after a reset the result is "-" because each empty
     * group adds nothing.
     */
    public String getFilter() {
        String filter = "";
        if (tv_filter_chewei.isSelected()) {
            filter += "0";
        } else if (tv_filter_gongyu.isSelected()) {
            filter += "1";
        }
        filter += "-";
        if (tv_filter_daiqianyue.isSelected()){
            filter += "0";
        }else if (tv_filter_chiyouzhong.isSelected()){
            filter += "1";
        }else if (tv_filter_yishixiao.isSelected()){
            filter += "2";
        }
        return filter;
    }

    /**
     * A static nested listener that reaches the dialog's private labels through the held
     * reference; its name shadows View.OnClickListener inside this class, hence the qualified
     * names used above.
     */
    private static class OnClickListener implements View.OnClickListener {

        private FilterDialog dialog;

        public OnClickListener(FilterDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_filter_chewei:
                    dialog.tv_filter_chewei.setSelected(true);
                    dialog.tv_filter_gongyu.setSelected(false);
                    break;
                case R.id.tv_filter_chiyouzhong:
                    dialog.tv_filter_daiqianyue.setSelected(false);
                    dialog.tv_filter_chiyouzhong.setSelected(true);
                    dialog.tv_filter_yishixiao.setSelected(false);
                    break;
                // Reset deselects all five labels, so getFilter() returns "-" until new choices
                // are made.
                case R.id.tv_filter_chongzhi:
                    dialog.tv_filter_gongyu.setSelected(false);
                    dialog.tv_filter_chewei.setSelected(false);
                    dialog.tv_filter_daiqianyue.setSelected(false);
                    dialog.tv_filter_chiyouzhong.setSelected(false);
                    dialog.tv_filter_yishixiao.setSelected(false);
                    break;
                case R.id.tv_filter_daiqianyue:
                    dialog.tv_filter_daiqianyue.setSelected(true);
                    dialog.tv_filter_chiyouzhong.setSelected(false);
                    dialog.tv_filter_yishixiao.setSelected(false);
                    break;
                case R.id.tv_filter_gongyu:
                    dialog.tv_filter_gongyu.setSelected(true);
                    dialog.tv_filter_chewei.setSelected(false);
                    break;
                case R.id.tv_filter_yishixiao:
                    dialog.tv_filter_daiqianyue.setSelected(false);
                    dialog.tv_filter_chiyouzhong.setSelected(false);
                    dialog.tv_filter_yishixiao.setSelected(true);
                    break;
            }
        }
    }

}
