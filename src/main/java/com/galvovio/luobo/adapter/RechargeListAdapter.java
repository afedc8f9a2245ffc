package com.galvovio.luobo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvovio.luobo.R;
import com.galvovio.luobo.bean.RechargeListBean;

import java.util.List;

/**
 * 充值明细列表: amount, time and the state text the server sends (e.g. 待支付).
 */
public class RechargeListAdapter extends BaseAdapter {
    private Context context;
    private List<RechargeListBean.ListsBean> list;

    public RechargeListAdapter(Context context, List<RechargeListBean.ListsBean> list) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_recharge_list, parent, false);
            holder = new ViewHolder();
            holder.tvMoney = convertView.findViewById(R.id.tv_money);
            holder.tvAddtime = convertView.findViewById(R.id.tv_addtime);
            holder.tvState = convertView.findViewById(R.id.tv_state);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RechargeListBean.ListsBean bean = list.get(position);
        holder.tvMoney.setText("+" + bean.getMoney());
        holder.tvAddtime.setText(bean.getAddtime());
        holder.tvState.setText(bean.getState());
        return convertView;
    }

    static class ViewHolder {
        TextView tvMoney;
        TextView tvAddtime;
        TextView tvState;
    }
}
