// Stand-in for the analytics agent the app names by its shrunk name com.d.a.b_2: events, page resume/pause and
// sign-off go to com.analytics.agent.AnalyticsAgent (the log).
package com.d.a;

import android.content.Context;

import com.analytics.agent.AnalyticsAgent;

import java.util.List;

public class b_2 {
    /** The scenario kinds the agent is told at start. */
    public enum a_2 { E_UM_NORMAL }

    /** Debug switch. */
    public static void a(boolean debug) {
    }

    /** Scenario at start. */
    public static void a(Context context, a_2 scenario) {
    }

    /** An event. */
    public static void a(Context context, String eventId) {
        AnalyticsAgent.onEvent(context, eventId);
    }

    /** An event with a path of names and a value. */
    public static void a(Context context, List<String> path, int value, String label) {
        AnalyticsAgent.onEvent(context, label + " " + path + " " + value);
    }

    /** A page resumed. */
    public static void a(Context context) {
        AnalyticsAgent.onEvent(context, "resume " + context.getClass().getSimpleName());
    }

    /** A page paused. */
    public static void b(Context context) {
        AnalyticsAgent.onEvent(context, "pause " + context.getClass().getSimpleName());
    }

    /** The user signed off. */
    public static void a() {
        android.util.Log.i("Analytics", "sign-off");
    }
}
