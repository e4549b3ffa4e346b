// Stand-in for the WeChat SDK's response base (com.tencent.mm.sdk): the stand-in API answers with ERR_USER_CANCEL.
package com.tencent.mm.sdk.modelbase;

public class BaseResp {
    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
        int ERR_USER_CANCEL = -2;
        int ERR_AUTH_DENIED = -4;
    }

    public int errCode;
    public String errStr;
    public String transaction;
}
