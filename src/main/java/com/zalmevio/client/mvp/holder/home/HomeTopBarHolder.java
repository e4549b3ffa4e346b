package com.zalmevio.client.mvp.holder.home;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseItemView;
import com.zalmevio.client.bean.MainInfoResult;
import com.zalmevio.client.utils.PreferenceUtils;
import com.zalmevio.client.view.TopBarView;

/**
 * Top bar item. Its left, center and right clicks are forwarded to the TopBarHandler given to
 * setTopBarHandler.
 */
public class HomeTopBarHolder extends BaseItemView<MainInfoResult> {
    private TopBarView topBar;
    /**
     * May be null. Every click checks it, so clicks made before setTopBarHandler do nothing.
     */
    private TopBarHandler topBarHandler;

    public HomeTopBarHolder(Activity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected View createView(ViewGroup parent) {
        topBar = new TopBarView(activity);
        topBar.setIconRight(R.mipmap.arrow_down_white);
        // The listener is attached once, when the view is created. It reads topBarHandler at click
        // time, so a later setTopBarHandler still takes effect.
        setupTopBarListener();
        return topBar;
    }

    private void setupTopBarListener() {
        topBar.setOnTopBarClickListener(new TopBarView.OnTopBarClickListener() {
            @Override
            public void onCenterClick() {
                if (topBarHandler != null) {
                    topBarHandler.onCenterClick();
                }
            }

            @Override
            public void onLeftClick() {
                if (topBarHandler != null) {
                    topBarHandler.onLeftClick();
                }
            }

            @Override
            public void onRightClick() {
                if (topBarHandler != null) {
                    topBarHandler.onRightClick();
                }
            }
        });
    }

    @Override
    protected void bindData(MainInfoResult mainInfoResult) {
        // The title comes from the stored default plate number. mainInfoResult is not read here.
        String defaultCar = PreferenceUtils.getString(activity, "default_car_plate_number");
        topBar.setTopTitle(defaultCar);
    }

    public void setTopBarHandler(TopBarHandler topBarHandler) {
        this.topBarHandler = topBarHandler;
    }

    /**
     * These setters call topBar, so createView must have run first.
     */
    public void setRightText(String text) {
        topBar.setTextRight(text);
    }

    public void setTitleBackground(int color) {
        topBar.setTitleBackground(color);
    }

    public void setMessageCount(int count) {
        topBar.setMessageCount(count);
    }

    public void updateTheme(int scrollY) {
        // A scrollY below 100 gives white icons, a transparent title and no divider. A scrollY of
        // 100 or more gives dark icons and title with the divider shown. For example, 99 gives the
        // light theme and 100 the dark one.
        if (scrollY < 100) {
            topBar.setIconRight(R.mipmap.arrow_down_white);
            topBar.setIconLeft(R.mipmap.icon_message_white);
            topBar.setLeftTextColor(R.color.white);
            topBar.setTitleColor(R.color.transparent);
            topBar.setDividerVisibility(View.GONE);
        } else {
            topBar.setDividerVisibility(View.VISIBLE);
            topBar.setIconRight(R.mipmap.arrow_down_black);
            topBar.setIconLeft(R.mipmap.icon_message_black);
            topBar.setLeftTextColor(R.color.v2_text_color);
            topBar.setTitleColor(R.color.v2_text_color);
        }
    }


    /**
     * Receives the top bar's right, left and center clicks.
     */
    public interface TopBarHandler {
        void onRightClick();

        void onLeftClick();

        void onCenterClick();
    }
}
