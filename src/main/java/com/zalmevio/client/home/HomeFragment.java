/*
 * Home screen that locates the device, chooses a working city and fills a list of banners, service
 * shortcuts and nearby shops. Requests go out through the user and service logic objects, and each
 * reply comes back as a message to handleStateMessage, which stores the data and rebuilds the list
 * adapter. Startup runs onCreateView (holders, views, initData), then onViewCreated (listeners); a
 * location fix posts LOCATE_SUCCESS, which leads to getHomeData and the weather, shop and ad
 * requests. The saved city, coordinates and user id in SPUtils are shared between these steps and
 * across visits.
 */
package com.zalmevio.client.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseFragment;
import com.zalmevio.client.base.BaseRecyclerHolder;
import com.zalmevio.client.home.activity.CityListActivity;
import com.zalmevio.client.home.bean.BannerBean;
import com.zalmevio.client.home.bean.ShopBean;
import com.zalmevio.client.home.bean.TopShopBean;
import com.zalmevio.client.home.bean.WeatherData;
import com.zalmevio.client.home.holder.FirstShopHolder;
import com.zalmevio.client.home.holder.HomeEnterHolder;
import com.zalmevio.client.home.holder.HomeGoodsAdHolder;
import com.zalmevio.client.home.holder.HomeServiceHolder;
import com.zalmevio.client.home.holder.HomeTitleHolder;
import com.zalmevio.client.home.holder.HomeWeatherHolder;
import com.zalmevio.client.home.holder.TopPicHolder;
import com.zalmevio.client.home.holder.TopShopHolder;
import com.zalmevio.client.logic.i.IServicesLogic;
import com.zalmevio.client.logic.i.IUserLogic;
import com.zalmevio.client.my.activity.CarBrandActivity;
import com.zalmevio.client.my.user.bean.MainInfoModel;
import com.zalmevio.client.bean.UserCarInfo;
import com.zalmevio.client.utils.TMBJLocation;
import com.zalmevio.client.views.SuperSwipeRefreshLayout;
import com.zalmevio.client.views.dialog.TMBJDialog;
import com.zalmevio.client.view.recycler.DividerItemDecoration;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.lib.message.MessageCenter;
import com.zalmevio.lib.tools.L;
import com.zalmevio.lib.tools.SPUtils;
import com.zalmevio.client.config.MessageStates;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {

    @Bind(R.id.rl_home_title_bar)
    protected RelativeLayout rl_home_title_bar;
    @Bind(R.id.ssrl_home)
    protected SuperSwipeRefreshLayout ssrl_home;
    @Bind(R.id.rv_home)
    protected RecyclerView rv_home;
    private IUserLogic mUserLogic;
    private IServicesLogic mServiceLogic;
    /**
     * Built in onCreateView; it receives the top banner on GET_BANNER_SUCCESS and has its
     * auto-play task stopped in onDestroy.
     */
    private TopPicHolder topPicHolder;
    /**
     * This holder and the one below are built in onCreateView; initView puts their root views into
     * the title bar and the pull-to-refresh header.
     */
    private HomeTitleHolder homeTitleHolder;
    private HomeWeatherHolder homeWeatherHolder;
    /**
     * Latest shop list and banners, null until their reply arrives. Each reply overwrites one of
     * them and a new HomeAdapter is built from all three, so a later reply keeps what earlier ones
     * delivered.
     */
    private List<ShopBean> shopList;
    private BannerBean topBanner;
    private BannerBean midBanner;

    /**
     * Parallel to ids: label i goes with icon i in the service grid, eight entries each, so both
     * arrays must change together.
     */
    private String[] services = new String[]{"车险","洗车","美容","保养","维修","装潢","救援","新车作业"};
    private int[] ids = new int[]{R.mipmap.icon_first_aid,R.mipmap.icon_wash,R.mipmap.icon_beauty
            ,R.mipmap.icon_maintain,R.mipmap.icon_repair,R.mipmap.icon_decorate,R.mipmap.icon_rescue,R.mipmap.icon_new_car};

    private TMBJLocation tmbjLocation;
    private MainInfoModel home;
    public static final String SERVICE_URL = "service_url";

    @Override
    protected void initLogics() {
        // The logic objects are fetched here, before any request method below uses them.
        super.initLogics();
        mUserLogic = LogicFactory.getLogicByClass(IUserLogic.class);
        mServiceLogic = LogicFactory.getLogicByClass(IServicesLogic.class);
    }

    @Override
    protected void handleStateMessage(Message msg) {
        // Replies from the logic layer; cases that carry data cast msg.obj to the type the
        // matching request delivers.
        super.handleStateMessage(msg);
        switch (msg.what) {
            case MessageStates.UserMessage.GET_MAIN_INFO_SUCCESS:
                home = (MainInfoModel) msg.obj;
                homeTitleHolder.setData(home);
                break;
            // After the default car changes, the home info is requested again for the saved user
            // id.
            case MessageStates.UserMessage.UPDATE_DEFAULT_CAR_SUCCESS:
                mUserLogic.getHomeInfo(getActivity(), SPUtils.getString("tmbj_login_save_userid"));
                break;
            // Posted by getHomeData and by the city-switch dialog, so the city abbreviation is
            // fetched after the city may have changed.
            case MessageStates.UserMessage.GET_CITY_ABBREVIATION:
                mUserLogic.getCityJC();
                break;
            case MessageStates.UserMessage.WEICHAT_LOGIN_SUCCESS:
                refreshTopShop();
                break;
            // The weather reply ends the pull-to-refresh indicator, and GET_WEATHER_FAIL below
            // ends it as well.
            case MessageStates.ServiceMsg.GET_WEATHER_SUCCESS:
                WeatherData weatherData = (WeatherData) msg.obj;
                homeWeatherHolder.setData(weatherData);
                ssrl_home.setRefreshing(false);
                break;
            // Shops arrive after a location fix; the adapter is rebuilt with both banners as
            // currently known.
            case MessageStates.ServiceMsg.GET_TOPSHOP_SUCCESS:
                TopShopBean topShopResponse = (TopShopBean) msg.obj;
                shopList = topShopResponse.data;
                rv_home.setAdapter(new HomeAdapter(topBanner,midBanner,shopList));
                break;
            // Sent by MyLocationListener once a fix has been stored in the fields.
            case MessageStates.OtherMessage.LOCATE_SUCCESS:
                getHomeData();
                break;
            case MessageStates.ServiceMsg.GET_BANNER_SUCCESS:
                topBanner = (BannerBean) msg.obj;
                // The banner goes to the held holder and to a rebuilt adapter, whose own
                // TopPicHolder at row 0 binds it.
                topPicHolder.setData(topBanner);
                rv_home.setAdapter(new HomeAdapter(topBanner,midBanner,shopList));
                break;
            case MessageStates.ServiceMsg.GET_WEATHER_FAIL:
                ssrl_home.setRefreshing(false);
                break;
            // An empty list keeps the adapter at its four fixed rows with no shop rows, rather
            // than showing an older list.
            case MessageStates.ServiceMsg.GET_TOPSHOP_FAIL:
                showToast(msg.obj + "");
                shopList = new ArrayList<>();
                rv_home.setAdapter(new HomeAdapter(topBanner,midBanner,shopList));
                break;
            case MessageStates.ServiceMsg.GET_BANNER_FAIL:
                ImageView iv = new ImageView(getActivity());
                iv.setImageResource(R.mipmap.icon_default_banner);
                break;
            // A null banner is ignored and the current adapter stays.
            case MessageStates.ServiceMsg.GET_GOODS_BANNER_SUCCESS:
                midBanner = (BannerBean) msg.obj;
                if(midBanner!=null){
                    rv_home.setAdapter(new HomeAdapter(topBanner,midBanner,shopList));
                }
                break;
            default:
                break;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_service, null);
        ButterKnife.bind(this,rootView);
        // The holders must exist before initView adds their root views and before initEvent in
        // onViewCreated sets the title bar listener.
        topPicHolder = new TopPicHolder(getActivity(), View.inflate(getActivity(), R.layout.layout_top_pic, null));
        homeTitleHolder = new HomeTitleHolder(getActivity());
        homeWeatherHolder = new HomeWeatherHolder(getActivity());
        // Requests and location start only after the views are set up.
        initView();
        initData();
        return rootView;
    }

    private void initView() {
        L.e("alias:"+SPUtils.getString("xiaomi_alias"));
        // Clears the container so that only the holder's view sits in the title bar.
        rl_home_title_bar.removeAllViews();
        rl_home_title_bar.addView(homeTitleHolder.getRootView());
        View weather_view = homeWeatherHolder.getRootView();
        // The weather view fills the whole pull-to-refresh header.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        weather_view.setLayoutParams(layoutParams);
        ssrl_home.setHeaderBackground(Color.WHITE);
        ssrl_home.setHeaderView(weather_view);
        rv_home.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Adds a vertical divider between list rows.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setDivider(getActivity().getResources().getDrawable(R.drawable.shape_recycler_divider));
        rv_home.addItemDecoration(dividerItemDecoration);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are attached here, after onCreateView has built the holders they use.
        initEvent();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shops are requested again on each resume, but only while a user id is saved.
        if (!TextUtils.isEmpty(SPUtils.getString("tmbj_login_save_userid"))) {
            refreshTopShop();
        }
    }

    /**
     * Builds the request from saved values rather than the fields, so it works before this
     * instance has a fix. Nothing is sent while either coordinate still reads as the "-1" fallback
     * or no city is saved.
     */
    private void refreshTopShop() {
        String user_id = SPUtils.getString("tmbj_login_save_userid");
        String longitude = SPUtils.getString("tmbj_car_longtitude", "-1");
        String latitude = SPUtils.getString("tmbj_car_latitude", "-1");
        String cityName = SPUtils.getString("tmbj_last_city", "");
        if(!"-1".equals(longitude) && !"-1".equals(latitude)&& !TextUtils.isEmpty(cityName))
        mServiceLogic.getTopShop(user_id, longitude, latitude, cityName, "3");
    }

    /**
     * Also runs on pull-to-refresh: requests the goods banner, starts a new location request and
     * asks for main info through MessageCenter. The location object is created once and reused on
     * later refreshes.
     */
    protected void initData() {
        mServiceLogic.getGoodsBanner();
        if(tmbjLocation== null){
            tmbjLocation = new TMBJLocation(getActivity());
        }
        // The fix arrives in mListener, which stops locating after its first non-null result.
        tmbjLocation.startLocate(mListener);
        MessageCenter.getInstance().sendEmptyMessage(MessageStates.OtherMessage.TMBJ_MESSAGE_MAININFO);
    }

    private void initEvent() {
        homeTitleHolder.setTitleBarListener(new HomeTitleHolder.TitleBarListener() {
            @Override
            public void onChangeCar(List<UserCarInfo> carList,int position) {
                // Sends the chosen car's id together with the currently saved default car id;
                // success comes back as UPDATE_DEFAULT_CAR_SUCCESS. position must be a valid index
                // into carList.
                mUserLogic.updateDefaultCar(carList.get(position).getId(), SPUtils.getString("default_car_id"));
            }

            @Override
            public void onCityListClick() {
                Intent intent = new Intent(getActivity(), CityListActivity.class);
                // locatedCity stays null until a location fix has arrived.
                intent.putExtra("dw_city", locatedCity);
                // Request code 0 is the one onActivityResult handles.
                startActivityForResult(intent, 0);
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }

            @Override
            public void onAddCar() {
                Intent intent = new Intent(getActivity(), CarBrandActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        ssrl_home.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reruns the full start-up load; the indicator is cleared when the weather
                // reply or its failure arrives.
                initData();
            }

            @Override
            public void onPullDistance(int distance) {
            }

            @Override
            public void onPullEnable(boolean enable) {
            }
        });
    }

    /**
     * Runs after each fix: it saves the fix, then chooses the city. With no saved city the located
     * one is adopted and saved; otherwise the saved city is kept and a switch may be offered.
     * Shops are requested with the fix coordinates and the chosen city, and the district search,
     * ad URL and city abbreviation follow for that same city.
     */
    private void getHomeData() {
        SPUtils.setValue("tmbj_car_latitude", Latitude);
        SPUtils.setValue("tmbj_car_detailaddress", detailAddress);
        SPUtils.setValue("tmbj_car_longtitude", Longitude);
        last_city = SPUtils.getString("tmbj_last_city");
        // With no saved city the located city becomes the saved one; weather is skipped if the fix
        // had no city name.
        if (TextUtils.isEmpty(last_city)) {
            homeTitleHolder.setCityName(locatedCity);
            SPUtils.setValue("tmbj_last_city", locatedCity);
            last_city = locatedCity;
            if(locatedCity != null){mServiceLogic.getWeatherData(locatedCity);}
            mServiceLogic.getTopShop(SPUtils.getString("tmbj_login_save_userid"), "" + Longitude, "" + Latitude, locatedCity, "3");

        } else {
            homeTitleHolder.setCityName(last_city);
            if (!TextUtils.isEmpty(locatedCity)) {
                // contains is a substring test, so a located name that includes the saved one,
                // such as saved "Foo" and located "Foo City", counts as the same city and gives no
                // prompt. The flag allows the check only once per fragment instance, even when the
                // daily limit hides the dialog.
                if(!locatedCity.contains(last_city)&&!hadShowChangeDialog){
                    if(locatedCity != null){showChangeCityDialog();}
                    hadShowChangeDialog = true;
                }
            }
            if(mServiceLogic != null){mServiceLogic.getWeatherData(last_city);}

            mServiceLogic.getTopShop(SPUtils.getString("tmbj_login_save_userid"), "" + Longitude, "" + Latitude, last_city, "3");
        }
        // last_city is set in both branches, so the district search uses the city just chosen.
        tmbjLocation.searchDistrict(last_city);
        mServiceLogic.getAdUrl();
        MessageCenter.getInstance().sendEmptyMessage(MessageStates.UserMessage.GET_CITY_ABBREVIATION);
    }

    /**
     * Offers to switch the saved city to the located one. The gap 24*3600*1000 equals 86,400,000
     * ms, one day, and stays within int range.
     */
    public void showChangeCityDialog() {
        // ask at most once a day after the user declined
        if(System.currentTimeMillis() - SPUtils.getLong("unchange_city_time")>=24*3600*1000) {
            showTwoBtn("城市切换", "当前定位城市是" + locatedCity + "，是否切换到当前位置", "切换", "不切换", new TMBJDialog.Callback() {
                @Override
                public void onLeft() {
                    // Saving the located city first lets refreshTopShop, which reads preferences,
                    // request shops for it.
                    homeTitleHolder.setCityName(locatedCity);
                    SPUtils.setValue("tmbj_last_city", locatedCity);
                    refreshTopShop();
                    MessageCenter.getInstance().sendEmptyMessage(MessageStates.UserMessage.GET_CITY_ABBREVIATION);
                }


                @Override
                public void onRight() {
                    homeTitleHolder.setCityName(last_city);
                    // Stores the time the daily check compares against; the saved city is left
                    // unchanged.
                    SPUtils.setValue("unchange_city_time", System.currentTimeMillis());
                }
            }, true);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only when the city list returned an intent. The city is read again from preferences
        // rather than from that intent, and then weather, district and ad URL are loaded for it.
        if (data != null) {
            switch (requestCode) {
                case 0:
                    homeTitleHolder.setCityName(SPUtils.getString("tmbj_last_city"));
                    mServiceLogic.getWeatherData(SPUtils.getString("tmbj_last_city"));
                    tmbjLocation.searchDistrict(SPUtils.getString("tmbj_last_city"));
                    mServiceLogic.getAdUrl();
                    break;
            }
        }
    }

    /**
     * One listener instance is used throughout, so initData, the callback and onDestroy all pass
     * the same object to the location service.
     */
    public MyLocationListener mListener = new MyLocationListener();
    String locatedCity =null;
    /**
     * Latitude and Longitude stay at -1 until the first fix; getHomeData saves them as they are.
     */
    double Latitude = -1;
    double Longitude = -1;
    private String detailAddress;
    /**
     * City chosen by getHomeData and shown in the title; declining the switch dialog puts it back
     * in the title.
     */
    private String last_city;
    /**
     * Set once the change-city check has run, so later fixes in this instance do not prompt again.
     */
    private boolean hadShowChangeDialog = false;


    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null result is ignored and locating is not stopped.
            if (location != null) {
                detailAddress = location.getAddrStr();    //获取详细地址信息
                Latitude = location.getLatitude();
                Longitude = location.getLongitude();
                locatedCity = location.getCity();
                SPUtils.setValue("current_city_code", location.getCityCode());
                SPUtils.setValue("current_city", locatedCity);
                // Locating stops after the first usable fix; LOCATE_SUCCESS then hands off to
                // getHomeData through handleStateMessage.
                tmbjLocation.stopLocate(mListener);
                MessageCenter.getInstance().sendEmptyMessage(MessageStates.OtherMessage.LOCATE_SUCCESS);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both may still be null if initData or onCreateView never ran; stopping them keeps
        // location and banner auto-play from running past the fragment.
        if(tmbjLocation!=null){
        tmbjLocation.stopLocate(mListener);}
        if(topPicHolder!=null){
            topPicHolder.stopAutoPlayTask();
        }
    }

    /**
     * Fixed row layout: 0 top banner, 1 service grid, 2 goods ad, 3 entry row, 4 first shop, then
     * one row for each further shop. It keeps the three values given at construction, so the
     * fragment builds a new adapter whenever any of them changes.
     */
    class HomeAdapter extends RecyclerView.Adapter<BaseRecyclerHolder>{
        private final BannerBean topBanner;
        private final BannerBean midBanner;
        private final List<ShopBean> topShopList;
        private static final int TOP_PIC = 0;
        private static final int HOME_SERVICE = 1;
        private static final int GOOD_AD = 2;
        private static final int ENTER = 3;
        private static final int TOP_SHOP = 4;
        private static final int FIRST_SHOP = 5;

        public HomeAdapter(BannerBean topBanner,BannerBean midBanner,List<ShopBean> topShopResponse) {
            this.topBanner = topBanner;
            this.midBanner = midBanner;
            this.topShopList = topShopResponse;
        }

        @Override
        public BaseRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // viewType is the constant from getItemViewType: 4 is TOP_SHOP and 5 is FIRST_SHOP,
            // and the two share one layout.
            BaseRecyclerHolder holder = null;
            switch (viewType) {
                case 0:
                    holder = new TopPicHolder(getActivity(), View.inflate(getActivity(), R.layout.layout_top_pic, null));
                    break;
                case 1:
                    holder = new HomeServiceHolder(getActivity(), View.inflate(getActivity(), R.layout.layout_grid_service, null));
                    break;
                case 2:
                    holder = new HomeGoodsAdHolder(getActivity(), LayoutInflater.from(getActivity()).inflate(R.layout.layout_home_goods_ad, parent, false));
                    break;
                case 3:
                    holder = new HomeEnterHolder(LayoutInflater.from(getActivity()).inflate(R.layout.layout_home_enter, parent, false),getActivity());
                    break;
                case 4:
                    holder = new TopShopHolder(getActivity(), View.inflate(getActivity(), R.layout.layout_top_shop, null));
                    break;
                case 5:
                    holder = new FirstShopHolder(getActivity(), View.inflate(getActivity(), R.layout.layout_top_shop, null));
                    break;
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(BaseRecyclerHolder holder, int position) {
            // Rows whose data is null are left unbound rather than cleared.
            if(position == 0) {
                if(topBanner!= null){
                holder.setData(topBanner);}
            }else if(position == 1) {
                ((HomeServiceHolder)holder).setData(services, ids);
            }else if(position == 2) {
                if(midBanner != null){holder.setData(midBanner);}
            }else if(position == 3){
                // The entry row takes no data.
                holder.setData(null);
            }else if(position == 4){//第一个商户
                if(topShopList != null) {
                    // Position 4 exists only when the list has at least one shop, because
                    // getItemCount adds shop rows after the four fixed ones.
                    holder.setData(topShopList.get(0));
                }
            }else{
                if(topShopList != null){
                    // Shop index is position minus 4: position 5 shows shop 1, and the last
                    // position, size plus 3, shows shop size minus 1.
                    holder.setData(topShopList.get(position-4));
                }
            }

        }

        @Override
        public int getItemViewType(int position) {
            int viewType ;
            if(position == 0) {
                viewType = TOP_PIC;
            }else if(position == 1) {
                viewType = HOME_SERVICE;
            }else if(position == 2) {
                viewType = GOOD_AD;
            }else if(position == 3){
                viewType = ENTER;
            }else if(position == 4){
                viewType = FIRST_SHOP;
            }else{
                viewType = TOP_SHOP;
            }
            return viewType;
        }

        @Override
        public int getItemCount() {
            // Four fixed rows plus one per shop: with 3 shops the count is 7 and shops fill
            // positions 4 to 6. A null or empty list leaves only rows 0 to 3.
            return topShopList != null ? topShopList.size() + 4 : 4;
        }
    }
}
