/*
 * One shared list of open screens, reached through getInstance; a screen adds itself when it opens
 * and removes itself when it closes.
 */
package com.lw.commonsdk.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述 记录打开中的页面 (screens register while they are open)
 */
public class ActivityManagerSingleton {

    private static volatile ActivityManagerSingleton sInstance;

    private final List<Activity> mActivities = new ArrayList<>();

    private ActivityManagerSingleton() {
    }

    /**
     * Double-checked locking: the second check inside the lock stops two threads from both
     * creating an instance.
     */
    public static ActivityManagerSingleton getInstance() {
        if (sInstance == null) {
            synchronized (ActivityManagerSingleton.class) {
                if (sInstance == null) {
                    sInstance = new ActivityManagerSingleton();
                }
            }
        }
        return sInstance;
    }

    public void addActivity(Activity activity) {
        // Adding the same screen twice keeps one entry, so one removeActivity call is enough.
        if (!mActivities.contains(activity)) {
            mActivities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }
}
