/*
 * Re-exports directory and file name constants from the app's Constants, the tools Constants and
 * ImageUtils, so callers reference one class.
 */
package com.zalmevio.client.common;

import com.zalmevio.client.config.Constants;
import com.zalmevio.lib.tools.ImageUtils;

/**
 * 客户端全局常量: 目录与文件名, 取自应用的目录常量
 */
public class ClientGlobal {
    /**
     * 体检包根目录, 其下为 设备序列号 + TIJIANZIP_ZIP + 车辆标识.zip
     */
    public static final String TIJIANZIP_ROOT = Constants.QTZ_DIR;

    public static final String TIJIANZIP_ZIP = Constants.LOAD_CAR_ZIP;

    /**
     * This comes from the tools library's Constants, not the app's config Constants used above.
     */
    public static final String SHARE_PIC_CATALOG = com.zalmevio.lib.tools.Constants.SHARE_PIC_CATALOG;

    public static final String SHARE_PICNAME = ImageUtils.SHARE_PIC_NAME;

    /**
     * Names of the head image files; both values come from the app's Constants.
     */
    public static class Path {
        public static final String HeadCameraFile = Constants.HeadCameraFile;

        public static final String HeadClipFilePrefix = Constants.HeadClipFilePrefix;
    }
}
