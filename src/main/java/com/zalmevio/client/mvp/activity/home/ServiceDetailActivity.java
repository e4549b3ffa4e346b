/*
 * Shows the detail screen for one service: a pull-to-zoom list whose zoom area is an image pager
 * and whose header shows the name, sold count and page counter, above a bar with two prices and an
 * order button. onCreate builds the header, asks the presenter to load the service named by the
 * "serviceInfoId" extra, then attaches listeners. The presenter answers through showServiceDetail
 * or onRequestFailed. The stored serviceDetail is then read by the list adapter, the pager and the
 * order button. The list lays rows out by fixed position, with up to three comment rows before a
 * closing row.
 */
package com.zalmevio.client.mvp.activity.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BasePagerAdapter2;
import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.base.BaseViewHolder;
import com.zalmevio.client.bean.ServiceDetailResponse;
import com.zalmevio.client.mvp.contract.ServiceDetailContract;
import com.zalmevio.client.mvp.presenter.CarServiceDetailPresenter;
import com.zalmevio.client.mvp.holder.home.AccessCountHolder;
import com.zalmevio.client.mvp.holder.home.AccessTitleHolder;
import com.zalmevio.client.mvp.holder.home.BusinessAccessHolder;
import com.zalmevio.client.mvp.holder.home.BusinessInfoHolder;
import com.zalmevio.client.mvp.holder.home.ServicePriceHolder;
import com.zalmevio.client.mvp.holder.home.ServiceDetailHolder;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.utils.CarPayHelper;
import com.zalmevio.client.utils.LogUtils;
import com.zalmevio.client.view.layout.GenericTitleLayout;
import com.zalmevio.client.view.layout.PageStatusLayout;
import com.zalmevio.client.view.pulltozoom.PullToZoomRecyclerViewEx;
import com.zalmevio.client.view.pulltozoom.RecyclerViewHeaderAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务详情
 */
