/*
 * Checks the message flow from the Discover tab: its title shows an unread mark, the message types
 * list shows each type's unread count, and opening a type's list marks its messages read. The read
 * state is then checked on a freshly started types screen, so the test depends on the backend's
 * record and not only on the open screen.
 */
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

/** Messages by type, opened from the Discover tab's title, a type's list, and its read state kept at the backend. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    @Test
    public void aTypeShowsItsUnreadMessagesUntilItsListIsOpened() {
        // A new account whose one unread message is the welcome text below.
        Activity main = AppHost.signIn("13900001503", "pw1503");
        String welcome = "欢迎加入，新用户礼包已发放到您的卡券";
        // On the Discover tab, the title shows its word and the message icon, with the mark while a message is unread.
        AppHost.tap(main.findViewById(R.id.rb_discover));
        View bar = main.findViewById(R.id.gtl_discover);
        View mark = bar.findViewById(R.id.tv_unread);
        AppHost.until(mark::isShown);
        // Being shown is not enough on its own; a nonzero width and a background mean the mark is
        // actually drawn.
        assertTrue(mark.isShown() && mark.getWidth() > 0 && mark.getBackground() != null);
        assertEquals("发现", ((TextView) bar.findViewById(R.id.tv_title_center)).getText().toString());
        AppHost.tap(bar.findViewById(R.id.iv_icon_right));
        Activity types = AppHost.next();
        assertTrue(types instanceof MessageActivity);
        ListView list = types.findViewById(R.id.lv_message);
        AppHost.until(() -> list.getAdapter() != null && list.getChildCount() > 0);
        // Three message types, with the system type in the first row.
        assertEquals(3, list.getAdapter().getCount());
        assertTrue(AppHost.texts(types).containsAll(List.of("系统消息", welcome)));
        TextView unread = list.getChildAt(0).findViewById(R.id.tv_no_read_message);
        // The first row's badge counts one unread message, the welcome.
        assertEquals("1", unread.getText().toString());
        AppHost.tapItem(list, 0);
        Activity detail = AppHost.next();
        assertTrue(detail instanceof DetailTypeMessageActivity);
        AppHost.until(() -> AppHost.texts(detail).containsAll(List.of("系统消息", welcome)));
        assertTrue(AppHost.texts(detail).containsAll(List.of("系统消息", welcome)));
        // Read, so the Discover tab's mark goes.
        AppHost.until(() -> mark.getVisibility() == View.GONE);
        assertEquals(View.GONE, mark.getVisibility());
        // A new types screen loads again from the backend, so the badge being gone shows the read
        // state was kept there.
        ListView again = AppHost.start(MessageActivity.class).findViewById(R.id.lv_message);
        AppHost.until(() -> again.getChildCount() > 0
                && again.getChildAt(0).findViewById(R.id.tv_no_read_message).getVisibility() == View.GONE);
        assertEquals(View.GONE, again.getChildAt(0).findViewById(R.id.tv_no_read_message).getVisibility());
    }
}
