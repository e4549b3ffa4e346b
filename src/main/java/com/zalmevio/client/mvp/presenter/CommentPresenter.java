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
     * @param memberId 用户id
     * @param type
     */
    public void uploadImage(String memberId, String type) {
        // There is no error override, so a failed upload or a non-zero code produces no view call.
        httpData.uploadImg(memberId, type, new BaseSubscriber<UploadResponse>(getView()) {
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
     * @param memberId          用户id
     * @param contentId         评论内容
     * @param serviceCommentIds 服务id
     * @param goodsCommentIds   商品id
     * @param orderId           订单id
     * @param galleryPath       评论图片集
     * @param videoPath         评论视频集
     */
    public void submitComment(String memberId, String contentId, String serviceCommentIds, String goodsCommentIds, String orderId, String galleryPath, String videoPath) {
        // Argument order must match commentOrder; galleryPath and videoPath are each passed as a
        // single string.
        httpData.commentOrder(memberId, contentId, serviceCommentIds, goodsCommentIds, orderId, galleryPath, videoPath,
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
