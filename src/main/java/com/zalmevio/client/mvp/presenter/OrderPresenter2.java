/*
 * Drives the order detail view. It loads an order's details, completes an order with a shop id and
 * auth code, completes an order by id, and merges duplicate insurance items before display. A
 * completion that fails, by nonzero code or by error, ends in onCompleteFailed, while a failed
 * detail request only hides the loading state.
 */
package com.zalmevio.client.mvp.presenter;

import android.text.TextUtils;

import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.Base;
import com.zalmevio.client.bean.CompleteResponse;
import com.zalmevio.client.bean.OrderDetailResponse;
import com.zalmevio.client.mvp.contract.OrderDetailContract;

import java.util.ArrayList;
import java.util.List;

public class OrderPresenter2 extends BasePresenter<OrderDetailContract.View2> {

    public void getOrderDetail(final String orderId) {
        httpData.getOrderDetail(orderId, new BaseSubscriber<OrderDetailResponse>(getView()) {
            @Override
            public void onSuccess(OrderDetailResponse response) {
                if (isViewAttached()) {
                    if (response.code == 0) {
                        getView().showOrderDetail(response.data);
                    } else {
                        getView().hideLoading();
                    }
                }
            }

            @Override
            public void onErrorFinished() {
                super.onErrorFinished();
                if (isViewAttached()) {
                    getView().hideLoading();
                }
            }
        });
    }

    public void completeOrder(String shopInfoId, String authCode) {
        httpData.completeOrder(shopInfoId, authCode, new BaseSubscriber<CompleteResponse>(getView()) {
            @Override
            public void onSuccess(CompleteResponse response) {
                if (isViewAttached()) {
                    if (response.code == 0) {
                        getView().showComplete(response.data);
                    } else {
                        getView().onCompleteFailed();
                    }
                }
            }

            @Override
            public void onErrorFinished() {
                super.onErrorFinished();
                if (isViewAttached()) {
                    // An error and a nonzero code lead to the same callback, so the view has one
                    // failure path to handle.
                    getView().onCompleteFailed();
                }
            }
        });
    }

    /**
     * Removes each later item that equals() matches with an earlier one and merges its insureValue
     * and parentCode into the earlier copy, then shows the list. The list is changed in place, so
     * it must support remove.
     */
    public void removeDuplicateInsureItems(List<OrderDetailResponse.OrderDetailBean.InsureInfo.InsureItem> items){
        List<Integer> needRemoveIndexs = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            OrderDetailResponse.OrderDetailBean.InsureInfo.InsureItem item = items.get(i);
            for (int k = 0;k < i; k++){
                OrderDetailResponse.OrderDetailBean.InsureInfo.InsureItem insureItem = items.get(k);
                if (item.equals(insureItem)){
                    // A value other than "1" replaces a stored "1". For example, with insureValue
                    // "1" on the earlier copy and "2" on the later one, the kept item ends with
                    // "2".
                    if (!"1".equals(item.insureValue) && "1".equals(insureItem.insureValue)){
                        insureItem.insureValue = item.insureValue;
                    }
                    // A parentCode is copied only when the kept item has none, so an existing
                    // parentCode is never replaced.
                    if (!TextUtils.isEmpty(item.parentCode) && TextUtils.isEmpty(insureItem.parentCode)){
                        insureItem.parentCode = item.parentCode;
                    }
                    needRemoveIndexs.add(i);
                    // each index may only be queued for removal once
                    break;
                }
            }
        }
        // The indexes were added in increasing order, so removing from the back keeps the rest
        // valid. Removing index 1 then index 3 front to back would shift the second target to
        // index 2.
        for (int i = needRemoveIndexs.size() -1; i >= 0;i--){
            // intValue() selects remove(int) by position; remove(Object) would instead look for an
            // Integer element.
            items.remove(needRemoveIndexs.get(i).intValue());
        }
        if (isViewAttached()){
            getView().showInsureItems(items);
        }
    }

    public void completeTmOrder(String orderId){
        httpData.completeTmOrder(orderId, new BaseSubscriber<Base>(getView()) {
            @Override
            public void onSuccess(Base base) {
                if (isViewAttached()){
                    if (base.code == 0){
                        // Only success reaches the view; a nonzero code is ignored.
                        getView().onActionResult(base.massage);
                    }
                }
            }
        });
    }
}
