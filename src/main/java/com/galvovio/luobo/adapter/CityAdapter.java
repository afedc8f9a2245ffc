/*
 * Provides one row per CityListBean in a list widget, showing only the city's title. getItem
 * returns the typed bean so that a click handler can read the chosen city without a cast. Rows are
 * recycled through a ViewHolder stored in the view's tag.
 */
package com.galvovio.luobo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvovio.luobo.R;
import com.galvovio.luobo.bean.CityBean;

import java.util.List;

/**
 * One row per city, showing its title.
 */
public class CityAdapter extends BaseAdapter {
    private Context context;
    private List<CityBean.CityListBean> list;

    public CityAdapter(Context context, List<CityBean.CityListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    /**
     * The covariant return type lets callers use the result as a CityListBean directly.
     */
    @Override
    public CityBean.CityListBean getItem(int position) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_city, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The title is read from the caller's list at bind time, so changes to that list appear
        // once the adapter is told the data changed.
        holder.tvTitle.setText(list.get(position).getTitle());
        return convertView;
    }

    /**
     * Finds the title view once, when the row is inflated.
     */
    static class ViewHolder {
        TextView tvTitle;

        ViewHolder(View view) {
            tvTitle = view.findViewById(R.id.tv_title);
        }
    }
}
