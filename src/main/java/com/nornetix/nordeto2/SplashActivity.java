package com.nornetix.nordeto2;

import ads.AdMobHelper;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.logging.LogTree;
import app.logging.Logger;

import ui.ToolbarActivity;

import java.util.ArrayList;
import java.util.Locale;

import logging.AppLogTree;

import process.ProcessHelper;

import app.nordeto.ui.SplashCountDownTimer;

import util.AppUtils;

import w0.j_2;

/**
 * Splash screen that shows the app version and opens targetActivity, either from the Start button
 * or once a countdown started in onResume runs out.
 */
public class SplashActivity extends ToolbarActivity {
    public static Locale locale;
    public View decorView;
    public static final int DEFAULT_MODE = 0;
    public SplashActivity activity = null;
    public static String selectedLanguage;
    /**
     * Starting value only. onResume always sets it to 600 or 2000 before it builds a timer.
     */
    public long timeoutMillis = 600;
    public ProgressBar progressBar = null;
    public TextView statusText;

    public CountDownTimer countDownTimer = null;

    public Class targetActivity = NordeToMainActivity.class;

    public boolean startClicked = false;

    /**
     * Any pending countdown is cancelled before launching. Setting the field to null lets the next
     * onResume build a new timer instead of returning early.
     */
    public final void startGotoActivity() {

        Logger.tagAllTrees().debug("startGotoActivity() " );

        if (null != countDownTimer) {
            countDownTimer.cancel();
            Logger.tagAllTrees().debug("cancel countDownTimer "  );

        }

        countDownTimer = null;
        Logger.tagAllTrees().debug("startGotoActivity() start the GotoActivity"  );
        Intent main = new Intent(this, targetActivity);
        startActivity(main);
    }

    public final ProcessHelper processHelper = new ProcessHelper();

    /**
     * This runs before onCreate, so the saved language is read through newBase. For "pt-rBR" the
     * split gives "pt" and "rBR". Every lowercase 'r' is then removed, which leaves Locale("pt",
     * "BR"). A value with no hyphen, or one that starts with a hyphen, is used whole as the
     * language.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        // Load saved language code from SharedPreferences
        SharedPreferences sharedPreferences =
                newBase.getSharedPreferences("com.ckh.preference_file_keyQR Save", Context.MODE_PRIVATE);

        // When nothing is saved, "en" is used.
        selectedLanguage = sharedPreferences.getString("SELECTED_LANGUAGE", "en");

        // Override language configuration
        if(selectedLanguage.indexOf("-")>0){
            String[] selectlanguagelist = selectedLanguage.split("-");
            selectlanguagelist[0] = selectlanguagelist[0].trim();
            selectlanguagelist[1] = selectlanguagelist[1].replace("r","").trim();
            Logger.debug(selectlanguagelist[0]+"  "+selectlanguagelist[1]);
            locale = new Locale(selectlanguagelist[0],selectlanguagelist[1]);
        }else{
            locale = new Locale(selectedLanguage);
        }

        // This changes the default for the whole process, not only this activity's resources.
        Locale.setDefault(locale);

        // Create a new configuration
        Configuration configuration = new Configuration();
        configuration.setLocale(locale);

        // Create a context with the new configuration
        Context context = newBase.createConfigurationContext(configuration);

        // Call the superclass method with the context
        super.attachBaseContext(context);
    }

    /**
     * The countdown is cancelled after super runs so it cannot fire once the user has backed out.
     */
    @Override
    public final void onBackPressed() {
        Logger.tagAllTrees().debug(" onBackPressed() exit application. by call super()"  );
        super.onBackPressed();
        if (null != countDownTimer) {
            countDownTimer.cancel();
            Logger.tagAllTrees().debug("cancel countDownTimer " );
        }
        countDownTimer = null;
        finish();
    }

