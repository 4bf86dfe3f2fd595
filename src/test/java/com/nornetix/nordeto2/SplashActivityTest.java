/*
 * Robolectric tests of the splash screen's timing and navigation. Each test builds SplashActivity,
 * moves the main looper's fake clock forward and reads the next started activity to see whether
 * the main screen has opened yet. The prefs helper seeds the shared preferences file before the
 * activity is built, which lets a test pick the longer wait path and a saved language. Robolectric
 * gives every test a fresh application, so values saved in one test are not seen by the others.
 */
package com.nornetix.nordeto2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import java.time.Duration;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Writes one String or Integer value into the preferences file the splash screen is checked
     * against. Any other type fails the cast with ClassCastException, and a null value fails when
     * it is unboxed for putInt. commit writes synchronously, so the value is stored before the
     * activity is built.
     */
    static void prefs(String key, Object value) {
        android.content.SharedPreferences.Editor editor = RuntimeEnvironment.getApplication()
                .getSharedPreferences("com.ckh.preference_file_keyQR Save", Context.MODE_PRIVATE).edit();
        if (value instanceof String) editor.putString(key, (String) value);
        else editor.putInt(key, (Integer) value);
        editor.commit();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so a second call returns null unless
     * another start happened in between.
     */
    static Intent next(SplashActivity splash) {
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void newProcessCountsDown600msFillsTheBarAndOpensTheMainScreen() {
        // No process id is saved in this test, so the splash screen takes the short, new-process
        // path.
        ShadowProcess.setPid(4321);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(View.INVISIBLE, splash.statusText.getVisibility());
        assertEquals("1.0", ((android.widget.TextView) splash.findViewById(R.id.word_viewVersion)).getText().toString());
        // Nothing has started after 500 ms but something has by 650 ms, which puts the countdown
        // between those two times.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNull(next(splash));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertEquals(NordeToMainActivity.class.getName(), next(splash).getComponent().getClassName());
        // The test only asks for at least 90 once the main screen opens, not an exact final value.
        assertTrue(splash.progressBar.getProgress() >= 90);
        // With no saved language, the default locale's language ends up English.
        assertEquals(Locale.ENGLISH.getLanguage(), Locale.getDefault().getLanguage());
    }

    @Test
    public void samePidWaits2000msWithStatusAndSavedLanguageApplies() {
        // Saving the current process id makes the splash screen treat this launch as the same
        // process, which selects the 2000 ms wait and shows the status text.
        prefs("PREFERENCE_MY_CURRENT_PROCESS_ID", android.os.Process.myPid());
        // The saved value uses the resource-qualifier form, and the checks below show that it
        // becomes Locale("pt", "BR").
        prefs("SELECTED_LANGUAGE", "pt-rBR");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(new Locale("pt", "BR"), Locale.getDefault());
        assertEquals(new Locale("pt", "BR"), splash.getResources().getConfiguration().getLocales().get(0));
        assertEquals(View.VISIBLE, splash.statusText.getVisibility());
        // No start at 1500 ms but a start by 2100 ms brackets the 2000 ms wait.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertNull(next(splash));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(NordeToMainActivity.class.getName(), next(splash).getComponent().getClassName());
    }

    @Test
    public void startButtonOpensAtOnceAndTheCountdownDoesNotOpenItAgain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The start button is taken to be the last child of the layout that holds the progress
        // bar.
        LinearLayout root = (LinearLayout) splash.progressBar.getParent();
        root.getChildAt(root.getChildCount() - 1).performClick();
        assertEquals(NordeToMainActivity.class.getName(), next(splash).getComponent().getClassName());
        // One second is well past the 600 ms countdown, so a null here shows that the countdown
        // was cancelled.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(next(splash));
    }

    @Test
    public void pauseStopsTheCountdownAndResumeStartsItAgain() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        // The activity pauses before any time passes. 2100 ms covers even the longer 2000 ms wait,
        // so a null means the countdown stopped.
        controller.pause();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertNull(next(splash));
        controller.resume();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(NordeToMainActivity.class.getName(), next(splash).getComponent().getClassName());
    }

    @Test
    public void backCancelsTheCountdownAndFinishes() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        // Pressing back must finish the activity and also stop the countdown from starting the
        // main screen a second later.
        splash.onBackPressed();
        assertTrue(splash.isFinishing());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(next(splash));
    }
}
