/*
 * Stand-in for the Umeng analytics SDK, whose server can't be had here: each call writes what it
 * would report to the Android log.
 */
package com.umeng.a;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

public class b_2 {
    private static final String TAG = "Analytics";

    public static void a(Context context) {
        Log.i(TAG, "session resumed: " + context.getPackageName());
    }

    public static void b(Context context) {
        Log.i(TAG, "session paused: " + context.getPackageName());
    }

    public static void a(Context context, String event) {
        Log.i(TAG, "event: " + event + " from " + context.getPackageName());
    }

    public static void a(Context context, String event, HashMap values) {
        Log.i(TAG, "event: " + event + " " + values + " from " + context.getPackageName());
    }

    public static void a(boolean debug) {
        Log.i(TAG, "debug mode: " + debug);
    }
}
