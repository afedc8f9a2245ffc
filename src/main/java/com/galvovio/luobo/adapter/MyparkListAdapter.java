/*
 * Rows for the user's orders, showing title, type, unit number, price, time added and a coloured
 * status. Type and state arrive as strings and are mapped to labels here. Rows are recycled
 * through a ViewHolder stored in the view's tag, and every text field is set again on each bind so
 * that no value is left over from a reused row.
 */
package com.galvovio.luobo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvovio.luobo.R;
import com.galvovio.luobo.bean.MyParkListBean;

import java.util.List;

/**
 * 我的订单列表。model "0" 车位 / "1" 住宅；state "0" 待签约 / "1" 持有中 / "2" 已失效。
 */
public class MyparkListAdapter extends BaseAdapter {
    private Context context;
    private List<MyParkListBean.ListsBean> list;

    public MyparkListAdapter(Context context, List<MyParkListBean.ListsBean> list) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mypark, parent, false);
            holder = new ViewHolder();
            holder.tvTitle = convertView.findViewById(R.id.tv_title);
            holder.tvState = convertView.findViewById(R.id.tv_state);
            holder.tvModel = convertView.findViewById(R.id.tv_model);
            holder.tvCarNum = convertView.findViewById(R.id.tv_car_num);
            holder.tvPrice = convertView.findViewById(R.id.tv_price);
            holder.tvAddtime = convertView.findViewById(R.id.tv_addtime);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MyParkListBean.ListsBean bean = list.get(position);
        holder.tvTitle.setText(bean.getTitle());
        // Any model other than "1", including null, is shown as 车位.
        holder.tvModel.setText("1".equals(bean.getModel()) ? "住宅" : "车位");
        holder.tvCarNum.setText("编号：" + bean.getCar_num());
        holder.tvPrice.setText("￥" + bean.getPrice());
        holder.tvAddtime.setText(bean.getAddtime());
        // The state picks both the label and the colour: orange for "0", black for "1". Any other
        // value, such as "2" or an unknown code, falls to the default and shows 已失效 in gray.
        switch (bean.getState()) {
            case "0":
                holder.tvState.setText("待签约");
                holder.tvState.setTextColor(context.getResources().getColor(R.color.text_orange));
                break;
            case "1":
                holder.tvState.setText("持有中");
                holder.tvState.setTextColor(context.getResources().getColor(R.color.text_black));
                break;
            default:
                holder.tvState.setText("已失效");
                holder.tvState.setTextColor(context.getResources().getColor(R.color.text_gray));
                break;
        }
        return convertView;
    }

    static class ViewHolder {
        TextView tvTitle;
        TextView tvState;
        TextView tvModel;
        TextView tvCarNum;
        TextView tvPrice;
        TextView tvAddtime;
    }
}
