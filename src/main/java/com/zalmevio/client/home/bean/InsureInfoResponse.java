package com.zalmevio.client.home.bean;

import com.zalmevio.client.bean.Base;

public class InsureInfoResponse extends Base {
    /**
     * Wraps the top-level InsureInfo, not the nested one in InsureDetailResponse.
     */
    private InsureInfo data;

    public InsureInfo getData() {
        return data;
    }

    public void setData(InsureInfo data) {
        this.data = data;
    }
}
