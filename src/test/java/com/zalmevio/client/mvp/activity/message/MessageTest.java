package com.zalmevio.client.mvp.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.zalmevio.client.AppHost;
import com.zalmevio.client.R;

/** Messages by type, a type's list, and its read state kept at the backend. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    @Test
    public void aTypeShowsItsUnreadMessagesUntilItsListIsOpened() {
        AppHost.signIn("13900001503", "pw1503");
        String welcome = "欢迎加入，新用户礼包已发放到您的卡券";
        Activity types = AppHost.start(MessageActivity.class);
        AppHost.run(2000);
        ListView list = types.findViewById(R.id.lv_message);
        assertEquals(3, list.getAdapter().getCount());
        assertTrue(AppHost.texts(types).containsAll(List.of("系统消息", welcome)));
        TextView unread = list.getChildAt(0).findViewById(R.id.tv_no_read_message);
        assertEquals("1", unread.getText().toString());
        list.performItemClick(list.getChildAt(0), 0, 0);
        Activity detail = AppHost.next(1000);
        AppHost.run(2000);
        assertTrue(detail instanceof DetailTypeMessageActivity);
        assertTrue(AppHost.texts(detail).containsAll(List.of("系统消息", welcome)));
        types = AppHost.start(MessageActivity.class);
        AppHost.run(2000);
        list = types.findViewById(R.id.lv_message);
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.tv_no_read_message).getVisibility());
    }
}
