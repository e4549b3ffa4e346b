/*
 * Signs in, opens the invite-friends screen from the settings screen, then taps two share items in
 * turn and checks the toast each one leads to. Each toast is waited for before it is asserted,
 * because the share first needs a reply from the backend.
 */
package com.zalmevio.client.mvp.activity.share;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.zalmevio.client.AppHost;
import com.zalmevio.client.R;
import com.zalmevio.client.mvp.activity.my.MoreSettingActivity;

/** Sharing: the share text comes from the backend, then goes to the QQ or WeChat stand-in (neither installed). */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @BeforeClass
    public static void backend() {
        // Started once for the class, before any test signs in.
        AppHost.startBackend();
    }

    @Test
    public void inviteFriendsHandsTheShareToQqAndWeChat() {
        AppHost.signIn("13900001507", "pw1507");
        AppHost.tap(AppHost.start(MoreSettingActivity.class).findViewById(R.id.mfv_invite_friends));
        Activity share = AppHost.next();
        AppHost.tap(share.findViewById(R.id.share_item_01));
        // Waiting first keeps the assertion from reading an earlier toast, or no toast at all,
        // while the share is still under way.
        AppHost.until(() -> "分享失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        AppHost.tap(share.findViewById(R.id.share_item_04));
        AppHost.until(() -> "请先安装微信客服端".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("请先安装微信客服端", ShadowToast.getTextOfLatestToast());
    }
}
