/*
 * Shows a product's picture, price, selectable group options and a quantity picker in a full-width
 * bottom dialog, and opens the order-checking screen with the chosen values. setData must run
 * before the quantity changes, because the label code reads the product name with !! and throws if
 * detail or its name is null. setData fills the views and builds one RadioButton per group entry.
 * Quantity changes and group taps are sent out through RxBus as Message objects with codes 10016
 * and 10015, and this dialog itself only rewrites the "selected" label.
 */
package com.zalmevio.client.view.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Message
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import com.bumptech.glide.Glide
import com.zalmevio.client.R
import com.zalmevio.client.bean.GoodDetailResponse
import com.zalmevio.client.mvp.activity.indent.CheckIndentActivity
import com.zalmevio.client.protocol.rx.RxBus
import com.zalmevio.client.view.AddGoodsView
import com.zalmevio.client.view.layout.FlowLayout
import com.zalmevio.client.view.roundimageview.RoundedImageView
import unnamed.TextExtensionsKt.*

class BuyGoodDialog : Dialog, View.OnClickListener {
    var view: View

    // Each view is looked up on first access, so view must already hold the inflated layout; the
    // constructor assigns it before initEvent touches any of these.
    val iv_close : ImageView by lazy { view.findViewById<View>(R.id.iv_close) as ImageView }
    val riv_good : RoundedImageView by lazy { view.findViewById<View>(R.id.riv_good) as RoundedImageView }
    val tv_good_price : TextView by lazy { view.findViewById<View>(R.id.tv_good_price) as TextView }
    val tv_select : TextView by lazy { view.findViewById<View>(R.id.tv_select) as TextView }
    val tv_buy : TextView by lazy { view.findViewById<View>(R.id.tv_buy) as TextView }
    val fl_group : FlowLayout by lazy { view.findViewById<View>(R.id.fl_group) as FlowLayout }
    val agv : AddGoodsView by lazy { view.findViewById<View>(R.id.agv) as AddGoodsView }

    var detail : GoodDetailResponse.GoodDetail? = null


    constructor(context: Context) : super(context,R.style.dialogTheme) {
        view = View.inflate(context, R.layout.layout_buy_dialog, null)
        setContentView(view)
        // full-width dialog anchored to the bottom of the screen
        val params = window!!.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.x = 0
        params.y = -1000
        params.gravity = Gravity.BOTTOM
        // Writing back the edited attributes makes the width, gravity and offsets take effect on
        // the dialog window.
        onWindowAttributesChanged(params)
        initEvent()
    }

    private fun initEvent() {
        iv_close.setOnClickListener(this)
        tv_buy.setOnClickListener(this)
        // Adding and removing items go through the same handler, so the label and the broadcast
        // receive the new total either way.
        agv.setOnGoodsChangeListener(object : AddGoodsView.OnGoodsChangeListener{
            override fun onAdd(count: Int) {
               onGoodsCountChange(count)
            }

            override fun onMinus(count: Int) {
                onGoodsCountChange(count)
            }

        })
    }

    private fun onGoodsCountChange(count:Int){
        // Names longer than 10 characters are cut: a 14-character name shows its first 10
        // characters followed by "...".
        tv_select.text = "已选：${if(detail?.getGOODS_NAME()!!.length > 10) "${detail?.getGOODS_NAME()?.substring(0,10)}..." 
        else detail?.getGOODS_NAME()},${count} 件"
        // broadcast the new goods count
        val msg = Message.obtain()
        // The count travels as msg.obj under what 10016, so any receiver must match that code and
        // cast obj back to Int.
        msg.obj =  count
        msg.what = 10016
        RxBus.getInstance().send(msg)
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.iv_close -> {
                dismiss()
            }
            R.id.tv_buy -> {
                val intent = Intent(context,CheckIndentActivity::class.java)
                // Every value the order screen needs is passed as a string-keyed extra; the count
                // comes live from the quantity picker rather than from detail.
                intent.putExtra("orderType","4")
                intent.putExtra("count",agv.getGoodsCount())
                intent.putExtra("goodsName",detail?.getGOODS_TITLE())
                intent.putExtra("goodsGroup",detail?.getGOODS_NAME())
                intent.putExtra("price",detail?.getSALE_PRICE().toString())
                intent.putExtra("goodsId",detail?.getGOODS_ID())
                intent.putExtra("picture",detail?.getGOODS_PICTURE())
                intent.putExtra("deliveryPrice",detail?.getEXPRESS_PRICE())
                context.startActivity(intent)
            }
            else -> {}
        }
    }

    fun setData(detail1: GoodDetailResponse.GoodDetail?) {
        detail = detail1
        val group = detail?.getGoodsGroup()
        Glide.with(context).load(detail?.getGOODS_PICTURE()).into(riv_good)
        tv_good_price.text = withAbsoluteSize("￥${detail?.getSALE_PRICE()}",10,0,1)
        tv_select.text = "已选：${if(detail?.getGOODS_NAME()!!.length > 10) "${detail?.getGOODS_NAME()?.substring(0,10)}..." 
        else detail?.getGOODS_NAME()}，${agv.getGoodsCount()}件"
        // Clearing the old buttons first keeps repeated setData calls from stacking duplicate
        // group options.
        fl_group.removeAllViews()
        val padding = dimenPixelSize(context, R.dimen.x40)
        val padding1 = dimenPixelSize(context, R.dimen.x22)
        fl_group.setPadding(padding,0,padding,padding)
        fl_group.setSpace(padding,padding)
        group?.forEach { index ->
            RadioButton(context).apply {
                // The radio circle is hidden, so only the selector background and text colour show
                // whether a button is checked.
                setButtonDrawable(ColorDrawable(Color.TRANSPARENT))
                text = index.getShortName()
                setTextColor(context.resources.getColorStateList(R.color.rg_main_text_color_selector))
                setBackgroundResource(R.drawable.selector_good_group)
                gravity = Gravity.CENTER
                textSize = 12f
                setPadding(padding1,padding1/2,padding1,padding1/2)
                // Preselects the option whose goods id equals the id of the product currently
                // shown.
                isChecked = detail?.getGOODS_ID() == index.getGoodsId()
                fl_group.addView(this)
            }
        }
        fl_group.setOnItemClickListener(object : FlowLayout.OnItemClickListener{
            override fun onItemClick(parent: View?, position: Int) {
                // The buttons are not inside a RadioGroup, so single choice is kept by hand: the
                // tapped index is checked and every other child is unchecked.
                for (count in 0..fl_group.getChildCount() - 1) {
                    val view = fl_group.getChildAt(count)
                    (view as RadioButton).isChecked = position == count
                }
                // broadcast the goods id of the chosen group
                val id = group!![position].getGoodsId()
                val msg = Message.obtain()
                msg.obj = id
                msg.what = 10015
                RxBus.getInstance().send(msg)
            }

        })

    }
}
