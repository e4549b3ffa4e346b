// Stand-in for the golo diagnosis session state; the session itself is run by InspectionManager.
package com.cnlaunch.golo.inspection.main;

import com.cnlaunch.golo.inspection.entrance.InspectionManager;

public class DiagEnter {
    private static final DiagEnter INSTANCE = new DiagEnter();
    private boolean userCancel;

    public static DiagEnter getInstance() {
        return INSTANCE;
    }

    public static boolean isCanStartDiag() {
        return InspectionManager.getInstance().isCanStartDiag();
    }

    public boolean getUserCancel() {
        return userCancel;
    }

    public boolean getStopTag() {
        return false;
    }

    public void diagCancel() {
        userCancel = true;
        InspectionManager.getInstance().diagCancel();
    }
}
