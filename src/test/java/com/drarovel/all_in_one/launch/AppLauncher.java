/*
 * Starts the app the way a launcher would and records each screen it reaches as a text dump of the
 * visible texts plus a PNG of the window. The test first starts the backend server and initialises
 * Firebase. It then resolves the manifest's MAIN/LAUNCHER activity and loops. Each pass builds the
 * activity from the current Intent and idles the main looper, then writes the window and any
 * dialog still showing. It then lets launch.idleMs of simulated time pass and takes the next
 * Activity that screen started. Every screen is also logged in screens.txt.
 */
package com.drarovel.all_in_one.launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import com.google.firebase.FirebaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.time.Duration;
import java.util.List;

/**
 * Not a test of the suite (its name matches no surefire pattern): starts the app under
 * Robolectric the way a launcher would - the Activity with MAIN/LAUNCHER in the merged manifest -
 * and writes what each screen shows: ${launch.out}/screen-N.txt (visible texts) and
 * screen-N.png (the window drawn in NATIVE graphics mode). Then lets launch.idleMs of simulated
 * time pass and follows the Activity that the screen started, up to launch.follow times.
 * The backend stand-in is started first and the app pointed at it.
 * Run: mvn -q -Plaunch test
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        // All output goes into this directory, target/launch by default, and mkdirs also creates
        // any missing parent directories.
        File out = new File(System.getProperty("launch.out", "target/launch"));
        out.mkdirs();
        // With the default of 3, up to four screens are recorded: the launcher screen plus three
        // that follow it.
        int follow = Integer.getInteger("launch.follow", 3);
        long idleMs = Long.getLong("launch.idleMs", 5000);
        String qualifiers = System.getProperty("launch.qualifiers", "");
        // Device qualifiers such as screen size or locale are applied only when the property is
        // given; otherwise the defaults are used.
        if (!qualifiers.isEmpty()) RuntimeEnvironment.setQualifiers(qualifiers);

        // The server is started before any screen, so requests made during setup already reach it.
        BackendServer backend = BackendServer.start();
        Application app = RuntimeEnvironment.getApplication();
        FirebaseApp.initializeApp(app);
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Resolves the launcher activity from the merged manifest instead of naming a class; the
        // first match is used if there are several.
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
        if (found.isEmpty()) throw new IllegalStateException("no MAIN/LAUNCHER activity in the manifest");
        intent.setClassName(app, found.get(0).activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try (PrintWriter log = new PrintWriter(new File(out, "screens.txt"), "UTF-8")) {
            log.println("application: " + app.getClass().getName());
            // The loop ends when a screen starts nothing, when an implicit Intent is seen, when a
            // screen fails to start, or after follow + 1 screens.
            for (int n = 0; intent != null && n <= follow; n++) {
                String name = intent.getComponent().getClassName();
                ActivityController<? extends Activity> c;
                try {
                    // setup() takes the activity through create, start, resume and visible, so a
                    // crash in any of those counts as a failure to start.
                    c = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup();
                } catch (Throwable t) {
                    log.println("screen-" + n + ": " + name + " FAILED TO START: " + t);
                    t.printStackTrace(log);
                    break;
                }
                // Runs the work the screen posted while starting, so the dump shows the state
                // after those posted tasks.
                shadowOf(Looper.getMainLooper()).idle();
                Activity activity = c.get();
                write(out, "screen-" + n, activity.getClass().getName(), String.valueOf(activity.getTitle()),
                        activity.getWindow().getDecorView(), log);
                // Only the latest dialog is recorded, and only if it is still showing and has a
                // window to draw.
                android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
                    write(out, "screen-" + n + "-dialog", dialog.getClass().getName(), "", dialog.getWindow().getDecorView(), log);
                }
                // Advances the simulated clock, so delayed posts such as a splash timer fire and
                // may start the next screen.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(idleMs));
                intent = shadowOf(activity).getNextStartedActivity();
                // An Intent with no component names no activity class, so it cannot be built here;
                // it is logged and following stops.
                if (intent != null && intent.getComponent() == null) {
                    log.println("  started an implicit intent: " + intent);
                    intent = null;
                }
            }
        }
        backend.stop();
        System.out.println("launch: wrote " + out);
    }

    /**
     * Writes base.txt with the window's owner, title, size and visible texts, adds a line to the
     * log, and writes base.png when the window has a non-zero size.
     */
    private static void write(File out, String base, String what, String title, View decor, PrintWriter log) throws Exception {
        try (PrintWriter w = new PrintWriter(new File(out, base + ".txt"), "UTF-8")) {
            w.println("window of: " + what);
            w.println("title: " + title);
            w.println("window: " + decor.getWidth() + "x" + decor.getHeight());
            dump(decor, w, 0);
        }
        log.println(base + ": " + what);
        // A window not yet measured has zero width or height, and Bitmap.createBitmap throws for
        // that, so no PNG is written in that case.
        if (decor.getWidth() > 0 && decor.getHeight() > 0) {
            Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bmp));
            try (FileOutputStream f = new FileOutputStream(new File(out, base + ".png"))) {
                // PNG is lossless, so the quality argument of 100 has no effect on the output.
                bmp.compress(Bitmap.CompressFormat.PNG, 100, f);
            }
        }
    }

    /**
     * Stops at any view that is not VISIBLE, so hidden views and everything inside them are left
     * out; indentation grows two spaces for each level of depth.
     */
    private static void dump(View v, PrintWriter w, int depth) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            TextView tv = (TextView) v;
            CharSequence t = tv.getText();
            CharSequence hint = tv.getHint();
            // A TextView is listed if it has text, and falls back to its hint marked "[hint]" when
            // the text is empty.
            if ((t != null && t.length() > 0) || (hint != null && hint.length() > 0)) {
                w.println("  ".repeat(depth) + v.getClass().getSimpleName() + idName(v) + ": "
                        + (t != null && t.length() > 0 ? t : "[hint] " + hint));
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), w, depth + 1);
        }
    }

    /**
     * Ids that have no resource entry make getResourceEntryName throw a RuntimeException; those
     * views are shown with no id instead of stopping the dump.
     */
    private static String idName(View v) {
        if (v.getId() == View.NO_ID) return "";
        try {
            return " #" + v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }
}
