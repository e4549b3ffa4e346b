/*
 * Shows one car's driving statistics for a day or a month: three rings for trip, fuel and
 * duration, a row of figures, and three buttons for deceleration, acceleration and over-speed
 * events. Each query goes out through CarLogic.getTrackData with a car id and a start and end date
 * string. Replies and UI events come back as messages to handleStateMessage, which drives the
 * whole screen. State is shared through index (1 day, 2 month), the date text in
 * date_current_date, the car id in selectCarBaseInfo and the last CarData in bean. Each query
 * first calls initP, which restarts a self-posting ring animation, and the figures are drawn from
 * bean once that animation ends.
 */
package com.zalmevio.client.ui.home;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.mapapi.SDKInitializer;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalmevio.client.R;
import com.zalmevio.client.car.activity.ShareActivity;
import com.zalmevio.client.TMBJApplication;
import com.zalmevio.client.base.BaseActivity;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.lib.message.MessageCenter;
import com.zalmevio.client.common.ClientConfig;
import com.zalmevio.client.views.ProgressWheel;
import com.zalmevio.client.component.widget.picker.NumericWheelAdapter;
import com.zalmevio.client.component.widget.picker.OnWheelScrollListener;
import com.zalmevio.client.component.widget.picker.WheelView;
import com.zalmevio.client.logic.CarLogic;
import com.zalmevio.client.logic.UserLogic;
import com.zalmevio.client.logic.i.ICarLogic;
import com.zalmevio.client.logic.i.IUserLogic;
import com.zalmevio.client.car.bean.CarData;
import com.zalmevio.client.bean.UserCarInfo;
import com.zalmevio.lib.tools.DateUtils;
import com.zalmevio.client.utils.DensityUtils;
import com.zalmevio.client.home.adapter.PopupWindowAdapter;
import com.zalmevio.client.config.MessageStates;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class DrivingDataActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Both logic objects are looked up in initLogics and cast to their concrete classes; all data
	 * requests and the default-car update go through them.
	 */
	private CarLogic mCarLogic;

	private UserLogic mUserLogic;

	@ViewInject(R.id.jssc_progressbar)
	private ProgressWheel jssc_progressbar;

	@ViewInject(R.id.yh_progressbar)
	private ProgressWheel yh_progressbar;

	@ViewInject(R.id.drxc_progressbar)
	private ProgressWheel drxc_progressbar;

	@ViewInject(R.id.tongji_rishuju)
	private TextView tongji_rishuju;

	@ViewInject(R.id.tongji_yueshuju)
	private TextView tongji_yueshuju;

	@ViewInject(R.id.date_current_date)
	private TextView date_current_date;

	/**
	 * 1 means day mode and 2 means month mode; only showDate changes it. It picks the date format,
	 * the query range and which picker wheels are shown.
	 */
	private int index = 1;

	/**
	 * Last successful reply; it is replaced only by a later CAR_DATA_SUCCESS. Both the draw
	 * message and the share button read it.
	 */
	CarData bean = null;

	@ViewInject(R.id.drxc_tv)
	private TextView drxc_tv;

	@ViewInject(R.id.yh_tv)
	private TextView yh_tv;

	@ViewInject(R.id.jssc_tv)
	private TextView jssc_tv;

	@ViewInject(R.id.chaosu_btn)
	private Button chaosu_btn;

	@ViewInject(R.id.jijiasu_btn)
	private Button jijiasu_btn;

	@ViewInject(R.id.jijiansu_btn)
	private Button jijiansu_btn;

	/**
	 * Animation step shared with the 10011 handler: 0 starts a run, values above 361 mean the run
	 * is over, and -1 (set on failure) halts it with empty rings.
	 */
	private int progress = 0;

	@ViewInject(R.id.yccs_tv)
	private TextView yccs_tv;

	@ViewInject(R.id.dszb_tv)
	private TextView dszb_tv;

	@ViewInject(R.id.pjyh_tv)
	private TextView pjyh_tv;

	@ViewInject(R.id.dssc_tv)
	private TextView dssc_tv;

	@ViewInject(R.id.pjsd_tv)
	private TextView pjsd_tv;

	private LayoutInflater inflater = null;

	@ViewInject(R.id.left_jsxf_tv)
	private TextView left_jsxf_tv;

	@ViewInject(R.id.center_jsfx_tv)
	private TextView center_jsfx_tv;

	@ViewInject(R.id.center_jsfx_ll)
	private LinearLayout center_jsfx_ll;

	/**
	 * When the year or month wheel stops, the day wheel is rebuilt so its range matches that
	 * month's length.
	 */
	OnWheelScrollListener scrollListener = new OnWheelScrollListener() {

		@Override
		public void onScrollingStarted(WheelView wheel) {
		}

		@Override
		public void onScrollingFinished(WheelView wheel) {
			int n_year = year.getCurrentItem() + 1950;
			int n_month = month.getCurrentItem() + 1;
			initDay(n_year, n_month);

		}
	};

	/**
	 * The three wheels are created anew by each getDataPick call and read by the scroll listener
	 * and the picker's set button.
	 */
	private WheelView year;
	private WheelView month;
	private WheelView day;
	/**
	 * Date picker popup; its dismiss listener sets it back to null.
	 */
	PopupWindow menuWindow;

	@ViewInject(R.id.center_jsfx_iv)
	private ImageView center_jsfx_iv;

	private PopupWindowAdapter adapter;

	@Override
	protected void initLogics() {
		// The factory is keyed by interface, and the results are cast to the concrete classes
		// these fields hold.
		mCarLogic = (CarLogic) LogicFactory.getLogicByClass(ICarLogic.class);
		mUserLogic = (UserLogic) LogicFactory.getLogicByClass(IUserLogic.class);
	}

	@Override
	protected void handleStateMessage(Message message) {
		super.handleStateMessage(message);
		switch (message.what) {

		// Failure blanks the ring labels (a lone newline) and the figures, resets the three event
		// buttons to the plain background, and shows the server text if any, else a default toast.
		case MessageStates.CarMessage.CAR_DATA_FAIL:// 获取数据失败
			dismissProgressDialog();
			// With -1 the next animation pass draws empty rings and posts nothing more.
			progress = -1;
			showInfo("\n", "\n", "\n", "", "", "", "", "");
			jijiansu_btn.setText("");
			jijiansu_btn.setBackgroundResource(R.drawable.car_jsfx_01);
			jijiasu_btn.setText("");
			jijiasu_btn.setBackgroundResource(R.drawable.car_jsfx_01);
			chaosu_btn.setText("");
			chaosu_btn.setBackgroundResource(R.drawable.car_jsfx_01);
			if (!TextUtils.isEmpty((String) message.obj)) {
				showToast((String) message.obj);
			} else {
				showToast("获取数据失败!");
			}
			break;
		// A chosen date arrives here from the picker's set button and from the next-day/next-month
		// click. The car id falls back to the stored "jiehe_obd_carid" if none was picked.
		case MessageStates.SystemMessage.TMBJ_MESSAGE_CHECK_VERIFICATION_SUCCESS:// 选中日期
			date_current_date.setText((String) message.obj);
			if (TextUtils.isEmpty(selectCarBaseInfo)) {
				selectCarBaseInfo = ClientConfig.getString("jiehe_obd_carid");
			}
			if (index == 1) {

				showProgressDialog();
				// Day mode asks for a single day: start and end are the same date string.
				mCarLogic.getTrackData(selectCarBaseInfo, (String) message.obj, (String) message.obj);
			} else if (index == 2) {
				// Month mode text is year-month; the range runs from that text plus "-00" to the
				// last day of the month that DateUtils works out from year and month.
				String[] riqi = ((String) message.obj).split("-");
				if (riqi != null && riqi.length > 0) {

					showProgressDialog();
					mCarLogic.getTrackData(selectCarBaseInfo, (String) message.obj + "-00",
							DateUtils.getLastDayOfMonth(riqi[0], riqi[1]));
				}
			}

			break;

		// Stores the result. It is drawn when the animation reaches its end, or at once if the
		// animation has already ended, through ServiceMsg.CREATE_SERVICE_ORDER_SUCCESS, which does nothing while bean is null.
		case MessageStates.CarMessage.CAR_DATA_SUCCESS:// 获取数据成功
			dismissProgressDialog();
			bean = (CarData) message.obj;
			if (progress > 361) {
				MessageCenter.getInstance().sendEmptyMessage(MessageStates.ServiceMsg.CREATE_SERVICE_ORDER_SUCCESS);
			}
			break;

		// On this failure the home info is requested again for the stored user id.
		case MessageStates.OBDMessage.TMBJ_DOWNLOADSYSINI_FAIL:
			mUserLogic.getHomeInfo(DrivingDataActivity.this, ClientConfig.getString("user_id"));
			break;

		// Previous-day or previous-month path; it queries the same range shapes as the chosen-date
		// case above.
		case MessageStates.SystemMessage.TMBJ_MESSAGE_CHECK_VERIFICATION_FAIL:// 减一天
			date_current_date.setText((String) message.obj);
			if (index == 1) {
				showProgressDialog();
				mCarLogic.getTrackData(selectCarBaseInfo, (String) message.obj, (String) message.obj);
			}
			else if (index == 2) {
				String[] riqi = ((String) message.obj).split("-");
				if (riqi != null && riqi.length > 0) {

					showProgressDialog();
					mCarLogic.getTrackData(selectCarBaseInfo, (String) message.obj + "-00",
							DateUtils.getLastDayOfMonth(riqi[0], riqi[1]));
				}
			}
			break;

		// Animation loop. Each pass draws the three rings at progress, adds 4, sleeps 15 ms on the
		// thread delivering this message, then posts itself again. Starting from 0 it runs 0, 4,
		// …, 360, and at 364 (> 361) it pins all rings at 360 and posts ServiceMsg.CREATE_SERVICE_ORDER_SUCCESS to fill in the
		// data. A progress of -1 draws zero and stops the loop.
		case 10011:// 进度动画
			// End of a run: the rings are pinned full and the three ring labels, hidden in init,
			// become visible before the draw message goes out.
			if (progress > 361) {
				drxc_progressbar.setProgress(360);
				jssc_tv.setVisibility(View.VISIBLE);
				yh_progressbar.setProgress(360);
				yh_tv.setVisibility(View.VISIBLE);
				jssc_progressbar.setProgress(360);
				drxc_tv.setVisibility(View.VISIBLE);
				MessageCenter.getInstance().sendEmptyMessage(MessageStates.ServiceMsg.CREATE_SERVICE_ORDER_SUCCESS);
			} else {
				if (progress == -1) {
					drxc_progressbar.setProgress(0);
					yh_progressbar.setProgress(0);
					jssc_progressbar.setProgress(0);
				} else {
					drxc_progressbar.setProgress(progress);
					yh_progressbar.setProgress(progress);
					jssc_progressbar.setProgress(progress);
					progress += 4;
					try {
						Thread.sleep(15);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					MessageCenter.getInstance().sendEmptyMessage(10011);
				}
			}
			break;

		// The ring labels get the value, a newline and a caption. The other figures and the three
		// event buttons are filled from the same bean.getData().
		case MessageStates.ServiceMsg.CREATE_SERVICE_ORDER_SUCCESS:// 显示数据
			if (bean != null) {
				showInfo(bean.getData().getMileage() + "\n行程", bean.getData().getFuelConsumption() + "\n油耗", bean
						.getData().getTime() + "\n时长", bean.getData().getIdle(), bean.getData().getIdleRatio(), bean
						.getData().getAvgFuelConsumption(), bean.getData().getUseCarCount(), bean.getData().getAvgSpeed());

				showWans(bean.getData().getDeceleration(), jijiansu_btn, R.drawable.car_jsfx_01,
						R.drawable.car_jsfx_02);

				showWans(bean.getData().getAcceleration(), jijiasu_btn, R.drawable.car_jsfx_01,
						R.drawable.car_jsfx_02);

				showWans(bean.getData().getOverSpeed(), chaosu_btn, R.drawable.car_jsfx_01, R.drawable.car_jsfx_02);

			}

			break;

		default:
			break;
		}
	}

	/**
	 * The first three arguments go to the ring labels. The call above passes idle time, idle
	 * ratio, average consumption, use count and average speed for the rest.
	 */
	private void showInfo(String drxc, String yh, String jssc, String dssc, String dszb, String pjyh, String yccs,
			String pjsd) {
		drxc_tv.setText(drxc);
		yh_tv.setText(yh);
		jssc_tv.setText(jssc);
		dssc_tv.setText(dssc);
		dszb_tv.setText(dszb);
		pjyh_tv.setText(pjyh);
		yccs_tv.setText(yccs);
		pjsd_tv.setText(pjsd);
	}

	/**
	 * A positive number is shown on the button with res2; zero or a negative value blanks it with
	 * res1. For example "3" shows 3 on res2 and "0" shows nothing on res1. An empty string leaves
	 * the button as it was. Text that is not a number makes parseDouble throw
	 * NumberFormatException.
	 */
	private void showWans(String str, Button btn, int res1, int res2) {
		if (!TextUtils.isEmpty(str)) {
			if (Double.parseDouble(str) > 0.0) {
				btn.setText(str);
				btn.setBackgroundResource(res2);
			} else {
				btn.setText("");
				btn.setBackgroundResource(res1);
			}

		}
	}

	/**
	 * Sets up the screen in day mode with today's date, starts the first animation run, shows the
	 * selected car in the header, and requests today's data.
	 */
	private void init() {

		findViewById(R.id.left_jsfx_ll).setOnClickListener(this);
		findViewById(R.id.right_jsfx_ll).setOnClickListener(this);
		left_jsxf_tv.setText(getString(R.string.drivingdataactivity_tj));
		findViewById(R.id.date_del_rl).setOnClickListener(this);
		findViewById(R.id.date_add_rl).setOnClickListener(this);
		// The shown text is the date that later clicks and the picker parse, so its year-month-day
		// form must stay splittable on "-".
		date_current_date.setText(DateUtils.DateToString(new Date(), DateUtils.DateStyle.YYYY_MM_DD));
		date_current_date.setOnClickListener(this);
		inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		tongji_rishuju.setTextColor(Color.WHITE);
		tongji_rishuju.setOnClickListener(this);
		tongji_yueshuju.setOnClickListener(this);
		drxc_progressbar.resetCount();
		yh_progressbar.resetCount();
		jssc_progressbar.resetCount();
		// progress is still 0 here, so this starts a full run.
		MessageCenter.getInstance().sendEmptyMessage(10011);// 开启加载
		center_jsfx_ll.setVisibility(View.GONE);
		center_jsfx_ll.setOnClickListener(this);

		TMBJApplication.getInstance();
		cars = TMBJApplication.getInstance().carlist_xlh;
		// Every selected car rewrites the header, so if more than one is marked selected, the last
		// one in the list is shown.
		if (cars != null && cars.size() > 0) {
			for (UserCarInfo car : cars) {
				if (car.isSelected()) {
					center_jsfx_ll.setVisibility(View.VISIBLE);
					center_jsfx_tv.setText(car.getPlateNumber());
					ImageLoader.getInstance().displayImage(car.getIconUrl(), center_jsfx_iv);
				}
			}
		}

		// With exactly one car, the center_iv view is hidden.
		if (cars.size() == 1) {// 只有一辆车
			findViewById(R.id.center_iv).setVisibility(View.GONE);
		}

		// The ring labels stay hidden until the animation finishes.
		jssc_tv.setVisibility(View.GONE);
		yh_tv.setVisibility(View.GONE);
		drxc_tv.setVisibility(View.GONE);
		showProgressDialog();
		// This first query uses the stored car id directly; selectCarBaseInfo stays empty until a
		// click fills it.
		mCarLogic.getTrackData(ClientConfig.getString("jiehe_obd_carid"), DateUtils.getDate(new Date()),
				DateUtils.getDate(new Date()));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The map SDK is initialised with the application context before the layout is set.
		SDKInitializer.initialize(getApplicationContext());
		setContentView(R.layout.activity_driving_data);
		// Fills every @ViewInject field; init() uses them, so it must run after this.
		ViewUtils.inject(this);

		init();

	}

	/**
	 * Chosen car id; empty until a click fills it from config or a car is picked from the list.
	 */
	private String selectCarBaseInfo = "";

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Switches to day mode, resets the display to today and asks for today's data.
		case R.id.tongji_rishuju:
			initP();
			showDate(1, date_current_date, DateUtils.DateStyle.YYYY_MM_DD, tongji_rishuju, tongji_yueshuju);
			if (TextUtils.isEmpty(selectCarBaseInfo)) {
				selectCarBaseInfo = ClientConfig.getString("jiehe_obd_carid");
			}

			showProgressDialog();
			mCarLogic.getTrackData(selectCarBaseInfo, DateUtils.getDate(new Date()), DateUtils.getDate(new Date()));
			break;
		// Switches to month mode. The range runs from the current month plus "-00" to the last day
		// of that month.
		case R.id.tongji_yueshuju:
			initP();
			showDate(2, date_current_date, DateUtils.DateStyle.YYYY_MM, tongji_rishuju, tongji_yueshuju);
			if (TextUtils.isEmpty(selectCarBaseInfo)) {
				selectCarBaseInfo = ClientConfig.getString("jiehe_obd_carid");
			}

			showProgressDialog();
			mCarLogic.getTrackData(selectCarBaseInfo,
					DateUtils.DateToString(new Date(), DateUtils.DateStyle.YYYY_MM) + "-00",
					DateUtils.getLastDayOfMonth(DateUtils.DateToString(new Date(), DateUtils.DateStyle.YYYY_MM)));
			break;
		// Previous day or month, depending on index. Handled by SystemMessage.TMBJ_MESSAGE_CHECK_VERIFICATION_FAIL in the same way as a
		// picked date.
		case R.id.date_del_rl:
			initP();

			if (TextUtils.isEmpty(selectCarBaseInfo)) {
				selectCarBaseInfo = ClientConfig.getString("jiehe_obd_carid");
			}

			if (index == 1) {
				MessageCenter.getInstance().sendMessage(MessageStates.SystemMessage.TMBJ_MESSAGE_CHECK_VERIFICATION_FAIL,
						DateUtils.addDay(date_current_date.getText().toString(), -1));
			} else if (index == 2) {
				MessageCenter.getInstance().sendMessage(MessageStates.SystemMessage.TMBJ_MESSAGE_CHECK_VERIFICATION_FAIL,
						DateUtils.addMonth(date_current_date.getText().toString(), -1));
			}
			break;

		// Opens a picker built for the current mode; in month mode the day wheel is hidden.
		case R.id.date_current_date:
			showPopwindow(getDataPick(index));
			break;

		// Next day or month goes through SystemMessage.TMBJ_MESSAGE_CHECK_VERIFICATION_SUCCESS, the same path as a picked date.
		case R.id.date_add_rl:

			initP();
			if (TextUtils.isEmpty(selectCarBaseInfo)) {
				selectCarBaseInfo = ClientConfig.getString("jiehe_obd_carid");
			}

			if (index == 1) {
				MessageCenter.getInstance().sendMessage(MessageStates.SystemMessage.TMBJ_MESSAGE_CHECK_VERIFICATION_SUCCESS,
						DateUtils.addDay(date_current_date.getText().toString(), 1));
			} else if (index == 2) {
				MessageCenter.getInstance().sendMessage(MessageStates.SystemMessage.TMBJ_MESSAGE_CHECK_VERIFICATION_SUCCESS,
						DateUtils.addMonth(date_current_date.getText().toString(), 1));
			}
			MessageCenter.getInstance().sendEmptyMessage(10011);// 开启加载
			break;

		case R.id.left_jsfx_ll:
			close();
			break;

		case R.id.center_jsfx_ll:

			showPopupWindow(center_jsfx_iv);
			break;

		// Shares the shown date and the last reply's mileage through ShareActivity, with location
		// 7. With no reply yet, only a toast is shown.
		case R.id.right_jsfx_ll:// 分享
			if (bean != null) {
				Intent intent = new Intent(this, ShareActivity.class);
				intent.putExtra("location", 7);
				intent.putExtra("share_data", "我在" + date_current_date.getText().toString() + "行驶了"
						+ bean.getData().getMileage() + "公里，爽呆了!");
				startActivity(intent);
				overridePendingTransition(R.anim.slide_up_in, R.anim.slide_down_out);
			} else {
				showToast("没有足迹可以分享！");
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Shows the given view full width at the bottom of the screen. Being focusable and having a
	 * background drawable lets a touch outside or the back key close it, and dismissing it clears
	 * menuWindow.
	 */
	private void showPopwindow(View view) {

		menuWindow = new PopupWindow(view, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		menuWindow.setFocusable(true);
		menuWindow.setBackgroundDrawable(new BitmapDrawable());
		menuWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
		menuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				menuWindow = null;
			}
		});
	}

	/**
	 * Builds the picker from the shown date. The year wheel spans 2010 to the current year, so its
	 * item is the year minus 2010; month and day items are the value minus 1.
	 */
	private View getDataPick(final int index) {
		final String[] dates = date_current_date.getText().toString().split("-");
		int curYear = 0;
		int curMonth = 0;
		int curDate = -1;
		View datePickView = inflater.inflate(R.layout.datapick, null);
		// With fewer than two date parts the inflated view is returned without wheels or buttons
		// wired.
		if (dates != null && dates.length >= 2) {
			curYear = Integer.parseInt(dates[0]);
			curMonth = Integer.parseInt(dates[1]);
			// Only day mode has a third part to read; in month mode curDate stays -1.
			if (index == 1) {
				curDate = Integer.parseInt(dates[2]);
			}
			year = (WheelView) datePickView.findViewById(R.id.year);
			NumericWheelAdapter numericWheelAdapter1 = new NumericWheelAdapter(2010, Calendar.getInstance().get(
					Calendar.YEAR));
			year.setAdapter(numericWheelAdapter1);
			year.setLabel("年");
			year.setCyclic(true);
			year.addScrollingListener(scrollListener);

			month = (WheelView) datePickView.findViewById(R.id.month);
			NumericWheelAdapter numericWheelAdapter2 = new NumericWheelAdapter(1, 12);
			month.setAdapter(numericWheelAdapter2);
			month.setLabel("月");
			month.setCyclic(true);
			month.addScrollingListener(scrollListener);

			day = (WheelView) datePickView.findViewById(R.id.day);
			// The day wheel's range must be set before its current item.
			initDay(curYear, curMonth);
			day.setLabel("日");
			day.setCyclic(true);

			year.setCurrentItem(curYear - 2010);
			month.setCurrentItem(curMonth - 1);
			day.setCurrentItem(curDate - 1);
			if (index == 2) {
				day.setVisibility(View.GONE);
			} else {
				day.setVisibility(View.VISIBLE);
			}

			Button bt = (Button) datePickView.findViewById(R.id.set);
			bt.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The set button builds the date from the wheel items without zero padding and
					// sends it down the chosen-date path, then closes the popup.
					initP();
					if (index == 1) {
						String str = (year.getCurrentItem() + 2010) + "-" + (month.getCurrentItem() + 1) + "-"
								+ (day.getCurrentItem() + 1);
						date_current_date.setText(str);
						MessageCenter.getInstance().sendMessage(MessageStates.SystemMessage.TMBJ_MESSAGE_CHECK_VERIFICATION_SUCCESS,
								DateUtils.addDay(str, 0));
					} else if (index == 2) {
						String str = (year.getCurrentItem() + 2010) + "-" + (month.getCurrentItem() + 1);
						date_current_date.setText(str);
						MessageCenter.getInstance().sendMessage(MessageStates.SystemMessage.TMBJ_MESSAGE_CHECK_VERIFICATION_SUCCESS,
								DateUtils.addMonth(str, 0));
					}
					menuWindow.dismiss();
				}
			});

			Button cancel = (Button) datePickView.findViewById(R.id.cancel);
			cancel.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					menuWindow.dismiss();
				}
			});

		}
		return datePickView;
	}

	/**
	 * 根据年 月 获取对应的月份 天数
	 * */
	private void initDay(int yearValue, int monthValue) {
		// The day wheel runs from 1 to the month's length and shows two digits, as in 01.
		day.setAdapter(new NumericWheelAdapter(1, getDay(yearValue, monthValue), "%02d"));
	}

	/**
	 * A year divisible by 4 gives February 29 days, any other year gives 28. Months 1, 3, 5, 7, 8,
	 * 10 and 12 give 31, and every other value gives 30.
	 */
	private int getDay(int year, int month) {
		int day = 30;
		boolean flag = false;
		switch (year % 4) {
		case 0:
			flag = true;
			break;
		default:
			flag = false;
			break;
		}
		switch (month) {
		case 1:
		case 3:
		case 5:
		case 7:
		case 8:
		case 10:
		case 12:
			day = 31;
			break;
		case 2:
			day = flag ? 29 : 28;
			break;
		default:
			day = 30;
			break;
		}
		return day;
	}

	/**
	 * Resets every query: blank figures, progress back to 0 and a new animation run. It neither
	 * clears bean nor hides the ring labels.
	 */
	private void initP() {
		showInfo("\n", "\n", "\n", "", "", "", "", "");
		progress = 0;
		MessageCenter.getInstance().sendEmptyMessage(10011);// 开启加载
	}

	/**
	 * Stores the mode, writes today's date in the given style, and highlights the chosen tab in
	 * white on yellow while greying the other.
	 */
	private void showDate(int type, TextView iv, DateUtils.DateStyle dateStyle, TextView ri, TextView yue) {
		index = type;
		iv.setText(DateUtils.DateToString(new Date(), dateStyle));
		if (type == 1) {
			ri.setTextColor(Color.WHITE);
			yue.setTextColor(Color.GRAY);
			ri.setBackgroundResource(R.drawable.shape_yellow);
			yue.setBackgroundResource(R.drawable.shape_write_k);
		} else {
			ri.setTextColor(Color.GRAY);
			yue.setTextColor(Color.WHITE);
			ri.setBackgroundResource(R.drawable.shape_write_k_1);
			yue.setBackgroundResource(R.drawable.shape_yellow_1);
		}
	}

	/**
	 * 选择车辆
	 * */
	private ArrayList<UserCarInfo> cars;

	/**
	 * Drops a 400-pixel-wide car list below the given view, offset 5 px right and 10 dp down, and
	 * closes on an outside touch.
	 */
	private void showPopupWindow(View view) {
		// 一个自定义的布局，作为显示的内容
		View contentView = LayoutInflater.from(this).inflate(R.layout.popwindow, null);
		final PopupWindow popupWindow = new PopupWindow(contentView, 400, LayoutParams.WRAP_CONTENT);
		popupWindow.setFocusable(true);
		popupWindow.setTouchable(true);
		popupWindow.setOutsideTouchable(true);
		// 设置背景
		popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.chat_press_speak_btn_normal));
		// 显示PopupWindow
		popupWindow.showAsDropDown(view, 5, DensityUtils.dip2px(this, 10));
		ListView home_car_list_pp = (ListView) contentView.findViewById(R.id.home_car_list_pp);
		adapter = new PopupWindowAdapter(this, cars);
		home_car_list_pp.setAdapter(adapter);
		home_car_list_pp.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Picking a car updates the header and asks logic to make it the default, passing
				// the new id and the stored id. It then resets the display and queries the current
				// date or month for that car.
				center_jsfx_tv.setText(cars.get(position).getPlateNumber());
				ImageLoader.getInstance().displayImage(cars.get(position).getIconUrl(), center_jsfx_iv);
				mUserLogic.updateDefaultCar(cars.get(position).getId(), ClientConfig.getString("jiehe_obd_carid"));// 切换默认车辆
				initP();
				// Stored so that later date changes query this car instead of the config fallback.
				selectCarBaseInfo = cars.get(position).getId();

				if (index == 1) {
					mCarLogic.getTrackData(selectCarBaseInfo, date_current_date.getText().toString(), date_current_date
							.getText().toString());
				} else if (index == 2) {
					// Month mode uses the same "-00" to last-day range as the month tab, built
					// from the shown text.
					mCarLogic.getTrackData(selectCarBaseInfo, date_current_date.getText().toString() + "-00",
							DateUtils.getLastDayOfMonth(date_current_date.getText().toString()));
				}

				popupWindow.dismiss();
			}
		});

		// 添加车辆
		final View home_pp_add_car = contentView.findViewById(R.id.home_pp_add_car);

		// The add-car entry in the popup layout is always hidden here.
		home_pp_add_car.setVisibility(View.GONE);
	}
}
