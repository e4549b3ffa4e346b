/*
 * Connects the ten views of a message detail item to MsgItemHolder fields: type label and icon,
 * time, text content, an image, and two link areas, one holding a single name text and one holding
 * two link texts. bind looks each view up by id in source and casts it to the declared field type;
 * unbind nulls all ten.
 */
package com.zalmevio.client.mvp.holder.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class MsgItemHolder$$ViewBinder<T extends MsgItemHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Lookups run in field order; the first missing id stops binding with an error naming that
        // field and leaves the later fields unassigned.
        view = finder.findRequiredView(source, R.id.tv_message_type, "field 'tv_message_type'");
        target.tv_message_type = finder.castView(view, R.id.tv_message_type, "field 'tv_message_type'");
        view = finder.findRequiredView(source, R.id.iv_message_type_icon, "field 'iv_message_type_icon'");
        target.iv_message_type_icon = finder.castView(view, R.id.iv_message_type_icon, "field 'iv_message_type_icon'");
        view = finder.findRequiredView(source, R.id.tv_message_base_time, "field 'tv_message_base_time'");
        target.tv_message_base_time = finder.castView(view, R.id.tv_message_base_time, "field 'tv_message_base_time'");
        view = finder.findRequiredView(source, R.id.tv_message_base_content, "field 'tv_message_base_content'");
        target.tv_message_base_content = finder.castView(view, R.id.tv_message_base_content, "field 'tv_message_base_content'");
        // rl_message_base_one and rl_message_base_two are the two link containers; MsgItemHolder
        // shows at most one of them, depending on how many links a message has.
        view = finder.findRequiredView(source, R.id.rl_message_base_one, "field 'rl_message_base_one'");
        target.rl_message_base_one = finder.castView(view, R.id.rl_message_base_one, "field 'rl_message_base_one'");
        view = finder.findRequiredView(source, R.id.tv_message_base_one_name, "field 'tv_message_base_one_name'");
        target.tv_message_base_one_name = finder.castView(view, R.id.tv_message_base_one_name, "field 'tv_message_base_one_name'");
        view = finder.findRequiredView(source, R.id.rl_message_base_two, "field 'rl_message_base_two'");
        target.rl_message_base_two = finder.castView(view, R.id.rl_message_base_two, "field 'rl_message_base_two'");
        view = finder.findRequiredView(source, R.id.message_base_two_tv1, "field 'message_base_two_tv1'");
        target.message_base_two_tv1 = finder.castView(view, R.id.message_base_two_tv1, "field 'message_base_two_tv1'");
        view = finder.findRequiredView(source, R.id.message_base_two_tv2, "field 'message_base_two_tv2'");
        target.message_base_two_tv2 = finder.castView(view, R.id.message_base_two_tv2, "field 'message_base_two_tv2'");
        // iv_message is declared protected while the other fields are package-private; the binder
        // can assign both because it is in the same package.
        view = finder.findRequiredView(source, R.id.iv_message, "field 'iv_message'");
        target.iv_message = finder.castView(view, R.id.iv_message, "field 'iv_message'");
    }

    /**
     * This method must clear the same ten fields that bind sets, so adding a bound view means
     * changing both methods.
     */
    @Override public void unbind(T target) {
        target.tv_message_type = null;
        target.iv_message_type_icon = null;
        target.tv_message_base_time = null;
        target.tv_message_base_content = null;
        target.rl_message_base_one = null;
        target.tv_message_base_one_name = null;
        target.rl_message_base_two = null;
        target.message_base_two_tv1 = null;
        target.message_base_two_tv2 = null;
        target.iv_message = null;
    }
}
