package com.zalmevio.client.mvp.holder.home;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseItemView;
import com.zalmevio.client.bean.MessageBean;

/**
 * Row for one message type: its icon, an unread badge, the type name, the latest content and its
 * time.
 */
public class MessageHolder extends BaseItemView<MessageBean.MessageItemBean> {
    @Bind(R.id.iv_message_type_icon)
    protected ImageView iv_message_type_icon;
    @Bind(R.id.tv_no_read_message)
    protected TextView tv_no_read_message;
    @Bind(R.id.tv_message_type_name)
    protected TextView tv_message_type_name;
    @Bind(R.id.tv_message_type_content)
    protected TextView tv_message_type_content;
    @Bind(R.id.tv_message_type_time)
    TextView tv_message_type_time;
    public MessageHolder(Activity activity, ViewGroup parent) {
        super(activity, parent);
    }


    @Override
    protected View createView(ViewGroup parent) {
        // The view is inflated against the parent with attachToRoot false. This applies the
        // parent's layout params without adding the view to the parent here.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_message, parent, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindData(final MessageBean.MessageItemBean data) {
        if (data != null) {
            // The badge is capped at "99": 150 unread shows 99 and 5 shows 5. Zero or a negative
            // count hides it.
            if (data.unreadCount > 99) {
                tv_no_read_message.setVisibility(View.VISIBLE);
                tv_no_read_message.setText("99");
            } else if (data.unreadCount > 0) {
                tv_no_read_message.setVisibility(View.VISIBLE);
                tv_no_read_message.setText(data.unreadCount + "");
            } else {
                // Clearing the text as well as hiding the badge stops a recycled row from keeping
                // an old count.
                tv_no_read_message.setText("");
                tv_no_read_message.setVisibility(View.GONE);
            }
            // Only icons whose URL starts with "http" are loaded. Otherwise the icon view is left
            // unchanged.
            if (data.msgTypeIcon != null && data.msgTypeIcon.startsWith("http")) {
                Glide.with(activity).load(data.msgTypeIcon).error(R.mipmap.default_message).into(iv_message_type_icon);
            }
            tv_message_type_name.setText(data.msgTypeName);
            tv_message_type_content.setText(data.newestMsgContent);
            tv_message_type_time.setText(data.newestMsgTime);
        }
    }
}
