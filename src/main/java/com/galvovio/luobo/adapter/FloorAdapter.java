/*
 * Horizontal RecyclerView of floors in which a tap makes the tapped floor the only selected one.
 * Binding styles each title from the bean's select flag. The click handler clears the flag on
 * every bean in the shared list, sets it on the tapped floor, redraws all rows and posts the
 * floor's id.
 */
package com.galvovio.luobo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvovio.luobo.R;
import com.galvovio.luobo.bean.EventBusModel;
import com.galvovio.luobo.bean.FloorBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 楼层列表（横向）。点击只选中该层，并发出 FloorSelect（楼层 id）。
 */
public class FloorAdapter extends RecyclerView.Adapter<FloorAdapter.ViewHolder> {
    private Context context;
    private List<FloorBean.ShopTypeBean> list;

    public FloorAdapter(Context context, List<FloorBean.ShopTypeBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_floor, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Captured by the click lambda, so a tap acts on the bean bound to this holder at bind
        // time.
        FloorBean.ShopTypeBean floor = list.get(position);
        holder.tvTitle.setText(floor.getTitle());
        if (floor.isSelect()) {
            holder.tvTitle.setBackgroundResource(R.drawable.back_order_button);
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.text_orange));
        } else {
            holder.tvTitle.setBackgroundResource(R.drawable.back_gray_2);
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.text_black));
        }
        holder.itemView.setOnClickListener(v -> {
            // Clearing every flag first keeps at most one floor selected. For example, if A is
            // selected and B is tapped, only B ends up selected.
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelect(false);
            }
            floor.setSelect(true);
            // The whole list is refreshed because the row that was selected before also has to
            // change its look.
            notifyDataSetChanged();
            // Posts the floor id rather than the position, so receivers do not need to index into
            // this list.
            EventBus.getDefault().post(new EventBusModel("FloorSelect", floor.getId()));
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }
}
