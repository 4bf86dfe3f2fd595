/*
 * Holds four loosely typed fields (context, extra, enabled, executor) whose meaning depends on
 * which constructor built the instance, and each method casts them back to the types its matching
 * constructor stored. The no-argument and TabsSession constructors feed toCustomTabsIntent, which
 * turns a VIEW intent into a TabsIntent. The ToolbarActivity constructor feeds setupToolbar, which
 * installs and wires the activity's toolbar. create feeds logError, logEvent and report, which
 * chain work onto a pending task. Other constructors pair with the interface methods a, r, t and
 * u, and a method called on an instance from a non-matching constructor fails on its casts.
 */
package app.customtabs;

import compat.ResourceColors;

import browser.TabsIntent;

import tasks.ExecutorListener;
import tasks.PendingTask;
import tasks.TaskSource;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.media.AudioManager;
import android.media.Spatializer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import app.logging.Logger;

import ads.AdDto;

import com.google.android.gms.internal.ads.Bj;
import com.google.android.gms.internal.ads.IC;
import com.google.android.gms.internal.ads.Jn;
import com.google.android.gms.internal.ads.Lq;
import com.google.android.gms.internal.ads.M3;
import com.google.android.gms.internal.ads.P3;
import com.google.android.gms.internal.ads.Sv;
import com.google.android.gms.internal.ads.Yt;
import com.google.android.gms.internal.ads.Yv;
import com.google.android.gms.internal.ads.a4;
import com.google.android.gms.internal.ads.bg;
import com.google.android.gms.internal.ads.c0_2;
import com.google.android.gms.internal.ads.fI;
import com.google.android.gms.internal.ads.gI;
import com.google.android.gms.internal.ads.gk;
import com.google.android.gms.internal.ads.kI;
import com.google.android.gms.internal.ads.l2_2;
import com.google.android.gms.internal.ads.lI;
import com.google.android.gms.internal.ads.nI;
import com.google.android.gms.internal.ads.na;
import com.google.android.gms.internal.ads.o0_2;
import com.google.android.gms.internal.ads.o2_2;
import com.google.android.gms.internal.ads.ow;
import com.google.android.gms.internal.ads.qI;
import com.google.android.gms.internal.ads.v0_2;
import com.google.android.gms.internal.ads.vj;
import com.google.android.gms.internal.ads.z4;
import com.nornetix.nordeto2.R;

import ui.ActionBar;
import ui.CompatDelegate;
import ui.DecorActionBar;
import ui.ToolbarActivity;
import ui.ToolbarBar;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.concurrent.Executor;

import params.ColorParams;

import session.TabsSession;

import tabs.LocaleHelper;
import tabs.OptionsFactory;
import tabs.OptionsHelper;
import tabs.SessionCallback;

import work.IndexedCallback;

public final class CustomTabsBuilder implements c0_2, nI {
    /**
     * report copies the current value of this shared static into every record it builds.
     */
    public static volatile int counter = 1;
    /**
     * Holds the Intent, the toolbar title, the reporting Context, the Spatializer or the wrapped
     * output, depending on the constructor.
     */
    public Object context;
    /**
     * Holds the pending task, the ActivityOptions, the activity, the per-id wrapper map, the track
     * type array or the state listener, depending on the constructor.
     */
    public Object extra;
    /**
     * In report this chooses between building a record and the plain callback path; in r and u it
     * records that a non-type-3 output was requested.
     */
    public boolean enabled;
    /**
     * Holds the Executor, the Toolbar after setupToolbar, the Handler, or the factory used for new
     * wrappers, depending on the constructor.
     */
    public Object executor;

    /**
     * Reporting setup: report chains onto task and runs its callbacks on executor, and flag
     * selects which branch report takes.
     */
    public CustomTabsBuilder(Context context, Executor executor, PendingTask task, boolean flag) {
        this.context = context;
        this.executor = executor;
        this.extra = task;
        this.enabled = flag;
    }

    public CustomTabsBuilder(a4 source) {
        this.enabled = false;
        this.context = null;
        this.executor = null;
        this.extra = source;
    }

    /**
     * Setup for a: parameters and trackInfo go into every created item, and types is indexed by
     * group index.
     */
    public CustomTabsBuilder(qI parameters, kI trackInfo, boolean flag, int[] types) {
        this.context = parameters;
        this.executor = trackInfo;
        this.enabled = flag;
        this.extra = types;
    }

    public CustomTabsBuilder(Object target, M3 listener) {
        this.enabled = false;
        this.context = target;
        this.executor = listener;
        this.extra = null;
    }

    /**
     * Wraps output so u can cache type-3 wrappers per id in the SparseArray; enabled starts false.
     */
    public CustomTabsBuilder(c0_2 output, l2_2 factory) {
        this.context = output;
        this.executor = factory;
        this.extra = new SparseArray<>();
    }


