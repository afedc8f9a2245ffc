/*
 * Phone stand-in: Robolectric is the app's host here and a phone is a device, so this launcher plays one.
 * It starts the stand-in API server, launches MainActivity through the manifest, then plays the steps of a
 * file a person writes (-Dphone.steps=FILE, default stubs/phone/steps.txt), one per line:
 *   tap <id>            click the shown view with that id name (the top screen's dialog first); one with no
 *                       click listener passes the tap to the clickable child under its centre (a banner's page)
 *   text <shown text>   click the shown view with that text, or its first clickable parent (dialog first)
 *   item <id> <n>       click row n of the list/grid/RecyclerView: the row itself when it has its own listener
 *   type <id> <text>    put text into the field (id "-": the first shown field); {sms <phone> <type>}
 *                       stands for the code the server "sent"
 *   scroll <id>         scroll the list to its last row and let it stop there (load-more)
 *   pull <id>           pull the refresh layout down (the innermost one with that id)
 *   back                press back: the top screen's dialog takes it first (a non-cancelable one stays)
 *   launch              start MainActivity again, as from the launcher icon, keeping what the app stored
 *   allow-installs      allow installs from unknown sources in the system settings
 *   wait [ms]           let the network finish, then let ms pass (timers, countdowns, pictures loading)
 *   shot <file.png>     save a screenshot of the screen (and its dialog) under target/
 * After each step it prints the top activity, the shown texts, its dialog and the new toasts. Screens the app
 * starts are launched in turn; a finished screen hands its result back and the one below comes to the top.
 * Run: mvn -Pphone test [-Dphone.steps=FILE]
 */
