/*
 * A grid view that asks a listener for more items when scrolling stops at the last item. It
 * enables an attached SwipeRefreshLayout only while the grid sits at its very top. onScroll
 * records the item count that onScrollStateChanged compares against, and a loading flag blocks
 * repeat requests until setLoadCompleted() is called.
 */
package com.galvovio.luobo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galvovio.luobo.R;

public class LoadMoreGridView extends GridView implements AbsListView.OnScrollListener {
    private Context mContext;
    private View mFootView;
    private boolean mIsLoading = false;
    private OnLoadMoreListener mLoadMoreListener;
    private int mTotalItemCount;
    private SwipeRefreshLayout swipeRefreshLayout;
    public LoadMoreGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public LoadMoreGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    public void setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public LoadMoreGridView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Registers itself as the scroll listener, so a later setOnScrollListener call from outside
     * would replace this behaviour.
     */
    private void init(Context context) {
        mContext = context;
        mFootView = LayoutInflater.from(mContext).inflate(R.layout.foot_view, null);
        setOnScrollListener(this);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 判断是否滚动到底部
        int lastVisibleIndex = view.getLastVisiblePosition();
        Log.d("lastVisibleIndex", ""+lastVisibleIndex);
        // All four checks must hold: the last visible index is the last item, the count is a
        // multiple of ten, no load is pending, and scrolling is idle. With 20 items, index 19
        // qualifies (19 % 10 == 9); with 15 items, index 14 does not.
        if (lastVisibleIndex == (mTotalItemCount - 1) && lastVisibleIndex%10==9 && !mIsLoading && scrollState == SCROLL_STATE_IDLE) {
            // The flag is set even when no listener is registered, so loading stays blocked until
            // setLoadCompleted() is called.
            mIsLoading = true;
            if (mLoadMoreListener != null) {
                mLoadMoreListener.onLoadMore();
            }
        }
    }
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // 如果第一个子项完全显示在GridView顶部，则启用下拉刷新功能，否则禁用该功能
        boolean enable = false;
        if(getChildCount() > 0) {
            boolean firstVisibleItemIsFirst = getFirstVisiblePosition() == 0;
            // A first child whose top is 0 means the first row is not partly scrolled off; an
            // empty grid leaves refresh disabled.
            boolean firstChildIsFullyVisible = getChildAt(0).getTop() == 0;
            enable = firstVisibleItemIsFirst && firstChildIsFullyVisible;
        }
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(enable);
        }

        mTotalItemCount = totalItemCount;
    }
    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        mLoadMoreListener = loadMoreListener;
    }
    // 加载更多完成后调用此方法
    public void setLoadCompleted() {
        mIsLoading = false;
    }
    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
