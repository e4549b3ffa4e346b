/*
 * Checks three shop jobs against the shared backend, each starting from a user signed in through
 * HomeJobs: sorting the goods list by price, buying from a good's detail, and showing gift cards.
 * Order is checked by comparing the positions of two item texts in the screen's text list. Where a
 * tap starts a screen, getNextStartedActivity inspects the intent without running it. Picking a
 * group in the buy dialog is watched on RxBus: exactly one 10015 message must carry the new goods
 * id, and the detail must reload to that good's data.
 */
package com.zalmevio.client.mvp.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.zalmevio.client.AppHost;
import com.zalmevio.client.R;
import com.zalmevio.client.mvp.activity.indent.CheckIndentActivity;
import com.zalmevio.client.protocol.rx.RxBus;

import rx.Subscription;

/** Goods: the list sorted by price, a good's detail and its buy dialog; gift cards. */
@RunWith(RobolectricTestRunner.class)
// a tall screen: the layouts stack their views, and a list lays out the rows that fit
public class GoodsJobsTest {

    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    @Test
    public void goodsSortByPriceAndAGoodIsBoughtFromItsDetail() {
        // The home screen loads its goods section after sign-in, so the link is polled until it
        // exists and is shown.
        Activity main = HomeJobs.signIn("13900001340", null);
        assertTrue(AppHost.until(() -> main.findViewById(R.id.tv_more_goods) != null && main.findViewById(R.id.tv_more_goods).isShown()));
        AppHost.tap(main.findViewById(R.id.tv_more_goods));
        Activity goods = AppHost.next();
        assertTrue(AppHost.until(() -> HomeJobs.shows(goods, "高速存储")));
        AppHost.tap(goods.findViewById(R.id.rb_price));
        // the memory card (49.00) before the dash camera (299.00)
        AppHost.until(() -> AppHost.texts(goods).indexOf("高速存储") >= 0 && AppHost.texts(goods).indexOf("高速存储") < AppHost.texts(goods).indexOf("1080P高清夜视"));
        List<String> texts = AppHost.texts(goods);
        assertTrue(texts.toString(), texts.indexOf("高速存储") >= 0 && texts.indexOf("高速存储") < texts.indexOf("1080P高清夜视"));
        // HomeJobs.tap returns false when no view shows the text, so a missing camera fails here.
        assertTrue(HomeJobs.tap(goods, "1080P高清夜视"));
        Activity detail = AppHost.next();
        assertTrue(AppHost.texts(detail).toString(), AppHost.until(() -> AppHost.texts(detail).contains("56人购买")));
        AppHost.tap(detail.findViewById(R.id.tv_buy));
        // The dialog has its own tv_buy button; tapping it confirms with the default count of one.
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_buy));
        Intent order = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CheckIndentActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(501L, order.getLongExtra("goodsId", 0));
        assertEquals(1, order.getIntExtra("count", 0));
    }

    @Test
    public void pickingAnotherGroupInTheBuyDialogReloadsTheDetailOnce() {
        Activity main = HomeJobs.signIn("13900001342", null);
        // The detail is started directly for good 501, skipping the list.
        Activity detail = AppHost.start(new Intent(main, GoodDetailActivity.class).putExtra("goodsId", 501L));
        assertTrue(AppHost.until(() -> AppHost.texts(detail).contains("56人购买")));
        AppHost.tap(detail.findViewById(R.id.tv_buy));
        ViewGroup groups = ShadowDialog.getLatestDialog().findViewById(R.id.fl_group);
        List<Object> picked = new ArrayList<>();
        // The subscription is made before the tap so that the group message cannot be missed; it
        // keeps the obj of every 10015 message.
        Subscription counting = RxBus.getInstance().toObserverable().subscribe(o -> {
            if (o instanceof Message && ((Message) o).what == 10015) picked.add(((Message) o).obj);
        });
        AppHost.tap(groups.getChildAt(1));
        // "98人购买" belongs to the other group's good, so its appearance shows the detail reloaded.
        assertTrue(AppHost.until(() -> AppHost.texts(detail).contains("98人购买")));
        // Unsubscribing before the check stops later messages from joining the list; exactly
        // [503L] means one reload, for good 503.
        counting.unsubscribe();
        assertEquals(List.of(503L), picked);
    }

    @Test
    public void giftCardsShowTheCardsOnSale() {
        Activity main = HomeJobs.signIn("13900001341", null);
        Activity cards = AppHost.start(new Intent(main, GiftCardActivity.class));
        assertTrue(AppHost.texts(cards).toString(), AppHost.until(() -> AppHost.texts(cards).contains("洗车礼品卡详情") && AppHost.texts(cards).contains("已有77位车主购买")));
        AppHost.tap(cards.findViewById(R.id.tv_gift_card_detail));
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Only the path's end is checked, so any host the backend serves from is accepted.
        assertTrue(detail.getStringExtra("imageUrl").endsWith("files/gift504.png"));
        // The card's picture is downloaded and shown: the loading page goes, and no error page comes.
        Activity card = AppHost.start(detail);
        // The loading text goes once the download settles, either to the picture or to the error
        // page checked next.
        assertTrue(AppHost.until(() -> !AppHost.texts(card).contains("加载中...")));
        assertFalse(AppHost.texts(card).toString(), AppHost.texts(card).contains("加载失败，点击重试"));
        assertTrue(card.findViewById(R.id.liv_long).isShown());
    }
}
