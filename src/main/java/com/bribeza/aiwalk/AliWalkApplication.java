/*
 * Keeps the application context in a static field once onCreate runs, so code without a Context
 * can reach it. It also keeps a list of activities registered through addActivity, which
 * clearSession finishes after dropping the cached user.
 */
package com.bribeza.aiwalk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.bribeza.aiwalk.api.ApiUrls;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the application context and the list of open screens that logout finishes.
 */
public class AliWalkApplication extends Application {

    public static Context context;

    private static List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static void addActivity(Activity activity) {
        // The contains check keeps an activity from being listed twice if it registers again.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static void finishAllActivities() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared after finishing, so the finished activities are no longer referenced here.
        activities.clear();
    }

    /**
     * Drops the signed-in user held in memory and closes every listed screen.
     */
    public static void clearSession() {
        ApiUrls.cachedUserInfo = null;
        finishAllActivities();
    }
}
