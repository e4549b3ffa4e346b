/*
 * Screen that searches goods or service shops by keyword, with paged results, hot keywords and a
 * locally stored search history. onCreate reads the intent extras, draws the stored history,
 * requests hot keywords and wires the listeners. Every way of starting a search (search action,
 * refresh, load more, tag tap, error retry, select-mode start) goes through runSearch. runSearch
 * debounces the call, updates the history and calls one of four ShopPresenter loads. Results come
 * back through the View2 callbacks, which merge pages into shopList or goodsList. The page field
 * is shared: runSearch sets it and the callbacks read it to decide whether to clear or append.
 */
package com.zalmevio.client.mvp.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseActivity;
import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.bean.GoodListResponse;
import com.zalmevio.client.bean.HotListResponse;
import com.zalmevio.client.bean.ShopBean;
import com.zalmevio.client.listener.ItemClickListener;
import com.zalmevio.client.manager.MyLinearLayoutManager;
import com.zalmevio.client.mvp.adapter.GoodListAdapter;
import com.zalmevio.client.mvp.adapter.SelectBusinessAdapter;
import com.zalmevio.client.mvp.adapter.ServiceAdapter;
import com.zalmevio.client.mvp.contract.HomeHotContract;
import com.zalmevio.client.mvp.presenter.ShopPresenter;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.utils.PreferenceUtils;
import com.zalmevio.client.view.SearchEditText;
import com.zalmevio.client.view.layout.FlowLayout;
import com.zalmevio.client.view.layout.PageStatusLayout;
import com.zalmevio.client.view.recycler.DividerItemDecoration;
import com.zalmevio.client.view.springview.SpringView;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own click listener for iv_back, tv_sure and tv_clear_history. Its view
 * fields are filled by the generated ViewBinder, so they stay non-private.
 */
