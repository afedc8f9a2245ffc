/*
 * Lets the user pick a news type and read its articles. onCreateView binds the views, attaches the
 * adapter and the row click, then calls getTypes. When that reply succeeds it builds the type row
 * and selects the first type through selectType, which marks the tapped view and calls getList to
 * refill the shared articles list. NewsAdapter and the click listener both read that one list, so
 * it is refilled in place and the adapter notified afterwards. A failed request only shows a toast
 * and leaves the rows already on screen.
 */
package com.galvovio.luobo.fragement;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galvovio.luobo.BaseFragment;
import com.galvovio.luobo.R;
import com.galvovio.luobo.activity.WebViewActivity;
import com.galvovio.luobo.bean.ArticleBean;
import com.galvovio.luobo.bean.ArticleTypeBean;
import com.galvovio.luobo.network.ApiCallback;
import com.galvovio.luobo.network.ApiHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯: the news types in a row above the articles of the selected type. An article opens its page
 * in WebViewActivity.
 */
public class NewsFragment extends BaseFragment {
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.lv_news)
    ListView lvNews;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    private Unbinder unbinder;

    /**
     * Shared with NewsAdapter and the item click listener. It is emptied and refilled, never
     * reassigned, because the adapter reads this field directly in getCount, getItem and getView.
     */
    private List<ArticleBean.ListsBean> articles = new ArrayList<>();
    private NewsAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The adapter must exist before getTypes runs, because getList's success callback calls
        // notifyDataSetChanged on it.
        adapter = new NewsAdapter();
        lvNews.setAdapter(adapter);
        // position indexes articles directly, since the shown code adds no header views to the
        // list.
        lvNews.setOnItemClickListener((parent, view1, position, id) -> {
            ArticleBean.ListsBean article = articles.get(position);
            startActivity(new Intent(getActivity(), WebViewActivity.class)
                    .putExtra("url", article.getUrl())
                    .putExtra("title", article.getTitle()));
        });
        // Starts the chain of types, then the first type, then its articles. Each step is an
        // enqueued request, so its callback runs later.
        getTypes();
        return view;
    }

    /**
     * One TextView per type; the first is selected and its list loaded.
     */
    private void getTypes() {
        ApiHelper.getLoginService().getNewsType().enqueue(new ApiCallback<ArticleTypeBean>(getActivity()) {
            @Override
            public void onSuccess(ArticleTypeBean result) {
                // Clears the row first so that a repeated reply does not append a second set of
                // type views.
                llType.removeAllViews();
                LayoutInflater inflater = LayoutInflater.from(getActivity());
                for (ArticleTypeBean.ListsBean type : result.getLists()) {
                    TextView tvType = (TextView) inflater.inflate(R.layout.item_news_type, llType, false);
                    tvType.setText(type.getTitle());
                    // Each listener captures its own type, so the view and the id passed to
                    // selectType always belong together.
                    tvType.setOnClickListener(v -> selectType(v, type.getId()));
                    llType.addView(tvType);
                }
                // The first view was inflated from the first entry of getLists(), so index 0
                // matches on both sides. With no types, no article request is made and the empty
                // hint shows.
                if (llType.getChildCount() > 0) {
                    selectType(llType.getChildAt(0), result.getLists().get(0).getId());
                } else {
                    tvEmpty.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                showToast(msg);
            }
        });
    }

    /**
     * Sets selected to true on the tapped child and false on every other child, then loads that
     * type. Tapping the type that is already selected reloads its list.
     */
    private void selectType(View selected, String id) {
        for (int i = 0; i < llType.getChildCount(); i++) {
            llType.getChildAt(i).setSelected(llType.getChildAt(i) == selected);
        }
        getList(id);
    }

    private void getList(String id) {
        ApiHelper.getLoginService().getNewsList(id).enqueue(new ApiCallback<ArticleBean>(getActivity()) {
            @Override
            public void onSuccess(ArticleBean result) {
                // clear and addAll keep the same list object the adapter reads.
                // notifyDataSetChanged must follow, or the ListView keeps using its old count.
                articles.clear();
                articles.addAll(result.getLists());
                adapter.notifyDataSetChanged();
                // The hint shows for a type with zero articles and hides otherwise, for example
                // after switching from an empty type to one with rows.
                tvEmpty.setVisibility(articles.size() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(String msg, int code) {
                showToast(msg);
            }
        });
    }

    private class NewsAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return articles.size();
        }

        @Override
        public ArticleBean.ListsBean getItem(int position) {
            return articles.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the id, so ids change whenever the list is refilled.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Inflates only when there is no recycled row. A recycled row keeps its ViewHolder in
            // its tag, so findViewById runs once per row view.
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_news, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tvTitle.setText(articles.get(position).getTitle());
            holder.tvTime.setText(articles.get(position).getAddtime());
            return convertView;
        }
    }

    /**
     * Caches the title and time views of one item_news row.
     */
    static class ViewHolder {
        TextView tvTitle;
        TextView tvTime;

        ViewHolder(View view) {
            tvTitle = view.findViewById(R.id.tv_title);
            tvTime = view.findViewById(R.id.tv_time);
        }
    }
}
