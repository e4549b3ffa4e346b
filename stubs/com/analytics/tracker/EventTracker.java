// Stand-in for an analytics event tracker: hands events on to com.analytics.agent.AnalyticsAgent (the log).
package com.analytics.tracker;

import android.content.Context;

import com.analytics.agent.AnalyticsAgent;

public class EventTracker {
    public static void onEvent(Context context, String eventId) {
        AnalyticsAgent.onEvent(context, eventId);
    }
}
