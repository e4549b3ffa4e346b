/*
 * Renders one message-category row from an MsgType bean. It shows the type icon loaded through
 * Universal Image Loader, an unread badge, the type name, and the newest message's text and time.
 * initView inflates and binds the row once, and refreshUI overwrites every shown value on each
 * call, so a reused row carries nothing over.
 */
package com.zalmevio.client.my.holder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseHolder;
import com.zalmevio.client.my.bean.MsgType;

/**
 * 消息
 */
public class MessageHolder extends BaseHolder<MsgType> {

    @Bind(R.id.message_type_icon)//消息icon
            ImageView message_type_icon;
    @Bind(R.id.no_read_message)//未读消息
            TextView no_read_message;
    @Bind(R.id.message_type_name)//消息名称
            TextView message_type_name;
    @Bind(R.id.message_type_content)//消息内容
            TextView message_type_content;
    @Bind(R.id.message_type_time)//消息时间
            TextView message_type_time;

    public MessageHolder(Activity activity) {
        super(activity);
    }

    @Override
    protected View initView() {
        View view = View.inflate(mContext, R.layout.item_message, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void refreshUI(MsgType data) {
        // displayImage loads the icon from the given URI into the ImageView asynchronously instead
        // of blocking the refresh.
        ImageLoader.getInstance().displayImage(data.getMsgTypeIcon(), message_type_icon);
        // The badge shows only for a positive unread count and is capped at two digits. A count of
        // 7 shows "7" and 150 shows "99". A count of 0 or below hides the badge with GONE so it
        // takes no space.
        if (data.getUnreadCount() > 0) {
            no_read_message.setVisibility(View.VISIBLE);
            if (data.getUnreadCount() > 99) {
                no_read_message.setText("99");
            } else {
                no_read_message.setText(data.getUnreadCount() + "");
            }
        } else {
            no_read_message.setVisibility(View.GONE);
        }
        message_type_name.setText(data.getMsgTypeName());
        message_type_content.setText(data.getNewestMsgContent());
        message_type_time.setText(data.getNewestMsgTime());
    }
}
