/*
 * Loads a car's driving records and trip track points, and deletes trip records, through httpData,
 * reporting results to a DrivingRecordView. Each request uses a BaseSubscriber built with the
 * current view. Every success callback checks isViewAttached before touching the view, since the
 * response can arrive after the screen has gone.
 */
package com.zalmevio.client.mvp.presenter;

import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.Base;
import com.zalmevio.client.bean.DrivingRecordResponse;
import com.zalmevio.client.bean.TrackPointResponse;
import com.zalmevio.client.mvp.contract.DrivingTrackContract;

public class DrivingRecordPresenter extends BasePresenter<DrivingTrackContract.DrivingRecordView> {

    /**
     * A non-zero code and a transport error both end in onRecordsLoadFailed, so the view gets one
     * failure callback either way. Only code 0 delivers the records.
     */
    public void loadDrivingRecords(String curCarId, String startTime, String endTime, int pageIndex, int pageRows) {
        httpData.getDrivingRecord(curCarId, startTime, endTime, pageIndex, pageRows, new BaseSubscriber<DrivingRecordResponse>(getView()) {
            @Override
            public void onSuccess(DrivingRecordResponse drivingRecordResponse) {
                if (isViewAttached()) {
                    if (drivingRecordResponse.code == 0) {
                        getView().showDrivingRecords(drivingRecordResponse.data);
                    } else {
                        getView().onRecordsLoadFailed();
                    }
                }
            }

            @Override
            public void onErrorFinished() {
                // The base error handling runs first, then the view is told of the failure.
                super.onErrorFinished();
                if (isViewAttached()) {
                    getView().onRecordsLoadFailed();
                }
            }
        });
    }

    public void loadTrackPoints(String carBaseInfoId, String startTime, String endTime) {
        httpData.getTrackPoint(carBaseInfoId, startTime, endTime, new BaseSubscriber<TrackPointResponse>(getView()) {
            @Override
            public void onSuccess(TrackPointResponse response) {
                // A non-zero code or a transport error leaves the view without any callback from
                // this method.
                if(isViewAttached() && response.code == 0) {
                    getView().showTrackPoints(response.data);
                }
            }
        });
    }

    /**
     * The record to delete is identified only by its trip id.
     */
    public void deleteTraverRecord(String tripId) {
        httpData.delTraverRecord(tripId, new BaseSubscriber<Base>(getView()) {
            @Override
            public void onSuccess(Base base) {
                // The server message reaches onActionResult only when the deletion returns code 0.
                if(isViewAttached() && base.code == 0) {
                    getView().onActionResult(base.massage);
                }
            }
        });
    }
}