package com.galvovio.luobo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galvovio.luobo.network.OkHttpManager;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URI;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PhoneLauncher {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Intent> requests = new ArrayList<>();
    private ApiServer server;
    private int toasts;

    @Test
    public void start() throws Exception {
        server = ApiServer.start(URI.create(Constants.getBaseUrl()).getPort());
        String steps = System.getProperty("phone.steps", "stubs/phone/steps.txt");
        System.out.println("PHONE > start");
        launch();
        settle();
        report();
        for (String line : Files.readAllLines(new File(steps).toPath())) {
            if (line.isBlank() || line.startsWith("#")) continue;
            System.out.println("PHONE > " + line.trim());
            play(line.trim());
            settle();
            report();
        }
        server.stop();
    }

    private void launch() {
        for (int i = stack.size() - 1; i >= 0; i--) stack.get(i).close();
        stack.clear();
        requests.clear();
        stack.add(Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup());
        requests.add(null);
    }

    private void play(String line) throws Exception {
        String[] step = line.split(" ", 3);
        layout(); // the finger acts on the screen as last drawn
        Activity top = top();
        Dialog dialog = dialog(top);
        switch (step[0]) {
            case "tap":
                View view = find(top, dialog, step[1]);
                int[] at = new int[2];
                view.getLocationOnScreen(at);
                View under = view.hasOnClickListeners() ? null : under(view, at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2);
                (under != null ? under : view).performClick();
                break;
            case "text":
                String text = line.substring(5);
                View shown = find(top, dialog, text, v -> v instanceof TextView && ((TextView) v).getText().toString().equals(text));
                while (!shown.isClickable() && shown.getParent() instanceof View) shown = (View) shown.getParent();
                shown.performClick();
                break;
            case "item":
                View list = find(top, dialog, step[1]);
                int n = Integer.parseInt(step[2]);
                if (list instanceof RecyclerView) {
                    ((RecyclerView) list).scrollToPosition(n);
                    layout();
                    ((RecyclerView) list).findViewHolderForAdapterPosition(n).itemView.performClick();
                    break;
                }
                AdapterView<?> rows = (AdapterView<?>) list;
                if (rows.getChildAt(n - rows.getFirstVisiblePosition()) == null) {
                    rows.setSelection(n);
                    layout();
                }
                View row = rows.getChildAt(n - rows.getFirstVisiblePosition());
                if (row != null && row.hasOnClickListeners()) row.performClick();
                else rows.performItemClick(row, n, rows.getItemIdAtPosition(n));
                break;
            case "type":
                View field = "-".equals(step[1]) ? find(top, dialog, "field", v -> v instanceof EditText) : find(top, dialog, step[1]);
                ((EditText) field).setText(sms(step.length > 2 ? step[2] : ""));
                break;
            case "scroll":
                AbsListView scrolled = (AbsListView) find(top, dialog, step[1]);
                scrolled.setSelection(scrolled.getCount() - 1);
                layout();
                // the finger moves the list, lifts, and the list comes to rest at its last row
                Method report = AbsListView.class.getDeclaredMethod("reportScrollStateChange", int.class);
                report.setAccessible(true);
                report.invoke(scrolled, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
                report.invoke(scrolled, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
                break;
            case "pull":
                Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
                listener.setAccessible(true);
                ((SwipeRefreshLayout.OnRefreshListener) listener.get(find(top, null, step[1]))).onRefresh();
                break;
            case "back":
                if (dialog != null) dialog.onBackPressed();
                else top.onBackPressed();
                break;
            case "launch":
                launch();
                break;
            case "allow-installs":
                shadowOf(top.getPackageManager()).setCanRequestPackageInstalls(true);
                break;
            case "wait":
                idleNetwork();
                // app time and real time pass together, so timers fire and pictures finish loading
                for (long ms = step.length > 1 ? Long.parseLong(step[1]) : 0; ms > 0; ms -= 10) {
                    Thread.sleep(10);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
                }
                break;
            case "shot":
                shot(top, dialog, new File("target", step[1]));
                break;
            default:
                throw new IllegalArgumentException("unknown step " + step[0]);
        }
    }

    /** The latest showing dialog that belongs to the top screen: only it takes taps and back. */
    private static Dialog dialog(Activity top) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Context owner = dialogs.get(i).getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) owner = ((ContextWrapper) owner).getBaseContext();
            if (owner == top && dialogs.get(i).isShowing()) return dialogs.get(i);
        }
        return null;
    }

    private View find(Activity top, Dialog dialog, String idName) {
        int id = top.getResources().getIdentifier(idName, "id", top.getPackageName());
        return find(top, dialog, idName, v -> v.getId() == id);
    }

    /** The first shown view that matches, in the dialog first, then on the screen. */
    private static View find(Activity top, Dialog dialog, String what, Predicate<View> match) {
        View view = dialog != null ? shown(dialog.getWindow().getDecorView(), match) : null;
        if (view == null) view = shown(top.getWindow().getDecorView(), match);
        if (view == null) throw new IllegalArgumentException("no shown view " + what + " in " + top.getClass().getSimpleName());
        return view;
    }

    /** The shown view that matches; where several nest, the innermost. */
    private static View shown(View view, Predicate<View> match) {
        if (!view.isShown()) return null;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return match.test(view) ? view : null;
    }

    /** The topmost clickable view inside {@code view} under the point (screen coordinates). */
    private static View under(View view, int x, int y) {
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View child = ((ViewGroup) view).getChildAt(i);
                int[] at = new int[2];
                child.getLocationOnScreen(at);
                if (!child.isShown() || x < at[0] || y < at[1] || x >= at[0] + child.getWidth() || y >= at[1] + child.getHeight()) continue;
                View found = under(child, x, y);
                if (found != null) return found;
                if (child.isClickable()) return child;
            }
        }
        return null;
    }

    private String sms(String text) {
        Matcher m = Pattern.compile("\\{sms (\\S+) (\\S+)\\}").matcher(text);
        return m.find() ? m.replaceFirst(String.valueOf(server.smsCode(m.group(1), m.group(2)))) : text;
    }

    /** Runs the app until the network is done, launching what it started and dropping what it finished. */
    private void settle() {
        for (boolean changed = true; changed; ) {
            idleNetwork();
            changed = false;
            Activity top = top();
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null) {
                changed = true;
                if (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(top.getPackageName())) {
                    System.out.println("PHONE outside the app: " + intent);
                    continue;
                }
                try {
                    Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                    stack.get(stack.size() - 1).pause().stop();
                    stack.add(Robolectric.buildActivity(cls, intent).setup());
                    shadowOf(top()).setIsTaskRoot(false);
                    requests.add(intent);
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            } else if (top.isFinishing() && stack.size() > 1) {
                changed = true;
                stack.remove(stack.size() - 1).pause().stop().destroy();
                Intent request = requests.remove(requests.size() - 1);
                Activity below = top();
                if (shadowOf(top).getResultIntent() != null || shadowOf(top).getResultCode() != Activity.RESULT_CANCELED) {
                    shadowOf(below).receiveResult(request, shadowOf(top).getResultCode(), shadowOf(top).getResultIntent());
                }
                stack.get(stack.size() - 1).restart().start().resume();
            }
        }
    }

    /** Lets one frame pass, so that views changed since the last one are measured and laid out. */
    private static void layout() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    private static void idleNetwork() {
        long until = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle();
            if (OkHttpManager.getOkHttpClient().dispatcher().runningCallsCount() == 0) break;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    private void report() {
        Activity top = top();
        System.out.println("PHONE   screen: " + top.getClass().getSimpleName());
        System.out.println("PHONE   texts: " + texts(top.getWindow().getDecorView(), new ArrayList<>()));
        Dialog dialog = dialog(top);
        if (dialog != null) {
            System.out.println("PHONE   dialog: " + texts(dialog.getWindow().getDecorView(), new ArrayList<>()));
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("PHONE   toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private static List<String> texts(View view, List<String> out) {
        if (!view.isShown()) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add((view instanceof EditText ? "[" : "") + ((TextView) view).getText() + (view instanceof EditText ? "]" : ""));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    private static void shot(Activity top, Dialog dialog, File file) throws Exception {
        View decor = top.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        if (dialog != null && dialog.isShowing()) {
            View d = dialog.getWindow().getDecorView();
            canvas.translate((decor.getWidth() - d.getWidth()) / 2f, (decor.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("PHONE   screenshot: " + file.getAbsolutePath());
    }
}
