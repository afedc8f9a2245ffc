/*
 * Shows two rows that each open WebViewActivity with a title and a page address from Constants.
 * ll_xieyi opens the user agreement (Constants.XieYi) and ll_zhengce opens the privacy policy
 * (Constants.ZhengCe).
 */
package com.galvovio.luobo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvovio.luobo.BaseTitleActivity;
import com.galvovio.luobo.Constants;
import com.galvovio.luobo.R;

/**
 * 协议列表: each row opens its page in WebViewActivity.
 */
public class AgreementActivity extends BaseTitleActivity {

    @BindView(R.id.ll_xieyi)
    LinearLayout llXieyi;
    @BindView(R.id.ll_zhengce)
    LinearLayout llZhengce;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_agreement);
        setTitle("协议");
    }

    /**
     * One handler serves both rows: the clicked view's id picks the title and URL passed as the
     * "title" and "url" extras. Any other id falls through without doing anything.
     */
    @OnClick({R.id.ll_xieyi, R.id.ll_zhengce})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_xieyi:
                startActivity(new Intent(this, WebViewActivity.class)
                        .putExtra("title", "用户协议")
                        .putExtra("url", Constants.XieYi));
                break;
            case R.id.ll_zhengce:
                startActivity(new Intent(this, WebViewActivity.class)
                        .putExtra("title", "隐私政策")
                        .putExtra("url", Constants.ZhengCe));
                break;
        }
    }
}
