/*
 * Draws a grid of units from a CarListBean list that the caller owns, and turns taps into
 * selections made in place on that list. getView picks one of three looks from the bean, and each
 * look sets the background and a single text colour for both labels. Rows are recycled through a
 * ViewHolder kept in the view's tag. A tap changes the bean's select flag, so the caller sees the
 * change in its own list without a copy.
 */
package com.galvovio.luobo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvovio.luobo.R;
import com.galvovio.luobo.bean.CheWeiBean;
import com.galvovio.luobo.bean.EventBusModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 车位/住宅单元网格。已售（state "1"）置灰且不可点；点击未选中的单元将其选中并发出
 * CheWeiSelect（下标）。已选中的单元再点无反应，取消在已选列表里完成。
 */
public class CheWeiAdapter extends BaseAdapter {
    private Context context;
    private List<CheWeiBean.CarListBean> list;

    public CheWeiAdapter(Context context, List<CheWeiBean.CarListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_chewei, parent, false);
            holder = new ViewHolder();
            holder.llItem = convertView.findViewById(R.id.ll_item);
            holder.tvNum = convertView.findViewById(R.id.tv_num);
            holder.tvPrice = convertView.findViewById(R.id.tv_price);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CheWeiBean.CarListBean bean = list.get(position);
        holder.tvNum.setText(bean.getCar_num());
        int color;
        // The state is compared as the string "1", and "1".equals also accepts a null state, which
        // falls through to the other branches. The sold check comes before isSelect, so a sold
        // unit still shows as sold even if its select flag is set.
        if ("1".equals(bean.getState())) {
            // 已售
            holder.tvPrice.setText("已售");
            holder.llItem.setBackgroundResource(R.drawable.back_gray_2);
            color = context.getResources().getColor(R.color.text_gray);
        } else if (bean.isSelect()) {
            holder.tvPrice.setText("￥" + bean.getPrice());
            holder.llItem.setBackgroundResource(R.drawable.back_order_button);
            color = context.getResources().getColor(R.color.text_orange);
        } else {
            holder.tvPrice.setText("￥" + bean.getPrice());
            holder.llItem.setBackgroundResource(R.drawable.buy_item_normal);
            color = context.getResources().getColor(R.color.text_black);
        }
        holder.tvNum.setTextColor(color);
        holder.tvPrice.setTextColor(color);
        // A new listener is set on every bind because a recycled row view still carries the
        // listener of the position it showed before. The lambda captures this position's bean and
        // index.
        convertView.setOnClickListener(v -> {
            if ("1".equals(bean.getState()) || bean.isSelect()) {
                return;
            }
            bean.setSelect(true);
            notifyDataSetChanged();
            // The event carries the index in this list, so the receiver must read from the same
            // list in the same order; for example, tapping the third cell posts 2.
            EventBus.getDefault().post(new EventBusModel("CheWeiSelect", position));
        });
        return convertView;
    }

    /**
     * Stored as the row's tag so that recycled rows skip the findViewById calls.
     */
    static class ViewHolder {
        LinearLayout llItem;
        TextView tvNum;
        TextView tvPrice;
    }
}
