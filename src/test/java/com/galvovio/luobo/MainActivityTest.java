/*
 * Checks how MainActivity starts: the privacy consent dialog shown on the first start only, and
 * which bottom tabs need a login before their fragment shows. Tab state is read back through the
 * visible fragment and the intents Robolectric records for main.
 */
package com.galvovio.luobo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;

import com.galvovio.luobo.activity.LoginActivity;
import com.galvovio.luobo.activity.WebViewActivity;
import com.galvovio.luobo.fragement.CarFragment;
import com.galvovio.luobo.fragement.GongyuFragment;
import com.galvovio.luobo.fragement.HomeFragment;
import com.galvovio.luobo.fragement.MyFragment;
import com.galvovio.luobo.fragement.NewsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class MainActivityTest extends AppHarness {

    @Test
    public void firstStartAsksForPrivacyConsentOnce() {
        // Built with Robolectric directly, so the first-start dialog can be inspected.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());

        // The dialog's content text opens the privacy page in WebViewActivity.
        click(dialog.findViewById(R.id.tv_content));
        assertEquals("隐私协议", next(main, WebViewActivity.class).getIntent().getStringExtra("title"));

        click(dialog.findViewById(R.id.tv_agree));
        assertFalse(dialog.isShowing());

        // reset drops the recorded dialogs, so a null below proves the second start showed none
        // and that the consent was kept across activity instances.
        ShadowAlertDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void tabsAskForLoginExceptHomeAndMe() {
        MainActivity main = startApp();
        assertTrue(fragment(main, HomeFragment.class).isVisible());
        // the bottom bar's labels (HomeFragment has a tv_gongyu of its own)
        for (View tab : new View[]{main.tvCar, main.tvGongyu, main.tvNews}) {
            click(tab);
            // Each of the three tabs leads to LoginActivity while logged out.
            next(main, LoginActivity.class);
        }
        click(main.tvMy);
        // The me tab shows without a login and starts no other screen.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(fragment(main, MyFragment.class).isVisible());
    }

    @Test
    public void loggedInTabsShowTheirLists() throws Exception {
        loginAs("13800000001");
        MainActivity main = startApp();
        click(main.tvCar);
        assertTrue(fragment(main, CarFragment.class).isVisible());
        click(main.tvGongyu);
        assertTrue(fragment(main, GongyuFragment.class).isVisible());
        click(main.tvNews);
        assertTrue(fragment(main, NewsFragment.class).isVisible());
        // Logged in, no tab tap starts another screen.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
