// Stand-in for the Baidu map SDK's initializer: keeps the application context; there is no native engine to start.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static Context context;

    public static void initialize(Context c) {
        context = c.getApplicationContext() != null ? c.getApplicationContext() : c;
    }

    /** The context given to initialize; the stand-in's marker images are decoded from its resources. */
    public static Context getContext() {
        return context;
    }
}
