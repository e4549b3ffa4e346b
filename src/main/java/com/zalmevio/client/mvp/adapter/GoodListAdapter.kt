/*
 * Shows each goods as a row with picture, title, formatted sale price, sale count and a nested
 * vertical list of its activities drawn by GoodActivityAdapter. When a goods has more than two
 * activities, only the first two are listed and tv_activity_count becomes a toggle. Each tap
 * replaces the nested adapter with one over the full list or over the first two again, and swaps
 * the arrow drawable. The holder's is_open flag records which state is shown. setData resets it on
 * every bind, so a holder reused for another goods starts collapsed.
 */
package com.zalmevio.client.mvp.adapter

import android.app.Activity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.zalmevio.client.R
import com.zalmevio.client.bean.GoodListResponse
import com.zalmevio.client.kotlin.BaseRecyclerAdapter
import com.zalmevio.client.kotlin.BaseRecyclerHolder
import com.zalmevio.client.listener.ItemClickListener
import unnamed.TextExtensionsKt.getResDrawable
import unnamed.TextExtensionsKt.setRightDrawable
import unnamed.TextExtensionsKt.withAbsoluteSize

class GoodListAdapter(list: List<GoodListResponse.Goods>, activity: Activity) :
        BaseRecyclerAdapter<GoodListResponse.Goods, GoodListAdapter.GoodsHolder>(list, activity) {


    override fun getLayoutId(): Int {
        return R.layout.item_goods
    }

    inner class GoodsHolder(itemView: View, activity: Activity, listener: ItemClickListener?) : BaseRecyclerHolder<GoodListResponse.Goods>(itemView, activity, listener) {

        /**
         * True while the full activity list is shown. Only setData and the click listener it
         * installs read or change it.
         */
        var is_open = false
        private val iv_good by lazy { itemView.findViewById<View>(R.id.iv_good) as ImageView }
        private val tv_good_name by lazy { itemView.findViewById<View>(R.id.tv_good_name) as TextView }
        private val tv_good_price by lazy { itemView.findViewById<View>(R.id.tv_good_price) as TextView }
        private val tv_sell_count by lazy { itemView.findViewById<View>(R.id.tv_sell_count) as TextView }
        val tv_activity_count by lazy { itemView.findViewById<View>(R.id.tv_activity_count) as TextView }
        val rv_good_activity by lazy { itemView.findViewById<View>(R.id.rv_good_activity) as RecyclerView }

        override fun setData(t: GoodListResponse.Goods, position: Int) {

            Glide.with(activity)
                    .load(t.goodsPicture)
                    .into(iv_good)

            tv_good_name.text = t.goodsTitle
            tv_good_price.text = withAbsoluteSize(t.salePrice.toString() + "", 10, 0, 1)
            tv_sell_count.text = "${t.saleCount}"

            // A fresh vertical layout manager is set on the nested list at every bind, before any
            // adapter is attached.
            rv_good_activity.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

            // A recycled holder may still be open for its last goods: each bind starts collapsed
            is_open = false
            setRightDrawable(tv_activity_count, getResDrawable(activity, R.mipmap.arrow_gray_down))
            // Only the first two activities are shown until the list is expanded
            if (t.activityList.size > 2) {
                tv_activity_count.visibility = View.VISIBLE
                // subList(0, 2) is a view of the first two items, safe here because size is above
                // 2. With 5 activities, 2 rows show and the counter is visible. With exactly 2,
                // the else branch shows both and hides the counter.
                rv_good_activity.adapter = GoodActivityAdapter(t.activityList.subList(0, 2), activity)
            } else {
                tv_activity_count.visibility = View.GONE
                rv_good_activity.adapter = GoodActivityAdapter(t.activityList, activity)
            }

            // The listener is set again on every bind and captures the current t, so a reused
            // holder toggles the goods it now shows.
            tv_activity_count.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    if (is_open) {
                        // Collapsing needs at least two items. A tap can only happen when the
                        // counter is visible, which is only when there are more than two.
                        rv_good_activity.adapter = GoodActivityAdapter(t.activityList.subList(0, 2), activity)
                        setRightDrawable(tv_activity_count, getResDrawable(activity, R.mipmap.arrow_gray_down))
                    } else {
                        rv_good_activity.adapter = GoodActivityAdapter(t.activityList, activity)
                        setRightDrawable(tv_activity_count, getResDrawable(activity, R.mipmap.arrow_gray_up))
                    }
                    // The flag flips after the swap, so it now matches the adapter and arrow just
                    // set. The next tap takes the other branch.
                    is_open = !is_open
                }
            })
        }

    }

}
