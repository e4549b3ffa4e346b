/*
 * Builds the notification-settings page and fills its list from the server. loadNotifyList shows a
 * loading state, queries the alarm list and flattens each group's entries into one shared items
 * list. It then creates the adapter on the first success, or refreshes it after that. On an error
 * it shows a retry view that repeats the same call. deviceModel and deviceId are stored on each
 * load and read by the adapter whenever it creates a row holder.
 */
package com.zalmevio.client.mvp.holder.my;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseItemView;
import com.zalmevio.client.base.BaseListAdapter;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.QueryListAlarmResponse;
import com.zalmevio.client.protocol.rx.HttpData;
import com.zalmevio.client.view.layout.PageStatusLayout;

import java.util.ArrayList;
import java.util.List;

public class NotifySettingPageHolder {

    @Bind(R.id.psl_notify_list)
    PageStatusLayout psl_notify_list;
    @Bind(R.id.lv_notify)
    ListView lv_notify;
    private View rootView;
    /**
     * The adapter keeps this same list instance. It is cleared and refilled in place, so
     * notifyDataSetChanged is enough to show a new load.
     */
    private List<QueryListAlarmResponse.TXTwoResult.TwoResultBean> items;
    private final Activity activity;
    private NotifyListAdapter adapter;
    private String deviceModel;
    private String deviceId;

    public NotifySettingPageHolder(Activity activity) {
        this.activity = activity;
        // initView has to run first, because it binds the views and creates items.
        initView(activity);
        setup();
    }

    private void initView(Activity activity) {
        rootView = View.inflate(activity, R.layout.layout_notify_setting_page, null);
        ButterKnife.bind(this, rootView);
        items = new ArrayList<>();
    }

    private void setup() {

    }

    public View getRootView() {
        return rootView;
    }


    public void loadNotifyList(final String userId, final String warnId, final String deviceId, final String deviceModel) {
        // Stored before the request, so row holders created after this load receive these values.
        this.deviceId = deviceId;
        this.deviceModel = deviceModel;
        psl_notify_list.showLoading();
        HttpData.getInstance().queryList(userId, warnId, deviceId, new BaseSubscriber<QueryListAlarmResponse>(null) {
            @Override
            public void onSuccess(QueryListAlarmResponse response) {
                // Content is shown before the code is checked. A non-zero code leaves the previous
                // rows in the list.
                psl_notify_list.showContent();
                if (response.code == 0) {
                    List<QueryListAlarmResponse.TXTwoResult> data = response.data;
                    items.clear();
                    // Groups whose entry list is null are skipped. For example, groups with 3,
                    // null and 2 entries give 5 rows.
                    for (int i = 0; i < data.size(); i++) {
                        List<QueryListAlarmResponse.TXTwoResult.TwoResultBean> columenBase = data.get(i).columenBase;
                        if (columenBase != null) {
                            items.addAll(columenBase);
                        }
                    }
                    // The adapter is created only on the first successful load. Later loads just
                    // notify the existing one.
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter = new NotifyListAdapter(items);
                        lv_notify.setAdapter(adapter);
                    }
                }
            }

            @Override
            public void onErrorFinished() {
                super.onErrorFinished();
                psl_notify_list.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry repeats the request with the exact arguments of the failed call.
                        loadNotifyList(userId, warnId, deviceId, deviceModel);
                    }
                });
            }
        });
    }



    /**
     * Supplies one NotifySettingItemHolder for each entry in items.
     */
    class NotifyListAdapter extends BaseListAdapter<QueryListAlarmResponse.TXTwoResult.TwoResultBean> {

        public NotifyListAdapter(List<QueryListAlarmResponse.TXTwoResult.TwoResultBean> data) {
            super(data);
        }

        @Override
        public BaseItemView getHolder(ViewGroup parent) {
            // Each holder gets the deviceModel and deviceId current when it is created.
            return new NotifySettingItemHolder(activity, parent, deviceModel, deviceId);
        }
    }

}
