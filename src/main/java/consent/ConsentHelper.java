/*
 * Drives the consent flow for one activity and then places a banner ad in it. The constructor
 * picks an ad unit name from the activity class, finds the ad container and calls
 * requestConsentInfoUpdate. That method runs a consent request task on the SDK executor, with a
 * load listener and a failure listener bound to this helper. Those listeners, and the dismiss
 * handler the load listener attaches, call initializeAds when no form is needed or when the form
 * closes without error. initializeAds builds the banner only once per helper, guarded by adView.
 */
package consent;

import ads.AdRequestBuilder;
import ads.BannerRequest;
import ads.BannerSize;
import ads.BannerView;
import ads.RequestSettings;

import adsinternal.AdsRuntime;
import adsinternal.AdsService;
import adsinternal.RequestSettingsParcel;

import adslog.AdsLog;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.RemoteException;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.LinearLayout;

import callbacks.AdsInitListener;

import collapsible.CollapsibleAds;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.y0_2;
import com.nornetix.nordeto2.NordeToMainActivity;
import com.nornetix.nordeto2.R;
import com.nornetix.nordeto2.SaveQRActivity;
import com.nornetix.nordeto2.ShowListQRActivity;

import config.AdConfig;
import config.AppSettings;

import consentsdk.ComponentProvider;
import consentsdk.ConsentState;
import consentsdk.FormController;
import consentsdk.SdkComponents;

import app.customtabs.CustomTabsBuilder;

import functions.MutableRef;

import app.logging.Logger;

import request.ParamsBuilder;

import settings.DebugSettingsBuilder;

import tasks.ConsentRequestTask;

import java.util.ArrayList;
import java.util.UUID;
import java.util.Vector;
import java.util.concurrent.Executor;

/**
 * ConsentHelper manages UMP (User Messaging Platform) consent flow,
 * and loads the banner ad once the consent form has been dismissed without error.
 */
public final class ConsentHelper {


    public int lastStatus = -1;
    public boolean isRunning = false;
    public final Activity activity;
    public LinearLayout adContainer = null;
    public String adUnitName = null;
    public BannerView adView = null;
    /**
     * Number of consent form load failures so far. ConsentFormFailureListener reads and increments
     * it to limit the retry dialogs.
     */
    public int retryCount = 0;
    public CustomTabsBuilder callback = null;
    /**
     * Set anew on each requestConsentInfoUpdate before the task is queued, because the listeners
     * read it.
     */
    public ConsentState consentInformation;
    /**
     * Filled by ConsentFormLoadListener once a form has loaded; null until then.
     */
    public FormController consentForm;

    public ConsentHelper(Activity activity, CustomTabsBuilder callback) {
        Logger.debug("UMPconsentHelperV2() init with AdviewId");
        this.activity = activity;
        this.callback = callback;

        Class<?> classname = activity.getClass();
        // Map the hosting activity to its ad unit name
        String tag = AdConfig.TAG;
        Log.d(tag, "classToAdUnit: className=".concat(classname.getSimpleName()));
        // Defaults to the list unit. The main and save activities get their own units, and any
        // other class logs an error and keeps the list unit. For example, SaveQRActivity maps to
        // QRS2_save, so the id resource name becomes SS_QRS2_save.
        String unitName = "QRS2_list";
        if (classname != ShowListQRActivity.class) {
            if (classname == NordeToMainActivity.class) {
                unitName = "QRS2_main";
            } else if (classname == SaveQRActivity.class) {
                unitName = "QRS2_save";
            } else {
                Log.e(tag, "classToAdUnit() className=" + classname.getSimpleName() + "  not mapping reture defalut.");
            }
        }
        adUnitName = unitName;
        adContainer = (LinearLayout) activity.findViewById(R.id.adContainerView);
        AppSettings.ensureInitialized();

        // Called last, after adUnitName and adContainer are set, because the listeners may call
        // initializeAds, which reads both.
        requestConsentInfoUpdate();
    }

