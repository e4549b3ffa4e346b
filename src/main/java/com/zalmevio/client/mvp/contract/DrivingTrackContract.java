package com.zalmevio.client.mvp.contract;

import com.zalmevio.client.base.TextCallback;
import com.zalmevio.client.bean.DrivingRecordResponse;
import com.zalmevio.client.bean.TrackPointBean;

import java.util.List;

public interface DrivingTrackContract extends TextCallback {

    /**
     * Callbacks the driving record screen implements. onRecordsLoadFailed is the only one without a data
     * argument.
     */
    interface DrivingRecordView extends TextCallback {

        void showDrivingRecords(List<DrivingRecordResponse.DrivingRecordBean> drivingRecords);

        void showTrackPoints(List<TrackPointBean> trackPointBeanList);

        void onActionResult(String result);

        void onRecordsLoadFailed();
    }

}
