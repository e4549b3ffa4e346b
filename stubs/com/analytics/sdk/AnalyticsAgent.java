// Stand-in for an analytics agent: hands events on to com.analytics.agent.AnalyticsAgent (the log).
package com.analytics.sdk;

import android.content.Context;

public class AnalyticsAgent {
    public static void trackEvent(Context context, String eventId) {
        com.analytics.agent.AnalyticsAgent.onEvent(context, eventId);
    }
}
