/*
 * List rows for group members, each showing a display name, the username in the phone field and
 * the registration time. getCount treats a null list as empty, so the adapter can be set before
 * data arrives. getItem and getView index the list directly and are only called for positions
 * below the count that getCount reported.
 */
package com.galvovio.luobo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvovio.luobo.R;
import com.galvovio.luobo.bean.MyGroupBean;

import java.util.List;

/**
 * Team members / customers: name (username when no real name yet), phone and registration time.
 */
public class MyGroupAdapter extends BaseAdapter {
    private List<MyGroupBean.GroupListBean> list;
    private Context context;

    public MyGroupAdapter(List<MyGroupBean.GroupListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_group, parent, false);
            holder = new ViewHolder();
            holder.tvName = convertView.findViewById(R.id.tv_name);
            holder.tvPhone = convertView.findViewById(R.id.tv_phone);
            holder.tvTime = convertView.findViewById(R.id.tv_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MyGroupBean.GroupListBean bean = list.get(position);
        // A non-empty nickname is shown; otherwise the username is. TextUtils.isEmpty covers both
        // null and "", so a member with no nickname shows the username in both the name and the
        // phone fields.
        holder.tvName.setText(TextUtils.isEmpty(bean.getNickname()) ? bean.getUsername() : bean.getNickname());
        // The username is what fills the phone field.
        holder.tvPhone.setText(bean.getUsername());
        holder.tvTime.setText(bean.getRettime());
        return convertView;
    }

    static class ViewHolder {
        TextView tvName;
        TextView tvPhone;
        TextView tvTime;
    }
}
