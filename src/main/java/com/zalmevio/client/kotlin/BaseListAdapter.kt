/*
 * Shows a fixed list in an AdapterView. A row holder is created once for each new row view and is
 * reused through the view's tag when the row is recycled.
 */
package com.zalmevio.client.kotlin

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class BaseListAdapter<T, E : BaseHolder<T>>(val list: List<T>, val activity: Activity) : BaseAdapter() {

  override fun getCount(): Int {
    return list.size
  }

  override fun getItem(position: Int): T {
    return list[position]
  }

  override fun getItemId(position: Int): Long {
    return position.toLong()
  }

  override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
    var holder: E
    var convertView = convertView
    if (convertView == null) {
      // create the holder type E declared by the subclass via reflection
      var type: Type = javaClass.genericSuperclass
      // Index 1 is E, so the direct subclass must name E as a concrete class. Its public
      // constructor must take exactly this subclass, Activity and ViewGroup.
      type = (type as ParameterizedType).actualTypeArguments[1]
      holder = (type as Class<*>).getConstructor(javaClass, Activity::class.java, ViewGroup::class.java)
          .newInstance(this, activity, parent) as E

      convertView = holder.rootView
      convertView.tag = holder

    } else {
      // A recycled row carries the holder stored in its tag above.
      holder = convertView.tag as E
    }

    holder.setData(list[position], position)

    return convertView
  }
}
