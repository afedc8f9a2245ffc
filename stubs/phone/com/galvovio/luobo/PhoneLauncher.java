/*
 * Phone stand-in: Robolectric is the app's host here and a phone is a device, so this launcher plays one.
 * It starts the stand-in API server, launches MainActivity through the manifest, then plays the steps of a
 * file a person writes (-Dphone.steps=FILE, default stubs/phone/steps.txt), one per line:
 *   tap <id>            click the shown view with that id name (a showing dialog first)
 *   item <id> <n>       click row n of the list/grid with that id name
 *   type <id> <text>    put text into the field; {sms <phone> <type>} stands for the code the server "sent"
 *   back                press back (cancels a showing dialog first)
 *   wait [ms]           let the network finish, then let ms pass (timers, countdowns, pictures loading)
 *   shot <file.png>     save a screenshot of the screen (and its dialog) under target/
 * After each step it prints the top activity, the shown texts, any dialog and the new toasts. Screens the app
 * starts are launched in turn; a finished screen hands its result back and the one below comes to the top.
 * Run: mvn -Pphone test [-Dphone.steps=FILE]
 */
package com.galvovio.luobo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.galvovio.luobo.network.OkHttpManager;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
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
        stack.add(Robolectric.buildActivity(MainActivity.class).setup());
        requests.add(null);
        System.out.println("PHONE > start");
        settle();
        report();
        for (String line : Files.readAllLines(new File(steps).toPath())) {
            if (line.isBlank() || line.startsWith("#")) continue;
            System.out.println("PHONE > " + line.trim());
            play(line.trim().split(" ", 3));
            settle();
            report();
        }
        server.stop();
    }

    private void play(String[] step) throws Exception {
        Activity top = top();
        Dialog dialog = ShadowDialog.getLatestDialog();
        switch (step[0]) {
            case "tap":
                find(top, dialog, step[1]).performClick();
                break;
            case "item":
                AdapterView<?> list = (AdapterView<?>) find(top, dialog, step[1]);
                int n = Integer.parseInt(step[2]);
                list.performItemClick(list.getAdapter().getView(n, null, list), n, list.getItemIdAtPosition(n));
                break;
            case "type":
                ((EditText) find(top, dialog, step[1])).setText(sms(step.length > 2 ? step[2] : ""));
                break;
            case "back":
                if (dialog != null && dialog.isShowing()) dialog.cancel();
                else top.onBackPressed();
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

    private View find(Activity top, Dialog dialog, String idName) {
        int id = top.getResources().getIdentifier(idName, "id", top.getPackageName());
        View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        if (view == null) view = shown(top.getWindow().getDecorView(), id);
        if (view == null) throw new IllegalArgumentException("no shown view " + idName + " in " + top.getClass().getSimpleName());
        return view;
    }

    private static View shown(View view, int id) {
        if (!view.isShown()) return null;
        if (view.getId() == id) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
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
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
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
