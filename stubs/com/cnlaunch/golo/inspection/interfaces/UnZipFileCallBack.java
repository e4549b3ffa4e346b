// Stand-in for the golo diagnosis SDK's unzip callback.
package com.cnlaunch.golo.inspection.interfaces;

public interface UnZipFileCallBack {
    void onUnZipFileing();

    void onUnZipFileFinish(String zipFilePath, String targetPath);

    void onUnZipFileFailed(Exception... e);
}
