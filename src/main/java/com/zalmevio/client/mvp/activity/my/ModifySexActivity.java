/*
 * Lets the user pick one of two gender options and hands the choice back to the caller. The
 * current value arrives as the int extra sex, which highlights the first icon for 1 and the second
 * for 2. A click on either row highlights that row, clears the other, returns the matching value
 * with RESULT_OK and closes the screen.
 */
package com.zalmevio.client.mvp.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.view.layout.GenericTitleLayout;

/**
 * Desc: 修改性别页面.
 */
public class ModifySexActivity extends BaseTitleActivity implements View.OnClickListener {

    @Bind(R.id.my_info_sex_00_iv)
    ImageView my_info_sex_00_iv;
    @Bind(R.id.my_info_sex_01_iv)
    ImageView my_info_sex_01_iv;
    @Bind(R.id.gtl_base)
    GenericTitleLayout gtl_base;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        showSelectedSex();
        setListeners();
    }


    /**
     * Any sex value other than 1 or 2, including the 0 that getInt gives when the key is absent,
     * leaves both icons unhighlighted.
     */
    private void showSelectedSex() {
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        int sex = extras.getInt("sex");
        setTitleCenter(getString(R.string.my_userinfo_gender));
        if (sex == 1) {
            my_info_sex_00_iv.setBackgroundResource(R.mipmap.select_sex_state);
        } else if (sex == 2) {
            my_info_sex_01_iv.setBackgroundResource(R.mipmap.select_sex_state);
        }

    }

    /**
     * Listeners go on the row views, not on the icons, and only these two rows are registered, so
     * onClick always hits one of its cases and sets the extra.
     */
    private void setListeners() {
        findViewById(R.id.my_info_sex_00).setOnClickListener(this);
        findViewById(R.id.my_info_sex_01).setOnClickListener(this);
    }


    @Override
    protected void initViews() {
        this.setContentView(R.layout.activity_choose_sex);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: the screen makes no requests and only returns a result.
        return null;
    }

    @Override
    protected GenericTitleLayout getTitleBar() {
        return gtl_base;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.my_info_sex_00:
                my_info_sex_00_iv.setBackgroundResource(R.mipmap.select_sex_state);
                my_info_sex_01_iv.setBackgroundDrawable(null);
                intent.putExtra("sex", 1);
                break;

            case R.id.my_info_sex_01:
                my_info_sex_01_iv.setBackgroundResource(R.mipmap.select_sex_state);
                my_info_sex_00_iv.setBackgroundDrawable(null);
                intent.putExtra("sex", 2);
                break;
        }
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
