// Stand-in for the Lingver library (com.yariksoffice.lingver), which no registry serves here.
// Only what the app calls: init, getInstance, setLocale, getLocale. It keeps the chosen language
// in SharedPreferences and applies it to the configuration of the application's and the given
// context's resources, and to every activity as it is created.
package com.yariksoffice.lingver;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import java.util.Locale;

public final class Lingver {
    private static final String PREFS = "lingver_preferences";
    private static final String KEY_LANGUAGE = "language";
    private static Lingver instance;

    private final Application application;
    private final SharedPreferences preferences;
    private Locale locale;

    private Lingver(Application application, String defaultLanguage) {
        this.application = application;
        preferences = application.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        locale = new Locale(preferences.getString(KEY_LANGUAGE, defaultLanguage));
    }

    public static Lingver init(Application application, String defaultLanguage) {
        // One instance a process, that is a created Application (a test host may create several).
        if (instance != null && instance.application == application) throw new IllegalStateException("Already initialized");
        Lingver lingver = new Lingver(application, defaultLanguage);
        instance = lingver;
        lingver.apply(application);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { lingver.apply(activity); }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
        return lingver;
    }

    public static Lingver getInstance() {
        if (instance == null) throw new IllegalStateException("Lingver should be initialized first");
        return instance;
    }

    public Locale getLocale() {
        return locale;
    }

    public String getLanguage() {
        return locale.getLanguage();
    }

    public void setLocale(Context context, String language) {
        setLocale(context, new Locale(language));
    }

    public void setLocale(Context context, Locale newLocale) {
        locale = newLocale;
        preferences.edit().putString(KEY_LANGUAGE, newLocale.getLanguage()).apply();
        apply(context);
        Context app = context.getApplicationContext();
        if (app != null && app != context) apply(app);
    }

    private void apply(Context context) {
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