public class SearchServiceActivity extends BaseActivity implements View.OnClickListener, HomeHotContract.View2 {
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.set_search)
    SearchEditText set_search;
    @Bind(R.id.fl_hot)
    FlowLayout fl_hot;
    @Bind(R.id.fl_history)
    FlowLayout fl_history;
    @Bind(R.id.tv_clear_history)
    TextView tv_clear_history;
    @Bind(R.id.sv_search)
    SpringView sv_search;
    @Bind(R.id.rv_search)
    RecyclerView rv_search;
    @Bind(R.id.psl_search_service)
    PageStatusLayout psl_search_service;
    @Bind(R.id.tv_sure)
    TextView tv_sure;
    @Bind(R.id.ll_hot)
    LinearLayout ll_hot;
    @Bind(R.id.ll_history)
    LinearLayout ll_history;
    @Bind(R.id.tv_no_history)
    TextView tv_no_history;

    /**
     * Both defaults are replaced in initFromIntent by intent extras. Those extras are null when
     * absent from the intent.
     */
    private String serviceType = "xiche";
    /**
     * The last page requested. When it is 1, the next show callback replaces the list instead of
     * appending to it.
     */
    private int page = 1;
    private GoodListAdapter goodListAdapter;
    private ServiceAdapter serviceAdapter;
    /**
     * Handed once to the shop adapter and afterwards cleared and refilled in place, followed by
     * notifyDataSetChanged.
     */
    private List<ShopBean> shopList = new ArrayList<>();
    private List<GoodListResponse.Goods> goodsList = new ArrayList<>();
    private String hotType = "1";
    private List<HotListResponse.HotBean> hotList;
    private String searchType;
    /**
     * When this is a non-goods search, it makes runSearch use loadShopList, ahead of the coupon
     * and service branches.
     */
    private boolean isAll;
    /**
     * Select mode: the user picks a single shop through SelectBusinessAdapter, confirms it with
     * tv_sure, and the screen starts with an empty-keyword search.
     */
    private boolean isSelect;
    private String selectedShopName;
    /**
     * Preselected from the shopInfoId extra, changed by taps on rows, and returned as
     * inviteShopId.
     */
    private String selectedShopId;
    private boolean isUseCoupon;
    private String couponNo;
    private SelectBusinessAdapter selectBusinessAdapter;

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_clear_history:
                historyList.clear();
                // Uses the same key expression as runSearch and showHistoryTags, so clearing
                // affects the exact entry they read.
                PreferenceUtils.saveString(SearchServiceActivity.this, TextUtils.isEmpty(serviceType) ? searchType : (serviceType + "history"), null);
                fl_history.removeAllViews();
                tv_no_history.setVisibility(View.VISIBLE);
                fl_history.setVisibility(View.GONE);
                break;
            case R.id.tv_sure:
                intent = new Intent();
                intent.putExtra("inviteShopId", selectedShopId);
                intent.putExtra("shopName", selectedShopName);
                // The result is RESULT_OK carrying the shop only when both id and name are
                // non-empty. Otherwise the code is 0, which is RESULT_CANCELED, and no data is
                // attached.
                if (!TextUtils.isEmpty(selectedShopId) && !TextUtils.isEmpty(selectedShopName)) {
                    setResult(RESULT_OK, intent);
                } else {
                    setResult(0);
                }
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters here. initFromIntent reads the extras and creates historyList, and both
        // loadHotAndHistory and the first runSearch need them.
        initFromIntent();
        loadHotAndHistory();
        setListeners();
    }

    private void setListeners() {
        iv_back.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        tv_clear_history.setOnClickListener(this);
        set_search.setOnSearchListener(new SearchEditText.OnSearchListener() {
            @Override
            public void onSearch() {
                runSearch(set_search.getContent(), 1);
            }
        });
        // Load more asks for page + 1 and refresh restarts at 1. Both reuse the keyword currently
        // in the box.
        sv_search.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onLoadMore() {
                runSearch(set_search.getContent(), page + 1);
            }

            @Override
            public void onRefresh() {
                runSearch(set_search.getContent(), 1);
            }
        });
    }

    /**
     * Time in milliseconds of the last accepted search. It starts at 0, so the first search always
     * passes the one-second check.
     */
    private long lastSearchTime;

    /**
     * Runs a search for keyWord on the given page, saves it to history and redraws the history tags.
     */
    private void runSearch(String keyWord, int page) {
        //1秒内的重复搜索不处理
        long currentTimeMillis = System.currentTimeMillis();
        // The early return only stops the SpringView animation and leaves page unchanged. For
        // example, a search at t=5000 followed by load more at t=5400 is dropped. Select mode's
        // initial search also counts, so a user search within a second of opening is ignored.
        if (currentTimeMillis - lastSearchTime < 1000) {
            sv_search.onFinishFreshAndLoad();
            return;
        } else {
            // Writing the keyword into the box means a tapped tag's keyword is the one later
            // refresh and load-more calls read back.
            set_search.setContent(keyWord);
            lastSearchTime = currentTimeMillis;
        }
        // Set before the request is sent so the show callbacks can tell a first page, which
        // clears, from a later one, which appends.
        this.page = page;
        // 设置历史
        if (!TextUtils.isEmpty(keyWord) && !historyList.contains(keyWord)) {
            // History keeps at most 10 distinct non-empty keywords, newest first. When it is full,
            // the one at index 9 is removed before the insert. A keyword already in the list keeps
            // its old position.
            if (historyList.size() < 10) {
                historyList.add(0, keyWord);
            } else {
                historyList.remove(9);
                historyList.add(0, keyWord);
            }
        }
        Gson gson = new Gson();
        // The key is serviceType + "history", or searchType itself when serviceType is empty.
        // showHistoryTags reads with the same expression, so change both together.
        PreferenceUtils.saveString(this, TextUtils.isEmpty(serviceType) ? searchType : (serviceType + "history"), gson.toJson(historyList));
        // The user id and coordinates are read from preferences again on every search.
        String user_id = PreferenceUtils.getString(this, "user_id");
        String latitude = PreferenceUtils.getString(this, "latitude");
        String longitude = PreferenceUtils.getString(this, "longitude");
        psl_search_service.showLoading();
        // Branch order picks the request: a goods search first, then isAll, then isUseCoupon,
        // otherwise the service list for serviceType. Every branch asks for 30 items per page.
        if ("goods".equals(searchType)) {
            ((ShopPresenter) presenter).loadGoodList("1", keyWord, page, 30);
        } else {
            if (isAll) {
                ((ShopPresenter) presenter).loadShopList(user_id, longitude, latitude, PreferenceUtils.getString(this, "select_city"), keyWord, serviceType, null, page, 30);
            } else if (isUseCoupon) {
                ((ShopPresenter) presenter).loadCouponServerList(couponNo, null, null, longitude, latitude, null, keyWord, page, 30);
            } else {
                ((ShopPresenter) presenter).loadCarServerList(serviceType, user_id, longitude, latitude, null, null, keyWord, null, page, 30);
            }
        }
        // Redraws the history tags from the value just saved, which also reloads historyList from
        // it.
        showHistoryTags();
    }

    /**
     * createPresenter delegates here, and the rest of the class casts presenter to ShopPresenter.
     */
    protected ShopPresenter newPresenter() {
        return new ShopPresenter();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_search_service);
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void onLoadFailed() {
        // Retry always restarts from page 1 with the box text, not from the page that failed.
        psl_search_service.showError(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                runSearch(set_search.getContent(), 1);
            }
        });
    }

    @Override
    public void showHotList(List<HotListResponse.HotBean> hotBeens) {
        // Kept in a field so the click listener below resolves positions against the latest list.
        this.hotList = hotBeens;
        //热门搜索
        fillTags(fl_hot, this.hotList);
        fl_hot.setOnItemClickListener(new FlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions match indexes in hotList because fillTags adds one TextView per entry,
                // in order.
                if (hotList != null) {
                    String keyWord = hotList.get(position).name;
                    runSearch(keyWord, 1);
                }
            }
        });
    }

    @Override
    public void showShops(List<ShopBean> shops) {
        // Any result hides the hot and history panels, shows the result list and stops the refresh
        // or load-more animation.
        setPanelsVisible(false);
        sv_search.onFinishFreshAndLoad();
        // With page 1 the list is replaced, and with higher pages the results are appended. A null
        // shops list adds nothing.
        if (page == 1) {
            shopList.clear();
        }
        if (shops != null) {
            shopList.addAll(shops);
        }
        //设置选中状态
        if (isSelect) {
            // Runs over every loaded shop on each page, so the preselected shop is also marked
            // when it arrives on a later page.
            if (selectedShopId != null) {
                for (int i = 0; i < shopList.size(); i++) {
                    if (selectedShopId.equals(shopList.get(i).shopInfoId)) {
                        shopList.get(i).isSelected = true;
                    }
                }
            }
            if (selectBusinessAdapter == null) {
                selectBusinessAdapter = new SelectBusinessAdapter(this, shopList);
                rv_search.setAdapter(selectBusinessAdapter);
            } else {
                selectBusinessAdapter.notifyDataSetChanged();
            }
            // Set again on each result. A tap clears every shop and then toggles the tapped one,
            // so afterwards at most one is selected, and its name and id feed tv_sure.
            selectBusinessAdapter.setOnItemClickListener(new ItemClickListener() {
                @Override
                public void onItemClick(View v, int pos) {
                    ShopBean shopBean = shopList.get(pos);
                    boolean selected = shopBean.isSelected;
                    for (int i = 0; i < shopList.size(); i++) {
                        shopList.get(i).isSelected = false;
                    }
                    shopBean.isSelected = !selected;
                    selectBusinessAdapter.notifyDataSetChanged();
                    if (shopBean.isSelected) {
                        selectedShopName = shopBean.shopName;
                        selectedShopId = shopBean.shopInfoId;
                    } else {
                        selectedShopName = null;
                        selectedShopId = null;
                    }
                }
            });
        } else {
            if (serviceAdapter == null) {
                serviceAdapter = new ServiceAdapter(this, shopList);
                rv_search.setAdapter(serviceAdapter);
            } else {
                serviceAdapter.notifyDataSetChanged();
            }
        }
        // The empty state is decided after merging, so an empty later page still shows the earlier
        // rows. tv_sure appears only in select mode with results.
        if (shopList.size() == 0) {
            psl_search_service.showEmpty("没有搜索到相关内容~");
        } else {
            psl_search_service.showContent();
            tv_sure.setVisibility(isSelect ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showGoods(List<GoodListResponse.Goods> goodsList) {
        setPanelsVisible(false);
        sv_search.onFinishFreshAndLoad();
        // Follows the same first-page rule as showShops. The parameter shadows the field, hence
        // the explicit SearchServiceActivity.this.
        if (page == 1) {
            SearchServiceActivity.this.goodsList.clear();
        }
        if (goodsList != null) {
            SearchServiceActivity.this.goodsList.addAll(goodsList);
        }
        if (SearchServiceActivity.this.goodsList.size() == 0) {
            psl_search_service.showEmpty("没有搜索到相关内容~");
        } else {
            psl_search_service.showContent();
            tv_sure.setVisibility(View.GONE);
            if (goodListAdapter == null) {
                goodListAdapter = new GoodListAdapter(SearchServiceActivity.this.goodsList, this);
                rv_search.setAdapter(goodListAdapter);
            } else {
                goodListAdapter.notifyDataSetChanged();
            }
            // Tapping a row opens GoodDetailActivity with that item's goodsId. Goods results never
            // show tv_sure.
            goodListAdapter.setOnItemClickListener(new ItemClickListener() {
                @Override
                public void onItemClick(View v, int pos) {
                    GoodListResponse.Goods goods = SearchServiceActivity.this.goodsList.get(pos);
                    Intent intent = new Intent(SearchServiceActivity.this, GoodDetailActivity.class);
                    intent.putExtra("goodsId", goods.goodsId);
                    AppUtils.startActivityWithAnim(SearchServiceActivity.this, intent);
                }
            });
        }
    }

    //填充标签数据
    private void fillTags(FlowLayout flowLayout, List<HotListResponse.HotBean> data) {
        // Clears the layout first, so repeated calls replace the tags instead of adding more. One
        // dimension, x40, sets the outer padding, the gaps between tags and the tags' horizontal
        // padding, with half of it used vertically.
        flowLayout.removeAllViews();
        int paddingInt = AppUtils.getDimensionPixelSize(R.dimen.x40);
        flowLayout.setPadding(paddingInt, paddingInt, paddingInt, paddingInt);
        flowLayout.setSpace(paddingInt, paddingInt);
        for (int i = 0; i < data.size(); i++) {
            TextView tv = new TextView(this);
            tv.setText(data.get(i).name);
            tv.setTextColor(getResources().getColor(R.color.gray_normal_1));
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(paddingInt, paddingInt / 2, paddingInt, paddingInt / 2);
            tv.setTextSize(14F);
            tv.setBackgroundResource(R.drawable.shape_search_history);
            flowLayout.addView(tv);
        }
    }

    /**
     * true shows the hot and history panels and hides the results; false does the reverse.
     */
    private void setPanelsVisible(boolean showPanels) {
        ll_hot.setVisibility(showPanels ? View.VISIBLE : View.GONE);
        ll_history.setVisibility(showPanels ? View.VISIBLE : View.GONE);
        rv_search.setVisibility(showPanels ? View.GONE : View.VISIBLE);
    }


    private void initFromIntent() {
        serviceType = getIntent().getStringExtra("serviceType");
        couponNo = getIntent().getStringExtra("couponNO");
        isUseCoupon = getIntent().getBooleanExtra("isUseCoupon", false);
        isAll = getIntent().getBooleanExtra("isAll", false);
        isSelect = getIntent().getBooleanExtra("isSelect", false);
        selectedShopId = getIntent().getStringExtra("shopInfoId");
        hotType = getIntent().getStringExtra("hotType");
        searchType = getIntent().getStringExtra("searchType");
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(this);
        rv_search.setLayoutManager(layoutManager);
        rv_search.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        // historyList is created here, before runSearch below and showHistoryTags use
        // it.
        historyList = new ArrayList<>();
        // The goods flag also decides which label setSearchText receives.
        if ("goods".equals(searchType)) {
            set_search.setSearchText("搜索商品");
        } else {
            set_search.setSearchText("搜索服务商家");
        }
        // Select mode opens straight onto results. Otherwise, after a one-second delay on the main
        // handler, the box takes focus and the soft keyboard is forced open.
        if (isSelect) {
            setPanelsVisible(false);
            runSearch("", 1);
        } else {
            AppUtils.getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    set_search.requestEtFocus();
                    InputMethodManager inputManager =
                            (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
                }
            }, 1000);
        }
    }

    /**
     * History is drawn from preferences right away. Hot keywords arrive later through showHotList.
     */
    private void loadHotAndHistory() {
        showHistoryTags();
        ((ShopPresenter) presenter).loadHotList(hotType, serviceType);
    }

    /**
     * Mirrors the stored history. showHistoryTags replaces its contents on each read, and
     * runSearch edits it before saving.
     */
    private List<String> historyList;

    private void showHistoryTags() {
        String history = PreferenceUtils.getString(this, TextUtils.isEmpty(serviceType) ? searchType : (serviceType + "history"));
        Gson gson = new Gson();
        // Gson parses into a raw ArrayList, so a JSON array of strings yields String elements. A
        // null string parses to null and takes the else branch.
        final ArrayList<String> historyData = gson.fromJson(history, ArrayList.class);
        if (historyData != null) {
            fl_history.setVisibility(historyData.size() > 0 ? View.VISIBLE : View.GONE);
            tv_no_history.setVisibility(historyData.size() > 0 ? View.GONE : View.VISIBLE);
            // The click listener captures this beans list, so tap positions map to the keywords
            // drawn in this call.
            final ArrayList<HotListResponse.HotBean> beans = new ArrayList<>();
            historyList.clear();
            historyList.addAll(historyData);
            for (int i = 0; i < historyList.size(); i++) {
                // HotBean is an inner class, so each one needs an enclosing HotListResponse
                // instance.
                HotListResponse.HotBean hotBean = new HotListResponse().new HotBean();
                hotBean.name = historyList.get(i);
                beans.add(hotBean);
            }
            fillTags(fl_history, beans);
            fl_history.setOnItemClickListener(new FlowLayout.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    String keyWord = beans.get(position).name;
                    runSearch(keyWord, 1);
                }
            });
        } else {
            tv_no_history.setVisibility(View.VISIBLE);
            fl_history.setVisibility(View.GONE);
            fl_history.removeAllViews();
        }
    }
}
