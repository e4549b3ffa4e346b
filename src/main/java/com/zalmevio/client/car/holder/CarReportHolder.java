/*
 * Renders one entry of the car check report history: date, plate number, score, car image, type
 * label and description. initView inflates the item layout and binds the fields. refreshUI then
 * fills them from a TJBGXQBean, styling the label and showing or hiding the score block according
 * to the report type.
 */
package com.zalmevio.client.car.holder;

import android.app.Activity;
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
import com.zalmevio.client.car.bean.TJBGXQBean;

/**
 * 车况检测报告历史的holder
 */
public class CarReportHolder extends BaseHolder<TJBGXQBean> {


    @Bind(R.id.iv_item_caricon)
    public ImageView iv_carIcon;
    @Bind(R.id.tv_score)
    public TextView tv_score;
    @Bind(R.id.tv_status)
    public TextView tv_status;
    @Bind(R.id.tv_car_number)
    public TextView tv_car_num;
    @Bind(R.id.tv_date)
    public TextView tv_date;
    @Bind(R.id.ll_score)
    public RelativeLayout ll_score;
    @Bind(R.id.tv_info)
    public TextView tv_info;

    public CarReportHolder(Activity mContext) {
        super(mContext);
    }

    @Override
    protected View initView() {
        View view = View.inflate(mContext, R.layout.item_mycar_report, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void refreshUI(TJBGXQBean data) {
        tv_date.setText(data.getCreateDate());
        tv_car_num.setText(data.getPlateNumber());
        // Concatenation turns the score into a String, so the text overload of setText is used; a
        // score of 85 shows as "85".
        tv_score.setText(data.getScore()+"");
        // With no image URL, any pending load is cancelled and the icon is cleared.
        if (!TextUtils.isEmpty(data.getCarImgUrl())) {
            ImageLoader.getInstance().displayImage(data.getCarImgUrl(), iv_carIcon);
        } else {
            ImageLoader.getInstance().cancelDisplayTask(iv_carIcon);
            iv_carIcon.setImageDrawable(null);
        }
        // A type of 清码 gets the clear-code badge and hides the score block. Any other value, null
        // included, gets the check badge with the score shown. Both branches set the background
        // and the visibility, so the result depends only on this item's type.
        String typeStr = data.getTypeStr();
        if ("清码".equals(typeStr)) {
            tv_status.setBackgroundResource(R.drawable.shape_clear_code);
            ll_score.setVisibility(View.GONE);
        } else {
            tv_status.setBackgroundResource(R.drawable.shape_car_check);
            ll_score.setVisibility(View.VISIBLE);
        }
        tv_status.setText(typeStr);
        tv_info.setText(data.getDesc());
    }
}
