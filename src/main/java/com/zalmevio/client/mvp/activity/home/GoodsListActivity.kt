/*
 * Shows a paged, sortable list of goods. Each fetch goes through requestGoods to
 * GoodSearchPresenter with the current orderType, sortOrder and pageNo. Results come back through
 * showGoodList, which appends them to goodsList behind a single adapter. The sort radio group, the
 * sell and price click handlers and the pull-to-refresh listener all share this paging state:
 * starting a new ordering or refreshing clears goodsList and sets pageNo to 1 before requesting,
 * while load-more only advances pageNo.
 */
package com.zalmevio.client.mvp.activity.home

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.zalmevio.client.R
import com.zalmevio.client.base.BaseActivity
import com.zalmevio.client.base.BasePresenter
import com.zalmevio.client.bean.GoodListResponse
import com.zalmevio.client.listener.ItemClickListener
import com.zalmevio.client.mvp.adapter.GoodListAdapter
import com.zalmevio.client.mvp.contract.WildGoodListContract
import com.zalmevio.client.mvp.presenter.GoodSearchPresenter
import com.zalmevio.client.utils.AppUtils
import com.zalmevio.client.utils.LogUtils
import com.zalmevio.client.utils.WebUrlLauncher
import com.zalmevio.client.view.layout.GenericTitleLayout
import com.zalmevio.client.view.layout.PageStatusLayout
import com.zalmevio.client.view.recycler.DividerItemDecoration
import com.zalmevio.client.view.springview.DefaultFooter
import com.zalmevio.client.view.springview.DefaultHeader
import com.zalmevio.client.view.springview.SpringView
import unnamed.TextExtensionsKt.*

/**
 * 类名：com.zalmevio.client.mvp.activity.home.GoodsListActivity
 * 功能：商品列表
 */
class GoodsListActivity : BaseActivity<WildGoodListContract.View2, GoodSearchPresenter>(), View.OnClickListener, WildGoodListContract.View2 {

    val gtl_base: GenericTitleLayout by lazy {
        findViewById<View>(R.id.gtl_base) as GenericTitleLayout
    }


    val iv_map: ImageView by lazy {
        findViewById<View>(R.id.iv_map) as ImageView
    }


    val iv_location: ImageView by lazy {
        findViewById<View>(R.id.iv_location) as ImageView
    }

    val iv_to_top: ImageView by lazy {
        findViewById<View>(R.id.iv_to_top) as ImageView
    }



    val iv_back: ImageView by lazy {
        findViewById<View>(R.id.iv_back) as ImageView
    }
    val tv_search_business: TextView by lazy {
        findViewById<View>(R.id.tv_search_business) as TextView
    }
    val rl_search_business: RelativeLayout by lazy {
        findViewById<View>(R.id.rl_search_business) as RelativeLayout
    }
    val rg_select_goods: RadioGroup by lazy {
        findViewById<View>(R.id.rg_select_goods) as RadioGroup
    }
    val rb_sell: RadioButton by lazy {
        findViewById<View>(R.id.rb_sell) as RadioButton
    }

    val rb_price: RadioButton by lazy {
        findViewById<View>(R.id.rb_price) as RadioButton
    }


    val psl_service: PageStatusLayout by lazy {
        findViewById<View>(R.id.psl_service) as PageStatusLayout
    }

    val rv_service: RecyclerView by lazy {
        findViewById<View>(R.id.rv_service) as RecyclerView
    }

    val sv_service: SpringView by lazy {
        findViewById<View>(R.id.sv_service) as SpringView
    }


    override fun initViews() {
        setContentView(R.layout.activity_service)
        rv_service.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rv_service.addItemDecoration(DividerItemDecoration(this, LinearLayoutManager.VERTICAL))
        // Collapses the shared title bar and hides the location and map icons, since the search
        // row and sort group take the top of this screen.
        gtl_base.setTitleHeight(0)
        iv_location.visibility = View.GONE
        iv_map.visibility = View.INVISIBLE
        tv_search_business.text = "所有车品"
        rg_select_goods.visibility = RadioGroup.VISIBLE
        rg_select_goods.check(R.id.rb_both)
        sv_service.setHeader(DefaultHeader(this))
        sv_service.setFooter(DefaultFooter(this))
    }

    override fun createPresenter(): GoodSearchPresenter {
        return createModel()
    }

    // Handles back, the search row and repeated taps on the sell and price sort buttons; rb_both
    // has no click listener and is handled only by the checked-change listener.
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_back -> {
                onBackPressed()
            }

            // Opens the search screen in goods mode, passing hotType "2" and searchType "goods" as
            // extras.
            R.id.rl_search_business -> {
                val intent = Intent(this, SearchServiceActivity::class.java)
                intent.putExtra("hotType", "2")
                intent.putExtra("searchType", "goods")
                AppUtils.startActivityWithAnim(this, intent)
            }
            // When rb_sell becomes checked, the checked-change listener resets sell_asc to false
            // before this handler runs, so the first tap flips it to true and sorts ascending.
            // Tapping the already checked button only reaches this handler: the second tap gives
            // desc and the third gives asc again.
            R.id.rb_sell -> {
                goodsList.clear()
                pageNo = 1
                // Negates the flag; the arrow drawable chosen below reflects the new direction.
                sell_asc = if (sell_asc) false else true
                LogUtils.logError("devuser", "sell_asc:$sell_asc")
                val middleAndGrayBlue = getResDrawable(this,
                        if (sell_asc) R.mipmap.arrow_gray_blue else R.mipmap.arrow_blue_gray)
                setRightDrawable(rb_sell, middleAndGrayBlue)

                // orderType "3" selects sorting by sales, and the request starts again from page 1
                // with an emptied list.
                orderType = "3"
                sortOrder = if (sell_asc) "asc" else "desc"
                requestGoods()
            }


