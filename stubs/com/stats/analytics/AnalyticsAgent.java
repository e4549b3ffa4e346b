// Stand-in for an analytics agent: hands events on to com.analytics.agent.AnalyticsAgent (the log).
package com.stats.analytics;

import android.content.Context;

public class AnalyticsAgent {
    public static void onEvent(Context context, String eventId) {
        com.analytics.agent.AnalyticsAgent.onEvent(context, eventId);
    }
}
