/*
 * Hosts a five-tab bottom bar whose tabs swap child fragments in one container, except the seller
 * tab, which opens an activity. Tab icons come from bundled resources unless a cached icon set is
 * fully present on local storage. Switching tabs goes through selectTab, which hides the others,
 * swaps the icons, records currentPagePath and then asks for a page-specific pop-up. Around this
 * it keeps a cart-count badge fed by EventBus, a per-tab countdown bubble with its timer, a seller
 * tip bubble and a one-time guide. A local broadcast lets other screens switch tabs after a short
 * delay.
 */
package com.welmenex.androidapp.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.welmenex.androidapp.PlumApplication;
import com.welmenex.androidapp.R;
import com.welmenex.androidapp.base.BaseFm;
import com.welmenex.androidapp.bean.EventScoketPop;
import com.welmenex.androidapp.bean.EventUnread;
import com.welmenex.androidapp.bean.IconBean;
import com.welmenex.androidapp.bean.JsSwitchType;
import com.welmenex.androidapp.bean.NewUserReturn;
import com.welmenex.androidapp.bean.ProductinfoCartCountBean;
import com.welmenex.androidapp.bean.SellerPopTips;
import com.ralsavex.welmenex.module.live.bean.SocketPopBean;
import com.welmenex.androidapp.bean.TabIconBean;
import com.welmenex.androidapp.bean.TabIconListBean;
import com.welmenex.androidapp.dialog.SocketPopDialog;
import com.welmenex.androidapp.module.statistics.PageStatistics;
import com.welmenex.androidapp.module.socket.SocketPopManager;
import com.welmenex.androidapp.module.guide.GuideView;
import com.welmenex.androidapp.module.mine.MyFragment;
import com.welmenex.androidapp.module.seller.SellerActivity;
import com.welmenex.androidapp.module.seller.SellerVedioActivity;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.welmenex.androidapp.utils.CacheUtils;
import com.welmenex.androidapp.utils.TickListener;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.EventBusUtils;
import com.welmenex.androidapp.utils.FileUtils;
import com.welmenex.androidapp.utils.JsonUtils;
import com.welmenex.androidapp.utils.LoginHelper;
import com.welmenex.androidapp.utils.TimeCount;
import com.welmenex.androidapp.utils.ScreenUtils;
import com.welmenex.androidapp.utils.TimeFormatUtils;
import com.welmenex.androidapp.utils.animal.AnimationUtils;
import com.welmenex.androidapp.utils.glide.GlideImageLoader;
import com.ralsavex.welmenex.module.logger.AppLogger;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.retrofit.RetrofitClient;
import com.welmenex.retrofit.callback.HttpResult;
import com.welmenex.retrofit.callback.HttpResultV2;
import com.welmenex.retrofit.callback.ResultSub;
import com.welmenex.retrofit.callback.ResultSubV2;
import com.welmenex.retrofit.exception.NetException;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.UnreadCountChangeListener;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Keeps one lazily created instance per fragment tab and reuses it by hiding and showing it, so
 * each tab's state survives switching.
 */
public class CenterFragment extends BaseFm implements View.OnClickListener
{
	private LinearLayout firstTab, categoryTab,sellerTab, mineTab;
	private RelativeLayout cartTab;
	private ImageView firstTabIcon, categoryTabIcon, sellerTabIcon, cartTabIcon, mineTabIcon;
	private FragmentManager fragmentManager;
	private SunNavFm sunNavFragment;
	private CateGoryFragment categoryFragment;
	private SellerFragment sellerFragment;
	private CartFragment cartFragment;
	private MyFragment mineFragment;
	private TextView cartCountView;
	
	/**
	 * Static, so code outside this instance can read which page is in front; set only for fragment
	 * tabs, never for the seller tab.
	 */
	public static String currentPagePath = "";
	
	private TabIconBean tabIconBean;
	/**
	 * True only when checkLocalIcons has found every cached icon file and the seller gif on disk;
	 * every icon-loading branch checks it.
	 */
	private boolean useLocalIcons = false;
	/**
	 * Only one countdown runs at a time; hideCountdown and showCountdown cancel and null it before
	 * any replacement.
	 */
	private TimeCount countDownTimer;
	/**
	 * Created on first use in showSocektPopData and reused for every later pop-up.
	 */
	SocketPopDialog socketPopDialog;
	
