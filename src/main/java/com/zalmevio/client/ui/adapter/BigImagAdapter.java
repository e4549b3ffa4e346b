package com.zalmevio.client.ui.adapter;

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
 * Pager of zoomable images, one page per entry in pathArray; each page is kept by position in map
 * until the pager destroys it.
 */
public class BigImagAdapter extends PagerAdapter {

	private Context context;
    private ArrayList<String> pathArray;
	private HashMap<Integer, View> map = new HashMap<Integer, View>();
	private boolean isNetImage;
	public BigImagAdapter(Context context,ArrayList<String> pathArray){
		this.context=context;
		this.pathArray=pathArray;
	}
	public void setNetImage(boolean isNetImage) {
		this.isNetImage = isNetImage;
	}
	@Override
	public int getCount() {
		return pathArray==null?0:pathArray.size();
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0==arg1;
	}
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
		map.remove(position);
	}
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// A position still cached returns its view, so it is neither inflated nor added to the
		// container again.
		View view=map.get(position);
		if (view==null) {
			view=View.inflate(context, R.layout.item_bigimg, null);
			PhotoView photoView = (PhotoView) view.findViewById(R.id.image);
			// Net images load the path as given; local paths are wrapped with the file scheme the
			// image loader expects.
			if (isNetImage) {
				ImageLoader.getInstance().displayImage(pathArray.get(position),photoView);
			}else {
				ImageLoader.getInstance().displayImage(ImageDownloader.Scheme.FILE.wrap(pathArray.get(position)),photoView);
			}
			container.addView(view);
			map.put(position, view);
		}
		return view;
	}

}
