/*
 * Shows the maintenance suggestion for the user's car and offers a button that goes on to booking
 * a service. onCreate sets the title, shows the loading state and asks the presenter for the
 * suggestion. The result arrives in showMaintainSuggest, which fills the car details and a
 * highlighted suggestion line, or shows an empty state. A failed request shows an error view whose
 * retry loads the suggestion again. oilTypeCode, kept from the suggestion, is passed along when
 * the service screen opens.
 */
package com.zalmevio.client.mvp.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.bean.UMaintainSuggestResponse;
import com.zalmevio.client.mvp.contract.MaintainSuggestContract;
import com.zalmevio.client.mvp.presenter.MaintainSuggestPresenter;
import com.zalmevio.client.utils.CarPayHelper;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.view.layout.GenericTitleLayout;
import com.zalmevio.client.view.layout.PageStatusLayout;

public class UMaintainEnterActivity extends BaseTitleActivity implements View.OnClickListener, MaintainSuggestContract.View2 {
    @Bind(R.id.gtl_base)
    GenericTitleLayout gtl_base;
    @Bind(R.id.psl_u_maintain_suggest)
    PageStatusLayout psl_suggest;
    @Bind(R.id.iv_car_icon)
    ImageView iv_car_icon;
    @Bind(R.id.tv_car_name)
    TextView tv_car_name;
    @Bind(R.id.tv_car_type)
    TextView tv_car_type;
    @Bind(R.id.tv_desc)
    TextView tv_desc;
    @Bind(R.id.tv_suggest)
    TextView tv_suggest;
    @Bind(R.id.tv_goto_maintain)
    TextView tv_goto_maintain;
    /**
     * Null until a non-null suggestion arrives, and forwarded as is to ServiceActivity.
     */
    private String oilTypeCode;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_u_maintain_enter);
    }

    protected MaintainSuggestPresenter newPresenter() {
        return new MaintainSuggestPresenter();
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected GenericTitleLayout getTitleBar() {
        return gtl_base;
    }

    /**
     * A null suggestion shows the empty state with a rocket image instead of the car details.
     * Otherwise the oil code is kept and the views are filled.
     */
    @Override
    public void showMaintainSuggest(UMaintainSuggestResponse.UMaintainSuggest suggest) {
        if (suggest != null) {
            oilTypeCode = suggest.oilTypeCode;
            psl_suggest.showContent();
            tv_car_name.setText(suggest.factoryName + "-" + suggest.modelName);
            tv_car_type.setText(suggest.fullName);
            Glide.with(this).load(suggest.icon).into(iv_car_icon);
            tv_desc.setText(suggest.desc);
            String suggestStr = "建议用" + suggest.oilTypeName + "机油，常规小保养用油量" + suggest.oilSaleCount + "L";
            // Highlight the oil type and the oil amount
            SpannableString string = new SpannableString(suggestStr);
            // Let n be the length of the oil name, which starts at index 3 after a three-character
            // prefix. The first span covers indices 3 to 5+n, which is the name plus the two
            // characters after it. The second runs from 11+n to the end, taking in the sale count
            // and the trailing "L". For example, with n = 2 the spans are 3 to 7, and 13 to the
            // end.
            string.setSpan(new ForegroundColorSpan(AppUtils.getColorRes(R.color.red)), 3, 5 + suggest.oilTypeName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            string.setSpan(new ForegroundColorSpan(AppUtils.getColorRes(R.color.red)), 11 + suggest.oilTypeName.length(), suggestStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_suggest.setText(string);

        } else {
            psl_suggest.showEmpty("非常抱歉，系统还没计算出您的爱车\n保养方案...", R.mipmap.cartoon_rocket);
        }
    }

    /**
     * Keeps the base class's failure handling, then offers a retry that goes through loadSuggest,
     * which shows the loading state again first.
     */
    @Override
    public void onRequestFailed(String error) {
        super.onRequestFailed(error);
        psl_suggest.showError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadSuggest();
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_goto_maintain:
                // Opens the service list for the "ubaoyang" service type, carrying the suggested
                // oil code.
                Intent intent = new Intent(this, ServiceActivity.class);
                intent.putExtra("serviceType", "ubaoyang");
                intent.putExtra("oilTypeCode", oilTypeCode);
                AppUtils.startActivityWithAnim(this, intent);
                break;
        }
    }

    /**
     * The suggestion is requested before the button's click listener is attached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        loadSuggest();
        bindEvents();

    }

    private void bindEvents() {
        tv_goto_maintain.setOnClickListener(this);
    }

    private void loadSuggest() {
        psl_suggest.showLoading();
        ((MaintainSuggestPresenter) presenter).loadMaintainSuggest();
    }

    /**
     * Besides setting the centre title, it makes the hasDefaultCar call on the shared CarPayHelper
     * instance, passing this activity.
     */
    private void initTitleBar() {
        setTitleCenter("优保养");
        CarPayHelper.getInstance().hasDefaultCar(this);
    }
}
