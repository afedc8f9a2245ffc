/*
 * RecyclerView adapter that loads each string in the list as an image source, using Glide, into a
 * row's ImageView. Holders are inflated from item_details_pic and rebound by position. The item
 * count follows the caller's list, so the caller must notify the adapter after changing it.
 */
package com.galvovio.luobo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galvovio.luobo.R;

import java.util.List;

/**
 * The details screen's picture row: one ImageView per url.
 */
public class DetailsPicAdapter extends RecyclerView.Adapter<DetailsPicAdapter.ViewHolder> {
    private Context context;
    private List<String> list;

    public DetailsPicAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_details_pic, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Glide.with(context) ties the load to that context's lifecycle. Loading into a recycled
        // holder's ImageView replaces the request made for the earlier position.
        Glide.with(context).load(list.get(position)).into(holder.imgPic);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgPic;

        ViewHolder(View view) {
            super(view);
            imgPic = view.findViewById(R.id.img_pic);
        }
    }
}
