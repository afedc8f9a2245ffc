/*
 * Shows the withdraw screen: it supplies the layout and the 提现 title, and GetMoneyFragment, added
 * into fl_fragment, does the work.
 */
package com.galvovio.luobo.activity;

import android.os.Bundle;

import com.galvovio.luobo.BaseTitleActivity;
import com.galvovio.luobo.R;
import com.galvovio.luobo.fragement.GetMoneyFragment;

/**
 * 提现: hosts GetMoneyFragment under the title bar.
 */
public class GetMoneyActivity extends BaseTitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_get_money);
        setTitle("提现");
        // The fragment is added by id, so activity_get_money must contain a container with the id
        // fl_fragment.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_fragment, new GetMoneyFragment())
                .commit();
    }
}
