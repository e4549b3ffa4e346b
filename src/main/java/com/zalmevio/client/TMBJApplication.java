package com.zalmevio.client;

import com.tencent.tinker.loader.app.TinkerApplication;

/**
 * 声明自定义的 Application。
 * 原先的自定义Application通过把内容放在ApplicationLike来做。
 */
public class TMBJApplication extends TinkerApplication {
    /**
     * Tinker startup shell. All startup work lives in TMBJApplicationLike, which is named here by
     * string.
     */
    public TMBJApplication() {
        // 第一个参数为 tinkerFlags
        super(7, "com.zalmevio.client.TMBJApplicationLike",
                "com.tencent.tinker.loader.TinkerLoader", false);
    }
}
