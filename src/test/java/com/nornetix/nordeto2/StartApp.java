/*
 * Opens the app the way the launcher does and prints the screen that follows the splash screen.
 * start resolves the launcher activity from the manifest, builds it and waits out the countdown.
 * It then builds the intent the splash screen started and prints that screen's visible view tree,
 * plus any dialog still showing on top of it.
 */
package com.nornetix.nordeto2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command: launches the app the way the launcher does and prints the screen
 * that opens once the splash countdown has run out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // resolveActivity returns null if no launcher activity is declared, and the next line
        // would then throw.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        Activity splash = start(Class.forName(launcher.activityInfo.name), launch);
        System.out.println("started " + splash.getClass().getName());
        // Three seconds is longer than both the 600 ms and the 2000 ms waits that
        // SplashActivityTest checks, so either path has started the next screen by now.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // This is null if the splash screen started nothing, and the next line would then throw.
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity screen = start(Class.forName(next.getComponent().getClassName()), next);
        System.out.println("screen: " + screen.getClass().getName());
        print(screen.getWindow().getDecorView(), "  ");
        // The latest dialog can belong to an earlier window, so it is printed only while it is
        // still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog over it:");
            print(dialog.getWindow().getDecorView(), "  ");
        }
    }

    /**
     * setup runs create, start and resume. Idling afterwards runs work the activity posted to the
     * main looper. asSubclass throws if the class is not an Activity.
     */
    static Activity start(Class<?> type, Intent intent) {
        Activity activity = (Activity) Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Depth-first walk. A view that is not VISIBLE is skipped together with its whole subtree.
     * Children keep the same indent, so the output is a flat list.
     */
    static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Button is tested before TextView because Button extends TextView and would otherwise
        // print as plain text.
        if (view instanceof Button) {
            System.out.println(indent + "button \"" + ((Button) view).getText() + "\" " + (view.isEnabled() ? "enabled" : "disabled"));
        } else if (view instanceof TextView) {
            TextView text = (TextView) view;
            System.out.println(indent + "text \"" + text.getText() + "\"" + (text.getHint() != null ? " hint \"" + text.getHint() + "\"" : "")
                    + (view.isEnabled() ? "" : " disabled"));
        } else if (view instanceof android.widget.ImageView && view.getContentDescription() != null) {
            System.out.println(indent + "icon \"" + view.getContentDescription() + "\"");
        } else if (view instanceof android.widget.Toolbar) {
            System.out.println(indent + "toolbar \"" + ((android.widget.Toolbar) view).getTitle() + "\"");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
