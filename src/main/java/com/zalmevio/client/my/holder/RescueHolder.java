/*
 * Shows three phone entries in RescueView rows, each loaded from a value stored with SPUtils under
 * its own key. initView binds the views and then wires them in initEvent, which must run after
 * ButterKnife.bind or it would hit null fields. Each row's left callback dials its number through
 * Tools.telPhone, and the right callback does nothing. savePhone writes the current contents back
 * under the same keys, and refreshUI ignores its argument.
 */
package com.zalmevio.client.my.holder;

import android.app.Activity;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseHolder;
import com.zalmevio.client.utils.Tools;
import com.zalmevio.client.views.RescueView;
import com.zalmevio.lib.tools.SPUtils;

public class RescueHolder extends BaseHolder<String> {
    @Bind(R.id.rescue_phone)//救援电话
    public RescueView rescue_phone;
    @Bind(R.id.rescue_risk)//应急报修
    public RescueView rescue_risk;
    @Bind(R.id.rescue_service_shop)//服务店
    public RescueView rescue_service_shop;

    public RescueHolder(Activity activity) {
        super(activity);
    }

    @Override
    protected View initView() {
        View view = View.inflate(mContext, R.layout.holder_rescue, null);
        ButterKnife.bind(this, view);
        initEvent();
        return view;
    }

    private void initEvent() {
        //1.救援电话
        rescue_phone.setContent(SPUtils.getString("tmbj_my_bxjy_fjjy"));
        rescue_phone.showDelClearIcon(false);
        rescue_phone.setCallback(new RescueView.Callback() {
            @Override
            public void onLeft() {
                // Dialing skips the first five characters of the row's content. The content must
                // be at least five characters long, or substring throws
                // StringIndexOutOfBoundsException.
                Tools.telPhone(mContext, rescue_phone.getContent().substring(5));
            }

            @Override
            public void onRight() {

            }
        });

        //2.应急报修电话
        rescue_risk.setContent(SPUtils.getString("tmbj_my_bxjy_yjbx"));
        rescue_risk.showDelClearIcon(false);
        rescue_risk.setCallback(new RescueView.Callback() {
            @Override
            public void onLeft() {
                Tools.telPhone(mContext, rescue_risk.getContent().substring(5));
            }

            @Override
            public void onRight() {

            }
        });

        //3.服务店电话
        rescue_service_shop.setContent(SPUtils.getString("tmbj_my_bxjy_lxfwd"));
        rescue_service_shop.showDelClearIcon(false);
        rescue_service_shop.setCallback(new RescueView.Callback() {
            @Override
            public void onLeft() {
                // This row skips six characters rather than five, the same offset savePhone uses
                // for this key.
                Tools.telPhone(mContext, rescue_service_shop.getContent().substring(6));
            }

            @Override
            public void onRight() {

            }
        });
    }

    //保存电话
    public void savePhone() {
        // Each stored value drops the same leading characters that dialing skips: five for the
        // first two rows and six for the service-shop row. For example, content "abcde12345" under
        // the first key stores "12345".
        SPUtils.setValue("tmbj_my_bxjy_fjjy", rescue_phone.getContent().substring(5));
        SPUtils.setValue("tmbj_my_bxjy_yjbx", rescue_risk.getContent().substring(5));//应急报修
        SPUtils.setValue("tmbj_my_bxjy_lxfwd", rescue_service_shop.getContent().substring(6));//联系服务店
    }

    @Override
    protected void refreshUI(String data) {

    }
}
