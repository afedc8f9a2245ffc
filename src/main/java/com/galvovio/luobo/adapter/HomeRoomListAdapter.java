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
import com.galvovio.luobo.bean.HomeBean;

import java.util.List;

/**
 * Home page room list: picture, title, address, rooms left and the price range.
 */
public class HomeRoomListAdapter extends BaseAdapter {
    private Context context;
    private List<HomeBean.RoomListBean> list;

    public HomeRoomListAdapter(Context context, List<HomeBean.RoomListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public HomeBean.RoomListBean getItem(int position) {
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
        HomeBean.RoomListBean bean = list.get(position);
        Glide.with(context).load(bean.getPic()).into(holder.imgPic);
        holder.tvTitle.setText(bean.getTitle());
        holder.tvAdd.setText(bean.getAdd());
        holder.tvNum.setText("剩余住宅 " + bean.getRoom_usable_num());
        holder.tvPrice.setText(bean.getRoom_price());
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
