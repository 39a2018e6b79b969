/*
 * Application subclass that, on start, initializes OneSignal push messaging, stores the
 * application context in a static field and sorts the device into one of three heap-size classes.
 * It also holds a selected position, a color and a frame bitmap on the single application
 * instance. Screens that reach it through getApplication can use the setters and getters to hand
 * these values to each other.
 */
package com.mellatro.muslimweddingphotoeditor;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.onesignal.OneSignal;

public class MellatroApp extends Application {
    private int position = 0;

    private int color = Color.RED;

    private  Bitmap bitmapFrame;
    /**
     * Null until onCreate runs; it then holds the application context, not an activity.
     */
    public static Context context;
    int memoryVolume;
    static boolean islargeMemoryDevice = false;
    static boolean isMiddleMemoryDevice = false;
    static boolean isLowMemoryDevice = false;

    @Override
    public void onCreate() {
        super.onCreate();

        // Enable verbose OneSignal logging to debug issues if needed.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);

        // OneSignal Initialization
        OneSignal.initWithContext(this);
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");

        // Shows the notification permission prompt.
        OneSignal.promptForPushNotifications();
        OneSignal.sendTag("packagename", getPackageName());

        context = getApplicationContext();
        ActivityManager am = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        memoryVolume = am.getMemoryClass();

        // getMemoryClass is the per-app heap limit in megabytes, and exactly one flag ends up
        // true: for example 32 gives low, 48 gives middle and 64 gives large.
        isLowMemoryDevice = am.getMemoryClass() <= 32;
        isMiddleMemoryDevice = am.getMemoryClass() > 32 && am.getMemoryClass() < 64;
        islargeMemoryDevice = am.getMemoryClass() >= 64;

    }
    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public  Bitmap getBitmapFrame() {
        return bitmapFrame;
    }

    public void setBitmapFrame(Bitmap bitmapFrame) {
        this.bitmapFrame = bitmapFrame;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public static boolean isLargeMemoryDevice() {
        return islargeMemoryDevice;
    }

    public static boolean isLowMemoryDevice() {
        return isLowMemoryDevice;
    }
}
