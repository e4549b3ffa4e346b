/*
 * Renders one message in a message list and routes taps on its links. createView inflates
 * item_message_detail, binds the views and registers this holder once as the click listener for
 * the link views. bindData fills in the type label, the content and the time, and stores the
 * item's link list, which onClick reads to pick a URL and open it through WebUrlLauncher. A tap
 * therefore always uses the links of the message bound most recently.
 */
package com.zalmevio.client.mvp.holder.home;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseItemView;
import com.zalmevio.client.bean.MsgListResponse;
import com.zalmevio.client.utils.WebUrlLauncher;

import java.util.List;

public class MsgItemHolder extends BaseItemView<MsgListResponse.MsgItemBean> implements View.OnClickListener {
    @Bind(R.id.tv_message_type) TextView tv_message_type;
    @Bind(R.id.iv_message_type_icon) ImageView iv_message_type_icon;
    @Bind(R.id.tv_message_base_time) TextView tv_message_base_time;
    @Bind(R.id.tv_message_base_content) TextView tv_message_base_content;
    @Bind(R.id.rl_message_base_one) RelativeLayout rl_message_base_one;
    @Bind(R.id.tv_message_base_one_name) TextView tv_message_base_one_name;
    @Bind(R.id.rl_message_base_two) RelativeLayout rl_message_base_two;
    @Bind(R.id.message_base_two_tv1) TextView message_base_two_tv1;
    @Bind(R.id.message_base_two_tv2) TextView message_base_two_tv2;
    @Bind(R.id.iv_message) protected ImageView iv_message;

    private List<MsgListResponse.MsgItemBean.LinkItem> linkList; // 消息的链接集合
    /**
     * linkUrl and linkUrlType hold the target of the latest tap; onClick sets them just before
     * launching.
     */
    private String linkUrl;
    private int linkUrlType;


    public MsgItemHolder(Activity activity, ViewGroup parent) {
        super(activity, parent);
    }
    @Override
    protected View createView(ViewGroup parent) {
        View view = View.inflate(activity, R.layout.item_message_detail, null);
        ButterKnife.bind(this, view);
        // Listeners are attached once, at creation, because they read linkList at tap time rather
        // than capturing data.
        setLinkClickListeners();
        return view;
    }

    private void setLinkClickListeners() {
        rl_message_base_one.setOnClickListener(this);
        message_base_two_tv1.setOnClickListener(this);
        message_base_two_tv2.setOnClickListener(this);
    }

    @Override
    protected void bindData(final MsgListResponse.MsgItemBean data) {
        // The icon is shown only when the value is non-empty and begins with "http"; otherwise it
        // is set to GONE and takes no space.
        if (!TextUtils.isEmpty(data.msgTypeIcon) && data.msgTypeIcon.startsWith("http")) {
            iv_message_type_icon.setVisibility(View.VISIBLE);
            Glide.with(activity).load(data.msgTypeIcon).into(iv_message_type_icon);
        } else {
            iv_message_type_icon.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(data.msgTypeColor)) {
            // Spaces are stripped before parsing, so "# FF 00 00" becomes "#FF0000".
            // Any other malformed value leaves the current text color as it was.
            try {
                tv_message_type.setTextColor(Color.parseColor(data.msgTypeColor.replaceAll(" ", "")));//去掉空格
            } catch (IllegalArgumentException e) {
            }
        }

        tv_message_type.setText(data.msgTypeName);
        // A content string starting with "http" is treated as an image URL, so the picture
        // replaces the text; otherwise the text is shown and the image is hidden.
        if (data.msgContent.startsWith("http")) {
            tv_message_base_content.setVisibility(View.GONE);
            iv_message.setVisibility(View.VISIBLE);
            Glide.with(activity).load(data.msgContent).into(iv_message);
        } else {
            tv_message_base_content.setVisibility(View.VISIBLE);
            iv_message.setVisibility(View.GONE);
            tv_message_base_content.setText(data.msgContent);
        }
        tv_message_base_time.setText(data.msgTime);


        linkList=data.msgLinkList;
        // Exactly one link shows the single-link row and exactly two show the two-link row; zero,
        // three or more links, or no list, hide both rows, so none of those links can be tapped.
        if (data.msgLinkList != null) {
            if (data.msgLinkList.size() == 1) {
                rl_message_base_two.setVisibility(View.GONE);
                rl_message_base_one.setVisibility(View.VISIBLE);
                tv_message_base_one_name.setText(data.msgLinkList.get(0).linkName);
            } else if (data.msgLinkList.size() == 2) {
                rl_message_base_one.setVisibility(View.GONE);
                rl_message_base_two.setVisibility(View.VISIBLE);
                message_base_two_tv1.setText(data.msgLinkList.get(0).linkName);
                message_base_two_tv2.setText(data.msgLinkList.get(1).linkName);
            } else {
                rl_message_base_two.setVisibility(View.GONE);
                rl_message_base_one.setVisibility(View.GONE);
            }
        } else {
            rl_message_base_two.setVisibility(View.GONE);
            rl_message_base_one.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View v) {
        // An absent or empty list ends the tap without launching anything.
        if (linkList==null||linkList.size()==0){
            return;
        }
        // The single-link row and the first of the two link texts both map to index 0; the second
        // text maps to index 1.
        switch (v.getId()) {
            case R.id.rl_message_base_one:
                linkUrl=linkList.get(0).linkUrl;
                linkUrlType=linkList.get(0).linkUrlType;
                break;
            case R.id.message_base_two_tv1:
                linkUrl=linkList.get(0).linkUrl;
                linkUrlType=linkList.get(0).linkUrlType;
                break;
            case R.id.message_base_two_tv2:
                linkUrl=linkList.get(1).linkUrl;
                linkUrlType=linkList.get(1).linkUrlType;
                break;
        }
        // Only http URLs containing "authDriving" or "carNJService" get device parameters appended
        // before launch; all other URLs are passed on unchanged.
        if (linkUrl.startsWith("http")) {
            if (linkUrl.contains("authDriving")||linkUrl.contains("carNJService")){
                linkUrl = WebUrlLauncher.appendDeviceParams(linkUrl, activity);
            }
        }
        WebUrlLauncher.openUrlByType(linkUrlType, linkUrl,activity);
    }



}
