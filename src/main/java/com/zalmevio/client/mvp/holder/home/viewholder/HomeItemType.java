/*
 * Home list items report their view type through a factory and can be ordered.
 */
package com.zalmevio.client.mvp.holder.home.viewholder;

import com.zalmevio.client.mvp.holder.home.factory.HomeItemFactory;

public interface HomeItemType extends Comparable {
    int type(HomeItemFactory factory);
}
