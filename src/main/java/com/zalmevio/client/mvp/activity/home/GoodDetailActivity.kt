/*
 * Displays one product's detail page, fetched by id through the presenter, and lets the user open
 * a purchase dialog or start a chat. onCreate reads the id from the intent and calls
 * requestDetail, and the presenter answers through showGoodDetail or onRequestFailed. Bus messages
 * can replace the id, which triggers a full reload, or change selectedCount, which only rewrites
 * the selection label. goodDetail, goodsId, selectedCount, qqNumber and buyDialog are shared by
 * the load callback, the click handler and the bus handler.
 */
package com.zalmevio.client.mvp.activity.home

import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.zalmevio.client.R
import com.zalmevio.client.base.BaseTitleActivity
import com.zalmevio.client.bean.GoodDetailResponse
import com.zalmevio.client.mvp.adapter.GoodActivityAdapter
import com.zalmevio.client.mvp.contract.GoodDetailContract
import com.zalmevio.client.mvp.presenter.GoodDetailPresenter
import com.zalmevio.client.protocol.rx.RxBus
import com.zalmevio.client.utils.GlobalUtils
import com.zalmevio.client.view.GoodsViewPager
import com.zalmevio.client.view.dialog.BuyGoodDialog
import com.zalmevio.client.view.layout.GenericTitleLayout
import com.zalmevio.client.view.layout.PageStatusLayout
import rx.functions.Action1
import unnamed.TextExtensionsKt.*

class GoodDetailActivity : BaseTitleActivity<GoodDetailContract.View2, GoodDetailPresenter>(), View.OnClickListener, GoodDetailContract.View2 {

    //自定义标题
    val titleLayout by lazy { findViewById<View>(R.id.gtl_base) as GenericTitleLayout }
    // 缺省页控件
    val pageStatusLayout by lazy { findViewById<View>(R.id.psl_good_detail) as PageStatusLayout }
    // Each lazy view runs findViewById on first access and casts the result, so none may be
    // touched before the content view from initViews is in place.
    val activityRecycler by lazy { findViewById<View>(R.id.rv_good_activity) as RecyclerView }
    val goodsViewPager by lazy { findViewById<View>(R.id.gvp) as GoodsViewPager }
    val selectLayout by lazy { findViewById<View>(R.id.rl_select) as RelativeLayout }
    val goodNameText by lazy { findViewById<View>(R.id.tv_good_name) as TextView }
    val goodDescText by lazy { findViewById<View>(R.id.tv_good_desc) as TextView }
    val favorPriceText by lazy { findViewById<View>(R.id.tv_favor_price) as TextView }
    val retailPriceText by lazy { findViewById<View>(R.id.tv_retail_price) as TextView }
    val deliveryPriceText by lazy { findViewById<View>(R.id.tv_delivery_price) as TextView }
    val sellCountText by lazy { findViewById<View>(R.id.tv_sell_count) as TextView }
    val selectText by lazy { findViewById<View>(R.id.tv_select) as TextView }
    val buyText by lazy { findViewById<View>(R.id.tv_buy) as TextView }
    val contactImage by lazy { findViewById<View>(R.id.iv_contact) as ImageView }
    val detailWebView by lazy { findViewById<View>(R.id.wv_good_detail) as WebView }

    private var buyDialog: BuyGoodDialog? = null
    // Copied from each loaded detail and read only when the contact image is tapped.
    private var qqNumber: String? = null        // 客服QQ号码

    var goodDetail: GoodDetailResponse.GoodDetail? = null   // 商品详情
    var goodsId: Long? = null    // 商品id
    // Starts at 1 and is changed only by a bus message; showGoodDetail does not reset it, so a
    // reload for a new id keeps the previous count.
    var selectedCount: Int = 1   // 选中的商品数量

    override fun initViews() {
        setContentView(R.layout.activity_good_detail)
    }

    override fun createPresenter() = GoodDetailPresenter()

