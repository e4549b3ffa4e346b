/*
 * Binds a list of goods to rows of a RecyclerView, where each row loads the goods picture with
 * Glide and shows the sale price and a struck-through retail price. The list and activity go to
 * BaseRecyclerAdapter, and HomeGoodsHolder fills its views in setData, looking up each view only
 * once, on first use.
 */
package com.zalmevio.client.mvp.adapter

import android.app.Activity
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.zalmevio.client.R
import com.zalmevio.client.bean.GoodListResponse
import com.zalmevio.client.kotlin.BaseRecyclerAdapter
import com.zalmevio.client.kotlin.BaseRecyclerHolder
import com.zalmevio.client.listener.ItemClickListener
import unnamed.TextExtensionsKt.withAbsoluteSize

class HomeGoodsAdapter(val goodsList: List<GoodListResponse.Goods>,
                       val context: Activity)
    : BaseRecyclerAdapter<GoodListResponse.Goods, HomeGoodsAdapter.HomeGoodsHolder>(goodsList, context) {

    override fun getLayoutId(): Int = R.layout.item_today_favor

    inner class HomeGoodsHolder(itemView: View,
                                activity: Activity,
                                itemClickListener: ItemClickListener?) : BaseRecyclerHolder<GoodListResponse.Goods>(itemView, activity, itemClickListener) {

        /**
         * Each view is found and cast the first time it is read, then reused, so the cast throws
         * if the layout gives that id to a different view type.
         */
        private val iv_good by lazy { itemView.findViewById<View>(R.id.iv_good) as ImageView }
        private val tv_favor_price by lazy { itemView.findViewById<View>(R.id.tv_favor_price) as TextView }
        private val tv_retail_price by lazy { itemView.findViewById<View>(R.id.tv_retail_price) as TextView }

        override fun setData(model: GoodListResponse.Goods, position: Int) {
            Glide.with(activity).load(model.goodsPicture).into(iv_good)
            tv_favor_price.text = withAbsoluteSize("${model.salePrice}", 10, 0, 1)
            tv_retail_price.text = withAbsoluteSize("${model.retailPrice}", 10, 0, 1)
            // OR-ing the flag keeps the paint's other flags, and applying it again to a recycled
            // row changes nothing.
            tv_retail_price.paint?.flags = tv_retail_price.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }

    }

}