    /**
     * startClicked is set before launching, and onCreate resets it to false.
     */
    public void onClickStart(View view) {
            Logger.tagAllTrees().debug("onClickStart() " );
            Logger.tagAllTrees().debug("startGotoActivity() form onClickStart()"   );
            startClicked = true;
            startGotoActivity();

    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Splash screen check
        (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? new I.b_2(this) : new j_2(4, this)).t(); // Show the Splash Screen

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        activity = this;

        System.out.println("SplashActivity.onCreate()");

        // Plant the app's log tree into the logger
        AppLogTree tree = new AppLogTree();
        // Adding the tree that is the same object as Logger.composite is rejected.
        if (tree == (LogTree) Logger.composite) {
            throw new IllegalArgumentException("Cannot plant Timber into itself.");
        }
        ArrayList trees = Logger.treeList;
        // The array is rebuilt from the list while holding the list's lock, so after the add it
        // always matches the list. The tree is planted once a process, so a splash created again
        // adds no second one.
        synchronized (trees) {
            if (trees.isEmpty()) {
                trees.add(tree);
                Logger.trees = (LogTree[]) trees.toArray(new LogTree[trees.size()]);
            }
        }

        Context context = activity.getApplicationContext();

        // This block only writes diagnostics. Any exception inside it is logged and swallowed so
        // startup goes on.
        try {
            Logger.debug("---------- APP -------------------");
            int version;
            try {
                version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                Logger.error(e.toString());
                e.printStackTrace();
                // If the package lookup fails, the version is logged as 0.
                version = 0;
            }
            Logger.debug("showInfo: BuildConfig.VERSION_CODE = %s", version);
            Logger.debug("showInfo: BuildConfig.VERSION_NAME = %s", AppUtils.getVersionName(context));

            Logger.debug("---------- OS -------------------");
            int sdkint = Build.VERSION.SDK_INT;
            Logger.debug("showInfo: Build.VERSION.SDK_INT = %s", sdkint);
            Logger.debug("showInfo: Build.VERSION.CODENAME = %s", Build.VERSION.CODENAME);
            Logger.debug("showInfo: Build.VERSION.RELEASE = %s", Build.VERSION.RELEASE);
            Logger.debug("showInfo: Build.VERSION.INCREMENTAL = %s", Build.VERSION.INCREMENTAL);

            Logger.debug("---------- LANGUAGE -------------------");
            Locale locale = AppUtils.getCurrentLocale(context );
            Logger.debug("Language = %s", locale.getLanguage());
            Logger.debug("Country = %s", locale.getCountry());

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Logger.debug("showInfo: Build.VERSION.RELEASE_OR_CODENAME = %s", Build.VERSION.RELEASE_OR_CODENAME);
            }

            Logger.debug("showInfo: Locale Country code = %s", AppUtils.getCurrentLocale(context).getCountry());

            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String countryCodeValue = tm.getNetworkCountryIso();
            Logger.debug("showInfo: Network Country code = %s", countryCodeValue);

            Logger.debug("---------- ADMOB DEVICE ID -------------------");
            Logger.debug("showInfo: Admob Test Device ID = %s", AdMobHelper.initialize(context));

            Logger.debug("---------- My Process ID -------------------");
            int myProcessId=android.os.Process.myPid();
            Logger.debug("showInfo: My current Process ID = %s", myProcessId);

        } catch (Exception e) {
            Logger.error(e.toString());
            e.printStackTrace();
        }

        // Admob init:
        AdMobHelper.initialize(activity);


        // First time launch the App check
        boolean IsFirstTimeLaunch = activity.getSharedPreferences("com.ckh.preference_file_keyQR Save", Context.MODE_PRIVATE).getBoolean("IsFirstTimeLaunch", true);

        if(IsFirstTimeLaunch) { // First time launch, go to the main activity.
            SharedPreferences.Editor editor = activity.getSharedPreferences("com.ckh.preference_file_keyQR Save", Context.MODE_PRIVATE).edit();
            editor.putBoolean("IsFirstTimeLaunch", false);
            editor.commit();

            targetActivity = NordeToMainActivity.class;

        }

        // Set up the splash views
        decorView = getWindow().getDecorView();
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        TextView versionName = (TextView) findViewById(R.id.word_viewVersion);
        String AppVersion = AppUtils.getVersionName(activity.getApplicationContext());
        versionName.setText(AppVersion);
        statusText = (TextView) findViewById(R.id.text_status);
        statusText.setVisibility(View.INVISIBLE);

        decorView.setSystemUiVisibility(
                                View.SYSTEM_UI_FLAG_IMMERSIVE // set the immersive mode
                                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_FULLSCREEN // hide the status bar
        );

        // Each newly created splash starts as not clicked.
        startClicked = false;
    }

    /**
     * The pid saved in preferences tells a fresh process apart from a return within the same
     * process. A new process gets 600 ms and stores its pid. A repeat gets 2000 ms and shows the
     * status text. A new process that happens to reuse the saved pid counts as a repeat.
     */
    @Override
    public final void onResume() {
        super.onResume();
        Logger.tagAllTrees().debug(" onResume() " );

        int myProcessId=android.os.Process.myPid();
        Logger.tagAllTrees().debug("showInfo: My current Process ID = %s", myProcessId);

        // compare the current process id to the saved preference process id
        int savedPreferenceProcessId = activity.getSharedPreferences("com.ckh.preference_file_keyQR Save", Context.MODE_PRIVATE).getInt("PREFERENCE_MY_CURRENT_PROCESS_ID", 0);
        if (myProcessId == savedPreferenceProcessId){// not the first launch in this process
            timeoutMillis = 2000L;
            statusText.setVisibility(View.VISIBLE);
        }else {// it is the first launch in this process
            timeoutMillis = 600L;
            SharedPreferences.Editor editor = activity.getSharedPreferences("com.ckh.preference_file_keyQR Save", Context.MODE_PRIVATE).edit();
            editor.putInt("PREFERENCE_MY_CURRENT_PROCESS_ID", myProcessId);
            editor.commit();
        }

        Logger.tagAllTrees().debug("showInfo: time out = %s", timeoutMillis );
        // A running timer is kept, so resuming never starts a second one. The timeout computed
        // above then has no effect. onPause cancels the timer, so a resume after a pause starts anew.
        if (null != countDownTimer) {
            Logger.tagAllTrees().debug("countDownTimer not null, not create a new countDownTimer, so just return"  );
            return;
        }else {
            SplashCountDownTimer timer = new SplashCountDownTimer(this,timeoutMillis);
            countDownTimer = timer.start();
        }
    }

    /**
     * The countdown stops while the splash is not in front, so it never opens the next screen from
     * the background or from a splash that is being recreated.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
    }
}
