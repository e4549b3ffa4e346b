/*
 * Feeds a RecyclerView with ShopBean entries, one TopShopHolder per row. The list is read by
 * getItemCount and onBindViewHolder, and each new row is inflated from layout_top_shop with the
 * Activity as context.
 */
package com.zalmevio.client.mvp.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zalmevio.client.R;
import com.zalmevio.client.bean.ShopBean;
import com.zalmevio.client.mvp.holder.home.TopShopHolder;

import java.util.List;

public class ServiceAdapter extends RecyclerView.Adapter<TopShopHolder>{
	private final Activity mContext;
	private final List<ShopBean> shopBeanList;

	public ServiceAdapter(Activity context,List<ShopBean> shopBeanList) {
		super();
		this.mContext = context;
		this.shopBeanList = shopBeanList;
	}
	
	@Override
	public int getItemCount() {
		// A null list gives zero rows, so onBindViewHolder is then never called and needs no null
		// check of its own.
		return shopBeanList!=null?shopBeanList.size():0;
	}

	@Override
	public void onBindViewHolder(TopShopHolder holder,
								 int position) {
		ShopBean shopBean = shopBeanList.get(position);
		holder.bind(shopBean);
	}

	@Override
	public TopShopHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
		View inflate = View.inflate(mContext, R.layout.layout_top_shop, null);
		TopShopHolder shopHolder = new TopShopHolder(mContext,inflate);
		return shopHolder;
	}
}
