/*
 * Pages are plain Views: they are matched by identity and removed on destroy, so a subclass's
 * instantiateItem must return the View it adds.
 */
package com.zalmevio.client.kotlin

import android.support.v4.view.PagerAdapter
import android.view.View
import android.view.ViewGroup

open class BasePagerAdapter<T>(val list: List<T>) : PagerAdapter() {
  override fun isViewFromObject(view: View, `object`: Any): Boolean {
    return view === `object`
  }

  override fun getCount(): Int {
    return list.size
  }

  override fun getItemPosition(`object`: Any): Int {
    // POSITION_NONE makes notifyDataSetChanged destroy and rebuild every page.
    return PagerAdapter.POSITION_NONE
  }

  override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
    container.removeView(`object` as View)
  }
}
