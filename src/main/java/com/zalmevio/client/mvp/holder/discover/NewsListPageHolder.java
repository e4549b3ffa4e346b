/*
 * Builds a pull-to-refresh news page for one category that pages through the feed ten entries at a
 * time. The constructor inflates the layout and wires the refresh and load-more listeners. The
 * caller then adds getView to the screen and calls loadNews. NewsAdapter shares newsList, so
 * clearing or appending entries only needs a notify, and the listeners and loadNews keep
 * pageIndex, category and newsList in step.
 */
package com.zalmevio.client.mvp.holder.discover;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.bean.NewsResponse;
import com.zalmevio.client.listener.ItemClickListener;
import com.zalmevio.client.manager.MyLinearLayoutManager;
import com.zalmevio.client.mvp.adapter.NewsAdapter;
import com.zalmevio.client.protocol.rx.HttpData;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.utils.LogUtils;
import com.zalmevio.client.utils.WebUrlLauncher;
import com.zalmevio.client.view.layout.PageStatusLayout;
import com.zalmevio.client.view.springview.DefaultFooter;
import com.zalmevio.client.view.springview.DefaultHeader;
import com.zalmevio.client.view.springview.SpringView;

import rx.Observer;

import java.util.ArrayList;
import java.util.List;

public class NewsListPageHolder{

    @Bind(R.id.iv_to_top)
    ImageView iv_to_top;

    @Bind(R.id.rv_access)
    RecyclerView rv_news;

    @Bind(R.id.psl_access)
    PageStatusLayout psl_news;

    @Bind(R.id.sv_access)
    SpringView sv_news;

    private View rootView;

	/**
	 * Handed to NewsAdapter by reference; it is cleared on refresh and appended on each successful
	 * page.
	 */
	private List<NewsResponse.News> newsList;

    /**
     * One-based page number sent with each request; a value of 1 also marks a first load, which
     * shows the loading state.
     */
    private int pageIndex = 1;

    private NewsAdapter newsAdapter;

    /**
     * Stored by loadNews so that refresh and load-more reuse the last requested category.
     */
    private String category;

	private final Activity activity;

    public NewsListPageHolder(Activity activity) {
        this.activity = activity;
        initView(activity);
        initListeners();
    }


    private void initView(Activity activity) {
        rootView = View.inflate(activity, R.layout.layout_access_page, null);
        ButterKnife.bind(this, rootView);
        rv_news.setLayoutManager(new MyLinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        sv_news.setHeader(new DefaultHeader(activity));
        sv_news.setFooter(new DefaultFooter(activity));
        newsList = new ArrayList<NewsResponse.News>();
    }

    private void initListeners() {
        sv_news.setListener(new SpringView.OnFreshListener() {

            @Override
            public void onRefresh() {
                // Clearing before the request means a failed refresh finds the list empty and
                // shows the error view with retry.
                newsList.clear();
                if(newsAdapter != null){
                    newsAdapter.notifyDataSetChanged();
                }
                pageIndex = 1;
                loadNews(category);
            }

            @Override
            public void onLoadMore() {
                // Advanced before the request; a failed load under shown items steps it back, so
                // the next pull asks for the same page.
                pageIndex++;
                loadNews(category);
            }
        });
    }

	public View getView() {
		return rootView;
	}

    public void loadNews(final String category) {
        this.category = category;
        if(pageIndex == 1){
            psl_news.showLoading();
        }
        HttpData.getInstance().getNews(category, pageIndex, 10, new Observer<NewsResponse>() {
            @Override
            public void onNext(NewsResponse newsResponse) {
                // Ends the header or footer animation for every response, including one with a
                // nonzero code.
                sv_news.onFinishFreshAndLoad();
                // A nonzero code changes no page state, so a page-1 loading overlay stays up.
                if(newsResponse.code == 0){
                    psl_news.showContent();
                    iv_to_top.setVisibility(View.GONE);
                    if(newsResponse.data != null){
                        newsList.addAll(newsResponse.data);
                    }
                    // Checked after appending, so an empty later page still keeps the earlier
                    // entries on screen. The empty message appears only when the whole list is
                    // empty.
                    if(newsList.size()>0){
                        // The adapter is created once over newsList; later pages only notify it,
                        // because it reads the same list.
                        if(newsAdapter == null){
                            newsAdapter = new NewsAdapter(activity, newsList);
                            rv_news.setAdapter(newsAdapter);
                        }else{
                            newsAdapter.notifyDataSetChanged();
                        }
                        // Installed again on each non-empty response. pos indexes into newsList,
                        // and the entry's urlType and url are passed to WebUrlLauncher.
                        newsAdapter.setOnItemClickListener(new ItemClickListener() {
                            @Override public void onItemClick(View view, int pos) {
                                LogUtils.logError("devuser","wtf===========================");
                                NewsResponse.News news = newsList.get(pos);
                                WebUrlLauncher.openUrlByType(news.urlType, news.url, activity);
                            }
                        });
                    }else{
                        psl_news.showEmpty("当前没有资讯，敬请期待~~");
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
                sv_news.onFinishFreshAndLoad();
                AppUtils.showShortToast("网络连接异常");
                // With nothing shown, retry reloads the stored category at the current page. After
                // a failed refresh that page is still 1.
                if(newsList.isEmpty()){
                    psl_news.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadNews(category);
                        }
                    });
                }else{
                    pageIndex--;
                }
            }

            @Override
            public void onCompleted() {

            }
        });
    }
}
