/*
 * Shows the maintenance plan list for one car and keeps it refreshable. onCreate first resolves
 * the car id and plate number from intent extras, falling back to stored preferences, then
 * loadHandbook asks the presenter for the handbook of that user and car. The presenter answers
 * through showKeepHandbook, which fills the list and scrolls to the first item with upcoming
 * maintenance data, or through onRequestFailed, which shows a retry view. Pull-to-refresh and the
 * retry click both run loadHandbook again with the same carId.
 */
package com.zalmevio.client.mvp.activity.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.bean.KeepHandbookResponse;
import com.zalmevio.client.mvp.contract.KeepHandbookContract;
import com.zalmevio.client.mvp.adapter.HandbookAdapter;
import com.zalmevio.client.mvp.presenter.KeepHandbookPresenter;
import com.zalmevio.client.utils.PreferenceUtils;
import com.zalmevio.client.view.layout.GenericTitleLayout;
import com.zalmevio.client.view.layout.PageStatusLayout;
import com.zalmevio.client.view.springview.DefaultHeader;
import com.zalmevio.client.view.springview.SpringView;

import java.util.List;

public class KeepHandbookActivity extends BaseTitleActivity implements KeepHandbookContract.View2 {
    @Bind(R.id.lv_handbook)
    ListView lv_handbook;
    @Bind(R.id.psl_handbook)
    PageStatusLayout psl_handbook;
    @Bind(R.id.sv_handbook)
    SpringView sv_handbook;
    @Bind(R.id.gtl_base)
    GenericTitleLayout gtl_base;

    /**
     * Holds the most recent handbook from the presenter, or null when the last response had none.
     */
    KeepHandbookResponse.KeepHandbook keepHandbook;
    private List<KeepHandbookResponse.KeepHandbook.KeepPlanItem> keepPlanItems;

    private HandbookAdapter adapter;
    /**
     * Starts empty, is replaced once in initCarInfo, and is then sent with every load.
     */
    String carId = "";
    String plateNumber = "";

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_handbook_ui);
    }

    /**
     * 滚动到position
     *
     * @param position
     */
    private void scrollToItem(int position) {
        // setSelection jumps straight to the row without a smooth scroll.
        lv_handbook.setSelection(position);
    }

    private void initCarInfo() {
        // A missing key yields null, which TextUtils.isEmpty treats like an empty string, so that
        // case also falls back to the preference values below.
        if (getIntent().getExtras() != null) {
            carId = getIntent().getExtras().getString("carId");
            plateNumber = getIntent().getExtras().getString("plateNumber");
        }
        if (TextUtils.isEmpty(carId)) {
            carId = PreferenceUtils.getString(this, "default_car_id");
        }
        if (TextUtils.isEmpty(plateNumber)) {
            plateNumber = PreferenceUtils.getString(this, "default_car_plate_number");
        }
        // Unlike the maintenance info screen, the title here is the plate number itself.
        setTitleCenter(plateNumber);
        sv_handbook.setHeader(new DefaultHeader(this));
    }

    private void setRefreshListener() {
        // Only a pull-down refresh reloads; onLoadMore is empty, so pulling up does nothing.
        sv_handbook.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                loadHandbook();
            }

            @Override
            public void onLoadMore() {
            }
        });
    }

    private void loadHandbook() {
        // The loading view stays until showKeepHandbook or onRequestFailed replaces it.
        psl_handbook.showLoading();

        // The cast of presenter holds because createPresenter returns a KeepHandbookPresenter.
        String userId = PreferenceUtils.getString(this, "user_id");

        ((KeepHandbookPresenter) presenter).loadKeepHandbook(userId, carId);
    }

    protected KeepHandbookPresenter newPresenter() {
        return new KeepHandbookPresenter();
    }

    @Override
    public void showKeepHandbook(KeepHandbookResponse.KeepHandbook keepHandbook) {
        // Content is shown and the refresh is finished before any checks, so an empty result or a
        // null handbook also ends the loading state.
        psl_handbook.showContent();//展示普通的View
        sv_handbook.onFinishFreshAndLoad();

        this.keepHandbook = keepHandbook;
        if (this.keepHandbook != null) {
            keepPlanItems = this.keepHandbook.keepPalnList;

            if (keepPlanItems != null && keepPlanItems.size() > 0) {
                // A new adapter is built on every successful load, replacing the one from the
                // previous refresh.
                adapter = new HandbookAdapter(this, keepPlanItems);
                lv_handbook.setAdapter(adapter);
                // 滚动到第一条有下次保养时间或里程的项，没有则回到顶部
                int i = 0;
                for (i = 0; i < keepPlanItems.size(); i++) {
                    if (!TextUtils.isEmpty(keepPlanItems.get(i).nextKeepTime)
                            || !TextUtils.isEmpty(keepPlanItems.get(i).newMileage)) {
                        break;
                    }
                }
                // Example: for three items where only the third has nextKeepTime set, the loop
                // stops at i = 2. If none has either value, the loop ends with i equal to the size
                // and i is reset to 0.
                i = (i>=keepPlanItems.size())?0:i;
                scrollToItem(i);
            } else {
                // A null handbook and an empty or null list both end in the same empty message.
                psl_handbook.showEmpty("当前没有保养信息~~");
            }
        } else {
            psl_handbook.showEmpty("当前没有保养信息~~");
        }
    }

    @Override
    public void onRequestFailed(String msg) {
        super.onRequestFailed(msg);
        // The refresh header is closed here too, so a failed pull-to-refresh does not stay in its
        // refreshing state.
        sv_handbook.onFinishFreshAndLoad();
        psl_handbook.showError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadHandbook();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initCarInfo must run before loadHandbook, because the load sends carId.
        initCarInfo();
        loadHandbook();
        setRefreshListener();
    }

    @Override
    protected BasePresenter createPresenter() {
        // Routing through newPresenter keeps the presenter type in line with the cast in
        // loadHandbook.
        return newPresenter();
    }

    @Override
    protected GenericTitleLayout getTitleBar() {
        return gtl_base;
    }
}
