/*
 * Address list screen. onCreate sets up the recycler, asks AddressPresenter for the user's
 * addresses and subscribes to the app-wide RxBus. Results come back through showAddresses, which
 * stores the list and creates or refreshes AddressAdapter; the adapter always adds one footer row
 * after the addresses. Bus events trigger a save (an AddressBean) or a delete (a String ID).
 * showDelivery, onActionResult, the error view's retry and a RESULT_OK for request 99 all end in
 * loadAddresses, so the list is fetched again after every change.
 */
package com.zalmevio.client.mvp.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.base.BaseViewHolder;
import com.zalmevio.client.bean.AddressResponse;
import com.zalmevio.client.bean.DeliveryResponse;
import com.zalmevio.client.manager.MyLinearLayoutManager;
import com.zalmevio.client.mvp.contract.AddressContract;
import com.zalmevio.client.mvp.presenter.AddressPresenter;
import com.zalmevio.client.mvp.holder.my.AddAddressHolder;
import com.zalmevio.client.mvp.holder.my.AddressHolder;
import com.zalmevio.client.protocol.rx.RxBus;
import com.zalmevio.client.utils.PreferenceUtils;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.view.layout.GenericTitleLayout;
import com.zalmevio.client.view.layout.PageStatusLayout;
import com.zalmevio.client.view.recycler.DividerItemDecoration;

import rx.functions.Action1;

import java.util.List;

/**
 * 地址列表界面
 */
public class AddressActivity extends BaseTitleActivity implements AddressContract.View2 {
    @Bind(R.id.rv_address)
    protected RecyclerView rv_address;
    @Bind(R.id.gtl_base)
    GenericTitleLayout gtl_base;
    @Bind(R.id.psl_address)
    PageStatusLayout psl_address;
    private AddressAdapter adapter;
    List<AddressResponse.AddressBean> addresses;

    /**
     * "订阅事件"
     */
    private void subscribeEvents() {
        // The subscription is kept in the inherited loadSubscription field. Events that are
        // neither an AddressBean nor a String are ignored.
        loadSubscription = RxBus.getInstance().toObserverable()
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object data) {
                        // The user id is read again from preferences for each event, not cached.
                        String userId = PreferenceUtils.getString(AddressActivity.this, "user_id");
                        if (data instanceof AddressResponse.AddressBean) {
                            // The whole bean is sent back, so all of its current values, isDefault
                            // included, are saved under its deliveryId.
                            selectedAddress = (AddressResponse.AddressBean) data;
                            ((AddressPresenter) presenter).saveAddress(userId,selectedAddress.deliveryId,selectedAddress.name,selectedAddress.mobile,selectedAddress.province
                            ,selectedAddress.city,selectedAddress.district,selectedAddress.addressDetail,selectedAddress.isDefault);
                        } else if (data instanceof String) {
                            ((AddressPresenter) presenter).deleteAddress(userId, (String) data);
                        }
                    }
                });
    }

    AddressResponse.AddressBean selectedAddress;

    /**
     * 初始化recycler
     */
    private void initRecyclerView() {
        setTitleCenter("收货地址");
        // Vertical, non-reversed layout, so the footer row comes last on screen as well as in the
        // adapter.
        rv_address.setLayoutManager(new MyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        itemDecoration.setDivider(getResources().getDrawable(R.drawable.shape_recycler_divider));
        rv_address.addItemDecoration(itemDecoration);
    }

    /**
     * "加载地址列表"
     */
    private void loadAddresses() {
        // The loading state is shown before the request; showAddresses later switches to content
        // and hideLoading to the error view.
        psl_address.showLoading();
        String userId = PreferenceUtils.getString(this, "user_id");
        ((AddressPresenter) presenter).loadAddressList(userId);
    }

    protected AddressPresenter newPresenter() {
        return new AddressPresenter();
    }

    @Override
    public void showDelivery(DeliveryResponse.Delivery delivery) {
        AppUtils.showShortToast("保存成功");
        loadAddresses();
    }

    @Override
    public void onActionResult(String msg) {
        AppUtils.showShortToast(msg);
        loadAddresses();
    }

    @Override
    public void showAddresses(List<AddressResponse.AddressBean> addressBeans) {
        psl_address.showContent();
        this.addresses = addressBeans;
        // The adapter is created only on the first result. Later results just notify, which is
        // enough because the adapter reads the addresses field directly instead of keeping its own
        // copy.
        if (adapter == null) {
            adapter = new AddressAdapter();
            rv_address.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_address);
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected GenericTitleLayout getTitleBar() {
        return gtl_base;
    }

    @Override
    public void hideLoading() {
        // Puts the status layout into its error state, with a click handler that retries
        // loadAddresses.
        psl_address.showError(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadAddresses();
            }
        });
    }

    private class AddressAdapter extends RecyclerView.Adapter {
        @Override
        public int getItemViewType(int position) {
            // The last position is the footer (type 2) and every other position is an address
            // (type 1). For example, 3 addresses give a count of 4, with type 1 at positions 0–2
            // and type 2 at 3.
            return position == getItemCount() - 1 ? 2 : 1;
        }

        @Override
        public int getItemCount() {
            // A null list still yields one row, so the footer is shown even before any data
            // arrives.
            return addresses != null ? addresses.size() + 1 : 1;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            // The cast holds because createHolder only ever returns AddressHolder or
            // AddAddressHolder, both BaseViewHolder types.
            bindHolder((BaseViewHolder) viewHolder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
            BaseViewHolder holder = null;
            switch (viewType) {
                case 2: // 添加地址
                    holder = new AddAddressHolder(LayoutInflater.from(AddressActivity.this).inflate(R.layout.footer_address_list, parent, false), AddressActivity.this);
                    break;
                // Type 1 and any other type fall through to an address row holder.
                default:
                    holder = new AddressHolder(LayoutInflater.from(AddressActivity.this).inflate(R.layout.item_address, parent, false), AddressActivity.this);
                    break;
            }
            return holder;
        }

        public void bindHolder(BaseViewHolder holder, int position) {
            int type = getItemViewType(position);
            // The footer is never bound. Address rows bind the list entry at the same index, which
            // lines up because the footer is always last.
            if (type == 1) {
                holder.bind(addresses.get(position));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 99:
                // Only request code 99 with RESULT_OK triggers a reload; any other result is
                // ignored.
                if (resultCode == RESULT_OK) {
                    loadAddresses();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The recycler is configured before the first load, so showAddresses can attach the
        // adapter to a ready view.
        initRecyclerView();
        loadAddresses();
        subscribeEvents();
    }
}
