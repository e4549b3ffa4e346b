/*
 * Displays one news entry as a clickable RecyclerView row. The constructor binds the image and
 * title views and installs a row click handler. render loads the entry's image and sets its title.
 */
package com.zalmevio.client.mvp.holder.discover;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.d.a.b_2;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseViewHolder;
import com.zalmevio.client.bean.NewsResponse;
import com.zalmevio.client.listener.ItemClickListener;

public class NewsItemHolder extends BaseViewHolder<NewsResponse.News> {

	@Bind(R.id.iv_news)
	ImageView iv_news;

	@Bind(R.id.tv_title)
	TextView tv_title;

	public NewsItemHolder(View v, final Activity activity ,final ItemClickListener listener){
		super(v, activity);
		ButterKnife.bind(this, v);
        // Each click passes the holder's current position, so the listener can look up the clicked
        // entry. With a null listener the click does nothing at all, and the b_2.a call is skipped
        // too.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    b_2.a(NewsItemHolder.this.activity, "readNews");
                    listener.onItemClick(v, getPosition());
                }
            }
        });
	}

	@Override
	protected void render(NewsResponse.News news) {
		// Glide shows the news placeholder until news.img has loaded, so the row never sits blank
		// while the image loads.
		Glide.with(activity).load(news.img).placeholder(R.mipmap.placeholder_news).into(iv_news);
		tv_title.setText(news.title);
	}

}