	/**
	 * checkLocalIcons must run before the first selectTab, because selectTab and resetTabs read
	 * useLocalIcons and tabIconBean. The initial cart count is then fetched and delivered through
	 * EventBus.
	 */
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_newslist, null);
		bindViews(view);
		fragmentManager = getChildFragmentManager();
		checkLocalIcons();
		// Opens on the home tab; the pop-up request inside selectTab returns early here, because
		// isVisible stays false until onResume.
		selectTab(0,0);
		loadCartCount();
		return view;
	}
	
	//卖闲置气泡
	private RelativeLayout myPopLayout;
	/**
	 * Arrow of the seller tip bubble; its right margin is set in bindViews so it points at the
	 * tab.
	 */
	private ImageView myPopArrow;
	private TextView myPopTips;
	
	/**
	 * Overlay shown over the mine tab; a click hides it and records the dismissal.
	 */
	private LinearLayout mineGuide;
	
	/**
	 * Looks up every tab, icon and bubble view once; all later methods use these fields. Tab
	 * clicks are wrapped in DebouncedClickListener, while the guide overlay uses this fragment
	 * directly.
	 */
	private void bindViews(View view)
	{
		firstTab = (LinearLayout)view.findViewById(R.id.tablayout_first_centerfragment);
		categoryTab = (LinearLayout)view.findViewById(R.id.tablayout_category_centerfragment);
		sellerTab= (LinearLayout)view.findViewById(R.id.tablayout_seller_centerfragment);
		cartTab = (RelativeLayout)view.findViewById(R.id.tablayout_cart_centerfragment);
		mineTab = (LinearLayout)view.findViewById(R.id.tablayout_mine_centerfragment);
		firstTabIcon = (ImageView)view.findViewById(R.id.tabimg_first_centerfragment);
		categoryTabIcon = (ImageView)view.findViewById(R.id.tabimg_category_centerfragment);
		sellerTabIcon = (ImageView)view.findViewById(R.id.tabimg_seller_centerfragment);
		cartTabIcon = (ImageView)view.findViewById(R.id.tabimg_cart_centerfragment);
		mineTabIcon = (ImageView)view.findViewById(R.id.tabimg_mine_centerfragment);
		cartCountView = view.findViewById(R.id.jmactivity_opencart_num);
		//绑定点击事件
		firstTab.setOnClickListener(new DebouncedClickListener(this));
		categoryTab.setOnClickListener(new DebouncedClickListener(this));
		sellerTab.setOnClickListener(new DebouncedClickListener(this));
		cartTab.setOnClickListener(new DebouncedClickListener(this));
		mineTab.setOnClickListener(new DebouncedClickListener(this));
		//初始化气泡控件
		countdownLayout = (RelativeLayout)view.findViewById(R.id.countdown_layout);
		countdownTimeLayout = (LinearLayout)view.findViewById(R.id.countdown_time_layout);
		countdownGif = (ImageView)view.findViewById(R.id.countdown_gif);
		countdownTime = (TextView)view.findViewById(R.id.countdown_time);
		myPopLayout = (RelativeLayout)view.findViewById(R.id.my_pop_layout);
		myPopArrow = (ImageView)view.findViewById(R.id.my_pop_arrow);
		myPopTips = (TextView)view.findViewById(R.id.my_pop_tips);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) myPopArrow.getLayoutParams();
		// Right margin is one tenth of the screen width minus 20dp. For example, on a 1080px-wide
		// screen where 20dp is 60px, the margin is 108 - 60 = 48px.
		params.setMargins(0, 0,  DensityUtils.getScreenWidth(getContext())/10 - DensityUtils.dpToPx(getContext(),20 ), 0);
		
		myPopArrow.setLayoutParams(params);
		mineGuide = (LinearLayout) view.findViewById(R.id.mine_guide);
		mineGuide.setOnClickListener(this);
	}
	/**
	 * Returns with useLocalIcons false when there is no cached list or no icon bean. Otherwise it
	 * starts from true and clears it if any normal or selected file is missing or the gif's local
	 * copy is missing. An empty icon list leaves it true.
	 */
	private void checkLocalIcons()
	{
		TabIconListBean tabIconListBean = CacheUtils.getCache(getActivity(), CacheUtils.TAB_ICON_CACHE, TabIconListBean.class);
		if (tabIconListBean == null)
			return;
		tabIconBean = tabIconListBean.getIcon();
		if(tabIconBean != null)
		{
			useLocalIcons = true;
			//检验本地文件是否存在
			for (IconBean iconBean:tabIconBean.getImg())
			{
				// Each IconBean supplies both the unselected and the selected path; both must
				// exist for the set to be used.
				File normalPicture = new File(iconBean.getNormalPath(getActivity()));
				File selectPicture = new File(iconBean.getSelectPath(getActivity()));
				if(!normalPicture.exists() || !selectPicture.exists())
				{
					useLocalIcons = false;
				}
			}
			try{
				URL url = new URL(tabIconBean.getGif());
				// The gif is stored under the external cache dir at the URL's path without its
				// leading slash. For example, a URL path of /img/seller.gif maps to
				// <cache>/img/seller.gif.
				File localSellerPicture = new File(getActivity().getExternalCacheDir() + "/" + url.getPath().substring(1, url.getPath().length()));
				if(!localSellerPicture.exists())
					useLocalIcons = false;
			} catch (MalformedURLException e)
			{
				// A malformed gif URL is only printed, so useLocalIcons keeps whatever the icon
				// loop left.
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Countdown bubble views, bound in bindViews and driven by loadCountdown, showCountdown and
	 * hideCountdown.
	 */
	private LinearLayout countdownTimeLayout;
	private RelativeLayout countdownLayout;
	private ImageView countdownGif;
	private TextView countdownTime;
	/**
	 * Registers for the tab-switch broadcast and for customer-service unread changes; onDestroy
	 * undoes both.
	 */
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		//注册广播接收器
		notifyReceiver = new NofityBroadcastReceiver();
		// Only SWITCH_ACTION is accepted; sendSwitchBroadcast is the sender.
		IntentFilter filter = new IntentFilter();
		filter.addAction(SWITCH_ACTION);
		LocalBroadcastManager.getInstance(getContext()).registerReceiver(notifyReceiver, filter);
		Unicorn.addUnreadCountChangeListener(unreadListener, true);
	}
	
	
	/**
	 * Passes on no count; it only posts an EventUnread so subscribers elsewhere can refresh.
	 */
	private UnreadCountChangeListener unreadListener =new UnreadCountChangeListener(){
		@Override
		public void onUnreadCountChange(int count) {
			EventBusUtils.post(new EventUnread());
		}
	};
	
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(notifyReceiver);
		// Passes false for the listener that onCreate registered with true, bracketing the
		// fragment's lifetime.
		Unicorn.addUnreadCountChangeListener(unreadListener, false);
	}
	
	/**
	 * Each tab click records its statistics key before switching. Category, cart and mine also
	 * fetch their countdown bubble; home and seller have none.
	 */
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			//首页
			case R.id.tablayout_first_centerfragment:
				PageStatistics.recordTabClick("tab1");
				selectTab(0,0);
				break;
			//分类
			case R.id.tablayout_category_centerfragment:
				PageStatistics.recordTabClick("tab2");
				selectTab(1,0);
				loadCountdown(1);
				break;
			//卖闲置
			case R.id.tablayout_seller_centerfragment:
				PageStatistics.recordTabClick("tab3");
				selectTab(2,0);
				break;
			//购物车
			case R.id.tablayout_cart_centerfragment:
				PageStatistics.recordTabClick("tab4");
				selectTab(3,0);
				loadCountdown(3);
				break;
			//我的
			case R.id.tablayout_mine_centerfragment:
				PageStatistics.recordTabClick("tab5");
				selectTab(4,0);
				loadCountdown(4);
				break;
			// Hides the overlay at once and persists the dismissal so shouldShowMineGuide can use
			// it later.
			case R.id.mine_guide:
				mineGuide.setVisibility(View.GONE);
				LoginHelper.dismissMineGuide();
				break;
			default:
				break;
		}
	}
	
	/**
	 * Index of the last selected tab, 0 to 4, with 2 being the seller tab; onResume uses it to
	 * reload the countdown.
	 */
	private int currentTab;
	/**
	 * The index picks the tab; position is used only for category, as the category to jump to.
	 * Every fragment case follows the same order: new transaction, hide all and reset icons, set
	 * the selected icon, show or add the fragment, then commit.
	 */
	private void selectTab(int index, int position)
	{
		// Clears any countdown from the previous tab before switching.
		hideCountdown();
		//设置选中项
		currentTab = index;
		// The seller tab only opens an activity, so the stored position keeps pointing at the last
		// fragment tab.
		if(currentTab != 2) //卖闲置页不记录tab位置
			PlumApplication.tabposition = currentTab;
		switch (currentTab)
		{
			case 0:
				FragmentTransaction transaction = fragmentManager.beginTransaction();
				resetTabs(transaction);
				// The selected icon comes from img entry 0; any failure, such as a short list, is
				// caught and printed.
				if(useLocalIcons)
				{
					try
					{
						GlideImageLoader.loadImage(getContext(), firstTabIcon, FileUtils.toFileUrl(tabIconBean.getImg().get(0).getSelectPath(getActivity())));
					}catch (Exception e){
						e.printStackTrace();
					}
				}
				else
					firstTabIcon.setImageResource(R.mipmap.icon_first_select);
				// An existing instance is shown again with its state kept; otherwise it is created
				// once and added to fl_content.
				if (sunNavFragment != null)
					transaction.show(sunNavFragment);
				else
				{
					sunNavFragment = new SunNavFm();
					transaction.add(R.id.fl_content, sunNavFragment);
				}
				sunNavFragment.onTabShow();
				// commitAllowingStateLoss lets a switch triggered after state saving, such as one
				// from the delayed broadcast, commit without throwing.
				transaction.commitAllowingStateLoss();
				currentPagePath = "/site/index";
				break;
			case 1:
				transaction = fragmentManager.beginTransaction();
				resetTabs(transaction);
				if(useLocalIcons)
				{
					try
					{
						GlideImageLoader.loadImage(getContext(), categoryTabIcon, FileUtils.toFileUrl(tabIconBean.getImg().get(1).getSelectPath(getActivity())));
					}catch (Exception e){
						e.printStackTrace();
					}
				}
				else
					categoryTabIcon.setImageResource(R.mipmap.icon_category_select);
				// An existing category fragment is told to jump now; a new one gets the position
				// before it is added.
				if (categoryFragment != null) {
					transaction.show(categoryFragment);
					categoryFragment.jumpToCategory(position);
				}else {
					categoryFragment = new CateGoryFragment();
					categoryFragment.setSelectedPosition(position);
					transaction.add(R.id.fl_content, categoryFragment);
				}
				categoryFragment.onTabShow();
				transaction.commitAllowingStateLoss();
				currentPagePath = "/site/category";
				break;
			case 2:
				// No transaction is started here, so the previously shown fragment and icons stay
				// as they are while the activity opens.
				if (LoginHelper.isSellerVideo()) {
					Intent intent = new Intent(getActivity(), SellerVedioActivity.class);
					startActivity(intent);
				} else {
					Intent intent = new Intent(getActivity(), SellerActivity.class);
					IntentRouter.putSourceKey(intent, "");
					IntentRouter.putSourcePage(intent, "");
					IntentRouter.putSourceName(intent, "\u4e3b\u9875\u5356\u95f2\u7f6e");
					startActivity(intent);
				}
				break;
			case 3:
				transaction = fragmentManager.beginTransaction();
				resetTabs(transaction);
				if(useLocalIcons)
				{
					try
					{
						// The cart tab is bar index 3 but img entry 2, because the seller tab has
						// no entry in the img list and uses the gif.
						GlideImageLoader.loadImage(getContext(), cartTabIcon, FileUtils.toFileUrl(tabIconBean.getImg().get(2).getSelectPath(getActivity())));
					}catch (Exception e){
						e.printStackTrace();
					}
				}
				else
					cartTabIcon.setImageResource(R.mipmap.icon_cart_select);
				if (cartFragment != null)
					transaction.show(cartFragment);
				else
				{
					cartFragment = new CartFragment();
					transaction.add(R.id.fl_content, cartFragment);
				}
				transaction.commitAllowingStateLoss();
				currentPagePath = "/cart/index";
				break;
			case 4:
				transaction = fragmentManager.beginTransaction();
				resetTabs(transaction);
				if(useLocalIcons)
				{
					try{
						// The mine tab reads img entry 3.
						GlideImageLoader.loadImage(getContext(), mineTabIcon, FileUtils.toFileUrl(tabIconBean.getImg().get(3).getSelectPath(getActivity())));
					}catch (Exception e){
						e.printStackTrace();
					}
				}
				else
					mineTabIcon.setImageResource(R.mipmap.icon_my_select);
				if (mineFragment != null)
					transaction.show(mineFragment);
				else
				{
					mineFragment = new MyFragment();
					transaction.add(R.id.fl_content, mineFragment);
				}
				transaction.commitAllowingStateLoss();
				currentPagePath = "/my/buyer";
				// The guide overlay is shown when shouldShowMineGuide returns true.
				if (LoginHelper.shouldShowMineGuide()){
					mineGuide.setVisibility(View.VISIBLE);
				}else {
					mineGuide.setVisibility(View.GONE);
				}
				break;
		}
		// The seller tab leaves currentPagePath unchanged, so no page pop-up is requested for it.
		if (currentTab != 2) {
			EventScoketPop event = new EventScoketPop();
			event.setPageTag(currentPagePath);
			showSocektPopData(event);
		}
	}
	
	/**
	 * Hides every existing fragment in the given transaction and sets all four img-based icons to
	 * their normal state. The seller icon is left to loadSellerPop.
	 */
	private void resetTabs(FragmentTransaction transaction)
	{
		//判断是否为空
		if (null == transaction)
			return;
		//如果不为空，就先隐藏起来
		if (sunNavFragment != null)
			transaction.hide(sunNavFragment);
		if (categoryFragment != null)
			transaction.hide(categoryFragment);
		if (sellerFragment != null)
			transaction.hide(sellerFragment);
		if (cartFragment != null)
			transaction.hide(cartFragment);
		if (mineFragment != null)
			transaction.hide(mineFragment);
		
		// All four normal icons load in one try, so a failure on one entry leaves the ones after
		// it unloaded.
		if(useLocalIcons)
		{
			try{
				GlideImageLoader.loadImage(getContext(), firstTabIcon, FileUtils.toFileUrl(tabIconBean.getImg().get(0).getNormalPath(getActivity())));
				GlideImageLoader.loadImage(getContext(), categoryTabIcon, FileUtils.toFileUrl(tabIconBean.getImg().get(1).getNormalPath(getActivity())));
				GlideImageLoader.loadImage(getContext(), cartTabIcon, FileUtils.toFileUrl(tabIconBean.getImg().get(2).getNormalPath(getActivity())));
				GlideImageLoader.loadImage(getContext(), mineTabIcon, FileUtils.toFileUrl(tabIconBean.getImg().get(3).getNormalPath(getActivity())));
			}catch (Exception e){
				e.printStackTrace();
			}
		}
		else
		{
			firstTabIcon.setImageResource(R.mipmap.icon_first);
			categoryTabIcon.setImageResource(R.mipmap.icon_category);
			cartTabIcon.setImageResource(R.mipmap.icon_cart);
			mineTabIcon.setImageResource(R.mipmap.icon_my);
		}
	}
	
	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		// Registered from onStart until here, so a cart count posted while another screen is in
		// front (as the search result page does) still reaches the badge.
		EventBusUtils.unregister(this);
	}
	
	@Override
	public void onStart()
	{
		super.onStart();
		// Pairs with the unregister in onDestroyView.
		EventBusUtils.register(this);
	}
	
	// 计算购物车数量悬浮球
	@Subscribe
	public void CartCount(HttpResult<ProductinfoCartCountBean> mount)
	{
		// Handles cart counts posted by loadCartCount or any other poster. A failed result changes
		// nothing, and a count of zero hides the badge. For example, 7 gives a fixed 16dp badge
		// showing "7", 25 gives a wrapping padded badge showing "25", and 150 gives the wrapping
		// badge showing "99+".
		if (!mount.isSuccess())
		{
			return;
		}
		if (mount.getData().getCount() != 0)
		{
			cartCountView.setVisibility(View.VISIBLE);
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cartCountView.getLayoutParams();
			// Two or more digits need a content-sized pill with horizontal padding instead of the
			// 16dp circle.
			if (mount.getData().getCount() > 9)
			{
				params.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
				params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
				params.addRule(RelativeLayout.ALIGN_TOP, R.id.cart_tablayout);
				params.setMargins(-DensityUtils.dpToPx(getContext(), 15),
					-DensityUtils.dpToPx(getContext(), 2), 0, 0);
				cartCountView.setLayoutParams(params);
				cartCountView.setPadding(
					DensityUtils.dpToPx(getContext(), 5), DensityUtils.dpToPx(
						getContext(), 2), DensityUtils.dpToPx(getContext(), 5),
					DensityUtils.dpToPx(getContext(), 2));
				cartCountView.setBackgroundResource(R.drawable.numred_two);
			}
			else
			{
				params.width = DensityUtils.dpToPx(getContext(), 16);
				params.height = DensityUtils.dpToPx(getContext(), 16);
				params.addRule(RelativeLayout.ALIGN_TOP, R.id.cart_tablayout);
				params.setMargins(-DensityUtils.dpToPx(getContext(), 15),
					-DensityUtils.dpToPx(getContext(), 2), 0, 0);
				cartCountView.setLayoutParams(params);
				cartCountView.setBackgroundResource(R.drawable.numred_bg);
			}
			// The text is capped separately from the size choice, so any count above 99 uses the
			// wide badge with "99+".
			if (mount.getData().getCount() > 99)
			{
				cartCountView.setText("99+");
			}
			else
			{
				cartCountView.setText(String.valueOf(mount.getData().getCount()));
			}
		}
		else
		{
			cartCountView.setVisibility(View.GONE);
		}
		
	}
	
	private void loadCartCount()
	{
		// Fetched on io and observed on the main thread; the argument "2" is passed as it stands.
		com.welmenex.retrofit.RetrofitClientManager.getApiService().cart_count("2")
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new ResultSub<ProductinfoCartCountBean>()
			{
				@Override
				public void onSuccsess(HttpResult<ProductinfoCartCountBean> mount)
				{
					AppLogger.log("data:", "data:" + mount);
					// The result reaches the badge only through CartCount, so it depends on the
					// EventBus registration made in onStart.
					EventBusUtils.post(mount);
				}
				
				@Override
				public void onFilad(NetException mException)
				{
					AppLogger.log("data:", "data:" + mException.msg);
				}
			});
		
	}
	
	/**
	 * SWITCH_ACTION is both the broadcast action and the extra key for the tab index.
	 */
	private static final String SWITCH_ACTION = "com.welmenex.android.swtich";
	private static final String SWITCH_CATEGORY_EXTRA = "com.welmenex.android.swtich.categray";
	private NofityBroadcastReceiver notifyReceiver;
	
	/**
	 * First sends a global "finish_normalactivity" broadcast through the app context. Then, only
	 * if postion is non-empty, it parses it as JSON into JsSwitchType and sends a local broadcast
	 * with the tab index and categoryIndex. An empty string closes other screens without switching
	 * tabs.
	 */
	public static void sendSwitchBroadcast(String postion, int categoryIndex)
	{
		Intent closeOther = new Intent();
		closeOther.setAction("finish_normalactivity");
		ScreenUtils.getAppContext().sendBroadcast(closeOther);
		
		if (!postion.equals(""))
		{
			JsSwitchType jsSwitchType = JsonUtils.getObject(postion, JsSwitchType.class);
			Intent switch_intent = new Intent(SWITCH_ACTION);
			switch_intent.putExtra(SWITCH_CATEGORY_EXTRA, categoryIndex);
			// The tab index comes from the parsed JSON, not from categoryIndex.
			switch_intent.putExtra(SWITCH_ACTION, jsSwitchType.getPosition());
			LocalBroadcastManager.getInstance(ScreenUtils.getAppContext()).sendBroadcast(switch_intent);
		}
	}
	
	/**
	 * Inner non-static class, so selectTab runs on this fragment instance.
	 */
	public class NofityBroadcastReceiver extends BroadcastReceiver
	{
		@Override
		public void onReceive(final Context context, final Intent intent)
		{
			//延时切换tab
			new Handler().postDelayed(new Runnable()
			{
				@Override
				public void run()
				{
					// Missing extras default to 0, which means the home tab and the first
					// category.
					int categoryIndex = intent.getIntExtra(SWITCH_CATEGORY_EXTRA, 0);
					int postion = intent.getIntExtra(SWITCH_ACTION, 0);
					selectTab(postion, categoryIndex);
				}
			}, 100);
		}
	}
	
	/**
	 * Kept in a field so the dismiss callback can hide it.
	 */
	private GuideView guideView;
	
	/**
	 * Runs at most once: the shown flag is stored before building, so a failure after that point
	 * does not repeat it. The guide circles the seller tab with the custom view above it.
	 */
	public void showGuide()
	{
		if (LoginHelper.isGuideShown())
			return;
		LoginHelper.markGuideShown();
		View customGuideView = LayoutInflater.from(getActivity()).inflate(R.layout.view_guide_bg, null);
		guideView = GuideView.Builder
			.with(getActivity())
			.setTarget(sellerTab)
			.setCustomView(customGuideView)
			.setDirection(GuideView.Direction.TOP)
			.setShape(GuideView.MyShape.CIRCULAR)
			.setOffset(0, -30)
			.setBackgroundColor(getResources().getColor(R.color.guild_trans))
			.setListener(new GuideView.OnGuideClickListener()
			{
				@Override
				public void onDismiss()
				{
					guideView.hide();
				}
			})
			.build();
		guideView.show();
	}
	
	
	/**
	 * Sets the seller tab icon from the cached gif when local icons are usable, falling back to
	 * the bundled drawable on any error. It then, if enabled, fetches a tip and shows the bubble
	 * for four seconds.
	 */
	public void loadSellerPop()
	{
		//加载seller gif
		if(sellerTabIcon != null && getActivity() != null)
		{
			if(useLocalIcons)
			{
				try{
					URL url = new URL(tabIconBean.getGif());
					// Builds the same cache path as checkLocalIcons.
					File localSellerPicture = new File(getActivity().getExternalCacheDir() + "/" + url.getPath().substring(1, url.getPath().length()));
					GlideImageLoader.loadFile(getActivity(), sellerTabIcon, localSellerPicture);
				}catch (Exception e){
					e.printStackTrace();
					GlideImageLoader.loadResource(getActivity(), sellerTabIcon, R.drawable.icon_seller);
				}
			}
			else
			{
				GlideImageLoader.loadResource(getActivity(), sellerTabIcon, R.drawable.icon_seller);
			}
		}
		// seller 气泡
		if (!LoginHelper.hasSellerPop())
			return;
		// Only a successful result with a non-empty tip shows the bubble.
		RetrofitClient.getInstance().getSellerPopTips()
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new ResultSubV2<SellerPopTips>()
			{
				@Override
				public void onSuccsess(HttpResultV2<SellerPopTips> result)
				{
					if (result.isSuccess() && !TextUtils.isEmpty(result.getData().getTip()))
					{
						AnimationUtils.animate(myPopLayout, AnimationUtils.AnimationState.STATE_SHOW, 1000);
						myPopTips.setText(result.getData().getTip());
						// The bubble fades in over one second and starts fading out four seconds
						// after the request returns.
						new Handler().postDelayed(new Runnable()
						{
							@Override
							public void run()
							{
								// Skips the hide animation if the activity is gone or finishing by
								// then.
								if (getActivity() != null && !getActivity().isFinishing() && myPopLayout != null)
									AnimationUtils.animate(myPopLayout, AnimationUtils.AnimationState.STATE_HIDDEN, 1000);
							}
						}, 4000);
					}
				}
				
				@Override
				public void onFilad(NetException mException)
				{
					AppLogger.e(mException);
				}
			});
	}
	
	/**
	 * Called on every tab switch and on pause, so a bubble never stays from another tab or across
	 * a pause.
	 */
	private void hideCountdown()
	{
		if(countdownLayout != null)
			countdownLayout.setVisibility(View.GONE);
		if(countDownTimer != null)
		{
			countDownTimer.cancel();
			countDownTimer.onFinish();
			countDownTimer = null;
		}
	}
	/**
	 * Maps tab 1, 3 and 4 to the ad slots "category", "cart" and "my"; any other index sends an
	 * empty slot. Failures are ignored and leave the bubble hidden.
	 */
	private void loadCountdown(int tabPosition)
	{
		String position = "";
		switch (tabPosition)
		{
			case 1:
				position = "category";
				break;
			case 3:
				position = "cart";
				break;
			case 4:
				position = "my";
				break;
			default:
				break;
		}
		
		com.welmenex.retrofit.RetrofitClientManager.getApiService().siteFloatAd(position)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new ResultSubV2<NewUserReturn>()
			{
				@Override
				public void onSuccsess(HttpResultV2<NewUserReturn> mount)
				{
					if (mount.isSuccess())
					{
						NewUserReturn newUser = mount.getData();
						if(countdownLayout == null
							|| newUser == null)
							return;
						// The server gives seconds as a string; empty means no timer. For example,
						// "30" becomes 30000 ms.
						int countdownMills = 0;
						if(!TextUtils.isEmpty(newUser.getCount_down()))
							countdownMills = Integer.parseInt(newUser.getCount_down()) * 1000;
						// For a gif, the bubble is shown only after the image has loaded.
						if(mount.getData().getImg_url().endsWith("gif"))
						{
							// Loads an empty URL first, replacing the previous image before the
							// new one arrives.
							GlideImageLoader.loadImage(getContext(), countdownGif, "", true);
							// Copied into a final local, because countdownMills is reassigned and
							// so cannot be captured by the anonymous callback.
							int time = countdownMills;
							GlideImageLoader.loadImage(getContext(), countdownGif, mount.getData().getImg_url(), new GlideImageLoader.GlideLoadCallback()
							{
								@Override
								public void onSuccess()
								{
									showCountdown(newUser, time);
								}
							});
						}
						else
						{
							// For a still image, the background is cleared and the bubble is shown
							// at once while loading continues.
							countdownGif.setBackground(null);
							GlideImageLoader.loadImage(getContext(), countdownGif, mount.getData().getImg_url(), true);
							showCountdown(newUser, countdownMills);
						}
					}
				}
				
				@Override
				public void onFilad(NetException mException)
				{
				
				}
			});
	}
	
	/**
	 * Shows the bubble and wires its click to open the target URL, hiding it afterwards when
	 * click_hide is set. With zero or fewer milliseconds the time row is hidden and the bubble
	 * stays up with no timer.
	 */
	private void showCountdown(NewUserReturn newUser, int countdownMills)
	{
		countdownLayout.setVisibility(View.VISIBLE);
		countdownLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				IntentRouter.openUrl(getContext(), newUser.getTarget_url());
				if(newUser.isClick_hide())
					countdownLayout.setVisibility(View.GONE);
			}
		});
		if (countdownMills > 0)
		{
			countdownTimeLayout.setVisibility(View.VISIBLE);
			// Stops any running timer first, so two timers never update the same text.
			if (countDownTimer != null)
			{
				countDownTimer.cancel();
				countDownTimer.onFinish();
				countDownTimer = null;
			}
			// Ticks once per second; for 30000 ms the text counts down from the first tick until
			// onFinish hides the bubble.
			countDownTimer = new TimeCount(countdownMills, 1000, new TickListener()
			{
				@Override
				public void onTick(long millisUntilFinished)
				{
					// A tick at exactly zero is treated as finishing, hiding the bubble instead of
					// showing a zero time.
					if(millisUntilFinished == 0L)
						onFinish();
					else
						countdownTime.setText(TimeFormatUtils.formatCountdown(millisUntilFinished));
				}
				
				@Override
				public void onFinish()
				{
					countdownLayout.setVisibility(View.GONE);
				}
			});
			countDownTimer.start();
		}
		else
		{
			countdownTimeLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Set only in onResume and onPause; while false, showSocektPopData shows nothing.
	 */
	private boolean isVisible;

	/**
	 * Stopping the countdown here means onResume has to fetch it again for tabs 1, 3 and 4.
	 */
	@Override
	public void onPause()
	{
		super.onPause();
		//countDownTimer 取消倒计时
		hideCountdown();
		//标识
		isVisible = false;
	}

	/**
	 * Called directly with the current page as tag and also as an EventBus subscriber. It shows
	 * the stored pop-up only when the fragment is resumed, no pop-up is already showing, and the
	 * event's tag matches currentPagePath.
	 */
	@Subscribe
	public void showSocektPopData(final EventScoketPop event) //弹框广播
	{
		// The dialog is created even while the fragment is not visible, so later calls reuse it.
		if (socketPopDialog == null){
			socketPopDialog = new SocketPopDialog(getActivity());
		}
		if (!isVisible) return;
		if (socketPopDialog.isShowing()) return;
		if (TextUtils.equals(currentPagePath, event.getPageTag())) {
			final SocketPopBean bean = SocketPopManager.getSocketPop(currentPagePath);
			if (bean != null) {
				if (getActivity() != null && !getActivity().isFinishing()) {
					// Posted to the UI thread because an EventBus event may arrive on the poster's
					// thread.
					getActivity().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							socketPopDialog.showPop(bean);
						}
					});
				}
			}
		}
	}

	/**
	 * Resuming shows any pop-up waiting for the current page and reloads the countdown bubble for
	 * the category, cart and mine tabs.
	 */
	@Override
	public void onResume()
	{
		super.onResume();
		//标识
		isVisible = true;
		//展示当前页面的socket弹框
		EventScoketPop event = new EventScoketPop();
		event.setPageTag(currentPagePath);
		showSocektPopData(event);
		//展示底部tabIndex倒计时气泡
		if(currentTab == 1 || currentTab == 3 || currentTab == 4)
			loadCountdown(currentTab);
	}
}