            // Works like the sell branch, but uses price_asc and orderType "2".
            R.id.rb_price -> {
                goodsList.clear()
                pageNo = 1
                price_asc = if (price_asc) false else true
                LogUtils.logError("devuser", "sell_asc:$price_asc")
                val priceArrow = getResDrawable(this,
                        if (price_asc) R.mipmap.arrow_gray_blue else R.mipmap.arrow_blue_gray)
                setRightDrawable(rb_price, priceArrow)

                orderType = "2"
                sortOrder = if (price_asc) "asc" else "desc"
                requestGoods()
            }

        }
    }


    // Direction flags for the two sortable buttons. They are reset to false whenever their button
    // becomes newly checked.
    private var sell_asc = false
    private var price_asc = false


    /**
     * 销量/价格升降序
     */

    fun setSellAsc(isAsc: Boolean) {
        sell_asc = isAsc
    }

    fun setPriceAsc(isAsc: Boolean) {
        price_asc = isAsc

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before bindListeners, so orderType and sortOrder are still null and the first page
        // is requested with no ordering.
        requestGoods()

        bindListeners()
    }

    private var adapter: GoodListAdapter? = null

    private var orderType: String? = null

    //排序方式 asc:升序 desc：降序
    private var sortOrder: String? = null

    // Accumulates every page loaded since the last reset; the adapter is built from this list, and
    // item clicks index into it.
    val goodsList: ArrayList<GoodListResponse.Goods> = arrayListOf()

    private fun bindListeners() {
        // Every change of checked button empties the list and resets to page 1. Only rb_both
        // requests directly, with orderType "1" ascending. For rb_sell and rb_price, the request
        // comes from onClick, which runs for the same tap.
        rg_select_goods.setOnCheckedChangeListener { _, checkedId ->
            val priceArrow = getResDrawable(this,
                    R.mipmap.arrow_gray_blue)
            goodsList.clear()
            pageNo = 1
            when (checkedId) {

                R.id.rb_both -> {
                    orderType = "1"
                    sortOrder = "asc"
                    rb_sell.setCompoundDrawables(null, null, null, null)
                    rb_price.setCompoundDrawables(null, null, null, null)
                    requestGoods()

                }
                R.id.rb_sell -> {
                    // Resetting to false here lets onClick's toggle start the new sort at
                    // ascending.
                    setSellAsc(false)
                    rb_price.setCompoundDrawables(null, null, null, null)

                    setRightDrawable(rb_sell, priceArrow)
                }
                R.id.rb_price -> {
                    setPriceAsc(false)
                    rb_sell.setCompoundDrawables(null, null, null, null)
                    setRightDrawable(rb_price, priceArrow)

                }

            }
        }

        iv_back.setOnClickListener(this)
        rb_sell.setOnClickListener(this)
        rb_price.setOnClickListener(this)
        rl_search_business.setOnClickListener(this)
        // Pull-down reloads from page 1; pull-up requests the next page, and its results are
        // appended to goodsList.
        sv_service.setListener(object : SpringView.OnFreshListener {
            override fun onRefresh() {
                pageNo = 1
                goodsList.clear()
                requestGoods()
            }

            override fun onLoadMore() {
                pageNo++
                requestGoods()
            }

        })

    }

    // The retry button repeats the request with the current pageNo. After a failed load-more, that
    // is the already incremented page.
    override fun onRequestFailed(message: String?) {
        super.onRequestFailed(message)
        psl_service.showError(View.OnClickListener {
            requestGoods()
        })
    }


    protected fun createModel(): GoodSearchPresenter {
        return GoodSearchPresenter()
    }


    // Shows the loading state and asks for 30 items per page. The first argument is always "1".
    private fun requestGoods() {
        psl_service.showLoading()
        (presenter as GoodSearchPresenter).searchGoods("1", orderType, sortOrder, pageNo, 30)
    }


    // Ends any pull animation first, so both refresh and load-more finish here.
    override fun showGoodList(goods: List<GoodListResponse.Goods>) {
        sv_service.onFinishFreshAndLoad()
        goodsList.addAll(goods)
        // Checks the accumulated list, not this page, so a load-more returning zero items keeps
        // the existing content visible.
        if (goodsList.size == 0) {
            psl_service.showEmpty("当前没有商品喔~~")
            return
        }


        psl_service.showContent()
        iv_location.visibility = View.GONE
        iv_to_top.visibility = View.GONE

        // The adapter is created on the first non-empty result; later results only notify it,
        // because goodsList is updated in place.
        if (adapter == null) {
            adapter = GoodListAdapter(goodsList, this)
            rv_service.adapter = adapter
        } else {
            adapter?.notifyDataSetChanged()
        }
        // Reassigned on every result. Special goods (isSpecialGoods == 1) open their URL by type;
        // all others open the detail screen with goodsId.
        adapter?.onItemClickListener = object : ItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                if (goodsList.isNotEmpty()) {
                    val item = goodsList[position]
                    if (item.isSpecialGoods == 1) {
                        WebUrlLauncher.openUrlByType(item.specialGoodsUrlType, item.specialGoodsUrl, this@GoodsListActivity)
                    } else {
                        val intent = Intent(this@GoodsListActivity, GoodDetailActivity::class.java)
                        intent.putExtra("goodsId", item.goodsId)
                        AppUtils.startActivityWithAnim(this@GoodsListActivity, intent)
                    }
                }
            }
        }
    }

    // One-based page index, reset to 1 by refresh and by each new ordering.
    private var pageNo = 1


}