public class ServiceDetailActivity extends BaseTitleActivity implements View.OnClickListener,
		ServiceDetailContract.View2 {

	@Bind(R.id.ptz_business_detail)
	protected PullToZoomRecyclerViewEx ptz_business_detail;

	@Bind(R.id.tv_real_price)
	protected TextView tv_real_price;

	@Bind(R.id.tv_service_price)
	protected TextView tv_service_price;

	@Bind(R.id.gtl_base)
	protected GenericTitleLayout gtl_base;//统标题布局

	@Bind(R.id.psl_service_detail)
	PageStatusLayout psl_service_detail;

	@Bind(R.id.tv_make_indent)
	TextView tv_make_indent;

	/**
	 * Single-column vertical grid; the scroll listener reads it to find the first visible row, so
	 * it must be the manager given to the list.
	 */
	private GridLayoutManager layoutManager;

	private ServiceDetailAdapter adapter;

	private ViewPager zoomPager;

	private TextView imgCountText;

	private TextView serviceNameText;

	private TextView sellCountText;

	/**
	 * Null until the presenter delivers a result; the list adapter is only created after it is
	 * set.
	 */
	private ServiceDetailResponse.ServiceDetail serviceDetail;

	/**
	 * Shared with the image pager adapter and the page counter; showServiceDetail appends to it
	 * rather than replacing it.
	 */
	private List<ServiceDetailResponse.ServiceDetail.ShopInfo.Img> imgList = new ArrayList<>();

	@Override
	protected void initViews() {
		setContentView(R.layout.activity_service_detail);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// initHeaderView must run before bindListeners, since the listeners go on zoomPager and
		// read layoutManager, both created there.
		super.onCreate(savedInstanceState);
		initHeaderView();
		loadData();
		bindListeners();
	}

	/**
	 * loadData casts presenter to this type, which the declared return type keeps true for any
	 * override.
	 */
	protected CarServiceDetailPresenter newPresenter() {
		return new CarServiceDetailPresenter();
	}

	@Override
	protected BasePresenter createPresenter() {
		return newPresenter();
	}

	@Override
	protected GenericTitleLayout getTitleBar() {
		return gtl_base;
	}

	/**
	 * 初始化头布局
	 */
	private void initHeaderView() {
		// Starts hidden; the scroll listener shows it once the list has moved more than 100
		// pixels.
		gtl_base.setTitleVisibility(View.GONE);

		// Header views are inflated and looked up by hand, so they are not among the fields the
		// view binder sets.
		View headerView = View.inflate(this, R.layout.layout_service_header, null);
		imgCountText = (TextView) headerView.findViewById(R.id.tv_img_count);
		ImageView backView = (ImageView) headerView.findViewById(R.id.iv_header_back);
		serviceNameText = (TextView) headerView.findViewById(R.id.tv_service_name);
		sellCountText = (TextView) headerView.findViewById(R.id.tv_service_sell_count);
		backView.setOnClickListener(this);
		tv_make_indent.setOnClickListener(this);
		ptz_business_detail.setHeaderView(headerView);

		zoomPager = (ViewPager) View.inflate(this, R.layout.layout_zoom_view, null);
		ptz_business_detail.setZoomView(zoomPager);

		//添加删除线
		tv_real_price.getPaint().setFlags(tv_real_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

		// 单列网格布局管理器
		layoutManager = new GridLayoutManager(this, 1, LinearLayoutManager.VERTICAL, false);
	}

	/**
	 * 绑定监听器
	 */
	private void bindListeners() {
		zoomPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				// Pages are zero-based, so selecting the third of five images shows "3/5".
				if (imgList != null) {
					imgCountText.setText((position + 1) + "/" + imgList.size());
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});

		ptz_business_detail.setOnScrollListener(new PullToZoomRecyclerViewEx.OnPullZoomRecyclerScrollListener() {
			@Override
			public void onScroll(RecyclerView recyclerView, int dx, int dy) {
				// Estimates scrolled pixels as if every row had the first visible child's height:
				// at position 0, a child 600 high with a decorated bottom of 450 gives 1 * 600 -
				// 450 + 1 = 151.
				View view = recyclerView.getChildAt(0);
				int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
				int distance = (firstItemPosition + 1) * view.getHeight() - layoutManager.getDecoratedBottom(view) + 1;
				LogUtils.logError("xiaoming", "distance:" + distance);
				// Past 100 pixels the title bar is shown and the list is held at 48dp; otherwise
				// both reset.
				gtl_base.setTitleVisibility(distance > 100 ? View.VISIBLE : View.GONE);
				ptz_business_detail.scrollTo(0, (int) AppUtils.dipToPx(distance > 100 ? 48.0F : 0.0F));
				float w = AppUtils.dipToPx(200.0F);
				// Alpha rises linearly, reaching 1 at 200dp in pixels and passing 1 beyond it; 151
				// pixels at density 2 gives 151 / 400, about 0.38.
				float alpha = distance / w;
				gtl_base.setTitleAlpha(alpha);
			}
		});
	}

	/**
	 * 加载数据
	 */
	private void loadData() {
		// Shows the loading state first; the error view's retry action calls this same method, so
		// each retry shows it again.
		psl_service_detail.showLoading();
        String serviceId = getIntent().getStringExtra("serviceInfoId");
		((CarServiceDetailPresenter) presenter).loadCarServerDetail(serviceId);
	}

	/**
	 * 请求失败
	 *
	 * @param error
	 */
	@Override
	public void onRequestFailed(String error) {
		super.onRequestFailed(error);
		psl_service_detail.showError(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loadData();
			}
		});
	}

	@Override
	public void showServiceDetail(final ServiceDetailResponse.ServiceDetail serviceDetail) {
		this.serviceDetail = serviceDetail;

		// A response without shopInfo is treated like no response and shows the empty state
		// instead of content.
		if (this.serviceDetail != null && this.serviceDetail.shopInfo != null) {
			psl_service_detail.showContent();

			if (this.serviceDetail.shopInfo.shopImgList != null) {
				imgList.addAll(this.serviceDetail.shopInfo.shopImgList);
			}

			// 显示轮播图
			if (imgList.size() == 0) {
				// A blank Img keeps one pager page and a "1/1" counter when there are no shop
				// images; as an inner class of ShopInfo, itself inner to ServiceDetail, it needs
				// those enclosing instances built first.
				imgList.add((new ServiceDetailResponse().new ServiceDetail()).new ShopInfo().new Img());
			}
			imgCountText.setText("1/" + imgList.size());
			zoomPager.setAdapter(new ImagePagerAdapter(imgList));

			// 显示服务名称
			serviceNameText.setText(this.serviceDetail.serviceInfo.projectName);
			setTitleCenter(this.serviceDetail.serviceInfo.projectName);

			// 显示服务价格等
			tv_service_price.setText("￥" + AppUtils.formatDoubleTrimmed(this.serviceDetail.serviceInfo.favorablePrice));
			// The struck-through field carries the retail price, while tv_service_price shows the
			// favorable price.
			tv_real_price.setText("￥" + AppUtils.formatDoubleTrimmed(this.serviceDetail.serviceInfo.retailPrice));
			sellCountText.setText("已售" + this.serviceDetail.serviceInfo.saleCount + "单");

			// The first result creates the adapter and attaches it with layoutManager; later
			// results only refresh it.
			if (adapter == null) {
				adapter = new ServiceDetailAdapter(this);
				ptz_business_detail.setAdapterAndLayoutManager(adapter, layoutManager);
			} else {
				adapter.notifyDataSetChanged();
			}

		} else {
			psl_service_detail.showEmpty("服务已下架");
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_header_back:
				finish();
				break;
			case R.id.tv_make_indent:
				// Ordering does nothing until a detail with shop info has loaded, since the
				// payment call needs the shop id.
				if (serviceDetail == null || serviceDetail.shopInfo == null) {
					break;
				}
				ServiceDetailResponse.ServiceDetail.ServiceInfo serviceInfo = serviceDetail.serviceInfo;
				CarPayHelper.getInstance().pay(this, serviceInfo.projectName, serviceInfo.favorablePrice, serviceDetail.shopInfo.shopInfoId, serviceInfo.serviceInfoId);
				break;
		}
	}

	/**
	 * 轮播图适配器
	 */
	class ImagePagerAdapter extends BasePagerAdapter2<ServiceDetailResponse.ServiceDetail.ShopInfo.Img> {
		public ImagePagerAdapter(List<ServiceDetailResponse.ServiceDetail.ShopInfo.Img> datas) {
			super(datas);
		}

		@Override
		public Object instantiatePager(ViewGroup container, int position) {
			ImageView headerImg = new ImageView(ServiceDetailActivity.this);
			headerImg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// 点击查看大图
					String photoUrl = "";
					// Joins every image URL with commas, e.g. three images give "a,b,c", so any
					// page opens the full set in the viewer.
					for (int i = 0; i < mDatas.size(); i++) {
						photoUrl += mDatas.get(i).imgUrl;
						if (i != mDatas.size() - 1) {
							photoUrl += ",";
						}
					}
					Intent intent = new Intent(ServiceDetailActivity.this, PhotoViewActivity.class);
					intent.putExtra("photoUrl", photoUrl);
					Bundle bundle = new Bundle();
					bundle.putBoolean("isPortrait", false);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			});
			ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			headerImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
			headerImg.setLayoutParams(layoutParams);
			com.bumptech.glide.Glide.with(ServiceDetailActivity.this).load(mDatas.get(position).imgUrl).placeholder(R.mipmap.icon_default_banner).into(headerImg);
			container.addView(headerImg);
			return headerImg;
		}
	}

	/**
	 * 服务头部列表适配器
	 */
	class ServiceDetailAdapter extends RecyclerViewHeaderAdapter {
		public ServiceDetailAdapter(Context context) {
			super(context);
		}

		public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
			BaseViewHolder baseViewHolder = null;
			// Each type inflates its own layout into a matching holder; any type without a case,
			// type 2 included, gets the business info layout.
			if (viewType == 1) {
				View view = LayoutInflater.from(ServiceDetailActivity.this).inflate(R.layout.layout_service_price, parent, false);
				baseViewHolder = new ServicePriceHolder(view, ServiceDetailActivity.this);
			} else if (viewType == 3) {
				View view = LayoutInflater.from(ServiceDetailActivity.this).inflate(R.layout.layout_access_title, parent, false);
				baseViewHolder = new AccessTitleHolder(view, ServiceDetailActivity.this);
			} else if (viewType == 4) {
				View view = LayoutInflater.from(ServiceDetailActivity.this).inflate(R.layout.layout_make_indent, parent, false);
				baseViewHolder = new ServiceDetailHolder(view, ServiceDetailActivity.this);
			} else if (viewType == 5) {
				View view = LayoutInflater.from(ServiceDetailActivity.this).inflate(R.layout.item_evaluate, parent, false);
				baseViewHolder = new BusinessAccessHolder(view, ServiceDetailActivity.this);
			} else if (viewType == 6) {
				View view = View.inflate(ServiceDetailActivity.this, R.layout.layout_access_count, null);
				baseViewHolder = new AccessCountHolder(view, ServiceDetailActivity.this);
			} else {
				View view = LayoutInflater.from(ServiceDetailActivity.this).inflate(R.layout.layout_business_info, parent, false);
				baseViewHolder = new BusinessInfoHolder(view, ServiceDetailActivity.this);
			}
			return baseViewHolder;
		}

		@Override
		public void onBindView(RecyclerView.ViewHolder holder, int position) {
			bindHolder((BaseViewHolder) holder, position);
		}

		@Override
		public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType) {
			return createHolder(parent, viewType);
		}

		@Override
		public int getCount() {
			// Three fixed rows plus one per comment, capped at three: 2 comments give 6 rows, 5
			// comments give 7.
			int size = serviceDetail.commentList.size();
			if (size < 3) {
				return size + 4;
			} else {
				return 7;
			}
		}

		public void bindHolder(BaseViewHolder holder, int position) {
			if (serviceDetail != null) {
				// Content position p is checked at type position p + 1: p = 3 checks position 4,
				// which is 5 when there is a comment, so it binds commentList.get(0).
				if (getItemViewType(position + 1) == 5) {
					holder.bind(serviceDetail.commentList.get(position - 3));
				} else {
					holder.bind(serviceDetail);
				}
			}
		}

		@Override
		public int getItemViewType(int position) {
			// Positions 1 to 3 are fixed; with two comments, positions 4 and 5 are comment rows
			// and 6 closes, while with none, position 4 closes.
			int commentSize = serviceDetail.commentList.size();
			if (position == 1) {
				return 2;
			} else if (position == 2) {
				return 1;
			} else if (position == 3) {
				return 3;
			} else if (position == 4) {
				return commentSize == 0 ? 6 : 5;
			} else if (position == 5) {
				return commentSize == 1 ? 6 : 5;
			} else if (position == 6) {
				return commentSize == 2 ? 6 : 5;
			} else if (position == 7) {
				return 6;
			}
			return super.getItemViewType(position);
		}
	}
}
