/*
 * Loads a picture from a file path in the launching Intent, downsampled relative to the screen
 * width, into a ClipView. The right title button asks that view to save its content to a second
 * path from the Intent. init reads the save path and calls setupView, which decodes the file
 * twice: first only its size, then its pixels with a sample size. Saving always sets RESULT_OK and
 * finishes, and the left button closes the screen without saving.
 */
package com.zalmevio.client.my.user.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.utils.DensityUtils;
import com.zalmevio.client.component.widget.ClipView;

import java.io.File;

/**
 * 显示 {@link #EXTRA_PATH} 指定的图片，保存时裁剪到 {@link #SAVE_PATH}
 */
public class HeadActivity extends BaseTitleActivity {
    public static final String EXTRA_PATH = "extra_path";
    public static final String SAVE_PATH = "save_path";
    @Bind(R.id.img)
    ClipView roundView;

    private String savePath;

    private void init() {
        setRightTitle(getString(R.string.save));
        savePath = getIntent().getStringExtra(SAVE_PATH);
        setupView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    protected View getContentView() {
        View view = View.inflate(this, R.layout.activity_head, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void onLeftClick() {
        this.close();
    }

    @Override
    protected void onRightClick() {
        clipImage();
        setResult(Activity.RESULT_OK);
        this.finish();
    }

    private void setupView() {
        String srcPath = getIntent().getStringExtra(EXTRA_PATH);
        if (!TextUtils.isEmpty(srcPath)) {
            File f = null;
            f = new File(srcPath);
            if (f != null && f.exists()) {
                BitmapFactory.Options op = new BitmapFactory.Options();
                // The first decode only fills outWidth and outHeight without allocating pixels;
                // the flag is cleared so the second decode returns a bitmap.
                op.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(srcPath, op);
                op.inJustDecodeBounds = false;
                // 按屏幕宽度计算采样率
                int w = op.outWidth / DensityUtils.getDisplayWidth(this);
                // Both sides are divided by the display width, and the larger quotient becomes the
                // sample size. For example, a 3000x4000 image on a 1080-wide display gives 2 and
                // 3, so 3 is used. An image smaller than the display gives 0, which is raised to 1
                // so the image is decoded at full size.
                int h = op.outHeight / DensityUtils.getDisplayWidth(this);
                int be = (w < h ? h : w);
                if (be <= 0)
                    be = 1;
                op.inSampleSize = be;
                Bitmap src = BitmapFactory.decodeFile(srcPath, op);
                roundView.setBitmap(src);
            }
        }
    }

    /*********************************** 图像裁剪操作 ****************************************/

    private void clipImage() {
        roundView.saveFile(savePath);
    }
}
