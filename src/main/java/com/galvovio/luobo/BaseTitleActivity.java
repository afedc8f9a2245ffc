/*
 * Base activity that wraps each screen in a shared layout with a title bar and a pull-to-refresh
 * container. onCreate installs that layout, makes the back image and the left text call finish,
 * then calls setRootView. The setContentView overloads put the subclass's view inside the content
 * frame and bind ButterKnife there. Refresh and load-more turn on only for listeners assigned by
 * the end of setRootView.
 */
package com.galvovio.luobo;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public abstract class BaseTitleActivity extends BaseActivity {

    public RelativeLayout mRootRLayout;
    public FrameLayout mLayoutContent;
    public ImageView mImgBack;
    public TextView mTextLeft;
    public TextView mTextTitle;
    public ImageView mImgTitle;
    public TextView mTextBarRight;
    public ImageView mImgRight;
    /**
     * Assign these before or during setRootView: onCreate reads them once right after it, so a
     * later assignment never turns the gesture on.
     */
    public OnLoadMoreListener onLoadMoreListener = null;
    public OnRefreshListener onRefreshListener = null;
    public SmartRefreshLayout mSmartRefreshLayout;
    public ConstraintLayout mConstraintLayout;

    @Override
    public boolean setsRootViewOnCreate() {
        // Keeps BaseActivity from calling setRootView before the title layout and its views exist.
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calls the superclass version so the title layout becomes the whole window instead of
        // being inflated into mLayoutContent, which is still null here.
        super.setContentView(R.layout.activity_title);

        mConstraintLayout = findViewById(R.id.title);
        mSmartRefreshLayout = findViewById(R.id.refreshLayout);
        mRootRLayout = findViewById(R.id.root_r_layout);
        mImgBack = findViewById(R.id.img_back);
        mTextLeft = findViewById(R.id.text_left);
        mTextTitle = findViewById(R.id.text_title);
        mImgTitle = findViewById(R.id.img_bar_title);
        mTextBarRight = findViewById(R.id.text_bar_right);
        mLayoutContent = findViewById(R.id.layout_content);
        mImgRight = findViewById(R.id.img_fore);

        // 返回点击
        mImgBack.setOnClickListener(v -> finish());
        mTextLeft.setOnClickListener(v -> finish());

        // Exceptions from setRootView are printed and swallowed, leaving the screen with whatever
        // content was set so far.
        try {
            setRootView();
        } catch (Exception e) {
            e.printStackTrace();
        }

        mSmartRefreshLayout.setEnabled(onRefreshListener != null);
        if(onRefreshListener != null){
            mSmartRefreshLayout.setOnRefreshListener(onRefreshListener);
        }
        mSmartRefreshLayout.setEnableLoadMore(onLoadMoreListener != null);
        if(onLoadMoreListener != null){
            mSmartRefreshLayout.setOnLoadMoreListener(onLoadMoreListener);
        }
    }

    /**
     * 设置标题栏标题
     */
    @Override
    public void setTitle(int resId) {
        // Only the title bar text changes, not the window title.
        mTextTitle.setText(getResources().getString(resId));
    }

    /**
     * 设置标题栏标题
     */
    public void setTitle(String title) {
        mTextTitle.setText(title);
    }

    public void setRightTitle(String text) {
        mTextBarRight.setText(text);
    }
    public TextView getRightTitle() {
        return mTextBarRight;
    }

    public void setRightTitleListener(View.OnClickListener listener) {
        mTextBarRight.setOnClickListener(listener);
    }

    public ImageView getmImgBack() {
        return mImgBack;
    }

    @Override
    public void onBackPressed() {
        // Calls finish without super, so the default back handling, such as popping a fragment
        // back stack, does not run.
        finish();
    }

    /**
     * 设置具体视图实现
     */
    @Override
    public void setContentView(int layoutResID) {
        // Old content is cleared first, so repeated calls replace views instead of stacking them.
        mLayoutContent.removeAllViews();
        View.inflate(this, layoutResID, mLayoutContent);
        onContentChanged();
        try {
            // With the frame as the source, bound fields can find only views inside the content
            // area, not the title bar. Binding failures are printed and ignored.
            ButterKnife.bind(this, mLayoutContent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setContentView(View view) {
        mLayoutContent.removeAllViews();
        mLayoutContent.addView(view);
        onContentChanged();
        try {
            ButterKnife.bind(this, mLayoutContent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        mLayoutContent.removeAllViews();
        mLayoutContent.addView(view, params);
        onContentChanged();
        try {
            ButterKnife.bind(this, mLayoutContent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
