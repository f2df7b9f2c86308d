package com.solvonex.mm;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.solvonex.mm.standin.StandInServer;
import com.solvonex.mm.ui.GuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Starts the app as a phone would: the server stand-in first (it becomes the JVM's HTTP proxy),
 * then the manifest's MAIN/LAUNCHER activity through the package manager. The main looper runs
 * with the clock; each activity and service the app starts is started in turn; once the screen
 * has settled (its texts unchanged for a while, so the network answers are in) its texts are
 * printed and a screenshot is written. The one thing done for the user: on the first-run guide it
 * swipes to the last page and taps the enter button, and says so. Not matched by surefire's
 * default includes; LaunchMain runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LauncherRun {

    private static final long QUIET_MS = 3000;
    private static final long MAX_SETTLE_MS = 30000;

    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<? extends Activity> current;

    @Test
    public void launch() throws Exception {
        // Fresco's image threads die on the JVM (its native memory library is Android's): one line
        // for each kind of death instead of every stack trace.
        Set<String> deaths = ConcurrentHashMap.newKeySet();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
            if (deaths.add(e.toString())) {
                System.out.println("thread " + t.getName() + " died: " + e);
            }
        });
        StandInServer.start();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no MAIN/LAUNCHER activity in the manifest", intent);
        start(intent);
        boolean guided = false;
        while (true) {
            settle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                start(next);
            } else if (current.get() instanceof GuideActivity && !guided) {
                guided = true;
                System.out.println("harness, acting as the user: swipes the guide to its last page and taps its enter button");
                ViewPager pager = (ViewPager) current.get().findViewById(R.id.vp_welcome);
                pager.setCurrentItem(pager.getAdapter().getCount() - 1);
                current.get().findViewById(R.id.btn_enter).performClick();
            } else {
                break;
            }
        }
        View root = current.get().getWindow().getDecorView();
        System.out.println("screen of " + current.get().getClass().getName() + ":");
        print(root);
        shoot(root);
    }

    private void start(Intent intent) throws ClassNotFoundException {
        ActivityController<? extends Activity> previous = current;
        if (previous != null) {
            previous.pause();
        }
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("started " + cls.getName());
        current = Robolectric.buildActivity(cls, intent).setup();
        if (previous != null) {
            previous.stop();
            if (previous.get().isFinishing()) {
                previous.destroy();
            }
        }
    }

    /**
     * Runs the main looper in step with the wall clock, starting the services the app starts,
     * until an activity is started or the screen's texts stayed the same for QUIET_MS.
     */
    private void settle() throws Exception {
        long begin = System.currentTimeMillis();
        long quietSince = begin;
        String last = null;
        while (System.currentTimeMillis() - begin < MAX_SETTLE_MS) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent service;
            while ((service = shadowOf(app).getNextStartedService()) != null) {
                Class<? extends Service> cls = Class.forName(service.getComponent().getClassName()).asSubclass(Service.class);
                System.out.println("started service " + cls.getName());
                Robolectric.buildService(cls, service).create().startCommand(0, 1);
            }
            if (shadowOf(app).peekNextStartedActivity() != null) {
                return;
            }
            String texts = StandIn.shownText(current.get().getWindow().getDecorView());
            if (!texts.equals(last)) {
                last = texts;
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > QUIET_MS) {
                return;
            }
            Thread.sleep(100);
        }
    }

    private static void print(View root) {
        for (String line : StandIn.shownText(root).split("\\|")) {
            if (!line.isEmpty()) {
                System.out.println("  " + line.replace('\n', ' '));
            }
        }
    }

    private static void shoot(View root) throws Exception {
        String shot = System.getProperty("launch.shot", "");
        if (shot.isEmpty()) {
            return;
        }
        int w = root.getWidth();
        int h = root.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream os = new FileOutputStream(shot)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("screenshot: " + shot + " (" + w + "x" + h + ")");
    }
}
