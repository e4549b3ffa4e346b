// Stand-in for the golo diagnosis SDK. The diagnosis unit is a device that talks to the car over the box's Wi-Fi;
// none answers here, so a started diagnosis reports, on the main thread, that it failed to reach the device.
package com.cnlaunch.golo.inspection.entrance;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cnlaunch.golo.inspection.interfaces.DiagCallBack;

public class InspectionManager {
    private static final InspectionManager INSTANCE = new InspectionManager();
    private Handler handler = new Handler(Looper.getMainLooper());
    private DiagCallBack callBack;
    private boolean running;

    public static InspectionManager getInstance() {
        return INSTANCE;
    }

    public boolean isCanStartDiag() {
        return !running;
    }

    public void startDiag(String serialNo, String packagePath, DiagCallBack callBack, Context context, int type) {
        this.callBack = callBack;
        running = true;
        // the main thread of now: a host may have started a new one since the last diagnosis
        handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                running = false;
                if (InspectionManager.this.callBack != null) InspectionManager.this.callBack.diagFailed("diagnosis device not connected", 0);
            }
        });
    }

    /** The older screens name the diagnosis mode as well; the stand-in answers the same way. */
    public void startDiag(String serialNo, String packagePath, DiagCallBack callBack, Context context, int type, int mode) {
        startDiag(serialNo, packagePath, callBack, context, type);
    }

    public void diagCancel() {
        running = false;
        handler.removeCallbacksAndMessages(null);
    }

    public void unregister() {
        callBack = null;
    }
}
