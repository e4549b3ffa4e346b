/*
 * A title bar that inflates a layout holding a back image, a main title and a subtitle. The XML
 * constructor reads the image and both texts from attributes, and initView applies them. A tap on
 * the back image is passed to an optional LCallback as onLeft, and setHide can hide that image.
 */
package com.zalmevio.client.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalmevio.client.R;

public class OBD_TitileView extends RelativeLayout implements View.OnClickListener {
    private ImageView iv_obd_back;
    private TextView top_title, sub_title;
    private Drawable bg;
    private String mTitle, subTitle;


    public OBD_TitileView(Context context) {
        super(context);
        initView();
    }

    /**
     * Attributes are read before initView because initView pushes mTitle, subTitle and bg into the
     * children. Without attributes those values stay null and the children start blank.
     */
    public OBD_TitileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray obd_title_ta = context.obtainStyledAttributes(attrs, R.styleable.View_OBDTitle);
        // Unset attributes give null.
        bg = obd_title_ta.getDrawable(R.styleable.View_OBDTitle_otBg);
        mTitle = (String) obd_title_ta.getText(R.styleable.View_OBDTitle_otTitle);
        subTitle = (String) obd_title_ta.getText(R.styleable.View_OBDTitle_otSubTitle);
        obd_title_ta.recycle();
        initView();
    }

    private void initView() {
        View.inflate(getContext(), R.layout.view_obd_title, this);
        iv_obd_back = (ImageView) findViewById(R.id.iv_obd_back);
        top_title = (TextView) findViewById(R.id.top_title);
        sub_title = (TextView) findViewById(R.id.sub_title);
        // The listener goes on the same view as iv_obd_back, looked up a second time; onClick
        // matches it by id.
        findViewById(R.id.iv_obd_back).setOnClickListener(this);
        setTopTitle(mTitle);
        setSubTitle(subTitle);
        setLeftImage(bg);
    }

    public void setTopTitle(String title) {
        this.top_title.setText(title);
    }
    public void setSubTitle(String title) {
        this.sub_title.setText(title);
    }

    public void setLeftImage(Drawable drawable) {
        this.iv_obd_back.setImageDrawable(drawable);
    }

    /**
     * Takes a View visibility constant and affects only the back image, not the titles.
     */
    public void setHide(int visibility) {
        this.iv_obd_back.setVisibility(visibility);
    }


    private LCallback callback;

    public void setCallback(LCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // Only the back image is registered, so every real tap takes the first case; without a
        // callback the tap is ignored.
        switch (v.getId()) {
            case R.id.iv_obd_back:
                if (callback != null)
                    callback.onLeft();
                break;
            default:
                break;
        }
    }

    public interface LCallback {
        void onLeft();
    }
}
