/*
 * Binds activity items into rows of the item_good_activity layout, each row showing the item's
 * activityName as text and its activityIcon loaded by Glide. The holder finds its two views lazily
 * and fills them in setData.
 */
package com.zalmevio.client.mvp.adapter

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.zalmevio.client.R
import com.zalmevio.client.bean.GoodListResponse
import com.zalmevio.client.kotlin.BaseRecyclerAdapter
import com.zalmevio.client.kotlin.BaseRecyclerHolder
import com.zalmevio.client.listener.ItemClickListener

class GoodActivityAdapter(list: List<GoodListResponse.Goods.ActivityItem>, activity: Activity) :
        BaseRecyclerAdapter<GoodListResponse.Goods.ActivityItem, GoodActivityAdapter.GoodsActivityHolder>(list, activity) {


    override fun getLayoutId(): Int {
        return R.layout.item_good_activity
    }

    /**
     * Inner class, so it can reach the enclosing adapter; the listener it receives is passed
     * unchanged to the base holder.
     */
    inner class GoodsActivityHolder(itemView: View, activity: Activity, listener: ItemClickListener?) : BaseRecyclerHolder<GoodListResponse.Goods.ActivityItem>(itemView, activity, listener) {

        /**
         * The lookup and cast run once, on first access, and the result is then kept for the
         * holder's life.
         */
        val iv_activity_icon by lazy { itemView.findViewById<View>(R.id.iv_activity_icon) as ImageView }
        val tv_activity_desc by lazy { itemView.findViewById<View>(R.id.tv_activity_desc) as TextView }

        override fun setData(t: GoodListResponse.Goods.ActivityItem, position: Int) {

            tv_activity_desc.text = t.activityName

            // Glide.with(activity) ties the image request to that activity's lifecycle, so the
            // load is dropped when the activity is destroyed.
            Glide.with(activity)
                    .load(t.activityIcon)
                    .into(iv_activity_icon)
        }
    }

}
