/*
 * Rows for the units already chosen, each showing the prefix txt followed by the unit's number. A
 * tap does not change the list here. It posts the unit's number, and whoever handles ParkSub
 * removes the unit and refreshes the list.
 */
package com.galvovio.luobo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvovio.luobo.R;
import com.galvovio.luobo.bean.CheWeiBean;
import com.galvovio.luobo.bean.EventBusModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 已选单元，显示 txt + 编号（如 车位 B1-003）。点击发出 ParkSub（编号）将其移除。
 */
public class ParkSelectAdapter extends BaseAdapter {
    private Context context;
    private List<CheWeiBean.CarListBean> list;
    private String txt;

    public ParkSelectAdapter(Context context, List<CheWeiBean.CarListBean> list, String txt) {
        this.context = context;
        this.list = list;
        this.txt = txt;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_park_select, parent, false);
            holder = new ViewHolder();
            holder.tvName = convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CheWeiBean.CarListBean bean = list.get(position);
        // For example, txt 住宅 and the number 3-201 show "住宅 3-201".
        holder.tvName.setText(txt + " " + bean.getCar_num());
        // The listener is set again on each bind because a recycled row view still carries the
        // listener of its previous position.
        convertView.setOnClickListener(v ->
                EventBus.getDefault().post(new EventBusModel("ParkSub", bean.getCar_num())));
        return convertView;
    }

    static class ViewHolder {
        TextView tvName;
    }
}
