/*
 * Shows a full-screen popup over a translucent dark backdrop, offering two share targets and a
 * cancel button. The constructor inflates the layout, gives item clicks to the caller's
 * itemsOnClick, and sets size, focus, animation and background. It then puts a touch handler on
 * the whole content view that closes the popup when a tap is released above the panel.
 */
package com.zalmevio.client.views.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.zalmevio.client.R;

public class PublishSelectPicPopupWindow extends PopupWindow {

    private Button btnCancel;
    private LinearLayout btnQqFriend;
    private LinearLayout btnWeixinFriend;
    private View mMenuView;

    public PublishSelectPicPopupWindow(Activity context, View.OnClickListener itemsOnClick) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.dialog_publish, null);
        btnQqFriend = (LinearLayout) mMenuView.findViewById(R.id.location_qq_friend);
        btnWeixinFriend = (LinearLayout) mMenuView
                .findViewById(R.id.location_weixin_friend);
        btnCancel = (Button) mMenuView.findViewById(R.id.share_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
        // All three items share itemsOnClick, so the caller tells them apart by view id.
        btnQqFriend.setOnClickListener(itemsOnClick);
        btnWeixinFriend.setOnClickListener(itemsOnClick);
        btnCancel.setOnClickListener(itemsOnClick);
        this.setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.AnimBottom);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // pop_layout's top is measured inside mMenuView, in the same coordinates as
                // event.getY(). For example, with the panel top at 1200, a release at y=800
                // dismisses the popup and one at 1300 does not.
                int panelTop = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < panelTop) {
                        dismiss();
                    }
                }
                // Returning true consumes every touch on the content view.
                return true;
            }
        });
    }
}
