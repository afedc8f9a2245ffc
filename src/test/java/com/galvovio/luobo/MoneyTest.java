/*
 * Tests the recharge, withdrawal and account detail screens reached from the me tab. The me helper
 * logs in a user, optionally binds a card through the API and sets a pay password with an SMS
 * code, writes a balance of 500 under the server lock, then opens the me tab. open taps an entry
 * and takes the activity it started, and child finds the fragment that activity hosts by class.
 * Balances are read back from the server and compared with compareTo, so a scale difference such
 * as 400 against 400.00 still counts as equal.
 */
package com.galvovio.luobo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galvovio.luobo.activity.BindBankCardActivity;
import com.galvovio.luobo.activity.GetMoneyActivity;
import com.galvovio.luobo.activity.MoneyListActivity;
import com.galvovio.luobo.activity.RechargeActivity;
import com.galvovio.luobo.fragement.GetMoneyFragment;
import com.galvovio.luobo.fragement.MoneyRecordFragment;
import com.galvovio.luobo.fragement.MyFragment;
import com.galvovio.luobo.fragement.RechargeFragment;
import com.galvovio.luobo.fragement.RechargeListFragment;
import com.galvovio.luobo.network.ApiHelper;
import com.galvovio.luobo.network.LoginService;
import com.galvovio.luobo.view.LoadMoreListView;
import com.galvovio.luobo.view.RechargeDialog;
import com.google.android.material.tabs.TabLayout;

import java.math.BigDecimal;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Model;

public class MoneyTest extends AppHarness {
    private static final String PHONE = "13900000001";

    private static void bindCard() throws Exception {
        ApiHelper.getLoginService().bindCard("工商银行", "6222000011112222", "张三", "北京分行", "110101199001011234").execute();
    }

    /** A user (with a bound card, with a pay password) and a balance of 500 given by the test, on the me tab. */
    private static MyFragment me(boolean card, boolean payPass) throws Exception {
        loginAs(PHONE);
        LoginService api = ApiHelper.getLoginService();
        if (card) bindCard();
        if (payPass) {
            // Setting a pay password needs an SMS code of type 3, read back from the server for
            // this phone and type.
            api.sendsms(PHONE, "3").execute();
            api.setpaypass(server.smsCode(PHONE, "3"), PHONE, "654321").execute();
        }
        synchronized (server) {
            server.users.get(PHONE).balance = new BigDecimal("500");
        }
        MainActivity main = startApp();
        click(main.tvMy);
        return fragment(main, MyFragment.class);
    }

    private static <A extends FragmentActivity> A open(MyFragment my, int id, Class<A> cls) {
        click(my, id);
        return next(my.requireActivity(), cls);
    }

