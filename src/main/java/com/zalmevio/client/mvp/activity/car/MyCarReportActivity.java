/*
 * Lists inspection reports for the car id stored under `default_car_id`, one page at a time. Page
 * 1 is requested on create, on pull-to-refresh and on retry after an error; load-more asks for the
 * next page. Each page returned through `showTestReports` is appended to `reports`, which
 * `ReportAdapter` shows through `CarReportHolder`. The status layout switches among loading,
 * content, empty and error, and tapping a row opens `TestDetailActivity` with that report's
 * fields.
 */
package com.zalmevio.client.mvp.activity.car;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import butterknife.Bind;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.bean.TestReportBean;
import com.zalmevio.client.mvp.contract.TestReportListContract;
import com.zalmevio.client.mvp.holder.car.CarReportHolder;
import com.zalmevio.client.mvp.presenter.TestReportPresenter;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.utils.PreferenceUtils;
import com.zalmevio.client.view.layout.GenericTitleLayout;
import com.zalmevio.client.view.layout.PageStatusLayout;
import com.zalmevio.client.view.springview.DefaultFooter;
import com.zalmevio.client.view.springview.DefaultHeader;
import com.zalmevio.client.view.springview.SpringView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的车辆报告页面
 * */
public class MyCarReportActivity extends BaseTitleActivity implements TestReportListContract.View2 {

	@Bind(R.id.gtl_base)
	GenericTitleLayout gtl_base;
	@Bind(R.id.lv_car_report)
	ListView lv_car_report;
	@Bind(R.id.psl_my_car_report)
	PageStatusLayout psl_my_car_report;
	@Bind(R.id.sv_my_car_report)
	SpringView sv_my_car_report;

	/**
	 * Read from the default_car_id preference in initView, before the first request.
	 */
	private String carId;
	/**
	 * Passed to each `CarReportHolder` as its context.
	 */
	private MyCarReportActivity activity;
	private ReportAdapter adapter;
	/**
	 * Holds every loaded page in order; the adapter and the click handler read it by position.
	 */
	private List<TestReportBean> reports;
	/**
	 * The last page number requested, starting at 1.
	 */
	private int pageIndex = 1;

	@Override
	protected void initViews() {
		setContentView(R.layout.activity_mycarreport);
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
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Order matters: initView sets carId and the list before loadReports uses them.
		activity = this;
		initView();
		loadReports();
		bindListeners();
	}

	private void bindListeners() {
		// The list position indexes `reports` directly, so a row maps to the report at the same
		// position.
		lv_car_report.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view,int position, long id) {
				if (reports != null && reports.size() > 0) {
					TestReportBean report = reports.get(position);
					Intent intent = new Intent(MyCarReportActivity.this, TestDetailActivity.class);
					intent.putExtra("score", report.score + "");
					Bundle bundle = new Bundle();
					// The trouble code info goes into a `Bundle` as a `Serializable`; the score,
					// date, inspection id and report id go in as plain extras.
					bundle.putSerializable("gzCode", report.troubleCodeInfo);
					intent.putExtras(bundle);
					intent.putExtra("date", report.createDate);
					intent.putExtra("inspectionIds", report.examinationId);
					intent.putExtra("reportId", report.reportId);
					AppUtils.startActivityWithAnim(MyCarReportActivity.this, intent);
				}
			}
		});
		sv_my_car_report.setListener(new SpringView.OnFreshListener() {

			@Override
			public void onRefresh() {
				// Refresh resets to page 1 and empties the list before requesting. The reply then
				// replaces the old rows rather than being added to them.
				pageIndex = 1;
				if (reports != null) {
					reports.clear();
				}
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
				((TestReportPresenter) presenter).examinationList(carId, 1);
			}

			@Override
			public void onLoadMore() {
				// The page number is raised before the request: after pages 1 and 2 have loaded,
				// load-more asks for page 3.
				pageIndex += 1;
				((TestReportPresenter) presenter).examinationList(carId, pageIndex);
			}
		});
	}

	private void loadReports() {
		pageIndex = 1;
		// `reports` must already be created by `initView`. The list is cleared so that the page 1
		// reply is not appended to old rows.
		reports.clear();
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		psl_my_car_report.showLoading();
		((TestReportPresenter)presenter).examinationList(carId, 1);
	}

	private void initView() {
		setTitleCenter("车辆报告");
		reports = new ArrayList<>();
		carId = PreferenceUtils.getString(this, "default_car_id");
		sv_my_car_report.setHeader(new DefaultHeader(this));
		sv_my_car_report.setFooter(new DefaultFooter(this));
	}

	protected TestReportPresenter newPresenter() {
		return new TestReportPresenter();
	}

	@Override
	public void showTestReports(List<TestReportBean> reports) {
		// The refresh header and load footer are stopped on every reply, whether it is empty or
		// not.
		sv_my_car_report.onFinishFreshAndLoad();
		// A page is appended to the rows already loaded. A null or empty page leaves them as they
		// are, and the empty message shows only when nothing at all is loaded.
		if (reports != null) {
			this.reports.addAll(reports);
		}
		if (this.reports != null && this.reports.size() > 0) {
			psl_my_car_report.showContent();
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			} else {
				// The adapter is created on the first non-empty result; later results only notify
				// it.
				adapter = new ReportAdapter();
				lv_car_report.setAdapter(adapter);
			}
		} else {
			psl_my_car_report.showEmpty("当前还没有车辆报告，赶快去体检吧~");
		}
	}

	@Override
	public void onRequestFailed(String error) {
		super.onRequestFailed(error);
		// Retrying from the error view reloads from page 1 with a loading indicator.
		psl_my_car_report.showError(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loadReports();
			}});
	}

	/**
	 * Reads the activity's `reports` list directly, so changes to that list show up after
	 * `notifyDataSetChanged`.
	 */
	public class ReportAdapter extends BaseAdapter {

		public TestReportBean getReport(int position) {
			return reports != null ? reports.get(position) : null;
		}

		@Override
		public int getCount() {
			return reports != null ? reports.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return getReport(position);
		}

		@Override
		public long getItemId(int id) {
			// The item id is just the position.
			return id;
		}

		@Override
		public View getView(int position, View converView, ViewGroup parent) {

			CarReportHolder holder;
			// A new holder is created only when there is no view to reuse. A reused view gets its
			// holder back from the tag, and the holder is then filled with the report at this
			// position.
			if (converView == null) {
				holder = new CarReportHolder(activity, parent);
				converView = holder.getView();
				converView.setTag(holder);
			} else {
				holder = (CarReportHolder)converView.getTag();
			}
			holder.bind(reports.get(position));
			return converView;
		}
	}
}