    /**
     * Logs the consent status for debugging or test environments.
     * @param msg             A descriptive label to identify the call context.
     * @param consentStatus   Consent status code from user response.
     */
    public static void logConsentStatus(ConsentHelper helper, String msg, int consentStatus) {
        String input = "";
        if(consentStatus == 3){
            input ="OBTAINED";
        }else if(consentStatus == 0){
            input ="UNKNOWN";
        }else if(consentStatus == 1){
            input ="NOT_REQUIRED";
        }else if(consentStatus == 2){
            input ="REQUIRED";
        }else {
            input = "ERROR for input consentStatus="+ consentStatus;
        }
        Logger.debug(msg + "status="+consentStatus+"  "+input);
    }

    public static void initializeAds(ConsentHelper helper) {
        boolean tagForChildDirectedTreatment = false;
        Logger.debug("setTagForChildDirectedTreatment: tagForChildDirectedTreatment=%s",  tagForChildDirectedTreatment );
        // Set up the banner only once.
        if (helper.adView == null) {

            Activity context = helper.activity;
            LinearLayout adContainer = helper.adContainer;
            String adUnitName = helper.adUnitName;

            Logger.debug("initialize() step 1 ");
            // Create a new ad view.
            adContainer.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            BannerView adView;
            adView = new BannerView(context);
            adView.setAdSize(BannerSize.STANDARD);
            Context mContext = context.getBaseContext();
            AppSettings.ensureInitialized();
            // The ad unit id lives in a string resource named SS_ plus the unit name and is found
            // by name at runtime. A missing resource is logged and rethrown.
            String sKey = "SS_" + adUnitName;
            // Look up the ad unit id by its string resource name
            Resources resources = mContext.getResources();
            String adUnitId;
            try {
                adUnitId = resources.getString(resources.getIdentifier(sKey, "string", mContext.getPackageName()));
            } catch (Resources.NotFoundException e) {
                Logger.error("getStringByIdName()  resource name " + sKey + " not found.");
                throw e;
            }
            Logger.debug("getStringResource adUnit : "+ adUnitId);
            adView.setAdUnitId(adUnitId);
            adView.setLayoutParams(params);

            // Add the new ad view to the ad container.
            adContainer.addView(adView);

            Logger.debug("initialize() step 2 ");
            // Collapsible ads are only used for listed ad units
            boolean isCollapsibleAD = false;
            // The collapsible format needs three checks in turn: the unit is in AdConfig's list,
            // the network country is in CollapsibleAds' list, and the unit is not yet in
            // CollapsibleAds.shownAdUnits.
            for(String s_ : AdConfig.COLLAPSIBLE_AdUnit){
                if(adUnitName.equalsIgnoreCase(s_)){
                    isCollapsibleAD = true;
                    break;
                }
            }

            // ...and only in listed countries
            if(isCollapsibleAD == true ){
                TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
                // Compared ignoring case, so a lowercase ISO code matches an uppercase list entry.
                String countryCode = tm.getNetworkCountryIso();
                isCollapsibleAD = false;
                for(String s_ : CollapsibleAds.COLLAPSIBLE_Country){
                    if(countryCode.equalsIgnoreCase(s_)){
                        isCollapsibleAD = true;
                        break;
                    }
                }
            }

            // ...and only the first time for each ad unit
            if(isCollapsibleAD){
                Vector<String> firstShow = CollapsibleAds.shownAdUnits;
                boolean isFirstTimeAdShow = true;
                for(String s_ : firstShow){
                    if(adUnitName.equalsIgnoreCase(s_)){
                        isFirstTimeAdShow = false;
                        break;
                    }
                }
                isCollapsibleAD = isFirstTimeAdShow;
                if( isCollapsibleAD == true){
                    // Because the unit is recorded here, the next banner for the same unit, even
                    // from another helper, is requested as a normal banner.
                    firstShow.add(adUnitName);
                }
            }

            Logger.debug("initialize: isCollapsibleAD=%s",  isCollapsibleAD);
            BannerRequest adRequest;
            if (isCollapsibleAD) {
                Bundle extras = new Bundle();
                // These extras ask for a bottom-anchored collapsible banner. The random id makes
                // each such request distinct.
                extras.putString("collapsible", "bottom");
                extras.putString("collapsible_request_id", UUID.randomUUID().toString());
                AdRequestBuilder builder = new AdRequestBuilder(0).addExtras(extras);
                adRequest = new BannerRequest(builder);
            } else {
                AdRequestBuilder builder = new AdRequestBuilder(0);
                adRequest = new BannerRequest(builder);
            }

            Logger.debug("initialize() step 3 ");
            ArrayList<String> testDeviceIds = new ArrayList<String>();
            // Settings with -1 for the child-directed tag and no test devices replace the
            // runtime's current settings under its lock.
            RequestSettings requestConfiguration = new RequestSettings(-1, null, testDeviceIds);
            AdsRuntime runtime = AdsRuntime.getInstance();
            synchronized (runtime.lock) {
                RequestSettings previous = runtime.requestSettings;
                runtime.requestSettings = requestConfiguration;
                AdsService service = runtime.service;
                // They are pushed to the remote service only when the service exists and the
                // previous tag was not -1. A RemoteException is logged and banner setup continues.
                if (service != null && previous.childDirectedTag != -1) {
                    try {
                        service.setRequestSettings(new RequestSettingsParcel(requestConfiguration));
                    } catch (RemoteException e1) {
                        AdsLog.error("Unable to set request configuration parcel.", e1);
                    }
                }
            }

            Logger.debug("initialize() step 4 ");
            // Initialize the Mobile Ads SDK.
            Context initContext = context.getBaseContext();
            MobileAds.a(initContext, new AdsInitListener());

            Logger.debug("initialize() step 5 ");
            // Start loading the ad in the background.
            adView.load(adRequest);

            Logger.debug("initialize() step 6 ");
            helper.adView = adView;
        }
    }

