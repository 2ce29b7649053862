/*
 * Tracks activities for the whole process through static state fed by the lifecycle callbacks that
 * App registers: a stack of every created but not yet destroyed activity, the currently resumed
 * one, and counters for start, stop, resume and pause. Static helpers read that state to answer
 * visibility questions or to finish activities, and each finished activity stays in the stack
 * until its own onActivityDestroyed removes it.
 */
package com.pribenex.tank.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.Stack;

public class HYLifecycleHandle implements Application.ActivityLifecycleCallbacks {

    /**
     * Ordered by creation, oldest at index 0; finish calls do not remove entries, only destruction
     * does.
     */
    private static Stack<Activity> mActivitys = new Stack<>();

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
        mActivitys.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        ++started;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        ++resumed;
        s_activity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ++paused;
        // Cleared on every pause, so currentActivity returns null while one activity has paused
        // and the next has not yet resumed.
        s_activity = null;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        ++stopped;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        mActivitys.remove(activity);
    }

    private static long started = 0L;
    private static long stopped = 0L;
    private static long resumed = 0L;
    private static long paused = 0L;
    private static Activity s_activity = null;

    public static boolean isApplicationVisible() {
        // Example: after 3 starts and 2 stops one activity is still started, so this returns true.
        return started > stopped;
    }

    public static boolean isApplicationInForeground() {
        return resumed > paused;
    }

    public static Activity currentActivity() {
        return s_activity;
    }

    /**
     * 关闭所有Activity（退出应用程序）
     */
    public static void exit() {
        for (Activity activity : mActivitys) {
            if (null != activity) {
                activity.finish();
            }
        }
        System.exit(0);
    }

    /**
     * 关闭所有Activity
     */
    public static void logOff() {
        for (Activity activity : mActivitys) {
            if (null != activity) {
                activity.finish();
            }
        }
    }

    /**
     * 关闭所有Activity
     */
    public static void pop() {
        for (Activity activity : mActivitys) {
            if (null != activity) {
                activity.finish();
            }
        }
    }

    /**
     * 关闭页面至某一个页面
     */
    public static void popToClass(Class<? extends Activity> clazz) {
        // Walks from the top down; with stack [Main, A, B], popToClass(A) finishes B and stops at
        // A. Index 0 is never examined or finished.
        for (int i = mActivitys.size() - 1; i > 0; i--) {
            Activity activity = mActivitys.get(i);
            if (null != activity) {
                if (activity.getClass() == clazz) {
                    return;
                }
                activity.finish();
            }
        }
    }

    /**
     * 关闭页面直到某一个页面（包含该页面）
     */
    public static void popBaseClass(Class<? extends Activity> clazz) {
        // Finishes the matching activity too, down to the bottom one at index 0.
        for (int i = mActivitys.size() - 1; i >= 0; i--) {
            Activity activity = mActivitys.get(i);
            if (null != activity) {
                activity.finish();
                if (activity.getClass() == clazz) {
                    return;
                }
            }
        }
    }


    /**
     * 判断是否有某页面
     */
    public static boolean hadAcivity(Class<? extends Activity> clazz) {
        for (Activity activity : mActivitys) {
            // Exact class match only; subclasses of clazz do not count, and activities already
            // finishing but not yet destroyed still do.
            if (activity.getClass() == clazz) {
                return true;
            }
        }
        return false;
    }
}
