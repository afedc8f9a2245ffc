/*
 * Drives the parking-spot purchase flow in Robolectric against the harness's stub server, and
 * checks what each screen shows against figures recomputed from the server model. A logged-in user
 * with a bound card opens the first shop's parking details and goes on to the buy screen, where
 * units are picked across floors before the order confirmation screen opens. The first test covers
 * how picks are kept, the rent modes, and the order in which the confirm button checks its inputs.
 * The second adds an address, meets the low-balance dialog and a sold-unit refusal, completes a
 * purchase, and then filters and pages the order list. Every change to the shared server model is
 * made while holding its lock.
 */
package com.galvovio.luobo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static androidx.test.platform.app.InstrumentationRegistry.getInstrumentation;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.galvovio.luobo.AppHarness;
import com.galvovio.luobo.R;
import com.galvovio.luobo.network.ApiHelper;
import com.galvovio.luobo.view.NoMoneyDialog;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Model;

public class BuyingTest extends AppHarness {

    /** A user with a real name, from the parking details of the first shop to its buy screen. */
    private static BuyActivity buyScreen(String phone) throws Exception {
        loginAs(phone);
        // The binding carries the name and ID number, which gives the user the real name that
        // buyScreen's javadoc mentions.
        ApiHelper.getLoginService().bindCard("工商银行", "6222000011112222", "张三", "西湖支行", "330102199001011234").execute();
        ParkDetailsActivity details = Robolectric.buildActivity(ParkDetailsActivity.class,
                new Intent().putExtra("id", "1").putExtra("from", 1)).setup().get();
        // Lets the details finish loading before the confirm button is tapped.
        idle();
        click(details.tvSure);
        return next(details, BuyActivity.class);
    }

    private static View item(AdapterView<?> list, int position) {
        // Builds a fresh row from the adapter with no view to recycle, so the row reflects the
        // adapter's current state rather than what was last laid out.
        return list.getAdapter().getView(position, null, list);
    }

    private static String itemText(AdapterView<?> list, int position, int id) {
        return ((TextView) item(list, position).findViewById(id)).getText().toString();
    }

    /** The rent for price at that term: price × rate% / 12 per month, times the months for the lump sum. */
    private static String rent(BigDecimal price, Model.Rate rate, boolean once) {
        // Example: price 300000 and rate 5 give 300000 × 5 / 1200 = "1250.0元/月"; the lump sum for
        // a 12-month term gives 300000 × 5 × 12 / 1200 = "15000.0元".
        BigDecimal months = once ? new BigDecimal(rate.month) : BigDecimal.ONE;
        return price.multiply(new BigDecimal(rate.rate)).multiply(months)
                .divide(BigDecimal.valueOf(1200), 2, RoundingMode.HALF_UP).doubleValue() + (once ? "元" : "元/月");
    }

