package com.zalmevio.client.mvp.presenter;

import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.Base;
import com.zalmevio.client.bean.UploadResponse;
import com.zalmevio.client.mvp.contract.UploadContract;

public class CommentPresenter extends BasePresenter<UploadContract.View2> {

    /**
     * 上传图片
     *
     * @param imgStr
     * @param userId 用户id
     */
    public void uploadImage(String imgStr, String userId) {
        // There is no error override, so a failed upload or a non-zero code produces no view call.
        httpData.uploadImg(imgStr, userId, new BaseSubscriber<UploadResponse>(getView()) {
            @Override
            public void onSuccess(UploadResponse response) {
                if (isViewAttached() && response.code == 0) {
                    getView().showUpload(response.data);
                }
            }
        });
    }

    /**
     * 提交评论
     *
     * @param orderNo
     * @param qualityScore
     * @param prescriptionScore
     * @param attitudeScore
     * @param commentContent    评论内容
     * @param isAnonymous
     * @param images            评论图片集
     */
    public void submitComment(String orderNo, String qualityScore, String prescriptionScore, String attitudeScore, String commentContent, String isAnonymous, String images) {
        // Argument order must match commentOrder; images is passed as a single string.
        httpData.commentOrder(orderNo, qualityScore, prescriptionScore, attitudeScore, commentContent, isAnonymous, images,
                new BaseSubscriber<Base>(getView()) {
                    @Override
                    public void onSuccess(Base base) {
                        if (isViewAttached() && base.code == 0) {
                            // On success onActionResult receives the server message from the
                            // massage field.
                            getView().onActionResult(base.massage);
                        }
                    }
                });
    }
}
