/*
 * Rows for lease terms, each showing a month count and a rate, where a tap makes that term the
 * only selected one. Binding styles the row background and both text colours from the bean's
 * select flag. The click handler clears every flag in the caller's list, sets the tapped bean's
 * flag, redraws and posts the bean itself.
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
import com.galvovio.luobo.bean.EventBusModel;
import com.galvovio.luobo.bean.MyRateBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 租期列表：月数 + 年化利率。点击只选中该项，并发出 RateSelect（该 RateListBean）。
 */
public class OrderRateAdapter extends BaseAdapter {
    private Context context;
    private List<MyRateBean.RateBean.RateListBean> list;

    public OrderRateAdapter(Context context, List<MyRateBean.RateBean.RateListBean> list) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_rate, parent, false);
            holder = new ViewHolder();
            holder.llItem = convertView.findViewById(R.id.ll_item);
            holder.tvMonth = convertView.findViewById(R.id.tv_month);
            holder.tvRate = convertView.findViewById(R.id.tv_rate);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MyRateBean.RateBean.RateListBean bean = list.get(position);
        // For example, month 12 and rate 5.5 are shown as "12个月" and "5.5%".
        holder.tvMonth.setText(bean.getMonth() + "个月");
        holder.tvRate.setText(bean.getRate() + "%");
        int color;
        if (bean.isSelect()) {
            holder.llItem.setBackgroundResource(R.drawable.back_order_button);
            color = context.getResources().getColor(R.color.text_orange);
        } else {
            holder.llItem.setBackgroundResource(R.drawable.back_gray_2);
            color = context.getResources().getColor(R.color.text_black);
        }
        holder.tvMonth.setTextColor(color);
        holder.tvRate.setTextColor(color);
        // Set again on each bind because a recycled row view still carries the listener of the
        // previous position. The lambda captures this bean.
        convertView.setOnClickListener(v -> {
            // Clearing every flag first keeps at most one term selected. Tapping an already
            // selected term still reposts it.
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelect(false);
            }
            bean.setSelect(true);
            notifyDataSetChanged();
            // The event carries the same bean object that sits in the list, so receivers read
            // month and rate from it and see its select flag already set to true.
            EventBus.getDefault().post(new EventBusModel("RateSelect", bean));
        });
        return convertView;
    }

    static class ViewHolder {
        LinearLayout llItem;
        TextView tvMonth;
        TextView tvRate;
    }
}
