/*
 * Shows a paged list of comments inside a pull-to-refresh SpringView, with a PageStatusLayout that
 * switches between loading, empty, error and content states. The constructor inflates the layout,
 * binds its views and attaches the refresh listener. A caller then takes the root with getView and
 * starts the first load with loadComments. Every load goes through loadComments: the first one,
 * refresh, load-more and retry. It stores its ids and type so the listeners can repeat the
 * request, and appends each page's results to the shared comments list that the adapter displays.
 */
package com.zalmevio.client.mvp.holder.access;

import android.app.Activity;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.AccessListResponse;
import com.zalmevio.client.manager.MyLinearLayoutManager;
import com.zalmevio.client.mvp.adapter.AccessAdapter;
import com.zalmevio.client.protocol.rx.HttpData;
import com.zalmevio.client.protocol.rx.RxBus;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.view.layout.PageStatusLayout;
import com.zalmevio.client.view.recycler.DividerItemDecoration;
import com.zalmevio.client.view.springview.DefaultFooter;
import com.zalmevio.client.view.springview.DefaultHeader;
import com.zalmevio.client.view.springview.SpringView;

import java.util.ArrayList;
import java.util.List;

public class AccessPageHolder {

    private Activity activity;
    private AccessAdapter adapter;

    @Bind(R.id.iv_to_top)
    ImageView iv_to_top;

    @Bind(R.id.rv_access)
    RecyclerView rv_access;

    @Bind(R.id.psl_access)
    PageStatusLayout psl_access;

    @Bind(R.id.sv_access)
    SpringView sv_access;

    /**
     * Sent as the request's page number; load-more increments it, while refresh and retry reset it
     * to 1.
     */
    private int page = 1; //页数，从1开始

    private String shopInfoId, serviceInfoId, type;

    private View view;

    /**
     * Accumulates every loaded page; the adapter is built on this same list, so clearing or
     * appending here changes what notifyDataSetChanged shows.
     */
    private List<AccessListResponse.AccessList.CommentItem> comments;;

    public AccessPageHolder(Activity activity) {
        super();
        this.activity = activity;
        initView(activity);
        initListener();
    }


    private void initView(Activity activity) {
        view = View.inflate(activity, R.layout.layout_access_page, null);
        ButterKnife.bind(this, view);
        DividerItemDecoration divider = new DividerItemDecoration(AccessPageHolder.this.activity,
                LinearLayoutManager.VERTICAL);
        divider.setDivider(AppUtils.getDrawableRes(R.drawable.shape_recycler_divider_h));
        rv_access.addItemDecoration(divider);
        rv_access.setLayoutManager(
                new MyLinearLayoutManager(AccessPageHolder.this.activity, LinearLayoutManager.VERTICAL,
                        false));
        sv_access.setHeader(new DefaultHeader(AccessPageHolder.this.activity));
        sv_access.setFooter(new DefaultFooter(AccessPageHolder.this.activity));
        comments = new ArrayList<>();
    }

    private void initListener() {
        sv_access.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onLoadMore() {
                // Requests the next page with the ids stored by the last loadComments call; its
                // results are appended after the current comments.
                page++;
                loadComments(shopInfoId, serviceInfoId, type);
            }

            @Override
            public void onRefresh() {
                // Clearing first makes loadComments show the loading state, because that state
                // depends on the list being empty.
                comments.clear();
                page = 1;
                loadComments(shopInfoId, serviceInfoId, type);
            }
        });
    }

    public View getView() {
        return view;
    }

    /**
     * 加载评论数据
     */
    public void loadComments(final String shopInfoId, final String serviceInfoId, final String type) {
        this.shopInfoId = shopInfoId;
        this.serviceInfoId = serviceInfoId;
        this.type = type;
        // Only a load that starts from an empty list covers the page with the loading view;
        // load-more keeps the current items visible.
        if (comments.isEmpty()) {
            psl_access.showLoading();
        }
        final View.OnClickListener retry = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                comments.clear();
                loadComments(shopInfoId, serviceInfoId, type);
            }
        };
        // Each request asks for 30 comments of the current page.
        HttpData.getInstance().getAccessList(shopInfoId, serviceInfoId, type, page, 30, new
                BaseSubscriber<AccessListResponse>(null) {
            @Override
            public void onSuccess(AccessListResponse accessListResponse) {
                sv_access.onFinishFreshAndLoad();
                //发送评论数据通知
                Message msg = Message.obtain();
                // The whole response data is broadcast on RxBus under code 10012 before the
                // response code is checked, so listeners receive it for any code.
                msg.what = 10012;
                msg.obj = accessListResponse.data;
                RxBus.getInstance().send(msg);
                if (accessListResponse.code == 0) {
                    if (accessListResponse.data.commentList != null) {
                        comments.addAll(accessListResponse.data.commentList);
                    }
                    // The adapter is created once with the shared list; later pages only notify it
                    // because it already holds that list.
                    if (adapter == null) {
                        adapter = new AccessAdapter(activity, comments);
                        rv_access.setAdapter(adapter);
                    } else{
                        adapter.notifyDataSetChanged();
                    }

                    if(comments.size() == 0) {
                        psl_access.showEmpty("当前没有客户评价~~");
                    } else{
                        psl_access.showContent();
                    }
                } else if (comments.isEmpty()) {
                    psl_access.showError(retry);
                }

            }

            @Override
            public void onErrorFinished() {
                super.onErrorFinished();
                // Ends the refresh or load-more animation on failure too, then shows the error
                // view, whose retry restarts from page 1 with an empty list.
                sv_access.onFinishFreshAndLoad();
                psl_access.showError(retry);
            }
        });

    }


}
