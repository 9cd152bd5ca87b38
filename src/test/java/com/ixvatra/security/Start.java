/*
 * Drives the app in Robolectric from its launcher activity and prints what each screen and toast
 * shows. After opening the launch intent's activity, it repeats rounds that each advance the main
 * looper by one simulated second. Each round prints and clears any toast, creates and starts every
 * queued service, and opens every queued activity. A round with none of these counts as quiet, and
 * any of them resets the count. The run ends after five quiet rounds in a row. open builds each
 * activity and hands its decor view to print, which walks the visible view tree depth first.
 */
package com.ixvatra.security;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command (README, "Start"): runs the program in Robolectric as Android would. It
 * launches the manifest's launcher activity, lets the timers run second by second, starts each
 * activity and service the program asks for, and prints what each screen shows.
 * Run with: mvn -B -o -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest's launcher entry for this package, so the run
        // begins where a user tapping the app icon would.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity current = open(intent);
        // Counts consecutive rounds with no toast, service or activity; once the app settles, the
        // loop ends five simulated seconds later.
        int quiet = 0;
        while (quiet < 5) {
            // idleFor moves the looper clock forward a second and runs every task that falls due,
            // so delayed posts and timers fire as time passes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            boolean changed = false;
            if (ShadowToast.getLatestToast() != null) {
                System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
                // Clearing the toast keeps it from being printed again and from marking later
                // rounds as changed.
                ShadowToast.reset();
                changed = true;
            }
            Intent service;
            // Drains the application shadow's queue of started services, so starts made while one
            // service runs are picked up in the same round.
            while ((service = shadowOf(app).getNextStartedService()) != null) {
                Class<?> cls = Class.forName(service.getComponent().getClassName());
                System.out.println("service started: " + cls.getName());
                // startCommand is given flags 0 and start id 1.
                Robolectric.buildService(cls.asSubclass(Service.class), service).create().startCommand(0, 1);
                changed = true;
            }
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                // The previous activity is reported only if it called finish; otherwise it is just
                // replaced as current.
                if (current != null && current.isFinishing()) {
                    System.out.println(current.getClass().getSimpleName() + " finished");
                }
                current = open(next);
                changed = true;
            }
            quiet = changed ? 0 : quiet + 1;
        }
        System.out.println("(waiting for the user on " + current.getClass().getSimpleName() + ")");
    }

    private static Activity open(Intent intent) throws Exception {
        Class<?> cls = Class.forName(intent.getComponent().getClassName());
        // setup takes the activity through create, start, resume and visible, so its layout exists
        // before it is printed.
        Activity activity = Robolectric.buildActivity(cls.asSubclass(Activity.class), intent).setup().get();
        System.out.println("screen: " + cls.getName());
        print(activity.getWindow().getDecorView(), "  ");
        return activity;
    }

    /**
     * Invisible or gone views are skipped along with their whole subtree. EditText is tested
     * before Button and TextView because both extend TextView. Fields print even when empty, plain
     * text only when non-empty, and children keep the same indent.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof EditText) {
            System.out.println(indent + "field: \"" + ((EditText) view).getText() + "\"");
        } else if (view instanceof Button) {
            System.out.println(indent + "button: " + ((Button) view).getText());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + "text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }
}
