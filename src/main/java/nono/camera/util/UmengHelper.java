/*
 * Thin static wrappers over the Umeng analytics and online-config agents. Each call catches any
 * exception and prints it, so a failing SDK never reaches the caller. updateConfig refreshes the
 * remote parameters that getConfigParams reads.
 */
package nono.camera.util;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;
import com.umeng.onlineconfig.OnlineConfigAgent;

import java.util.HashMap;

public class UmengHelper {
    /**
     * Starts as an empty string, so a lookup that throws still returns a usable empty result.
     */
    public static String getConfigParams(Context context, String key) {
        String configParams = "";

        try {
            configParams = OnlineConfigAgent.getInstance().getConfigParams(context, key);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Treats null, empty and the literal text "null" (in any case) as unset and returns "".
        // Callers therefore only need an empty-string check.
        return (TextUtils.isEmpty(configParams) || configParams.equalsIgnoreCase("null")) ? "" : configParams;
    }

    public static void onEvent(Context context, String eventId) {
        try {
            MobclickAgent.onEvent(context, eventId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The map is passed through untyped as the event's attribute values.
     */
    public static void onEventWithMap(Context context, String eventId, HashMap values) {
        try {
            MobclickAgent.onEvent(context, eventId, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each onPause should pair with an onResume from the same screen's lifecycle so that session
     * timing can be tracked.
     */
    public static void onPause(Context context) {
        try {
            MobclickAgent.onPause(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onResume(Context context) {
        try {
            MobclickAgent.onResume(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setDebugMode(boolean debugMode) {
        try {
            MobclickAgent.setDebugMode(debugMode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void updateConfig(Context context) {
        try {
            OnlineConfigAgent.getInstance().updateOnlineConfig(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