    /**
     * The String goes into context and the Context into executor, matching where setupToolbar
     * reads its title.
     */
    public CustomTabsBuilder(Context context, String str, AdDto adDto, boolean isHide) {
        this.context = str;
        this.extra = adDto;
        this.enabled = isHide;
        this.executor = context;
    }

    /**
     * Both branches submit a runnable that receives the same TaskSource, and the builder is bound
     * to that source's task, so later reports wait on the submitted work; the flag is also stored
     * as enabled.
     */
    public static CustomTabsBuilder create(Context context, Executor executor, boolean zsInterstitial) {
        TaskSource source = new TaskSource();
        if (zsInterstitial) {
            executor.execute(new Jn(context, 15, source));
        } else {
            executor.execute(new gk(21, source));
        }
        return new CustomTabsBuilder(context, executor, source.task, zsInterstitial);
    }

    @Override
    public ow a(int groupIndex, na group, int[] supports) {
        kI trackInfo = (kI) this.executor;
        fI factory = new fI((qI) this.context, trackInfo);
        int type = ((int[]) this.extra)[groupIndex];
        Yt.h("initialCapacity", 4);
        // The buffer starts at four slots; for a fifth item size is 4 and newSize 5, and the array
        // is copied only when Sv.d returns a capacity above the current length.
        Object[] items = new Object[4];
        int index = 0;
        int size = 0;
        while (index < group.a) {
            gI item = new gI(groupIndex, group, index, trackInfo, supports[index], this.enabled, factory);
            int length = items.length;
            int newSize = size + 1;
            int capacity = Sv.d(length, newSize);
            if (capacity > length) {
                items = Arrays.copyOf(items, capacity);
            }
            items[size] = item;
            index++;
            size = newSize;
        }
        // Only the first size slots are filled, so size is passed alongside the buffer.
        return Yv.s(size, items);
    }

