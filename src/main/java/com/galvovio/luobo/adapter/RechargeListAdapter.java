/*
 * Turns a list of recharge records into ListView rows that show a type label, a signed amount, a
 * time and a state. Each row layout is inflated once and its four TextViews are cached in a
 * ViewHolder stored as the view's tag, so a recycled row only has its text rebound. The protected
 * constructor lets a subclass give its own label and sign for a list of a ListsBean subtype.
 */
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
 * 充值明细列表: amount, time and the state text the server sends (e.g. 待支付). GetMoneyAdapter shows
 * withdrawals in the same row.
 */
public class RechargeListAdapter extends BaseAdapter {
    private Context context;
    private List<? extends RechargeListBean.ListsBean> list;
    /**
     * The same for every row: type fills tv_type and sign is put before the amount, so with the
     * public constructor a money of "50" reads "+50".
     */
    private String type, sign;

    public RechargeListAdapter(Context context, List<RechargeListBean.ListsBean> list) {
        this(context, list, "充值", "+");
    }

    /**
     * The list is kept by reference, so later changes to it appear after notifyDataSetChanged; a
     * null list makes getCount throw.
     */
    protected RechargeListAdapter(Context context, List<? extends RechargeListBean.ListsBean> list, String type, String sign) {
        this.context = context;
        this.list = list;
        this.type = type;
        this.sign = sign;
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
        // The position serves as the id, so an id only matches its record while the list is
        // unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no row can be recycled; otherwise the holder saved with setTag
        // is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_recharge_list, parent, false);
            holder = new ViewHolder();
            holder.tvType = convertView.findViewById(R.id.tv_type);
            holder.tvMoney = convertView.findViewById(R.id.tv_money);
            holder.tvAddtime = convertView.findViewById(R.id.tv_addtime);
            holder.tvState = convertView.findViewById(R.id.tv_state);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RechargeListBean.ListsBean bean = list.get(position);
        holder.tvType.setText(type);
        holder.tvMoney.setText(sign + bean.getMoney());
        holder.tvAddtime.setText(bean.getAddtime());
        holder.tvState.setText(bean.getState());
        return convertView;
    }

    static class ViewHolder {
        TextView tvType;
        TextView tvMoney;
        TextView tvAddtime;
        TextView tvState;
    }
}
