/*
 * Holds the four parts of one OBD payload, as carried by OBDResponse: local data, DpusysINI
 * settings, EOBD parameters and car parameters. Plain getters and setters with no checks, so any
 * part may be null, and CarParams is itself an EobdParams.
 */
package com.zalmevio.client.golo.bean;

import com.zalmevio.client.home.bean.LocalData;

public class OBDInfo {
    private LocalData localData;
    private DpusysINI dpusysINI;
    private EobdParams eobdParams;
    private CarParams carParams;

    public LocalData getLocalData() {
        return localData;
    }

    public void setLocalData(LocalData localData) {
        this.localData = localData;
    }

    public DpusysINI getDpusysINI() {
        return dpusysINI;
    }

    public void setDpusysINI(DpusysINI dpusysINI) {
        this.dpusysINI = dpusysINI;
    }

    public EobdParams getEobdParams() {
        return eobdParams;
    }

    public void setEobdParams(EobdParams eobdParams) {
        this.eobdParams = eobdParams;
    }

    public CarParams getCarParams() {
        return carParams;
    }

    public void setCarParams(CarParams carParams) {
        this.carParams = carParams;
    }
}
