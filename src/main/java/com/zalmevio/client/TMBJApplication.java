package com.zalmevio.client;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.tencent.tinker.loader.app.TinkerApplication;
import com.zalmevio.client.bean.UserCarInfo;

import java.util.ArrayList;

/**
 * 声明自定义的 Application。
 * 原先的自定义Application通过把内容放在ApplicationLike来做。
 */
public class TMBJApplication extends TinkerApplication {
    private static TMBJApplication instance;

    /** The cars of the home info, and those of them that have a box (older screens). */
    public final ArrayList<UserCarInfo> carlist = new ArrayList<>();
    public final ArrayList<UserCarInfo> carlist_xlh = new ArrayList<>();

    public static TMBJApplication getInstance() {
        return instance;
    }

    /** Image options showing loading while an image loads, and fail when it has none or fails. */
    public DisplayImageOptions customDisplayImageOptions(int loading, int fail) {
        return new DisplayImageOptions.Builder().showImageOnLoading(loading).showImageForEmptyUri(fail)
                .showImageOnFail(fail).cacheInMemory(true).cacheOnDisk(true).build();
    }

    /** The open activities are tracked by TMBJApplicationLike. */
    public TMBJApplicationLike getActivityManager() {
        return TMBJApplicationLike.getInstance();
    }

    /**
     * Tinker startup shell. All startup work lives in TMBJApplicationLike, which is named here by
     * string.
     */
    public TMBJApplication() {
        // 第一个参数为 tinkerFlags
        super(7, "com.zalmevio.client.TMBJApplicationLike",
                "com.tencent.tinker.loader.TinkerLoader", false);
        instance = this;
    }
}
