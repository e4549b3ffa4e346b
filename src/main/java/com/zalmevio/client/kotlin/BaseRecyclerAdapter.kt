/*
 * Binds a fixed list to a RecyclerView. onCreateViewHolder inflates the subclass's layout and
 * builds holder type E by reflection. onBindViewHolder then fills the holder and routes row clicks
 * to onItemClickListener.
 */
package com.zalmevio.client.kotlin

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalmevio.client.listener.ItemClickListener
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class BaseRecyclerAdapter<T, E : BaseRecyclerHolder<T>>(val list: List<T>, val activity: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  var onItemClickListener : ItemClickListener? = null

  override fun getItemCount(): Int{
    return list.size
  }

  abstract fun getLayoutId(): Int

  fun getRootView(parent: ViewGroup?): View {
    val convertView = LayoutInflater.from(activity).inflate(getLayoutId(), parent, false)
    return convertView
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    (holder as BaseRecyclerHolder<T>).setData(list[position], position)
    // The listener is read at click time, so setting it later still works, but the position is the
    // one captured when the row was bound.
    holder.itemView.setOnClickListener { view -> onItemClickListener?.onItemClick(view, position) }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): E {
    // create the holder type E declared by the subclass via reflection
    var type: Type = javaClass.genericSuperclass
    // Index 1 is E, which the direct subclass must name as a concrete class. Its public
    // constructor must take exactly this subclass, View, Activity and ItemClickListener, and it
    // gets the listener as it stands when the holder is created.
    type = (type as ParameterizedType).actualTypeArguments[1]
    val holder = (type as Class<*>).getConstructor(
        javaClass, View::class.java, Activity::class.java, ItemClickListener::class.java)
        .newInstance(this, getRootView(parent), activity, onItemClickListener) as E
    return holder
  }

}
