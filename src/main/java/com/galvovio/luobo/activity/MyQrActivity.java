/*
 * Shows the user's invitation QR image and code. setRootView sets the layout and sends one getQr
 * request. On success, Glide loads the share picture into the image view and the user id is
 * written after the "邀请码：" prefix; on failure, the message appears as a toast.
 */
package com.galvovio.luobo.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.galvovio.luobo.BaseTitleActivity;
import com.galvovio.luobo.R;
import com.galvovio.luobo.bean.QrBean;
import com.galvovio.luobo.network.ApiCallback;
import com.galvovio.luobo.network.ApiHelper;

public class MyQrActivity extends BaseTitleActivity {

    @BindView(R.id.img_qr)
    ImageView imgQr;
    @BindView(R.id.tv_code)
    TextView tvCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_my_qr);
        setTitle("我的二维码");
        ApiHelper.getLoginService().getQr().enqueue(new ApiCallback<QrBean>(this) {
            @Override
            public void onSuccess(QrBean qrBean) {
                // Glide ties the load to this activity's lifecycle, so it is cancelled if the
                // activity is destroyed first.
                Glide.with(MyQrActivity.this).load(qrBean.getShare_pic()).into(imgQr);
                tvCode.setText("邀请码："+qrBean.getUser_id());
            }

            @Override
            public void onFailure(String msg, int code) {
                showToast(msg);
            }
        });
    }
}
