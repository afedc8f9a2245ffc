/*
 * Screen shown after a payment. It keeps the "url" extra and offers two exits: the sign label
 * opens WebViewActivity with that url and a fixed title, and the order label opens MyParkActivity.
 * Either choice finishes this screen.
 */
package com.galvovio.luobo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvovio.luobo.BaseTitleActivity;
import com.galvovio.luobo.R;

public class PaySuccessActivity extends BaseTitleActivity {

    @BindView(R.id.tv_sing)
    TextView tvSign;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    /**
     * May be null if the launching intent had no "url" extra; it is passed to WebViewActivity
     * unchanged.
     */
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_pay_success);
        setTitle("支付结果");
        url = getIntent().getStringExtra("url");

    }


    @OnClick({R.id.tv_sing, R.id.tv_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sing:
                startActivity(new Intent(this, WebViewActivity.class).
                        putExtra("url", url).
                        putExtra("title", "车位签约"));
                // Finishing after each navigation means back from the next screen does not return
                // to this result page.
                finish();
                break;
            case R.id.tv_order:
                startActivity(new Intent(this, MyParkActivity.class));
                finish();
                break;
        }
    }
}
