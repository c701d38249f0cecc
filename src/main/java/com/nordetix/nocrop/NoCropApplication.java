/*
 * Application entry point. It installs MultiDex, then at creation starts ad loading and sets up
 * screen-dependent sizes, font folders, push registration, crash reporting, image loading and a
 * layout library. It exposes itself as a static singleton, hands out lazily built Google Analytics
 * trackers (one per TrackerName), and keeps a list of open activities that can be finished
 * together.
 */
package com.nordetix.nocrop;

import android.app.Activity;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import com.google.android.gcm.ServerUtilities;
import com.google.android.gms.analytics.ExceptionReporter;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.nordetix.advertisementlibrary.AdManagerFactory;
import com.nordetix.layoutlib.LayoutLibManager;
import com.nordetix.nocrop.activity.GcmOperation;
import com.nordetix.nocrop.manager.FontAssetManager;
import com.nordetix.nocrop.manager.ImageLoaderManager;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class NoCropApplication extends MultiDexApplication {
    public static boolean debugMode = false;
    public static String accountId = "";
    public static String packageName = "";
    private HashMap<TrackerName, Tracker> trackers = new HashMap<TrackerName, Tracker>();
    public List<Activity> activities = new LinkedList<Activity>();

    public enum TrackerName {
        APP_TRACKER,
        GLOBAL_TRACKER
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, before onCreate, so classes in secondary dex files can
        // load.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        AdManagerFactory.getAdManager().loadAll(this, 0);
        AdManagerFactory.getInterstitialLoader().loadAll(this, 0);

        // getInstance() returns null until this assignment, which runs after both ad loaders have
        // started.
        instance = this;
        packageName = getPackageName();
        AppConfig.initSizes(this);
        try {
            // Loads AsyncTask's class on the main thread so its static setup happens here; any
            // failure is ignored.
            Class.forName("android.os.AsyncTask");
        } catch (Throwable ignore) {

        }
        FontAssetManager.getInstance().createFontDirectories();
        try {
            // A registration failure is only printed, so startup continues without it.
            ServerUtilities.register(NoCropApplication.this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ServerUtilities.setRCGcmOperation(new GcmOperation());
        setupCrashReporting();
        ImageLoaderManager.getInstance().ensureInitialized();

        LayoutLibManager.init2(this);
        Log.e("MAIN", "application oncreate");

    }

    private void setupCrashReporting() {
        // ExceptionReporter receives the previous default handler, so an uncaught exception is
        // reported through the app tracker and then passed on to that handler.
        Thread.UncaughtExceptionHandler myHandler = new ExceptionReporter(this.getTracker(TrackerName.APP_TRACKER),
    			
    			// Current default uncaught exception handler.
    			Thread.getDefaultUncaughtExceptionHandler(),
    			
    			// Context of the application.
    			this);
    	Thread.setDefaultUncaughtExceptionHandler(myHandler);
    }

    public static NoCropApplication getInstance() {
        return instance;
    }

    private static NoCropApplication instance;

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    /**
     * Builds each tracker on first request and caches it by name; synchronization keeps two
     * threads from creating two trackers for one name. Only APP_TRACKER gets the extra setup,
     * including a 300-second session timeout.
     */
    synchronized public Tracker getTracker(TrackerName trackerName) {
        if (!trackers.containsKey(trackerName)) {
            Tracker t = GoogleAnalytics.getInstance(this).newTracker("UA-81805926-3");
            if (trackerName == TrackerName.APP_TRACKER) {
				t.setSessionTimeout(300);
				t.enableAutoActivityTracking(true);
				t.enableAdvertisingIdCollection(true);
				t.enableExceptionReporting(true);
			}
            trackers.put(trackerName, t);
        }
        return trackers.get(trackerName);
    }

    public void addActivity(Activity agr_act) {
        activities.add(agr_act);
    }

    /**
     * Finishes every registered activity and then empties the list.
     */
    public synchronized void finishActivities() {
        for (Activity activity : activities) {
            activity.finish();
        }
        activities.clear();
    }

    public synchronized void removeActivity(Activity act) {
        if (activities != null && activities.size() > 0) {
            activities.remove(act);
        }
    }
}
