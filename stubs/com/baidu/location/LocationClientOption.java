// Stand-in for the Baidu location SDK's request settings.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }

    /**
     * LocationClient reads only scanSpan and needAddress; unlike in the SDK, the other settings
     * here change nothing.
     */
    String coorType = "gcj02";
    int scanSpan;
    boolean openGps, needAddress, needDeviceDirect;
    int priority;
    LocationMode mode = LocationMode.Hight_Accuracy;

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setAddrType(String addrType) {
        needAddress = "all".equals(addrType);
    }

    public void setNeedDeviceDirect(boolean needDeviceDirect) {
        this.needDeviceDirect = needDeviceDirect;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setLocationMode(LocationMode mode) {
        this.mode = mode;
    }
}
