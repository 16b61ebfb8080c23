/*
 * Logs the crash, then relaunches restartClass from the held activity with flags that clear the
 * old task and start a new one.
 */
package com.elvivan.digitalprime.util;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

/**
 * After an uncaught exception, starts the given activity again in a new task and ends the app's
 * process.
 */
public class MyExceptionHandler implements Thread.UncaughtExceptionHandler {

    private final Activity activity;
    private final Class<?> restartClass;

    public MyExceptionHandler(Activity activity, Class<?> restartClass) {
        this.activity = activity;
        this.restartClass = restartClass;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e("MyExceptionHandler", Log.getStackTraceString(throwable));
        Intent intent = new Intent(activity, restartClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        // Killing the process after starting the activity makes the system launch it in a fresh
        // process, so all static state is lost.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
