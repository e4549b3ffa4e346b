package com.zalmevio.client.receiver;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.zalmevio.client.AppHost;
import com.zalmevio.client.mvp.activity.enter.LoginActivity;
import com.zalmevio.client.mvp.activity.message.MessageActivity;

/** A push notification that the user taps opens the messages, or the login for an offline notice. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    @Test
    public void aTappedPushOpensTheMessagesAndAnOfflineOneTheLogin() {
        AppHost.signIn("13900001504", "pw1504");
        tap(Map.of());
        assertTrue(AppHost.next() instanceof MessageActivity);
        tap(Map.of("offline", "offline"));
        assertTrue(AppHost.next() instanceof LoginActivity);
    }

    /** The push service hands a tapped notification to the app's receiver, as the push stand-in describes. */
    private static void tap(Map<String, String> extra) {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(PushMessageReceiver.ACTION).setPackage(app.getPackageName())
                .putExtra("push_message", new MiPushMessage("您的订单已提交", "u10001", null, extra))
                .putExtra("message_type", "clicked"));
    }
}
