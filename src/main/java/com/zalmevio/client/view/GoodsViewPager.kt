/*
 * A RelativeLayout that shows a swipeable gallery of image URLs, with a row of dots marking the
 * current page. The inflated layout is added as its only child in init, and the pager and dot row
 * inside it are looked up lazily. setImageList installs a GoodsPagerAdapter for the list, rebuilds
 * one dot per image and adds a listener that recolors the dots on each page change. Tapping an
 * image opens PhotoViewActivity with the whole list.
 */
package com.zalmevio.client.view

import android.content.Context
import android.content.Intent
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.zalmevio.client.R
import com.zalmevio.client.kotlin.BasePagerAdapter
import com.zalmevio.client.mvp.activity.home.PhotoViewActivity
import unnamed.TextExtensionsKt.*

class GoodsViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null):
        RelativeLayout(context, attrs) {

    // Inflating with a null root drops the layout's root layout attributes, so addView in init
    // gives it default params.
    var view: View = View.inflate(context, R.layout.layout_goods_viewpager, null)

    val vp_goods by lazy { view.findViewById<View>(R.id.vp_goods) as ViewPager }
    val ll_point by lazy { view.findViewById<View>(R.id.ll_point) as LinearLayout }

    init {
        addView(view)
    }

    fun setImageList(list: List<String>) {
        vp_goods.adapter = GoodsPagerAdapter(list)
        ll_point.removeAllViews()
        // One indicator dot per image, the first one highlighted
        (0..list.size - 1).forEach {
            val view = View(context)
            val params = LinearLayout.LayoutParams(dimenPixelSize(context, R.dimen.x17), dimenPixelSize(context, R.dimen.x17))
            view.layoutParams = params
            if (it != 0)
                params.leftMargin = dimenPixelSize(context, R.dimen.x12)
            view.setBackgroundResource(if (it == 0) R.drawable.shape_circle_red_size_17 else R.drawable.shape_circle_gray_size_17)
            ll_point.addView(view)
        }
        // The listener of an earlier list would still loop over that list's size, past the dots now shown
        vp_goods.clearOnPageChangeListeners()
        vp_goods.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(p0: Int) {
            }

            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
            }

            // Repaints every dot, so selecting page 2 of 3 turns dot 2 red and dots 0 and 1 gray.
            override fun onPageSelected(position: Int) {
                (0..list.size - 1).forEach {
                    val view = ll_point.getChildAt(it)
                    if (position == it)
                        view.setBackgroundResource(R.drawable.shape_circle_red_size_17)
                    else
                        view.setBackgroundResource(R.drawable.shape_circle_gray_size_17)
                }
            }
        })
    }

    inner class GoodsPagerAdapter(list: List<String>) : BasePagerAdapter<String>(list) {
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val image = ImageView(context)
            image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            Glide.with(context).load(list[position]).into(image)
            container?.addView(image)
            image.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val intent = Intent(context, PhotoViewActivity::class.java)
                    // The cast requires the list passed to setImageList to be an ArrayList at
                    // runtime; any other List type throws ClassCastException on tap.
                    intent.putStringArrayListExtra("img_array", list as ArrayList<String>)
                    context.startActivity(intent)
                }
            })
            // The ImageView itself serves as the key object for this page.
            return image
        }
    }
}
