/*
 * Signs in, switches to the Discover tab and waits until the tab titles and the first type's news
 * titles are on screen. At that point the third type's headline must not be shown yet. The test
 * then taps the first news row and checks that the web page activity loads a news file. It fetches
 * that file's body over the network to check its heading. Finally it taps the third tab and waits
 * for that type's own news to appear.
 */
package com.zalmevio.client.mvp.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.zalmevio.client.AppHost;
import com.zalmevio.client.R;
import com.zalmevio.client.mvp.activity.webview.GenericWebViewActivity;

/** The Discover tab: a page of news for each type, and a news item opened in the app's web page. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTest {

    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    @Test
    public void eachNewsTypeHasItsPageAndANewsItemOpensItsWebPage() throws java.io.IOException {
        Activity main = AppHost.signIn("13900001505", "pw1505");
        AppHost.tap(main.findViewById(R.id.rb_discover));
        // The news arrive after the tab is shown, so the test waits on the same condition that the
        // next line asserts.
        AppHost.until(() -> AppHost.texts(main).containsAll(List.of("用车", "养车", "资讯", "冬季用车的五个小技巧", "高速行驶注意事项")));
        assertTrue(AppHost.texts(main).containsAll(List.of("用车", "养车", "资讯", "冬季用车的五个小技巧", "高速行驶注意事项")));
        // The third type's item must be absent, which shows that only the first type's page was
        // loaded at the start.
        assertFalse(AppHost.texts(main).contains("新能源车补贴政策解读"));
        RecyclerView news = main.findViewById(R.id.rv_access);
        // Child 0 is the first row laid out, which is the news item whose page is checked below.
        AppHost.tap(news.getChildAt(0));
        Activity page = AppHost.next();
        assertTrue(page instanceof GenericWebViewActivity);
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.wv_generic)).getChildAt(0);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/files/news1.html"));
        // The page that it loads shows the news item's title.
        assertTrue(page(shadowOf(web).getLastLoadedUrl()).contains("<h1>冬季用车的五个小技巧</h1>"));
        // The user taps the third type's tab: its page shows that type's news.
        ArrayList<View> tab = new ArrayList<>();
        // Collects the views under mi_news whose text matches the tab title. The first match is
        // taken as the tab to tap.
        main.findViewById(R.id.mi_news).findViewsWithText(tab, "资讯", View.FIND_VIEWS_WITH_TEXT);
        AppHost.tap(tab.get(0));
        AppHost.until(() -> AppHost.texts(main).contains("新能源车补贴政策解读"));
        assertTrue(AppHost.texts(main).contains("新能源车补贴政策解读"));
    }

    /**
     * Reads the whole body at the URL as UTF-8. Try-with-resources closes the stream even when the
     * read fails, and any IOException propagates to the test.
     */
    private static String page(String url) throws java.io.IOException {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }
}
