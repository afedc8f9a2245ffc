/*
 * Robolectric tests that drive the home, car, apartment and news screens through their views
 * against the shared stub server, checking list rows, paging, search and city filters, sorting,
 * and the details screen a row opens. The helpers read a row's text by building a fresh adapter
 * view for that position, tap rows with performItemClick and then idle, and read the id and from
 * extras of the intent a screen started. Every test starts the app itself. Some tests log in first
 * with loginAs; the home test logs in part way through, after a row tap has asked for a login.
 */
package com.galvovio.luobo;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.galvovio.luobo.activity.BindBankCardActivity;
import com.galvovio.luobo.activity.CityActivity;
import com.galvovio.luobo.activity.LoginActivity;
import com.galvovio.luobo.activity.ParkDetailsActivity;
import com.galvovio.luobo.activity.WebViewActivity;
import com.galvovio.luobo.fragement.CarFragment;
import com.galvovio.luobo.fragement.GongyuFragment;
import com.galvovio.luobo.fragement.HomeFragment;
import com.galvovio.luobo.fragement.NewsFragment;
import com.galvovio.luobo.network.ApiHelper;

import org.junit.Test;

public class BrowseTest extends AppHarness {

    /** The text row i of the list shows in the view with that id. */
    static String row(ListView lv, int i, int id) {
        // Builds a new row view with convertView null, so the text comes from the adapter's data
        // and not from a row already on screen; this also reaches rows outside the visible range,
        // such as row 11 after paging.
        return ((TextView) lv.getAdapter().getView(i, null, lv).findViewById(id)).getText().toString();
    }

    static void tap(ListView lv, int i) {
        // Passes no view and uses the position as the row id, which is enough for item listeners
        // that read only position and id; the idle that follows runs whatever the click posted
        // before the caller checks for a started screen.
        lv.performItemClick(null, i, i);
        idle();
    }

    /** "id/from" of the details screen that a started. */
    static String details(Activity a) {
        // getNextStartedActivity removes the intent it returns, so two calls in a row check two
        // different taps; a missing from extra reads as 0, giving for example "5/0".
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(ParkDetailsActivity.class.getName(), i.getComponent().getClassName());
        return i.getStringExtra("id") + "/" + i.getIntExtra("from", 0);
    }

    static ListView shops(MainActivity main, Class<? extends GongyuFragment> tab) {
        // The fragment must already have its view, since requireView throws otherwise.
        return fragment(main, tab).requireView().findViewById(R.id.lv_order);
    }

    static int shown(Activity a, int id) {
        // Returns VISIBLE, INVISIBLE or GONE, compared against the static imports above.
        return a.findViewById(id).getVisibility();
    }

