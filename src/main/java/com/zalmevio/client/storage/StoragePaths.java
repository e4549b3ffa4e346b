/*
 * Constants for the app's paths on external storage, all built from one root when the interface is
 * first initialized. They cover an app folder with downloadApk, cache and qtz subfolders, an
 * access folder inside cache, and a car position PNG path. These are paths only; nothing here
 * creates the folders.
 */
package com.zalmevio.client.storage;

import android.os.Environment;

import java.io.File;

public interface StoragePaths {

    //存储根目录
    String storageRoot = Environment.getExternalStorageDirectory()
            .getAbsolutePath();

    //程序主目录
    String appDir = storageRoot + File.separator + "tmbj";
    //下载的apk目录
    String downloadApkDir = appDir + File.separator + "downloadApk";
    //缓存目录
    String cacheDir = appDir + File.separator + "cache";
    String  qtzDir = appDir + File.separator + "qtz";
    //access cache path
    String accessDir = cacheDir + File.separator + "access";
    //car position image
    String carPositionImage = appDir + File.separator + "car_position.png";
}
