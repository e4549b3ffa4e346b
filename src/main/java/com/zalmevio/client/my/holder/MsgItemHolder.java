/*
 * Renders one message detail entry from an MsgItem: an optional remote icon, the type name in an
 * optional color, the content and time, and up to two link buttons. refreshUI picks the link
 * layout by list size, showing a single button for one link, a pair for two, and none otherwise.
 * Tapping a link posts MESSAGE_DATAIL_DISPOSE with that link's URL to MessageCenter, so opening
 * the link is left to the receiver of that message.
 */
package com.zalmevio.client.my.holder;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseHolder;
import com.zalmevio.client.my.bean.LinkItem;
import com.zalmevio.client.my.bean.MsgItem;
import com.zalmevio.lib.message.MessageCenter;
import com.zalmevio.client.config.MessageStates;

/**
 * 消息详情模板ViewHolder
 */
public class MsgItemHolder extends BaseHolder<MsgItem> {

    @Bind(R.id.message_base_name)
    TextView message_base_name;
    @Bind(R.id.message_base_icon)
    ImageView message_base_icon;
    @Bind(R.id.message_base_time)
    TextView message_base_time;
    @Bind(R.id.message_base_content)
    TextView message_base_content;
    @Bind(R.id.message_base_one)
    RelativeLayout message_base_one;
    @Bind(R.id.message_base_two)
    RelativeLayout message_base_two;
    @Bind(R.id.message_base_one_name)
    TextView message_base_one_name;
    @Bind(R.id.message_base_two_tv1)
    TextView message_base_two_tv1;
    @Bind(R.id.message_base_two_tv2)
    TextView message_base_two_tv2;

    public MsgItemHolder(Activity activity) {
        super(activity);
    }

    @Override
    protected View initView() {
        View view = View.inflate(mContext, R.layout.item_message_detail, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void refreshUI(final MsgItem data) {
        // The icon shows only for a non-empty value starting with "http". A value such as
        // "res/a.png", or an empty one, hides the icon with GONE.
        if (!TextUtils.isEmpty(data.getMsgTypeIcon()) && data.getMsgTypeIcon().startsWith("http")) {
            message_base_icon.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(data.getMsgTypeIcon(), message_base_icon);
        } else {
            message_base_icon.setVisibility(View.GONE);
        }
        // With an empty color the name keeps whatever color it already had. A value
        // Color.parseColor accepts, such as "#FF0000", recolors it.
        if (!TextUtils.isEmpty(data.getMsgTypeColor())) {
            try {
                message_base_name.setTextColor(Color.parseColor(data.getMsgTypeColor()));
            } catch (IllegalArgumentException e) {
                // An unrecognized color leaves the current text color as it was.
            }
        }
        message_base_name.setText(data.getMsgTypeName());
        message_base_content.setText(data.getMsgContent());
        message_base_time.setText(data.getMsgTime());
        // A null list hides both link layouts, and so does any size other than 1 or 2, such as 0
        // or 3.
        if (data.getMsgLinkList() != null) {//显示链接内容
            // With one link the paired layout is hidden first, so a reused row never shows both
            // layouts.
            if (data.getMsgLinkList().size() == 1) {
                message_base_two.setVisibility(View.GONE);
                message_base_one.setVisibility(View.VISIBLE);
                message_base_one_name.setText(data.getMsgLinkList().get(0).getLinkName());
                message_base_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The URL is read from data when the link is tapped, not when the listener
                        // is set. data is declared final so the anonymous listener can capture it.
                        MessageCenter.getInstance().sendMessage(MessageStates.UserMessage.MESSAGE_DATAIL_DISPOSE,
                                data.getMsgLinkList().get(0).getLinkUrl());
                    }
                });
            } else if (data.getMsgLinkList().size() == 2) {
                // With two links, the first goes to tv1 and the second to tv2. Each gets its own
                // listener, which posts the URL at the matching list index.
                message_base_one.setVisibility(View.GONE);
                message_base_two.setVisibility(View.VISIBLE);
                message_base_two_tv1.setText(data.getMsgLinkList().get(0).getLinkName());
                message_base_two_tv2.setText(data.getMsgLinkList().get(1).getLinkName());

                message_base_two_tv1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MessageCenter.getInstance().sendMessage(MessageStates.UserMessage.MESSAGE_DATAIL_DISPOSE,
                                data.getMsgLinkList().get(0).getLinkUrl());
                    }
                });
                message_base_two_tv2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MessageCenter.getInstance().sendMessage(MessageStates.UserMessage.MESSAGE_DATAIL_DISPOSE,
                                data.getMsgLinkList().get(1).getLinkUrl());
                    }
                });
            } else {
                message_base_two.setVisibility(View.GONE);
                message_base_one.setVisibility(View.GONE);
            }
        } else {
            message_base_two.setVisibility(View.GONE);
            message_base_one.setVisibility(View.GONE);
        }
    }
}