    @Test
    public void homeShowsBannersNewsAndListsAndMoreOpensTheirTab() throws Exception {
        MainActivity main = startApp();
        View home = fragment(main, HomeFragment.class).requireView();
        // The banner's first child is its ViewPager, and two pages are expected.
        assertEquals(2, ((ViewPager) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount());
        TextSwitcher news = home.findViewById(R.id.textswitcher);
        // the line moves on at once (the timer ticks at its start); Robolectric's ViewAnimator shadow keeps its
        // own current child, so the switcher writes every text into child 1
        assertEquals("停车位供需分析", ((TextView) news.getChildAt(1)).getText().toString());
        // Tapping the switcher opens WebViewActivity with the shown title as its title extra.
        click(news);
        assertEquals("停车位供需分析", next(main, WebViewActivity.class).getIntent().getStringExtra("title"));
        ListView cars = home.findViewById(R.id.lv), rooms = home.findViewById(R.id.lv_gongyu);
        // The apartment list starts hidden while the car list is on show.
        assertEquals(GONE, rooms.getVisibility());
        assertEquals("西湖花园", row(cars, 0, R.id.tv_title));
        assertEquals("剩余车位 10", row(cars, 0, R.id.tv_shop_num));
        // Before login a row tap leads to LoginActivity; after loginAs the same tap on car row 1
        // yields id 2 and from 1, while apartment row 2 below yields from 2, so from tells the two
        // lists apart.
        tap(cars, 1);
        next(main, LoginActivity.class);
        loginAs("13800000001");
        tap(cars, 1);
        assertEquals("2/1", details(main));

        // The apartment label swaps which of the two lists is visible.
        click(home.findViewById(R.id.tv_gongyu));
        assertEquals(GONE, cars.getVisibility());
        assertEquals(VISIBLE, rooms.getVisibility());
        assertEquals("剩余住宅 4", row(rooms, 0, R.id.tv_shop_num));
        tap(rooms, 2);
        assertEquals("3/2", details(main));
        // tv_more1 opens the tab of the block on show: the apartment tab here, whose own list
        // starts with a different row (3 left) than the home list (4 left).
        click(home.findViewById(R.id.tv_more1));
        assertEquals("剩余住宅 3", row(shops(main, GongyuFragment.class), 0, R.id.tv_shop_num));
        assertTrue(fragment(main, GongyuFragment.class).isVisible());

        // no news: the line keeps its last title
        synchronized (server) {
            server.articles.clear();
        }
        // Back to the home tab so its refresh layout can be pulled.
        click(main.tvHome);
        pull(home.findViewById(R.id.refreshLayout));
        // With no articles returned, the switcher keeps the title it already had.
        assertEquals("停车位供需分析", ((TextView) news.getChildAt(1)).getText().toString());
        // Switching back to the car block makes tv_more1 open the car tab instead.
        click(home.findViewById(R.id.tv_chewei));
        click(home.findViewById(R.id.tv_more1));
        assertTrue(fragment(main, CarFragment.class).isVisible());
        assertEquals("剩余车位 2", row(shops(main, CarFragment.class), 0, R.id.tv_shop_num));
    }

    @Test
    public void shopListPagesThenFiltersByCityAndTextAndSorts() throws Exception {
        // Logged in first, so the car tab shows its list instead of asking for a login.
        loginAs("13800000001");
        MainActivity main = startApp();
        click(main.tvCar);
        View car = fragment(main, CarFragment.class).requireView();
        ListView lv = shops(main, CarFragment.class);
        // The first page holds 10 of the 12 rows.
        assertEquals(10, lv.getAdapter().getCount());
        assertEquals("高新雅居", row(lv, 0, R.id.tv_title));
        // scrolled to the last row, the list stops: the next page is appended; when it fails to load, the list
        // hides until it is pulled down, and then the next page is asked for again
        offline(() -> scrollToEnd(lv));
        assertEquals(GONE, lv.getVisibility());
        // Pulling down shows the list again; the next scroll to the end then appends the last 2
        // rows, 12 in all.
        pull(car.findViewById(R.id.refreshLayout));
        scrollToEnd(lv);
        idle();
        assertEquals(12, lv.getAdapter().getCount());
        assertEquals("滨江中心广场", row(lv, 11, R.id.tv_title));
        // a search after paging starts again from the first page
        EditText search = car.findViewById(R.id.edt_area);
        // The text change alone starts the search, which restarts from the first page: 3 rows
        // match.
        search.setText("花园");
        idle();
        assertEquals(3, lv.getAdapter().getCount());
        // Cleared so the city filter is tried on the full list.
        search.setText("");
        idle();

        click(car.findViewById(R.id.tv_area));
        // The picker is its own activity; its result is handed back to main with receiveResult,
        // since Robolectric does not deliver it on its own.
        CityActivity city = next(main, CityActivity.class);
        tap(city.findViewById(R.id.lv_city), 0);
        shadowOf(main).receiveResult(city.getIntent(), shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
        idle();
        // The chosen city becomes the area label and narrows the list to 4 rows.
        assertEquals("杭州", ((TextView) car.findViewById(R.id.tv_area)).getText().toString());
        assertEquals(4, lv.getAdapter().getCount());
        assertEquals("钱塘公寓", row(lv, 0, R.id.tv_title));

        // Text search combines with the city filter, leaving one match.
        search.setText("花园");
        idle();
        assertEquals(1, lv.getAdapter().getCount());
        assertEquals("西湖花园", row(lv, 0, R.id.tv_title));
        search.setText("无此楼盘");
        idle();
        // A search that matches nothing shows tv_empty.
        assertEquals(VISIBLE, car.findViewById(R.id.tv_empty).getVisibility());
        search.setText("");
        idle();

        // tv_price reorders by price; tv_num reorders by remaining count, and a second tap on it
        // changes the order again, bringing another first row.
        click(car.findViewById(R.id.tv_price));
        assertEquals("滨江中心广场", row(lv, 0, R.id.tv_title));
        click(car.findViewById(R.id.tv_num));
        assertEquals("运河人家", row(lv, 0, R.id.tv_title));
        click(car.findViewById(R.id.tv_num));
        assertEquals("西湖花园", row(lv, 0, R.id.tv_title));
        // tv_empty hides again once rows are back.
        assertEquals(GONE, car.findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void detailsNeedRealNameThenShowFactsAndSwitchBlocks() throws Exception {
        loginAs("13800000001");
        MainActivity main = startApp();
        click(main.tvCar);
        tap(shops(main, CarFragment.class), 0);
        ParkDetailsActivity d = next(main, ParkDetailsActivity.class);
        // Without a card the details screen toasts, starts BindBankCardActivity and finishes
        // itself.
        assertEquals("请先进行实名认证", toast());
        assertEquals(BindBankCardActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
        assertTrue(d.isFinishing());

        // Binds a card through the API directly instead of through the bind screen, so the next
        // tap gets past the check.
        ApiHelper.getLoginService().bindCard("工商银行", "6222020000000001", "张三", "西湖支行", "330106199001011234").execute();
        tap(shops(main, CarFragment.class), 0);
        d = next(main, ParkDetailsActivity.class);
        assertEquals("高新雅居", text(d, R.id.tv_name));
        assertEquals("60000", text(d, R.id.tv_goumaijiakuan));
        assertEquals("70年", text(d, R.id.tv_nianxian));
        assertEquals("3", text(d, R.id.tv_cheweizongliang));
        // The description page URL is the base URL plus shop_show and the shop id, 12 for this
        // row.
        assertEquals(Constants.getBaseUrl() + "index.php/main/shop_show/id/12",
                shadowOf((WebView) d.findViewById(R.id.web)).getLastLoadedUrl());
        assertEquals("车位信息", text(d, R.id.tv_chewei));
        assertEquals(VISIBLE, shown(d, R.id.ll_chewei));
        assertEquals(GONE, shown(d, R.id.ll_gongyu));
        assertEquals("购买车位", text(d, R.id.tv_sure));
        // The apartment label swaps the two blocks and the buy button's label with them.
        click(d, R.id.tv_gongyu);
        assertEquals(GONE, shown(d, R.id.ll_chewei));
        assertEquals(VISIBLE, shown(d, R.id.ll_gongyu));
        assertEquals("购买住宅", text(d, R.id.tv_sure));

        // from the apartment tab the residential block comes first
        click(main.tvGongyu);
        tap(shops(main, GongyuFragment.class), 0);
        d = next(main, ParkDetailsActivity.class);
        assertEquals("住宅信息", text(d, R.id.tv_chewei));
        assertEquals(VISIBLE, shown(d, R.id.ll_gongyu));
        assertEquals(GONE, shown(d, R.id.ll_chewei));
        assertEquals("购买住宅", text(d, R.id.tv_sure));
    }

    @Test
    public void newsListsTypesAndOpensArticles() throws Exception {
        loginAs("13800000001");
        MainActivity main = startApp();
        click(main.tvNews);
        View news = fragment(main, NewsFragment.class).requireView();
        ViewGroup types = news.findViewById(R.id.ll_type);
        ListView lv = news.findViewById(R.id.lv_news);
        // ll_type holds 3 labels, and the list starts with 2 articles.
        assertEquals(3, types.getChildCount());
        assertEquals("行业资讯", ((TextView) types.getChildAt(1)).getText().toString());
        assertEquals(2, lv.getAdapter().getCount());
        assertEquals("新楼盘开放认购", row(lv, 0, R.id.tv_title));

        // Choosing type 1 marks its label selected and narrows the list to one article.
        click(types.getChildAt(1));
        assertTrue(types.getChildAt(1).isSelected());
        assertEquals(1, lv.getAdapter().getCount());
        assertEquals("停车位供需分析", row(lv, 0, R.id.tv_title));
        // The article opens in WebViewActivity with its title and the news_show URL for article id
        // 201.
        tap(lv, 0);
        WebViewActivity web = next(main, WebViewActivity.class);
        assertEquals("停车位供需分析", text(web, R.id.text_title));
        assertEquals(Constants.getBaseUrl() + "index.php/main/news_show/id/201",
                shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