    @Test
    public void pickUnitsThenRentAndConfirmChecks() throws Exception {
        // Each test uses its own phone number, so the two tests never share a user's balance or
        // orders.
        BuyActivity buy = buyScreen("13800000011");
        assertEquals("购买车位", buy.mTextTitle.getText().toString());
        // Confirming before any unit is picked only shows a toast.
        click(buy.tvSure);
        assertEquals("请选择车位", toast());

        Model.Unit first = server.floors.get(1).units.get(2), second = server.floors.get(2).units.get(1);
        click(item(buy.gvPark, 2)); // the first unsold one of 负一层
        // Floor tab n lists server.floors index n + 1, which the next check confirms for tab 1.
        click(buy.rvNum.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(server.floors.get(2).units.get(0).num, itemText(buy.gvPark, 0, R.id.tv_num));
        click(item(buy.gvPark, 0));
        click(item(buy.gvPark, 1));
        assertEquals(3, buy.gvParkSelect.getAdapter().getCount());
        // Tapping a row in the picked grid drops it. The picks were first, floor-2 unit 0 and
        // second, so removing row 1 moves second into its place.
        click(item(buy.gvParkSelect, 1));
        assertEquals("车位 " + second.num, itemText(buy.gvParkSelect, 1, R.id.tv_name));
        // back on 负一层 the kept pick is marked again, so tapping it adds nothing
        click(buy.rvNum.findViewHolderForAdapterPosition(0).itemView);
        click(item(buy.gvPark, 2));
        assertEquals(2, buy.gvParkSelect.getAdapter().getCount());
        click(buy.tvSure);

        OrderSureActivity order = next(buy, OrderSureActivity.class);
        BigDecimal price = first.price.add(second.price);
        assertEquals("购买车位：" + first.num + "，" + second.num, order.tvCarSelect.getText().toString());
        // The total is the sum of the picked prices, printed as a double.
        assertEquals("￥" + price.doubleValue(), order.tvAllMoney.getText().toString());
        // Monthly rent starts at rates[0], and term 1 uses rates[1].
        assertEquals(rent(price, server.rates.get(0), false), order.tvZujin.getText().toString());
        click(item(order.gvTime, 1));
        assertEquals(rent(price, server.rates.get(1), false), order.tvZujin.getText().toString());
        // Switching to the lump sum moves to rates[3], so that mode's terms begin at index 3 and
        // the chosen term resets to the mode's first one.
        click(order.tvZujinType2);
        assertEquals(rent(price, server.rates.get(3), true), order.tvZujin.getText().toString());
        click(item(order.gvTime, 1));
        assertEquals(rent(price, server.rates.get(4), true), order.tvZujin.getText().toString());

        // The terms check comes before the address check, and neither check opens a new screen.
        click(order.tvSure);
        assertEquals("请先阅读并同意相关条款", toast());
        click(order.imgRead);
        click(order.tvSure);
        assertEquals("请填写通讯地址", toast());
        assertNull(shadowOf(order).getNextStartedActivity());

        // no terms come back, and an address is there: the rent modes wait for the terms, and so does buying
        getInstrumentation().callActivityOnDestroy(order);
        assertFalse(EventBus.getDefault().isRegistered(order));
        synchronized (server) {
            // With no rates, the next order screen has no term to choose.
            server.rates.clear();
        }
        // An address stored through the API lets the address check pass, so the missing term
        // becomes the error.
        ApiHelper.getLoginService().addAddress("张三", "13800000011", "浙江省", "杭州市", "西湖区", "文三路1号", "1").execute();
        click(buy.tvSure);
        order = next(buy, OrderSureActivity.class);
        click(order.tvZujinType2);
        click(order.imgRead);
        click(order.tvSure);
        // With no lump-sum term, buying stops at "请选择年限".
        assertEquals("请选择年限", toast());
        assertNull(shadowOf(order).getNextStartedActivity());
        getInstrumentation().callActivityOnDestroy(buy);
        assertFalse(EventBus.getDefault().isRegistered(buy));
    }

    @Test
    public void addressThenBuyWithTooLittleAndEnoughBalance() throws Exception {
        BuyActivity buy = buyScreen("13800000012");
        // These are the same grid positions, 2 and 3, that are tapped below.
        Model.Unit unit = server.floors.get(1).units.get(2), other = server.floors.get(1).units.get(3);
        click(item(buy.gvPark, 2)); // the first two unsold ones
        click(item(buy.gvPark, 3));
        click(buy.tvSure);
        OrderSureActivity order = next(buy, OrderSureActivity.class);

        click(order.tvAddress);
        AddressActivity address = next(order, AddressActivity.class);
        address.edtName.setText("张三");
        address.edtPhone.setText("13800000012");
        address.edtProvince.setText("浙江省");
        address.edtCity.setText("杭州市");
        address.edtArea.setText("西湖区");
        address.edtAdd.setText("文三路1号");
        click(address, R.id.tv_save);
        assertEquals("添加成功", toast());
        // Tapping the saved address picks it and finishes the address screen. Robolectric does not
        // pass the result between screens built separately, so the test hands it over itself.
        address.lvAddress.performItemClick(null, 0, 0);
        assertTrue(address.isFinishing());
        shadowOf(order).receiveResult(new Intent(order, AddressActivity.class), Activity.RESULT_OK,
                shadowOf(address).getResultIntent());
        // The address is shown as province, city and area, then the street on a new line.
        assertEquals("浙江省杭州市西湖区\n文三路1号", order.tvAddress.getText().toString());

        click(order.imgRead);
        click(order.tvSure);
        // The new user's balance cannot cover the price, so confirming shows the no-money dialog
        // instead of buying.
        NoMoneyDialog noMoney = (NoMoneyDialog) ShadowDialog.getLatestDialog();
        assertTrue(noMoney.isShowing());
        // Confirming the dialog closes it and opens recharge, and the buy button stays usable for
        // a later try.
        click(noMoney.getTv_confirm());
        assertFalse(noMoney.isShowing());
        next(order, RechargeActivity.class);
        assertTrue(order.tvSure.isEnabled());

        Model.User user = server.users.get("13800000012");
        synchronized (server) {
            user.balance = new BigDecimal("400000");
            // Marking the second unit sold makes the whole purchase fail. The first unit stays
            // unsold, so nothing is bought in part.
            other.sold = true;
        }
        click(order.tvSure);
        assertEquals("车位已售出", toast());
        assertTrue(order.tvSure.isEnabled());
        assertFalse(unit.sold);
        synchronized (server) {
            other.sold = false;
        }
        click(order.tvSure);
        PaySuccessActivity success = next(order, PaySuccessActivity.class);
        // A successful purchase takes both prices off the balance.
        assertEquals(new BigDecimal("400000").subtract(unit.price).subtract(other.price), user.balance);
        assertTrue(unit.sold && other.sold);

        click(success.tvOrder);
        MyParkActivity orders = next(success, MyParkActivity.class);
        assertEquals(2, orders.lvOrder.getAdapter().getCount());
        // Row 1 holds the order for the first unit.
        assertEquals("编号：" + unit.num, itemText(orders.lvOrder, 1, R.id.tv_car_num));
        assertEquals("待签约", itemText(orders.lvOrder, 1, R.id.tv_state));
        // Only the filter on tv_filter_chewei with tv_filter_daiqianyue keeps the two new orders;
        // the other two combinations empty the list and show tvEmpty.
        filter(orders, R.id.tv_filter_gongyu, R.id.tv_filter_daiqianyue);
        assertEquals(0, orders.lvOrder.getAdapter().getCount());
        assertEquals(View.VISIBLE, orders.tvEmpty.getVisibility());
        filter(orders, R.id.tv_filter_chewei, R.id.tv_filter_chiyouzhong);
        assertEquals(0, orders.lvOrder.getAdapter().getCount());
        filter(orders, R.id.tv_filter_chewei, R.id.tv_filter_daiqianyue);
        assertEquals(2, orders.lvOrder.getAdapter().getCount());
        assertEquals(View.GONE, orders.tvEmpty.getVisibility());

        // with ten more orders, a second page that fails to load hides the list; pulled down, it pages again
        synchronized (server) {
            for (int i = 0; i < 10; i++) {
                Model.Order o = new Model.Order();
                o.title = "西湖花园";
                o.carNum = "B1-10" + i;
                o.model = "0";
                o.price = unit.price;
                o.addtime = "2026-01-01 10:00";
                // Adding ten orders at the head brings the user to 12, so the list needs a second
                // page.
                user.orders.add(0, o);
            }
        }
        // Refreshing reloads the first page before the load-more is attempted offline.
        pull(orders.refreshLayout);
        offline(() -> scrollToEnd(orders.lvOrder));
        assertEquals("操作失败", toast());
        // A failed next page shows "操作失败" and hides the list entirely.
        assertEquals(View.GONE, orders.lvOrder.getVisibility());
        pull(orders.refreshLayout);
        scrollToEnd(orders.lvOrder);
        idle();
        // Pulling down and scrolling to the end again loads the rest, so all 12 orders are listed.
        assertEquals(12, orders.lvOrder.getAdapter().getCount());
    }

    /**
     * Opens the sort dialog, taps one id from each group and confirms. The dialog must close on
     * confirm.
     */
    private static void filter(MyParkActivity orders, int model, int state) {
        click(orders.tvSort);
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(model));
        click(dialog.findViewById(state));
        click(dialog.findViewById(R.id.tv_filter_queding));
        assertFalse(dialog.isShowing());
    }
}
