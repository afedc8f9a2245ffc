/*
 * Shows the account details screen: it supplies the layout and the 账户明细 title, and
 * MoneyRecordFragment, added into fl_fragment, loads and displays the records.
 */
package com.galvovio.luobo.activity;

import android.os.Bundle;

import com.galvovio.luobo.BaseTitleActivity;
import com.galvovio.luobo.R;
import com.galvovio.luobo.fragement.MoneyRecordFragment;

/**
 * 账户明细: hosts MoneyRecordFragment under the title bar.
 */
public class MoneyListActivity extends BaseTitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_money_list);
        setTitle("账户明细");
        // The fragment is added by id, so activity_money_list must contain a container with the id
        // fl_fragment.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_fragment, new MoneyRecordFragment())
                .commit();
    }
}
