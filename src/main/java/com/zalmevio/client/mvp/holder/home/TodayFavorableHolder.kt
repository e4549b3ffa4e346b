/*
 * Builds a home-screen section that lists goods in a horizontal scrolling row, with a button that
 * opens the full goods list. createView must run before bindData, because it inflates the layout
 * and stores the RecyclerView and button that bindData and the click handler use. Until then both
 * are null, and the safe calls skip them. Each bindData call makes a new HomeGoodsAdapter for the
 * given list.
 */
package com.zalmevio.client.mvp.holder.home

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zalmevio.client.R
import com.zalmevio.client.base.BaseItemView
import com.zalmevio.client.bean.GoodListResponse
import com.zalmevio.client.listener.ItemClickListener
import com.zalmevio.client.mvp.activity.home.GoodDetailActivity
import com.zalmevio.client.mvp.activity.home.GoodsListActivity
import com.zalmevio.client.mvp.adapter.HomeGoodsAdapter
import com.zalmevio.client.utils.AppUtils
import com.zalmevio.client.utils.WebUrlLauncher

class TodayFavorableHolder(context: Activity,
                           parent: ViewGroup?) : BaseItemView<List<GoodListResponse.Goods>>(context, parent), View.OnClickListener {

    private var recyclerView: RecyclerView? = null
    private var moreButton: TextView? = null

    private fun bindMoreClick() {
        moreButton?.setOnClickListener(this)
    }
    override fun createView(parent: ViewGroup?): View {
        // The parent is passed only for layout params; attachToRoot is false, so the caller adds
        // the returned view itself.
        val view = LayoutInflater.from(activity).inflate(R.layout.layout_today_favorable, parent, false)
        recyclerView = view.findViewById<View>(R.id.rv_today) as RecyclerView
        moreButton = view.findViewById<View>(R.id.tv_more_goods) as TextView
        recyclerView?.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        bindMoreClick()
        return view
    }

    override fun bindData(data: List<GoodListResponse.Goods>) {
        val adapter = HomeGoodsAdapter(data, activity)
        recyclerView?.adapter = adapter
        // The position indexes the same list the adapter was built from, so the tapped row and the
        // goods read here match.
        adapter.onItemClickListener = ItemClickListener { view, position ->
            val goods = data[position]
            // Only an isSpecialGoods value of 1 opens the goods URL by its type; any other value
            // opens the detail screen with the goodsId extra.
            if (goods.isSpecialGoods == 1) {
                WebUrlLauncher.openUrlByType(
                        goods.specialGoodsUrlType,
                        goods.specialGoodsUrl,
                        activity
                )
            } else {
                val intent = Intent(activity, GoodDetailActivity::class.java)
                intent.putExtra("goodsId", goods.goodsId)
                AppUtils.startActivityWithAnim(activity, intent)
            }
        }
    }

    override fun onClick(v: View?) {
        // Only the more-goods button is registered with this listener, and clicks on any other id
        // are ignored.
        when (v?.id) {
            R.id.tv_more_goods -> AppUtils.startActivity(activity, GoodsListActivity::class.java)
        }
    }


}
