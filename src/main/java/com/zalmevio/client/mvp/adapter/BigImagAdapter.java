package com.zalmevio.client.mvp.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.zalmevio.client.R;
import com.zalmevio.client.view.photoview.PhotoView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Pages of full-size photos loaded by Glide. Each page view is cached by position until the
 * pager destroys that page.
 */
public class BigImagAdapter extends PagerAdapter {

    private Context context;
    private ArrayList<String> pathArray;
    private HashMap<Integer,View> map = new HashMap<>();
    private boolean isNetImage;

    public BigImagAdapter(Context context, ArrayList<String> pathArray){
        this.context = context;
        this.pathArray = pathArray;
    }

    @Override
    public int getCount() {
        // A null path list gives zero pages.
        return pathArray==null?0:pathArray.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        //创建一个图片显示view，并且将它添加到ViewPager中
        View view = map.get(position);
        // The view is only added to the container when first created. destroyItem removes it
        // from the container and the cache.
        if (view == null) {
            view = View.inflate(context, R.layout.item_bigimg, null);
            PhotoView photoView = (PhotoView) view.findViewById(R.id.image);
            if(isNetImage) {
                Glide.with(context).load(pathArray.get(position)).into(photoView);
            }else{
                Glide.with(context).load(pathArray.get(position)).into(photoView);
            }
            container.addView(view);
            map.put(position, view);
        }
        //返回一个和该ViewPager所创建的所有view关联的Object。一般我们所使用的都是View,但是为了不一样的用法所以会允许是Object类型
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        map.remove(position);
    }

    public void setNetImage(boolean netImage) {
        isNetImage = netImage;
    }
}
