/*
 * Abstract base for items shown in the home list, which can be ordered by their position field.
 */
package com.zalmevio.client.bean;

import android.support.annotation.NonNull;

import com.zalmevio.client.mvp.holder.home.viewholder.HomeItemType;

/**
 * 首页列表原子对象,所有的显示到列表的对象都需要继承它
 */
public abstract class HomeListBean extends Base implements HomeItemType {
    public int position;

    /**
     * Orders ascending by position: position 2 against 5 gives a negative result; o must be a
     * non-null HomeListBean, or the cast or field access throws.
     */
    @Override
    public int compareTo(@NonNull Object o) {
        // 使用Integer自身的比较器实现
        return Integer.valueOf(this.position).compareTo(((HomeListBean) o).position);
    }
}
