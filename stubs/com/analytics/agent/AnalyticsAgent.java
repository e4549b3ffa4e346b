// Stand-in for the analytics agent (no analytics server here): events and sign-ins go to the log, tag "Analytics".
// The other agents in stubs (com.analytics.sdk, com.analytics.tracker, com.stats.analytics, com.d.a) hand on to it.
package com.analytics.agent;

import android.content.Context;
import android.util.Log;

public class AnalyticsAgent {
    public static void onEvent(Context context, String eventId) {
        Log.i("Analytics", "event " + eventId);
    }

    public static void trackSignIn(String userId) {
        Log.i("Analytics", "sign-in " + userId);
    }

    public static void trackProviderSignIn(String provider, String userId) {
        Log.i("Analytics", "sign-in " + provider + " " + userId);
    }
}
