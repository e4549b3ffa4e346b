/*
 * Defines the app's file locations on external storage as string paths. Most are built once, when
 * the class loads, by joining SDCardDir with folder and file names, so later changes to storage
 * are not seen. Only the paths are defined; nothing here creates any file or folder. The four
 * config strings at the end are relative fragments that are not joined to the root.
 */
package com.zalmevio.client.config;

import android.os.Environment;

import java.io.File;

/**
 * 常量文件
 */
public class Constants {
    public static final String SDCardDir = Environment.getExternalStorageDirectory().getAbsolutePath();//获取sd卡路径
    /**
     * 客户端目录
     */
    public static final String ClientDir = SDCardDir + File.separator + "tmbj";//文件根目录
    public static String TMBJ_DOWNFILE_ROOT = ClientDir + File.separator + "download";


    public static final String ImgaeDir = ClientDir + File.separator + "image"; // 图片
    public static final String CacheDir = ClientDir + File.separator + "cache";// 缓存
    public static final String NoMediaFile = CacheDir + File.separator + ".nomedia";// 防止媒体搜索
    /**
     * 头像拍照后的存放位置
     */
    public static final String HeadCameraFile = CacheDir + File.separator
            + "camera.jpg";//头像拍照文件
    /**
     * 上传照片temp
     */
    public static final String UPLOAD_CAMERA_FILE = CacheDir + File.separator
            + "upload";//照相
    /**
     * 头像裁剪
     */
    public static final String HeadClipFilePrefix = CacheDir + File.separator
            + "head";//头像图片裁剪

    /**
     * 上传的信息
     */
    public static final String UPLOAD_INSURE_INFO = CacheDir + File.separator
            + "insure";


    /**
     * Only this directory path ends with a separator, so a file name can be appended directly.
     */
    public static final String QTZ_DIR = ClientDir + File.separator + "qtz"
            + File.separator;

    public static String INI_EOBD_PATH = "/ini/eobd/";//EOBD配置
    public static String INI_CAR_PATH = "/ini/car/";//车辆配置
    public static String LOAD_CAR_ZIP = "/zip/car/";//车辆配置压缩包地址
    public static String LOAD_EOBD_ZIP = "/zip/eobd/";//EOBD配置压缩包地址

}
