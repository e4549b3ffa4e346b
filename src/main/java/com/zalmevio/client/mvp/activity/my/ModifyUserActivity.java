/*
 * Edits one profile text value and returns it under the content extra. The type extra picks the
 * title and input limits: 1 allows up to 15 characters, and 4 allows up to 4 characters of digits
 * and dots. inputType keeps that choice so the save handler can check type 4 input as a number.
 * The keyboard is requested after a short delay, and onDestroy cancels that pending task.
 */
package com.zalmevio.client.mvp.activity.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.Bind;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.mvp.presenter.PlaceholderPresenter;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.view.layout.GenericTitleLayout;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Desc: 修改用户资料页面.
 */
public class ModifyUserActivity extends BaseTitleActivity {

    @Bind(R.id.person_content_et)
    EditText person_content_et;
    @Bind(R.id.gtl_base)
    GenericTitleLayout gtl_base;

    /**
     * -1 when there are no extras or no type key, which matches no case in the switch and skips
     * the numeric check.
     */
    int inputType;
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    private void initView() {
        Bundle bundle = getIntent().getExtras();

        // A null bundle gives an empty start; a missing key gives null, and isEmpty treats both
        // the same.
        String content = bundle == null ? "" : bundle.getString("content");

        if (!TextUtils.isEmpty(content)) {
            person_content_et.setText(content);
            person_content_et.setSelection(content.length());
        }
        setRightText(getString(R.string.my_bxjy_save));

        inputType = bundle == null ? -1 : bundle.getInt("type", -1);

        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) person_content_et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(person_content_et, 0);
            }
        }, 998);

        // Types other than 1 and 4 set no title and no length or character limit.
        switch (inputType) {
            case 1:
                setTitleCenter(getString(R.string.qtz_model_my_xgmz));
                person_content_et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
                break;
            case 4:
                setTitleCenter(getString(R.string.qtz_model_my_xgjl));
                person_content_et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                // The key listener allows several dots, so text such as 1.5. can be typed;
                // onRightTextClick rejects it when parsing fails.
                person_content_et.setKeyListener(DigitsKeyListener.getInstance(".0123456789"));
                break;
        }
    }

    protected PlaceholderPresenter newPresenter() {
        return new PlaceholderPresenter();
    }

    @Override
    protected void initViews() {
        this.setContentView(R.layout.activity_modify_user);
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected GenericTitleLayout getTitleBar() {
        return gtl_base;
    }

    @Override
    protected void onRightTextClick() {
        super.onRightTextClick();

        Intent intent = new Intent();
        String input = person_content_et.getText().toString();
        // Empty input shows a prompt and keeps the screen open without a result.
        if (!TextUtils.isEmpty(input)) {
            if(inputType == 4){
                double jl;
                // For type 4 the text must parse as a double from 0 up to but not including 80:
                // 79.5 is saved, while 80 and unparsable text show the same message and return
                // without finishing.
                try {
                    jl = Double.parseDouble(input);
                } catch (NumberFormatException e) {
                    AppUtils.showShortToast(getString(R.string.car_age_cb));
                    return;
                }
                if (jl >= 80 || jl < 0){
                    AppUtils.showShortToast(getString(R.string.car_age_cb));
                    return;
                }
            }
            intent.putExtra("content", input);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            AppUtils.showShortToast(getString(R.string.qtz_model_my_qsrlr));
        }
    }
}