    public void requestConsentInfoUpdate() {
        Logger.debug("requestConsentInfoUpdate() start");

        // TEST_MODE is only logged; it does not change the request.
        boolean TEST_MODE = false;
        Logger.debug("requestConsentInfoUpdate(): is in TEST_MODE=%s", TEST_MODE);
        DebugSettingsBuilder settingsBuilder = new DebugSettingsBuilder(this.activity, 18);
        y0_2 debugSettings = settingsBuilder.build();

        // Build the request params
        ParamsBuilder builder = new ParamsBuilder();
        builder.debugSettings = debugSettings;
        MutableRef params = new MutableRef();
        params.value = builder.debugSettings;

        ConsentFormLoadListener loadListener = new ConsentFormLoadListener(this);
        ConsentFormFailureListener failureListener = new ConsentFormFailureListener(this);
        // The consent state is fetched again from this activity's SDK components on every call,
        // including retries.
        this.consentInformation = (ConsentState) ((ComponentProvider) SdkComponents.from(this.activity).consentInfoProvider).get();
        Logger.debug("requestConsentInfoUpdate()  UMP_isReset=%s",  TEST_MODE);
        ConsentState state = this.consentInformation;
        Activity activity = this.activity;

        // updateRequested is set under the state's own lock before the task is queued.
        synchronized (state.lock) {
            state.updateRequested = true;
        }

        SdkComponents components = state.components;
        // The task runs on the components' executor, so this method may return before the consent
        // status is known. The outcome comes back through loadListener or failureListener.
        ConsentRequestTask formRequest = new ConsentRequestTask(components, activity, params, loadListener, failureListener, 1, false);
        ((Executor) components.executor).execute(formRequest);
    }
}