    private static <F extends Fragment> F child(FragmentActivity activity, Class<F> cls) {
        // Returns the first fragment of that class the manager holds, and fails the test instead
        // of returning null.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        throw new AssertionError(cls.getSimpleName() + " not shown");
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.requireView().findViewById(id)).getText().toString();
    }

    private static String row(ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    /**
     * A server-side withdrawal record for the given whole amount, always marked with the same
     * pending state.
     */
    private static Model.Transfer transfer(int money) {
        Model.Transfer x = new Model.Transfer();
        x.money = new BigDecimal(money);
        x.addtime = "2026-01-01 10:00";
        x.state = "审核中";
        return x;
    }

    /**
     * Read under the server lock, like the writes.
     */
    private static BigDecimal balance() {
        synchronized (server) {
            return server.users.get(PHONE).balance;
        }
    }

    @Test
    public void rechargeRefusesOutOfRangeThenRecordsAnUnpaidRequest() throws Exception {
        MyFragment my = me(false, false);
        RechargeActivity screen = open(my, R.id.tv_sendMoney, RechargeActivity.class);
        RechargeFragment recharge = child(screen, RechargeFragment.class);
        assertEquals("单笔充值100-50000元", text(recharge, R.id.tv_range));
        EditText money = recharge.requireView().findViewById(R.id.edt_money);
        // 50 is below the 100 minimum, so it is refused before the card is checked; 200 passes the
        // range and stops at the missing card, which opens the bind screen and shows no dialog.
        money.setText("50");
        click(recharge, R.id.tv_sure);
        assertEquals("充值金额需在100-50000之间", toast());
        money.setText("200");
        click(recharge, R.id.tv_sure);
        assertEquals("请先绑定银行卡", toast());
        next(screen, BindBankCardActivity.class);
        assertNull(ShadowDialog.getLatestDialog());

        bindCard(); // as BindBankCardActivity does: the recharge reloads the cached profile
        click(recharge, R.id.tv_sure);
        // With a card, the recharge dialog shows the name and card number that were bound.
        RechargeDialog dialog = (RechargeDialog) ShadowDialog.getLatestDialog();
        assertEquals("张三", dialog.getTv_name().getText().toString());
        assertEquals("6222000011112222", dialog.getTv_bankName2().getText().toString());
        click(dialog.getTv_sure());
        assertFalse(dialog.isShowing());
        assertEquals("充值申请已提交", toast());

        // Tab 1 holds the recharge records.
        click(((TabLayout) screen.findViewById(R.id.tab)).getTabAt(1).view);
        View records = child(screen, RechargeListFragment.class).requireView();
        // the user pulls the list down to refresh it
        pull(records.findViewById(R.id.refreshLayout));
        ListView list = records.findViewById(R.id.lv_record);
        // One pending record of +200.00; submitting a recharge leaves the balance at 500, both on
        // the server and on the me tab.
        assertEquals(1, list.getCount());
        assertEquals("+200.00", row(list, 0, R.id.tv_money));
        assertEquals("待支付", row(list, 0, R.id.tv_state));
        assertEquals(0, balance().compareTo(new BigDecimal("500")));
        assertEquals("500.00", text(my, R.id.tv_money));
    }

    private static void withdraw(Fragment fragment, String money, String payPass) {
        ((EditText) fragment.requireView().findViewById(R.id.edt_get_money)).setText(money);
        click(fragment, R.id.tv_sure);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(payPass);
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    @Test
    public void withdrawShowsServerRefusalsThenTakesFromTheBalance() throws Exception {
        MyFragment my = me(true, true);
        GetMoneyFragment get = child(open(my, R.id.tv_getMoney, GetMoneyActivity.class), GetMoneyFragment.class);
        assertEquals("500.00", text(get, R.id.tv_money));
        assertEquals("6222000011112222", text(get, R.id.tv_cardNum));

        // A wrong pay password and an amount over the balance are both refused with a toast and
        // leave 500; 100 with the right password takes it to 400, shown on both screens.
        withdraw(get, "100", "111111");
        assertEquals("支付密码错误", toast());
        withdraw(get, "600", "654321");
        assertEquals("余额不足", toast());
        assertEquals(0, balance().compareTo(new BigDecimal("500")));

        withdraw(get, "100", "654321");
        assertEquals("提现申请已提交", toast());
        assertEquals(0, balance().compareTo(new BigDecimal("400")));
        assertEquals("400.00", text(get, R.id.tv_money));
        assertEquals("400.00", text(my, R.id.tv_money));
    }

    @Test
    public void accountDetailAppendsTheSecondPageAtTheLastRow() throws Exception {
        MyFragment my = me(false, false);
        synchronized (server) {
            // Records 1 to 25 are added in order; the list shows them in reverse, so row 0 is
            // -25.00 and row 24 is -1.00.
            for (int i = 1; i <= 25; i++) server.users.get(PHONE).withdrawals.add(transfer(i));
        }
        MoneyListActivity screen = open(my, R.id.ll_money_list, MoneyListActivity.class);
        LoadMoreListView list = child(screen, MoneyRecordFragment.class).requireView().findViewById(R.id.lv_record);
        assertEquals(10, list.getCount());
        assertEquals("-25.00", row(list, 0, R.id.tv_money));
        assertEquals("审核中", row(list, 0, R.id.tv_state));

        // the connection drops while the second page loads: the user is told, and the next scroll asks again
        offline(() -> scrollToEnd(list));
        assertEquals("操作失败", toast());
        assertEquals(10, list.getCount());
        // Pages hold 10 rows: one scroll gives 20, the next the last 5 for 25.
        for (int count : new int[]{20, 25}) {
            scrollToEnd(list);
            idle();
            assertEquals(count, list.getCount());
        }
        assertEquals("-1.00", row(list, 24, R.id.tv_money));
    }
}
