package com.galvovio.luobo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.galvovio.luobo.network.ApiHelper;
import com.galvovio.luobo.network.LoginService;
import com.galvovio.luobo.network.OkHttpManager;
import com.galvovio.luobo.utils.Sputil;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URI;

import okhttp3.Dispatcher;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

/**
 * Shared test harness: the stand-in server runs in-process on the port that the luobo.baseUrl setting names,
 * the app starts through MainActivity as on a phone, and the main looper is idled until the network is done.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {
    protected static ApiServer server;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = ApiServer.start(URI.create(Constants.getBaseUrl()).getPort());
        }
        server.reset();
    }

    @After
    public void resetApp() throws Exception {
        idle();
        Glide.tearDown();
        // statics that live for the whole app process on a phone, but must not leak from one test to the next
        Constants.USER_INFO = null;
        setStatic(Sputil.class, "instance", null);
        setStatic(EventBus.class, "defaultInstance", null);
    }

    private static void setStatic(Class<?> cls, String name, Object value) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Runs the main looper until no API call is pending or running. */
    protected static void idle() {
        Dispatcher dispatcher = OkHttpManager.getOkHttpClient().dispatcher();
        long until = System.currentTimeMillis() + 10000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (dispatcher.runningCallsCount() == 0 && dispatcher.queuedCallsCount() == 0) {
                shadowOf(Looper.getMainLooper()).idle();
                if (dispatcher.runningCallsCount() == 0) return;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        } while (System.currentTimeMillis() < until);
        throw new AssertionError("network still busy");
    }

    /** Registers a user (password 123456) through the API and keeps its token as the app does after login. */
    protected static void loginAs(String phone) throws IOException {
        LoginService api = ApiHelper.getLoginService();
        api.sendsms(phone, "1").execute();
        String token = api.reg(phone, "123456", server.smsCode(phone, "1"), "").execute().body().getData().getToken();
        Sputil.getInstance().putValue(Constants.Token, token);
    }

    /** The app's start with the privacy terms already agreed to. */
    protected static MainActivity startApp() {
        MainActivity activity = launch();
        idle();
        return activity;
    }

    /** The same start, its first requests still on their way. */
    protected static MainActivity launch() {
        RuntimeEnvironment.getApplication().getSharedPreferences("file", 0).edit().putBoolean("AGREE", true).apply();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Does action while the server holds its replies back, then cuts the calls it made, as a lost connection does. */
    protected static void offline(Runnable action) {
        synchronized (server) {
            action.run();
            OkHttpManager.getOkHttpClient().dispatcher().cancelAll();
        }
        idle();
    }

    /** Scrolls a list to its last row and lets it stop there, which asks for the next page. */
    protected static void scrollToEnd(AbsListView list) {
        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        ((AbsListView.OnScrollListener) list).onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    /** Pulls a refresh layout down. */
    protected static void pull(SwipeRefreshLayout layout) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        idle();
    }

    /** Starts the activity that {@code from} asked for, asserting its class. */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        idle();
        return activity;
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void click(Fragment fragment, int id) {
        click(fragment.requireView().findViewById(id));
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static <F extends androidx.fragment.app.Fragment> F fragment(androidx.fragment.app.FragmentActivity activity, Class<F> cls) {
        F fragment = cls.cast(activity.getSupportFragmentManager().findFragmentByTag(cls.getName()));
        assertNotNull(cls.getSimpleName() + " not shown", fragment);
        return fragment;
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
