package com.selvovik.wlw.app.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Keeps the live activities. BaseActivity adds itself in onCreate and removes itself in onDestroy.
 */
public class AppManager {

    private static AppManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (instance == null) {
            synchronized (AppManager.class) {
                if (instance == null) {
                    instance = new AppManager();
                }
            }
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * A copy, so callers may finish the activities while walking through it.
     */
    public List<Activity> getActivityList() {
        return new ArrayList<>(activityStack);
    }

    /**
     * Finishes every live activity of the given class.
     */
    public void killActivity(Class<?> cls) {
        for (Activity activity : getActivityList()) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }
}
