package com.zalmevio.lib.tools;

import java.io.File;

/**
 * 目录常量, 取自应用的目录
 */
public class Constants {
    /**
     * 体检包根目录, 其下为 设备序列号/zip/...
     */
    public static final String TIJIANZIP_ROOT = com.zalmevio.client.config.Constants.QTZ_DIR;

    /**
     * 分享图片目录
     */
    public static final String SHARE_PIC_CATALOG = com.zalmevio.client.config.Constants.ImgaeDir + File.separator;
}
