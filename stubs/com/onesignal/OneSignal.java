// Stand-in for the OneSignal push SDK, which can't be had here (see README): the members that
// MellatroApp calls, with the real SDK's signatures. It keeps what it is given and sends nothing.
package com.onesignal;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class OneSignal {

    public enum LOG_LEVEL { NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE }

    static LOG_LEVEL logLevel = LOG_LEVEL.WARN;
    static LOG_LEVEL visualLogLevel = LOG_LEVEL.NONE;
    static Context appContext;
    static String appId;
    static boolean promptedForPush;
    static final Map<String, String> tags = new HashMap<>();

    public static void setLogLevel(LOG_LEVEL inLogCatLevel, LOG_LEVEL inVisualLogLevel) {
        logLevel = inLogCatLevel;
        visualLogLevel = inVisualLogLevel;
    }

    public static void initWithContext(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void setAppId(String newAppId) {
        appId = newAppId;
    }

    public static void promptForPushNotifications() {
        promptedForPush = true;
    }

    public static void sendTag(String key, String value) {
        tags.put(key, value);
    }
}
