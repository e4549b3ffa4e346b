package com.zalmevio.client.mvp.activity.home;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import com.zalmevio.client.AppHost;

/** What the service jobs' tests share: a user who signed up earlier, calls to the backend stand-in, taps on texts. */
public final class HomeJobs {
    static final String PWD = "secret13";

    private HomeJobs() {
    }

    /** A user who signed up earlier (and added a car with this plate, unless null) logs in: the main screen. */
    public static Activity signIn(String mobile, String plate) {
        String token = signUp(mobile);
        if (plate != null) {
            call(token, "user/addCar", "carBaseInfo.plateNumber=" + plate + "&carBaseInfo.carInfoId=1006");
        }
        return AppHost.logIn(mobile, PWD);
    }

    /** Registers the mobile at the stand-in; its token there. */
    public static String signUp(String mobile) {
        AppHost.register(mobile, PWD);
        return post(null, "user/login", "userInfo.mobile=" + mobile + "&userInfo.passWord=" + PWD)
                .getHeaderField("Set-Cookie").replaceAll("tmbj-token=([^;]*).*", "$1");
    }

    /** Posts a form to the backend stand-in as the user of token; its answer. */
    public static String call(String token, String path, String form) {
        try {
            return new String(post(token, path, form).getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static HttpURLConnection post(String token, String path, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("backend.url") + path).openConnection();
            if (token != null) {
                c.setRequestProperty("tmbj-token", token);
            }
            c.setDoOutput(true);
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            return c;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The user taps the text shown in root (its list row or nearest clickable view), as a user can
     * (AppHost.tap / tapItem: it must be seen); false if the text is not shown.
     */
    public static boolean tap(View root, String text) {
        View v = find(root, text);
        while (v != null && !v.isClickable() && v.getParent() instanceof View && !(v.getParent() instanceof AdapterView)) {
            v = (View) v.getParent();
        }
        if (v == null) {
            return false;
        }
        if (v.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            AppHost.tapItem(list, list.getPositionForView(v));
        } else {
            AppHost.tap(v);
        }
        return true;
    }

    public static boolean tap(Activity activity, String text) {
        return tap(activity.getWindow().getDecorView(), text);
    }

    /** Whether activity shows the text (the answer it waits for has come back). */
    public static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    /** Whether root shows the text. */
    public static boolean shows(View root, String text) {
        return find(root, text) != null;
    }

    /** The row of a list in activity that shows text. */
    public static View row(Activity activity, String text) {
        View v = find(activity.getWindow().getDecorView(), text);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The shown text view with this text in root, or null. */
    private static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