    public TabsIntent toCustomTabsIntent() {
        Intent intent = (Intent) this.context;
        // A Custom Tabs intent must carry the session extra even without a session, so a null
        // binder is added when none is present.
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            Bundle bundle = new Bundle();
            bundle.putBinder("android.support.customtabs.extra.SESSION", null);
            intent.putExtras(bundle);
        }
        // Both Intent-building constructors set enabled to true, so instant apps are allowed
        // unless the field was changed.
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", this.enabled);
        ((ColorParams) this.executor).getClass();
        intent.putExtras(new Bundle());
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
        int sdk = Build.VERSION.SDK_INT;
        // The Accept-Language header is added only on API 24 and later, only for a non-empty
        // language, and never overwrites a value already in the headers bundle, which is reused if
        // present.
        if (sdk >= Build.VERSION_CODES.N) {
            String language = LocaleHelper.getAcceptLanguage();
            if (!TextUtils.isEmpty(language)) {
                Bundle bundleExtra = intent.hasExtra("com.android.browser.headers") ? intent.getBundleExtra("com.android.browser.headers") : new Bundle();
                if (!bundleExtra.containsKey("Accept-Language")) {
                    bundleExtra.putString("Accept-Language", language);
                    intent.putExtra("com.android.browser.headers", bundleExtra);
                }
            }
        }
        // On API 34 and later, options are created if missing and identity sharing is turned off;
        // below that, extra stays null and no options bundle is passed.
        if (sdk >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            if (this.extra == null) {
                this.extra = OptionsFactory.makeBasic();
            }
            OptionsHelper.setShareIdentityEnabled((ActivityOptions) this.extra, false);
        }
        ActivityOptions activityOptions = (ActivityOptions) this.extra;
        Bundle optionsBundle = activityOptions != null ? activityOptions.toBundle() : null;
        return new TabsIntent(intent, optionsBundle);
    }

    public void setupToolbar() {
        Logger.debug("START createToolBarWithBack()");
        Logger.debug(" ---------- MyToolbar ---------------- ");
        Logger.debug("START createToolBar(): ");
        // extra must be the activity, and the found toolbar is kept in executor for the click
        // listeners that receive this builder.
        ToolbarActivity activity = (ToolbarActivity) this.extra;
        this.executor = (Toolbar) activity.findViewById(ActionBar.resolveId(11101));
        String str = (String) this.context;
        // Falls back to a resolved string resource when no title was given.
        if (str == null) {
            Integer titleId = ActionBar.resolveId(90001);
            str = activity.getResources().getString(titleId.intValue());
        }
        ((Toolbar) this.executor).setTitle(str);
        Toolbar toolBar = (Toolbar) this.executor;
        Resources resources = activity.getResources();
        toolBar.setTitleTextColor(ResourceColors.getColor(resources, R.color.toolbar_title, null));
        CompatDelegate delegate = activity.getDelegate();
        Object host = delegate.host;
        // Swaps the toolbar in as the action bar only when the delegate's host is an Activity, and
        // throws if the window decor already supplies one.
        if (host instanceof Activity) {
            delegate.ensureSubDecor();
            ActionBar actionBar = delegate.actionBar;
            if (actionBar instanceof DecorActionBar) {
                throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
            }
            // The old menu inflater and action bar are dropped before the new ToolbarBar is
            // installed.
            delegate.menuInflater = null;
            if (actionBar != null) {
                actionBar.release();
            }
            delegate.actionBar = null;
            if (toolBar != null) {
                Object currentHost = delegate.host;
                // The bar title comes from the Activity when the host is one, otherwise from the
                // delegate's stored title.
                ToolbarBar toolbarBar = new ToolbarBar(toolBar, currentHost instanceof Activity ? ((Activity) currentHost).getTitle() : delegate.title, delegate.windowCallback);
                delegate.actionBar = toolbarBar;
                delegate.windowCallback.actionBarCallback = toolbarBar.menuCallback;
                toolBar.setBackInvokedCallbackEnabled(true);
            } else {
                delegate.windowCallback.actionBarCallback = null;
            }
            delegate.invalidateOptionsMenu();
        }
        ((ImageView) activity.findViewById(ActionBar.resolveId(11102))).setVisibility(View.GONE);
        ((ImageView) activity.findViewById(ActionBar.resolveId(11103))).setVisibility(View.GONE);
        // Both icons are hidden first and then shown again as each gets its listener.
        Logger.debug("addFavorite()");
        ImageView imageViewFavorite = (ImageView) activity.findViewById(ActionBar.resolveId(11102));
        imageViewFavorite.setVisibility(View.VISIBLE);
        // Listener codes 0, 1, 3 and 2 mark favorite, share, settings and navigation clicks for
        // ToolbarClickListener.
        imageViewFavorite.setOnClickListener(new ToolbarClickListener(this, 0));
        Logger.debug("addShareTo()");
        ImageView imageViewShare = (ImageView) activity.findViewById(ActionBar.resolveId(11103));
        imageViewShare.setVisibility(View.VISIBLE);
        imageViewShare.setOnClickListener(new ToolbarClickListener(this, 1));
        Logger.debug("addSettingMenu()");
        ImageView imageViewSetting = (ImageView) activity.findViewById(ActionBar.resolveId(11104));
        // The settings icon is optional in the layout; when absent it simply gets no listener.
        if (imageViewSetting == null) {
            Logger.debug("addSettingMenu  R.id.iv_setting_icon not found in the layout. so skip action addSettingMenu().");
        } else {
            Logger.debug("addSettingMenu() > ivSetting.setOnClickListener()");
            imageViewSetting.setOnClickListener(new ToolbarClickListener(this, 3));
        }
        Logger.debug("addBack()");
        // After the swap above this returns the new ToolbarBar, so the back arrow is set on the
        // toolbar.
        ActionBar supportActionBar = activity.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setHomeAsUpEnabled(true);
            supportActionBar.showHomeButton();
            supportActionBar.setHomeIndicator(ActionBar.resolveId(13101));
        }
        toolBar.setNavigationOnClickListener(new ToolbarClickListener(this, 2));
    }

    public void logError(int action, long startTimeMs, Exception ex) {
        report(action, startTimeMs, ex, null, null);
    }

    public void logEvent(long startTimeMs, int action) {
        report(action, startTimeMs, null, null, null);
    }

    public PendingTask report(int action, long startTimeMs, Exception exception, String label, String details) {
        // With enabled false, exception, label and details are ignored and only a fixed callback
        // is chained onto the pending task.
        if (!this.enabled) {
            PendingTask pending = (PendingTask) this.extra;
            Executor executor = (Executor) this.executor;
            vj callback = new vj(29);
            PendingTask result = new PendingTask();
            // The new result task is filled once the listener runs callback on executor after
            // pending; flush is called right after the listener is added.
            pending.listeners.add(new ExecutorListener(executor, callback, result, 0));
            pending.flush();
            return result;
        }
        Context context = (Context) this.context;
        // Every field write below is preceded by builder.d(), and that order is kept for each
        // setter.
        IC builder = z4.w();
        String packageName = context.getPackageName();
        builder.d();
        z4.x((z4) builder.i, packageName);
        builder.d();
        z4.B((z4) builder.i, startTimeMs);
        int level = counter;
        builder.d();
        z4.D((z4) builder.i, level);
        // Stack trace text and exception class name are recorded only when an exception was
        // passed.
        if (exception != null) {
            StringWriter writer = new StringWriter();
            exception.printStackTrace(new PrintWriter(writer));
            String stackTrace = writer.toString();
            builder.d();
            z4.C((z4) builder.i, stackTrace);
            String name = exception.getClass().getName();
            builder.d();
            z4.A((z4) builder.i, name);
        }
        if (details != null) {
            builder.d();
            z4.y((z4) builder.i, details);
        }
        if (label != null) {
            builder.d();
            z4.z((z4) builder.i, label);
        }
        PendingTask pending = (PendingTask) this.extra;
        Executor executor = (Executor) this.executor;
        // The built record and action travel together in the callback that runs after the pending
        // task.
        IndexedCallback callback = new IndexedCallback(builder, action, 9);
        PendingTask result = new PendingTask();
        pending.listeners.add(new ExecutorListener(executor, callback, result, 0));
        pending.flush();
        return result;
    }

    @Override // com.google.android.gms.internal.ads.c0_2
    public void r() {
        ((c0_2) this.context).r();
        // enabled is true only after u was asked for a non-type-3 output, and then each cached
        // wrapper has its i flag set.
        if (this.enabled) {
            int index = 0;
            while (true) {
                SparseArray sparseArray = (SparseArray) this.extra;
                if (index >= sparseArray.size()) {
                    break;
                }
                ((o2_2) sparseArray.valueAt(index)).i = true;
                index++;
            }
        }
    }

    @Override // com.google.android.gms.internal.ads.c0_2
    public void t(o0_2 seekMap) {
        ((c0_2) this.context).t(seekMap);
    }

    @Override // com.google.android.gms.internal.ads.c0_2
    public v0_2 u(int id, int type) {
        c0_2 output = (c0_2) this.context;
        // Non-type-3 requests pass straight through and set enabled; type-3 requests are cached
        // per id, so u(5, 3) called twice returns the same wrapper.
        if (type != 3) {
            this.enabled = true;
            return output.u(id, type);
        }
        SparseArray sparseArray = (SparseArray) this.extra;
        o2_2 existing = (o2_2) sparseArray.get(id);
        if (existing != null) {
            return existing;
        }
        o2_2 created = new o2_2(output.u(id, 3), (l2_2) this.executor);
        sparseArray.put(id, created);
        return created;
    }

    public CustomTabsBuilder(Context context, qI parameters) {
        AudioManager audioManager;
        // All four fields end up null or false when the context is null, no AudioManager is
        // returned, or Lq.e reports true.
        if (context == null) {
            audioManager = null;
        } else {
            audioManager = bg.r(context);
        }
        if (audioManager != null) {
            if (!Lq.e(context)) {
                Spatializer spatializer = audioManager.getSpatializer();
                boolean immersive = true;
                this.context = spatializer;
                // enabled is true for any immersive audio level other than zero.
                if (spatializer.getImmersiveAudioLevel() == 0) {
                    immersive = false;
                }
                this.enabled = immersive;
                lI stateListener = new lI(this, parameters);
                this.extra = stateListener;
                Looper looper = Looper.myLooper();
                Bj.o(looper);
                // The listener's callbacks are posted through a Handler on the constructing
                // thread's looper, so that thread must have one.
                Handler looperHandler = new Handler(looper);
                this.executor = looperHandler;
                spatializer.addOnSpatializerStateChangedListener(new P3(looperHandler, 2), stateListener);
                return;
            }
        }
        this.context = null;
        this.enabled = false;
        this.executor = null;
        this.extra = null;
    }


    public CustomTabsBuilder(ToolbarActivity customToolbarShowView) {
        this.context = null;
        this.executor = null;
        this.enabled = false;
        this.extra = customToolbarShowView;
        Context baseContext = customToolbarShowView.getBaseContext();
        // The title is always preset from R.string.app_title, so setupToolbar's fallback applies
        // only if that lookup yields null.
        this.context = baseContext.getResources().getString(R.string.app_title);
    }

    /**
     * Starts a VIEW intent with default color params and instant apps enabled, and no session or
     * package.
     */
    public CustomTabsBuilder() {
        this.context = new Intent("android.intent.action.VIEW");
        this.executor = new ColorParams();
        this.enabled = true;
    }

    public CustomTabsBuilder(TabsSession tabsSession) {
        this.context = new Intent("android.intent.action.VIEW");
        this.executor = new ColorParams();
        this.enabled = true;
        // With a session, the intent is pinned to the session component's package and carries its
        // callback as the session binder, so toCustomTabsIntent keeps it.
        if (tabsSession != null) {
            ((Intent) this.context).setPackage(((ComponentName) tabsSession.componentName).getPackageName());
            SessionCallback sessionCallback = (SessionCallback) tabsSession.callback;
            Bundle bundle = new Bundle();
            bundle.putBinder("android.support.customtabs.extra.SESSION", sessionCallback);
            ((Intent) this.context).putExtras(bundle);
        }
    }
}
