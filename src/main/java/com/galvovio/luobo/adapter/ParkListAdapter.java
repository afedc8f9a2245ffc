/*
 * List rows for shop entries, showing a picture, title, address, a remaining count and a price.
 * The label passed in selects which bean fields fill the count and the price, so one row layout
 * serves both kinds. Subclasses only fix the label and the list's element type.
 */
package com.galvovio.luobo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvovio.luobo.R;
import com.galvovio.luobo.bean.ParkListBean;

import java.util.List;

/**
 * The parking / residential list. label is "车位" or "住宅": it picks the count and the price
 * range shown (car_num and jiage for 车位, room_usable_num and room_price for 住宅). The home page's
 * lists use the same rows.
 */
public class ParkListAdapter extends BaseAdapter {
    private Context context;
    /**
     * The wildcard lets subclasses pass lists of ListsBean subtypes. The adapter only reads from
     * the list.
     */
    private List<? extends ParkListBean.ListsBean> list;
    private String label;

    public ParkListAdapter(Context context, List<? extends ParkListBean.ListsBean> list, String label) {
        this.context = context;
        this.list = list;
        this.label = label;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public ParkListBean.ListsBean getItem(int position) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shop_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ParkListBean.ListsBean bean = list.get(position);
        // Only the exact string "车位" counts as car; any other label, including null, takes the
        // room fields.
        boolean car = "车位".equals(label);
        // Glide replaces any earlier load on a recycled ImageView with this row's picture.
        Glide.with(context).load(bean.getPic()).into(holder.imgPic);
        holder.tvTitle.setText(bean.getTitle());
        holder.tvAdd.setText(bean.getAdd());
        // For example, label 车位 with car_num 5 shows "剩余车位 5"; with label 住宅 the room_usable_num
        // is shown instead.
        holder.tvNum.setText("剩余" + label + " " + (car ? bean.getCar_num() : bean.getRoom_usable_num()));
        holder.tvPrice.setText(car ? bean.getJiage() : bean.getRoom_price());
        return convertView;
    }

    static class ViewHolder {
        ImageView imgPic;
        TextView tvTitle;
        TextView tvAdd;
        TextView tvNum;
        TextView tvPrice;

        ViewHolder(View view) {
            imgPic = view.findViewById(R.id.img_pic);
            tvTitle = view.findViewById(R.id.tv_title);
            tvAdd = view.findViewById(R.id.tv_add);
            tvNum = view.findViewById(R.id.tv_shop_num);
            tvPrice = view.findViewById(R.id.tv_shop_price);
        }
    }
}
