/*
 * Boots the app as a device would and records what each screen shows. Every screen goes through
 * start, which loads the activity class named in the intent and runs it through setup, and then
 * through show, which lays out the window at the display size, draws it to a PNG and hands the
 * view tree to printTexts. Order matters here: the content server must be running and the
 * launcher's permissions granted before the launcher is built. The main looper must also be idled
 * for the launcher's delayed start and for the home's background loading before the next screen is
 * taken.
 */
package com.nordetix.nocrop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import server.ContentServer;

/**
 * The start command (README): runs the program in Robolectric. It launches the manifest's launcher
 * activity, lets it start the home, and for each screen writes a PNG under target/screens and
 * prints the screen's visible texts. Not part of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartProgram {

    @Test
    public void start() throws Exception {
        // The stand-in content server (stubs/server) that the home's start asks.
        ContentServer.ensureRunning();
        Application app = RuntimeEnvironment.getApplication();
        // The user has granted the permissions the launcher asks for.
        shadowOf(app).grantPermissions(AppConfig.permissions);
        // The launch intent comes from the manifest's launcher entry, so the run begins where a
        // tap on the app icon would.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity logo = start(launch);
        show(logo, "1-launcher");

        // The launcher's delayed start.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        // getNextStartedActivity takes the launcher's start request off the queue; if nothing was
        // started within the idled four seconds it is null and the next line fails.
        Intent next = shadowOf(logo).getNextStartedActivity();
        System.out.println("launcher finished: " + logo.isFinishing() + ", started " + next.getComponent().getClassName());
        Activity home = start(next);
        // Let the home's background loading (the promoted apps) arrive.
        for (int i = 0; i < 50; i++) {
            // The sleep lets background threads finish, and the idle then runs the callbacks they
            // posted to the main looper; 50 rounds of 20 ms give them about one second.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        show(home, "2-home");

        // The drawer is looked up by resource name at run time, through getIdentifier.
        DrawerLayout drawer = (DrawerLayout) home.findViewById(home.getResources()
                .getIdentifier("drawer_layout", "id", app.getPackageName()));
        // Passing false opens the drawer without animation, so one idle is enough before the
        // screenshot.
        drawer.openDrawer(GravityCompat.START, false);
        shadowOf(Looper.getMainLooper()).idle();
        show(home, "3-home-settings");
    }

    /**
     * The intent must name an explicit component; its class is loaded by name and setup drives the
     * activity through create, start and resume.
     */
    private static Activity start(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * The decor view is measured exactly and laid out at the screen size before drawing; with the
     * w360dp-h640dp-xhdpi qualifiers that is 720x1280 pixels.
     */
    private static void show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // The folder is relative to the working directory; mkdirs returns false when it already
        // exists, which is ignored.
        dir.mkdirs();
        File png = new File(dir, name + ".png");
        FileOutputStream out = new FileOutputStream(png);
        try {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            out.close();
        }
        System.out.println("== " + name + ": " + activity.getClass().getName() + " -> " + png.getPath());
        // The decor view is both the walk's start and the screen whose width bounds which texts
        // count.
        printTexts(root, activity.getWindow().getDecorView());
    }

    /** Prints the texts a person sees: shown TextViews lying on the screen. */
    private static void printTexts(View view, View root) {
        // isShown is false if this view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            // Only the horizontal span is tested: in a 720 px window a view at x = -300 that is
            // 200 wide ends at -100 and is dropped, as is any view starting at 720 or beyond.
            if (at[0] < root.getWidth() && at[0] + view.getWidth() > 0) {
                System.out.println("  " + ((TextView) view).getText());
            }
        }
        // Children are walked depth first, so texts print in view tree order.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i), root);
            }
        }
    }
}