    override fun getTitleBar(): GenericTitleLayout = titleLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleCenter("商品详情")
        activityRecycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // getLongExtra returns 0 when the extra is absent, so goodsId is non-null before the first
        // requestDetail call.
        goodsId = intent.getLongExtra("goodsId", 0)
        requestDetail()
        subscribeEvents()
    }

    // 事件监听
    private fun subscribeEvents() {
        buyText.setOnClickListener(this)
        selectLayout.setOnClickListener(this)
        contactImage.setOnClickListener(this)

        // 重新刷新页面
        loadSubscription = RxBus.getInstance().toObserverable().subscribe(object : Action1<Any> {

            override fun call(any: Any?) {
                if (any is Message) {
                    when (any.what) {
                        10015 -> {     // 商品id改变
                            // Replacing the id and calling requestDetail reloads every field, the
                            // images, the activity list and an open dialog's data.
                            goodsId = any.obj as Long
                            requestDetail()
                        }

                        10016 -> { // 商品数量改变
                            selectedCount = any.obj as Int
                            // Names longer than 10 characters are cut to their first 10 plus
                            // "...", so a 12-character name shows 13; the colour range 0 to 3
                            // spans exactly the three-character prefix.
                            selectText.text = withForegroundColor("已选：${goodDetail?.getGOODS_NAME().let {
                                                if (it!!.length > 10) {
                                                    it.substring(0, 10) + "..."
                                                } else {
                                                    it
                                                }
                                            }},$selectedCount 件",
                                            getResColor(this@GoodDetailActivity, R.color.gray_normal_1), 0, 3)
                        }
                    }
                }
            }
        })
    }

    // 请求数据
    private fun requestDetail() {
        // The loading state stays until the presenter calls showGoodDetail or onRequestFailed,
        // each of which replaces it.
        pageStatusLayout.showLoading()
        (presenter as GoodDetailPresenter).loadGoodDetail(goodsId!!)
    }

    // 加载详情成功
    override fun showGoodDetail(goodDetail: GoodDetailResponse.GoodDetail?) {
        pageStatusLayout.showContent()
        qqNumber = goodDetail?.tmCustomServiceQQ
        this.goodDetail = goodDetail

        goodNameText.text = goodDetail?.getGOODS_TITLE()
        goodDescText.text = goodDetail?.getGOODS_DESC()
        // The size range 0 to 1 covers only the currency sign, leaving the number at its normal
        // size.
        favorPriceText.text = withAbsoluteSize("￥${goodDetail?.getSALE_PRICE()}", 10, 0, 1)
        retailPriceText.text = withAbsoluteSize("￥${goodDetail?.getRETAIL_PRICE()}", 10, 0, 1)
        // Adds strike-through to the paint flags so the retail price shows as crossed out.
        retailPriceText.paint.flags = retailPriceText.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        deliveryPriceText.text = "快递:${goodDetail?.getEXPRESS_PRICE()}元"
        sellCountText.text = "${goodDetail?.getSALE_COUNT()}人购买"
        selectText.text = withForegroundColor("已选：${goodDetail?.getGOODS_NAME().let {
            if (it!!.length > 10) {
                it.substring(0, 10) + "..."
            } else {
                it
            }
        }}，$selectedCount 件",
                getResColor(this, R.color.gray_normal_1), 0, 3)

        // The response's HTML string is rendered directly as UTF-8 text/html rather than loaded
        // from a URL.
        detailWebView.loadDataWithBaseURL(null, goodDetail?.getGOODS_DETAIL(), "text/html", "utf-8", null)
        detailWebView.settings.javaScriptEnabled = true
        detailWebView.settings.useWideViewPort = true
        detailWebView.settings.loadWithOverviewMode = true
        detailWebView.settings.setSupportZoom(true)
        detailWebView.settings.displayZoomControls = true
        detailWebView.setWebChromeClient(WebChromeClient())

        // The pager and adapter are rebuilt from the new lists on every successful load.
        goodsViewPager.setImageList(goodDetail?.imgList!!)
        activityRecycler.adapter = GoodActivityAdapter(goodDetail?.activityList!!, this)
        // An existing dialog, built by an earlier tap, gets the fresh detail; none is created
        // here.
        buyDialog?.setData(goodDetail)
    }

    override fun onRequestFailed(errMsg: String?) {
        super.onRequestFailed(errMsg)
        // Retry calls requestDetail, which uses the current goodsId, so after a bus-driven id
        // change it fetches the new good.
        pageStatusLayout.showError(View.OnClickListener { requestDetail() })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_buy, R.id.rl_select -> {
                // Both the buy button and the selection row build a new dialog on every tap and
                // fill it with the last loaded detail.
                buyDialog = BuyGoodDialog(this)
                buyDialog?.setData(goodDetail)
                buyDialog?.show()
            }

            R.id.iv_contact -> { // 联系客服
                try {
                    // If no installed app handles this URI, startActivity throws, and the catch
                    // shows a toast instead.
                    val url = "mqqwpa://im/chat?chat_type=wpa&uin=$qqNumber&version=1"
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (e: Exception) {
                    e.printStackTrace()
                    GlobalUtils.showToast("请先安装最新版的qq!")
                }
            }
        }
    }
}
