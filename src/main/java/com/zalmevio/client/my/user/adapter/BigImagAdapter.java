/*
 * Backs a view pager of zoomable image pages. instantiateItem inflates a page, starts ImageLoader
 * on that page's path, adds the page to the container and caches it in map by position.
 * destroyItem removes the page from both the container and map. isNetImage must be set before
 * pages are built, because it decides whether a path is loaded as it is or wrapped as a file URI.
 */
package com.zalmevio.client.my.user.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.zalmevio.client.R;
import com.zalmevio.client.view.photoview.PhotoView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Pages full-size images from URLs or local file paths. Each page's view is kept by position in map
 * until the pager destroys that page.
 */
public class BigImagAdapter extends PagerAdapter {

	private HashMap<Integer ,View> map = new HashMap<Integer, View>();
	private ArrayList<String> pathArray;
	private Context context;
	private boolean isNetImage;
	public void setNetImage(boolean isNetImage) {
		this.isNetImage = isNetImage;
	}
	public BigImagAdapter(Context context,ArrayList<String>pathArray ) {
		this.context = context;
		this.pathArray = pathArray;
		
	}
	@Override
	public int getCount() {
		// A null path list gives zero pages.
		return pathArray == null ? 0 : pathArray.size();
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
		// Removing the cached view means a later instantiateItem for this position inflates and
		// loads the page again.
		map.remove(position);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = map.get(position);
		// A page still cached in map is returned as it is and is not added to the container again.
		if (view == null) {
			view = View.inflate(context, R.layout.item_bigimg, null);
			PhotoView imageView = (PhotoView) view
					.findViewById(R.id.image);

			if (isNetImage) {
				ImageLoader.getInstance().displayImage(pathArray.get(position),
						imageView);
			} else {
				// Local paths get the file scheme prefix so ImageLoader reads them from disk.
				ImageLoader.getInstance().displayImage(
						ImageDownloader.Scheme.FILE.wrap(pathArray.get(position)), imageView);
			}

			container.addView(view);
			map.put(position, view);
		
			
		}

		return view;
	}


}
