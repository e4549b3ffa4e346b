// Stand-in for the golo diagnosis SDK's callback.
package com.cnlaunch.golo.inspection.interfaces;

public interface DiagCallBack {
    void diagSuccess(int count, String result);

    void diagProgress(int total, String system, String message, int count);

    void diagFailed(String message, int flag);

    void diagDialogShow(String message, int flag);

    void diagDialogDismiss();

    void diagBackPressed();
}
