/*
 * Fills the buyer half of a "mine" screen from one MyUserInfo object: a card banner, order and
 * service icon grids, account tiles, an ad banner, a task-reward panel and an auto-advancing pager
 * of parcel status pages. onCreateView looks up every view once into fields, and bindBuyer must
 * run after that, because each bind helper writes into those fields. Links that need a signed-in
 * user go through loginThenJump, which saves the link in jumpUrl; onActivityResult or onResume
 * opens it once login succeeds. The parcel pager is advanced by a java.util.Timer whose task posts
 * page changes back to the pager's UI thread; onDestroy cancels it.
 */
package com.welmenex.androidapp.module.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.MineBuyerExpressStatusBean;
import com.welmenex.androidapp.bean.MyUserInfo;
import com.welmenex.androidapp.bean.TaskRewardBean;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.utils.ScreenUtil;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.PlaySettings;
import com.welmenex.androidapp.utils.constant.LoginPageConst;
import com.welmenex.androidapp.utils.glide.GlideImageLoader;
import com.welmenex.androidapp.utils.listener.ClickWrapper;
import com.welmenex.androidapp.view.PriceTextView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 描述：我的页面-买家
 */
public class MyBuyerFragment extends Fragment implements View.OnClickListener {
    /**
     * Set in onAttach. It is used for resources, dp conversion and image loading, so the view code
     * needs the fragment to be attached first.
     */
    private Context mContext;

    /**
     * The timer and its task are created together in startAutoScroll and set to null together in
     * stopAutoScroll, so a later start builds fresh ones.
     */
    private Timer timer;

    private TimerTask timerTask;

    /**
     * Seconds counted by the timer task since the last page selection. The page listener and
     * bindBuyer reset it to 0, and the task moves the pager on once it reaches 3.
     */
    private int time;
    // 非零时暂停物流自动切换
    private long scrollLockTime;
    /**
     * Link held while the login screen is open. It starts as an empty string rather than null, so
     * the TextUtils.isEmpty checks in onResume and onActivityResult always have a value to test.
     */
    private String jumpUrl;
    /**
     * The inflated root, kept so the task binders can look up the type-2 cells and lines by id
     * after onCreateView has returned.
     */
    private View view;
    private LinearLayout llAll;
    private LinearLayout lin_heika;
    private TextView tv_heika_open;
    private TextView tv_heika_title;
    private LinearLayout lin_guess;
    private ImageView image_guess;
    //买家
    private LinearLayout layout_buyer;
    private TextView tv_orderproduct_right;
    private LinearLayout ll_account;
    private MineBannerView buyerBanner;
    private ViewPager vpbuyerWuliu;
    /**
     * Set when the pager lands on its first or last page. It tells the scroll-state listener to
     * jump to dragToFinishPage once the scroll comes to rest.
     */
    private boolean dragToBeginPage;
    /**
     * Page index to jump to without animation when dragToBeginPage is set. It is the
     * second-to-last page after landing on page 0, and page 1 after landing on the last page.
     */
    private int dragToFinishPage;
    private LinearLayout taskLayout;
    private LinearLayout taskNoLoginLayout;
    private ImageView taskNoLoginImage;
    private TextView taskTitle;
    private ImageView taskStatus;
    private View taskTopLine;
    private View taskType1Layout;
    private View taskType2Layout;
    private LinearLayout taskTag1;
    private ImageView taskTag1Icon;
    private TextView taskTag1Tv;
    private LinearLayout taskTag2;
    private ImageView taskTag2Icon;
    private TextView taskTag2Tv;
    private TextView taskType1LeftTv1;
    private TextView taskType1LeftTv2;
    private TextView taskType1RightTv1;
    private TextView taskType1RightTv1_2;
    private TextView taskType1RightTv2;
    private TextView taskType1RightTv2_2;
    private ProgressBar taskType1Progress1;
    private ProgressBar taskType1Progress2;
    private TextView taskType1Footer;
    private TextView taskType2Footer;
    private RelativeLayout taskType2Cell1;
    private RelativeLayout taskType2Cell2;
    private RelativeLayout taskType2Cell3;

    /**
     * Callback with one method that receives a chosen position index.
     */
    public interface PositionListener {
        void onPositionChosen(int position);
    }

    /**
     * Inflates the layout and caches every view that the bind methods later write to. Nothing here
     * reads user data; the views stay in their XML state until bindBuyer runs.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with no parent, so the fragment host attaches it and supplies its
        // layout params.
        View v = LayoutInflater.from(mContext).inflate(R.layout.fm_my_buyer_layout, null);
        llAll = v.findViewById(R.id.buyerseller_ll_all);
        lin_heika = v.findViewById(R.id.buyerseller_heika_layout);
        lin_heika.getLayoutParams().width = ScreenUtil.getScreenWidth() - DensityUtils.dp2px(mContext, 30.0F);
        // The card is the screen width minus 30dp, with a 345:40 aspect ratio. Example: on a
        // 1080px screen at density 3, width = 1080 - 90 = 990 and height = 990 * 40 / 345 = 114
        // under integer division.
        lin_heika.getLayoutParams().height = lin_heika.getLayoutParams().width * 40 / 345;
        tv_heika_open = v.findViewById(R.id.buyerseller_heika_open);
        tv_heika_title = v.findViewById(R.id.buyerseller_heika_title);
        lin_guess = v.findViewById(R.id.buyerseller_guess_ll);
        image_guess = v.findViewById(R.id.buyerseller_guess_tv);

        layout_buyer = v.findViewById(R.id.buyerseller_layout_buyer);
        tv_orderproduct_right = v.findViewById(R.id.buyerseller_orderproduct_right);
        ll_account = v.findViewById(R.id.buyerseller_ll_account);
        buyerBanner = v.findViewById(R.id.buyerseller_buyer_banner);
        buyerBanner.getLayoutParams().width = ScreenUtil.getScreenWidth() - DensityUtils.dp2px(mContext, 30.0F);
        // Same width rule as the card, with a 345:60 ratio. With width 990, height = 59400 / 345 =
        // 172.
        buyerBanner.getLayoutParams().height = buyerBanner.getLayoutParams().width * 60 / 345;
        taskLayout = v.findViewById(R.id.my_task_all_ll);
        taskNoLoginLayout = v.findViewById(R.id.my_task_nologin_ll);
        taskNoLoginImage = v.findViewById(R.id.my_task_nologin_iv);
        taskTitle = v.findViewById(R.id.my_task_title);
        taskStatus = v.findViewById(R.id.my_task_status);
        taskTopLine = v.findViewById(R.id.my_task_top_line);
        taskType1Layout = v.findViewById(R.id.my_task_layout1);
        taskType2Layout = v.findViewById(R.id.my_task_layout2);
        taskTag1 = v.findViewById(R.id.my_task_tag1);
        taskTag1Tv = v.findViewById(R.id.my_task_tag1_tv);
        taskTag1Icon = v.findViewById(R.id.my_task_tag1_iv);
        taskTag2 = v.findViewById(R.id.my_task_tag2);
        taskTag2Tv = v.findViewById(R.id.my_task_tag2_tv);
        taskTag2Icon = v.findViewById(R.id.my_task_tag2_iv);
        taskType1LeftTv1 = v.findViewById(R.id.my_task_type1_left_tv1);
        taskType1LeftTv2 = v.findViewById(R.id.my_task_type1_left_tv2);
        taskType1RightTv1 = v.findViewById(R.id.my_task_type1_right_tv1);
        taskType1RightTv2 = v.findViewById(R.id.my_task_type1_right_tv2);
        taskType1RightTv1_2 = v.findViewById(R.id.my_task_type1_right_tv1_2);
        taskType1RightTv2_2 = v.findViewById(R.id.my_task_type1_right_tv2_2);
        taskType1Progress1 = v.findViewById(R.id.my_task_type1_mid_pro1);
        taskType1Progress2 = v.findViewById(R.id.my_task_type1_mid_pro2);
        taskType1Footer = v.findViewById(R.id.my_task_type1_tvbuttom);
        taskType2Footer = v.findViewById(R.id.my_task_type2_tvbuttom);
        taskType2Cell1 = v.findViewById(R.id.my_task_type2_rl1);
        taskType2Cell2 = v.findViewById(R.id.my_task_type2_rl2);
        taskType2Cell3 = v.findViewById(R.id.my_task_type2_rl3);
        vpbuyerWuliu = v.findViewById(R.id.buyerseller_buyer_wuliu); //快递状态
        // Stored so the task binders can keep calling findViewById on the root.
        this.view = v;
        return v;
    }

    /**
     * Creates the fragment and starts with no saved link.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        jumpUrl = "";
    }

    /**
     * Keeps the host context. Attach comes before onCreateView in the fragment lifecycle, so
     * mContext is set by the time the view code uses it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    /**
     * Second chance to follow a link saved by loginThenJump, for when the return from login
     * arrives as a plain resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (PlaySettings.isLogin() && !TextUtils.isEmpty(jumpUrl)) {
            IntentRouter.openLink(getActivity(), jumpUrl);
        }
        // Cleared whether or not the link was opened. A saved link therefore lives only until the
        // next resume, and a cancelled login does not fire it later.
        jumpUrl = "";
    }

    /**
     * Stops only the ad banner's own scrolling. The parcel pager timer keeps running until
     * onDestroy.
     */
    @Override
    public void onPause() {
        if (buyerBanner != null) {
            buyerBanner.stopAutoScroll();
        }
        super.onPause();
    }

    /**
     * 填充数据
     *
     * @param user
     */
    public void bindBuyer(final MyUserInfo user) {
        // Fills every section from one user object. The card and account sections run only when
        // getUser() is non-null, but the order, parcel, task, banner and service sections always
        // read user.getBuyer(), so a non-null buyer is a precondition. Each call rebuilds the
        // grids and re-sets the pager adapter, so calling it again after new data arrives replaces
        // the earlier content.
        if (user.getUser() != null) {
            // Signed out: the card always shows the open-now label, left-aligned text and the
            // server's HTML description.
            if (!PlaySettings.isLogin()) {
                tv_heika_title.setTextColor(mContext.getResources().getColor(R.color.black_card_descri_textcolor_noheika));
                if (user.getBuyer().getRedcard().getText() != null) {
                    tv_heika_title.setText(Html.fromHtml(user.getBuyer().getRedcard().getText()));
                } 
                tv_heika_open.setVisibility(View.VISIBLE);
                tv_heika_title.setGravity(Gravity.LEFT);
                tv_heika_open.setText("立即开通");
            } else {
                // Signed in: has_blackcard equal to "0" means no card, which gives the same
                // open-now layout as the signed-out case. Any other value counts as holding one.
                if (user.getUser().getHas_blackcard().equals("0")) {
                    // 未持有黑卡
                    tv_heika_title.setTextColor(mContext.getColor(R.color.black_card_descri_textcolor_noheika));
                    tv_heika_open.setVisibility(View.VISIBLE);
                    tv_heika_title.setGravity(Gravity.LEFT);
                    tv_heika_open.setText("立即开通");
                } else {
                    // A holder with renew_blackcard equal to 1 sees the renew label. Otherwise the
                    // button is hidden and the description moves to the right edge.
                    tv_heika_title.setTextColor(mContext.getColor(R.color.black_card_descri_textcolor_heika));
                    // 已持有黑卡，判断是否需要续费
                    if ( user.getBuyer().getRedcard().getRenew_blackcard() == 1) {
                        tv_heika_open.setText("立即续费");
                        tv_heika_open.setVisibility(View.VISIBLE);
                        tv_heika_title.setGravity(Gravity.LEFT);

                    } else {
                        tv_heika_open.setVisibility(View.GONE);
                        tv_heika_title.setGravity(Gravity.RIGHT);
                    }


                }
                if (user.getBuyer().getRedcard().getText() != null) {
                    tv_heika_title.setText(Html.fromHtml(user.getBuyer().getRedcard().getText()));
                }
            }
            // Account tiles are built only inside the user-present branch, so without a user the
            // tiles from an earlier bind remain.
            bindAccounts(user.getBuyer().getAccount());
        }
        // The link is read from user when the card is tapped, not when it is bound. Signed-out
        // taps go through loginThenJump, so the card opens after login.
        lin_heika.setOnClickListener(new ClickWrapper(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PlaySettings.isLogin()) {
                    IntentRouter.openLink(getActivity(), user.getBuyer().getRedcard().getLink());
                } else {
                    loginThenJump(user.getBuyer().getRedcard().getLink());
                }
            }
        }));
        //  填充订单区域
        MyUserInfo.OrderBean order = user.getBuyer().getOrder();
        // A missing order block leaves the order area exactly as the last bind left it.
        if (order != null) {
            // Five columns, with widths taken from the full screen width because hasPadding is
            // false.
            bindOrderGrid(order, 5, layout_buyer, false);
            if (order.getExtend() != null) {
                bindOrderExtend(order.getExtend());
            }
        }
        //  填充物流区域
        final MyBuyerExpressAdapter expressAdapter;
        // Parcel pages exist only when the trace list is non-empty. An empty or null list hides
        // the pager.
        final ArrayList<MineBuyerExpressStatusBean> order_trace = user.getBuyer().getOrder_trace();
        if (order_trace != null && order_trace.size() > 0) {
            vpbuyerWuliu.setVisibility(View.VISIBLE);
            // Removes the listener from an earlier bind so only one listener reacts to page
            // changes.
            vpbuyerWuliu.clearOnPageChangeListeners();
            expressAdapter = new MyBuyerExpressAdapter(getActivity(), order_trace);
            vpbuyerWuliu.setAdapter(expressAdapter);
            // Keeps the other trace pages alive off-screen. With one trace entry this asks for 0,
            // which ViewPager raises to its minimum of 1.
            vpbuyerWuliu.setOffscreenPageLimit(order_trace.size() - 1);
            // Starts on page 1 rather than 0, because landing on page 0 is treated as an edge that
            // triggers a jump.
            vpbuyerWuliu.setCurrentItem(1);
            // Clears any edge jump still pending from a previous adapter.
            dragToBeginPage = false;
            dragToFinishPage = 0;
            vpbuyerWuliu.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    //如果拖动到了最后一页或者第一页，
                    time = 0;
                    // Any selection, manual or automatic, restarts the 3-second count. Edge
                    // example with 5 pages: landing on 0 queues a jump to 3, and landing on 4
                    // queues a jump to 1.
                    if (position == 0) {
                        dragToBeginPage = true;
                        dragToFinishPage = expressAdapter.getCount() - 2;
                    } else if (position == expressAdapter.getCount() - 1) {
                        dragToBeginPage = true;
                        dragToFinishPage = 1;
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    // 拖到首尾页后，停止滑动时跳到对应的页
                    if (state == ViewPager.SCROLL_STATE_IDLE && dragToBeginPage) {
                        // The flag is cleared before the jump so the silent setCurrentItem does
                        // not queue another one. The jump waits for IDLE so it does not cut into a
                        // drag or an animation still in progress.
                        dragToBeginPage = false;
                        // 不在跳转时做动画
                        vpbuyerWuliu.setCurrentItem(dragToFinishPage, false);
                    }
                }
            });
            // Restarts the count so the first automatic move comes a full cycle after binding.
            time = 0;
            startAutoScroll(expressAdapter);
        } else {
            // Hidden, but the previous adapter and listener are left in place.
            vpbuyerWuliu.setVisibility(View.GONE);
        }
        //  填充我的任务区域
        bindTaskReward(user);
        //  填充广告区域
        if (user.getBuyer().getBanner() != null && user.getBuyer().getBanner().size() > 0) {
            // Shows the ad banner only when there is at least one entry, and hides it otherwise.
            buyerBanner.setData(user.getBuyer().getBanner());
            buyerBanner.setVisibility(View.VISIBLE);
        } else {
            buyerBanner.setVisibility(View.GONE);
        }

        //  填充服务区域
        ArrayList<MyUserInfo.ServiceBean> service = user.getBuyer().getService();
        if (service != null) {
            // The service grid uses four columns, while the order grid above uses five.
            bindServiceGrid(service, 4);
        }
    }

    /**
     * 物流轮播自动切换
     *
     * @param expressAdapter
     */
    public void startAutoScroll(final MyBuyerExpressAdapter expressAdapter) {
        // Starts a once-per-second tick after a 3-second delay. The task runs on the timer's
        // background thread and only counts; the page change itself is posted to the pager so it
        // runs on the UI thread. Because time resets on every page selection, the pager moves one
        // page about every 3 seconds of no selection.
        if (timer == null) {
            timer = new Timer();
        }
        if (timerTask == null) {
            timerTask = new TimerTask() {//启动计时任务
                @Override
                public void run() {
                    // Threshold in ticks: with a 1000 ms period, 3 ticks are about 3 seconds.
                    int autoScrollTime = 3;
                    if (autoScrollTime > 0) {
                        // Counting happens only while the adapter allows auto-scroll, so when the
                        // flag is false the pager stays on its page.
                        if (expressAdapter != null && expressAdapter.autoScrollEnabled) {
                            // A nonzero lock returns before counting, so the pause keeps the
                            // current count instead of resetting it.
                            if (scrollLockTime != 0) {
                                return;
                            }
                            // Example: the ticks at 3, 4 and 5 seconds bring time to 1, 2 and 3,
                            // and the third one posts the move. The resulting onPageSelected sets
                            // time back to 0.
                            time = time + 1;
                            if (time >= autoScrollTime) {
                                vpbuyerWuliu.post(new Runnable() {
                                    public void run() {
                                        // Moves forward one page with animation. Looping back is
                                        // left to the edge-jump logic in the page listener.
                                        vpbuyerWuliu.setCurrentItem(vpbuyerWuliu.getCurrentItem() + 1);
                                    }
                                });
                            }
                        }
                    }
                }
            };
        }
        if (timer != null && timerTask != null) {
            try {
                // Timer.schedule throws IllegalStateException if the task is already scheduled or
                // the timer has been cancelled. The empty catch absorbs that, so a repeat call
                // leaves the existing schedule running.
                timer.schedule(timerTask, 3000,1000);
            } catch (Exception e) {
            }
        }
    }

    //取消自动切换计时任务
    public void stopAutoScroll() {
        // Cancels the timer and its task and drops both references, so the next startAutoScroll
        // creates new ones. Cancelling the timer alone would leave a task that can never be
        // scheduled again.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    /**
     * Shows the text view with the given text and makes a tap open the link. The link is not
     * checked for login first.
     */
    public void bindTextLink(TextView view, String text, final String link) {
        view.setVisibility(View.VISIBLE);
        view.setText(text);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                IntentRouter.openLink(getActivity(), link);
            }
        });
    }

    /**
     * 填充服务区域
     *
     * @param services
     * @param ROW_MAX
     */
    public void bindServiceGrid(final ArrayList<MyUserInfo.ServiceBean> services, final int ROW_MAX) {
        // Rebuilds the service table from scratch: llAll is emptied, then a table is inflated with
        // ceil(size / ROW_MAX) rows. Item k goes to row k / ROW_MAX, column k % ROW_MAX. A null
        // list leaves llAll empty.
        llAll.removeAllViews();
        if (services != null) {
             final View v = LayoutInflater.from(getContext()).inflate(R.layout.fm_my_tab, null);
            TableLayout mPubTab = (TableLayout) v.findViewById(R.id.my_tab_pub);

            // Kept as a float so size / COLUMN_COUNT is a real division and ceil can round up.
            // Example: 6 services over 4 columns gives 1.5, so 2 rows.
            final float COLUMN_COUNT = ROW_MAX;
            //最终会创建多少行
            int finalCount = (int) Math.ceil(services.size() / COLUMN_COUNT);
            if (services.size() > 0 && finalCount == 0) {
                finalCount = finalCount + 1;
            }
            //添加每一行
            for (int i = 0; i < finalCount; i++) {
                //创建TableRow布局，添加到表格布局中
                View rowView = LayoutInflater.from(getContext()).inflate(R.layout.fm_my_tab_row, mPubTab, false);
                TableRow row = (TableRow) rowView.findViewById(R.id.my_tab_row);
                //设置布局比例为列数
                row.setWeightSum(COLUMN_COUNT);
                mPubTab.addView(rowView);
                //添加列
                for (int j = 0; j < ROW_MAX; j++) {
                    //添加每一列
                    final int index = i * ROW_MAX + j;
                    // Slots past the end are skipped. With 6 services, row 1 holds indices 4 and 5
                    // and leaves two slots empty.
                    if (index < services.size()) {
                        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.fm_my_tab_row_item, row, false);
                        ImageView pic = (ImageView) itemView.findViewById(R.id.my_tab_row_pic);
                        GlideImageLoader.loadImage(mContext, pic, services.get(index).getImg());
                        TextView tv = (TextView) itemView.findViewById(R.id.my_tab_row_tv);
                        TextView num = (TextView) itemView.findViewById(R.id.my_tab_row_num);
                        SimpleDraweeView red_icon_img = itemView.findViewById(R.id.my_tab_row_redicon);
                        RelativeLayout my_tab_row_item_all = (RelativeLayout) itemView.findViewById(R.id.my_tab_row_item_all);
                        // Each cell is a fixed share of the screen width; on a 1080px screen with
                        // 4 columns that is 270px.
                        my_tab_row_item_all.getLayoutParams().width = (ScreenUtil.getScreenWidth()) / ROW_MAX;
                        // An icon image replaces the count badge. The count is considered only
                        // when no icon URL is set.
                        if (!TextUtils.isEmpty(services.get(index).getIcon_img())) {
                            red_icon_img.setVisibility(View.VISIBLE);
                            GlideImageLoader.loadImage(mContext, red_icon_img, services.get(index).getIcon_img());
                        } else {
                            red_icon_img.setVisibility(View.INVISIBLE);
                            // Badge sizing: a count of 7 uses the small background, 42 the middle
                            // one, and 150 is shown as 99+ on the widest one. A count of 0 hides
                            // the badge.
                            if (services.get(index).getNum() != 0) {
                                num.setVisibility(View.VISIBLE);
                                num.setText(String.valueOf(services.get(index).getNum()));
                                if (services.get(index).getNum() <= 9) {
                                    num.setBackgroundResource(R.mipmap.my_pic_red_num1);
                                } else if (services.get(index).getNum() <= 99) {
                                    num.setBackgroundResource(R.mipmap.my_pic_red_num2);
                                } else {
                                    num.setText("99+");
                                    num.setBackgroundResource(R.mipmap.my_pic_red_num3);
                                }

                            } else {
                                num.setVisibility(View.INVISIBLE);
                            }
                        }
                        tv.setText(services.get(index).getName());
                        // index is final per cell, so each listener reads its own service when
                        // tapped. Login-required entries go through loginThenJump when the user is
                        // signed out.
                        itemView.findViewById(R.id.my_tab_row_item_all).setOnClickListener(new ClickWrapper(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (services.get(index).isLogin_required()){
                                    if (PlaySettings.isLogin()) {
                                        IntentRouter.openLink(getActivity(), services.get(index).getLink());
                                    } else {
                                        loginThenJump( services.get(index).getLink());
                                    }
                                }else {
                                    IntentRouter.openLink(getActivity(),  services.get(index).getLink());
                                }

                            }
                        }));
                        row.addView(itemView);
                    }
                }
            }
            llAll.addView(v);
        }
    }

    /**
     * 填充订单区域
     *
     * @param order
     * @param ROW_MAX
     * @param ll_all
     * @param hasPadding 控件水平是否存在padding
     */
    private void bindOrderGrid(final MyUserInfo.OrderBean order, final int ROW_MAX, final LinearLayout ll_all, boolean hasPadding) {
        // Same table logic as bindServiceGrid, but it writes into the given container and sizes
        // cells to the number of items actually present when there are fewer than ROW_MAX.
        final ArrayList<MyUserInfo.OrderBean.ItemBean> items = order.getItem();
        // Cleared even when the item list is null, so a bind without items leaves the order area
        // empty.
        ll_all.removeAllViews();
        if (items != null) {
            final View v = LayoutInflater.from(getContext()).inflate(R.layout.fm_my_buyerseller, null);

            TableLayout mPubTab = (TableLayout) v.findViewById(R.id.my_tab_pub);
            final float COLUMN_COUNT = ROW_MAX;
            //最终会创建多少行
            int finalCount = (int) Math.ceil(items.size() / COLUMN_COUNT);
            if (items.size() > 0 && finalCount == 0) {
                finalCount = finalCount + 1;
            }
            //设置布局比例
            float realCount;
            // The divisor and weight sum are min(size, COLUMN_COUNT). Example: 3 items with
            // ROW_MAX 5 gives weight 3, so each cell is a third of the width rather than a fifth.
            if (items.size() < COLUMN_COUNT) {
                realCount = items.size();
            } else {
                realCount = COLUMN_COUNT;
            }
            //添加每一行
            for (int i = 0; i < finalCount; i++) {
                //创建TableRow布局，添加到表格布局中
                View rowView = LayoutInflater.from(getContext()).inflate(R.layout.fm_my_tab_row, ll_all, false);
                // Inflated against ll_all only to get layout params (attach is false). The row is
                // actually added to the table inside v.
                TableRow row = (TableRow) rowView.findViewById(R.id.my_tab_row);
                //设置布局比例
                row.setWeightSum(realCount);
                mPubTab.addView(rowView);
                //添加列
                for (int j = 0; j < ROW_MAX; j++) {
                    //添加每一列
                    final int index = i * ROW_MAX + j;
                    if (index < items.size()) {
                        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.fm_my_tab_row_item, row, false);
                        ImageView pic = (ImageView) itemView.findViewById(R.id.my_tab_row_pic);
                        GlideImageLoader.loadImage(mContext, pic, items.get(index).getImg());
                        TextView tv = (TextView) itemView.findViewById(R.id.my_tab_row_tv);
                        TextView num = (TextView) itemView.findViewById(R.id.my_tab_row_num);
                        SimpleDraweeView red_icon_img = itemView.findViewById(R.id.my_tab_row_redicon);
                        RelativeLayout my_tab_row_item_all = (RelativeLayout) itemView.findViewById(R.id.my_tab_row_item_all);
                        // With padding, the 30dp side margin is removed first. Example: (1080 -
                        // 90) / 5 = 198px, compared with 1080 / 5 = 216px without padding.
                        if (hasPadding) {
                            my_tab_row_item_all.getLayoutParams().width = (ScreenUtil.getScreenWidth() - DensityUtils.dp2px(mContext, 30.0F)) / (int) realCount;
                        } else {
                            my_tab_row_item_all.getLayoutParams().width = (ScreenUtil.getScreenWidth()) / (int) realCount;
                        }
                        if (!TextUtils.isEmpty(items.get(index).getIcon_img())) {
                            red_icon_img.setVisibility(View.VISIBLE);
                            GlideImageLoader.loadImage(mContext, red_icon_img, items.get(index).getIcon_img());
                        } else {
                            red_icon_img.setVisibility(View.INVISIBLE);
                            if (items.get(index).getNum() != 0) {
                                num.setVisibility(View.VISIBLE);
                                num.setText(String.valueOf(items.get(index).getNum()));
                                if (items.get(index).getNum() <= 9) {
                                    num.setBackgroundResource(R.mipmap.my_pic_red_num1);
                                } else if (items.get(index).getNum() <= 99) {
                                    num.setBackgroundResource(R.mipmap.my_pic_red_num2);
                                } else {
                                    num.setText("99+");
                                    num.setBackgroundResource(R.mipmap.my_pic_red_num3);
                                }

                            } else {
                                num.setVisibility(View.INVISIBLE);
                            }
                        }
                        tv.setText(items.get(index).getName());
                        // Same login gating as the service cells.
                        itemView.findViewById(R.id.my_tab_row_item_all).setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (items.get(index).isLogin_required()) {
                                    if (PlaySettings.isLogin()) {
                                        IntentRouter.openLink(getActivity(), items.get(index).getLink());
                                    } else {
                                        loginThenJump(items.get(index).getLink());
                                    }
                                } else {
                                    IntentRouter.openLink(getActivity(), items.get(index).getLink());
                                }

                            }
                        });
                        row.addView(itemView);
                    }
                }
            }
            ll_all.addView(v);
        }
    }

    /**
     * 处理我的任务模块数据
     *
     * @param myUserInfo
     */
    private void bindTaskReward(final MyUserInfo myUserInfo) {
        // The panel is hidden first and shown only when show equals "1", so any other value hides
        // it. When show is not "1" and a sign-in banner URL exists, the separate sign-in banner is
        // shown instead. If neither applies, that banner keeps whatever state it had before.
        taskLayout.setVisibility(View.GONE);
        final TaskRewardBean taskReward = myUserInfo.getBuyer().getTaskReward();
        // Hiding the sign-in banner here keeps it from showing alongside the full panel.
        if (taskReward != null && taskReward.getShow().equals("1")) {
            taskNoLoginLayout.setVisibility(View.GONE);
            taskLayout.setVisibility(View.VISIBLE);
            taskTitle.setText(taskReward.getTitle());
            // Type "1" shows progress bars and type "2" shows step cells. Any other type leaves
            // both layouts as they were.
            if (taskReward.getType().equals("1")) {
                taskType1Layout.setVisibility(View.VISIBLE);
                taskType2Layout.setVisibility(View.GONE);
                bindTaskType1(taskReward);
            } else if (taskReward.getType().equals("2")) {
                taskType1Layout.setVisibility(View.GONE);
                taskType2Layout.setVisibility(View.VISIBLE);
                bindTaskType2(taskReward);
            }
            // Up to two reward tags are shown, and any entries after the second are ignored. An
            // empty list leaves both tags as they were.
            if (taskReward.getReward() != null && taskReward.getReward().size() > 0) {
                taskTag1.setVisibility(View.VISIBLE);
                taskTag1Tv.setText(taskReward.getReward().get(0).getName());
                taskTag1Icon.setImageResource(rewardIconRes(taskReward.getReward().get(0).getType()));
                if (taskReward.getReward().size() > 1) {
                    taskTag2.setVisibility(View.VISIBLE);
                    taskTag2Tv.setText(taskReward.getReward().get(1).getName());
                    taskTag2Icon.setImageResource(rewardIconRes(taskReward.getReward().get(1).getType()));
                } else {
                    taskTag2.setVisibility(View.GONE);
                }
            }
            // The whole info area opens the task detail page, without checking login first.
            view.findViewById(R.id.my_task_info_click).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentRouter.openDetail(mContext, taskReward.getDetail_url());
                }
            });
            // State "1" shows the completed-status image; any other value hides it.
            if (taskReward.getState().equals("1")) {
                taskStatus.setVisibility(View.VISIBLE);
            } else {
                taskStatus.setVisibility(View.GONE);
            }
            // The same pink and red theme is applied on every bind, whatever the type or state.
            taskLayout.setBackgroundColor(mContext.getResources().getColor(R.color.task_pink));
            taskTopLine.setBackgroundColor(mContext.getResources().getColor(R.color.task_line_top));
            taskStatus.setImageResource(R.mipmap.ic_my_task_suc_pink);
            taskTag1.setBackground(mContext.getResources().getDrawable(R.drawable.shape_my_task_tag_red_bg));
            taskTag2.setBackground(mContext.getResources().getDrawable(R.drawable.shape_my_task_tag_red_bg));
            taskType1Progress1.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.my_task_progress_red_bg));
            taskType1Progress2.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.my_task_progress_red_bg));
            taskType1Footer.setBackground(mContext.getResources().getDrawable(R.drawable.shape_my_task_tv_buttom_bg));
            taskType2Footer.setBackground(mContext.getResources().getDrawable(R.drawable.shape_my_task_tv_buttom_bg));
            taskTag1Tv.setTextColor(mContext.getResources().getColor(R.color.task_tv_red));
            taskTag2Tv.setTextColor(mContext.getResources().getColor(R.color.task_tv_red));
        } else if (taskReward != null && !TextUtils.isEmpty(taskReward.getNologin_banner())) {
            taskNoLoginLayout.setVisibility(View.VISIBLE);
            GlideImageLoader.loadImage(mContext, taskNoLoginImage, taskReward.getNologin_banner());
            taskNoLoginImage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (PlaySettings.isLogin()) {
                        IntentRouter.openLink(getActivity(), taskReward.getNologin_href());
                    } else {
                        loginThenJump(taskReward.getNologin_href());
                    }
                }
            });
        }
    }

    /**
     * 我的任务type1数据填充
     *
     * @param taskReward
     */
    @SuppressLint("SetTextI18n")
    private void bindTaskType1(TaskRewardBean taskReward) {
        // Fills up to two progress lines from info. An empty or null info list changes nothing in
        // the type-1 views.
        if (taskReward.getInfo() != null && taskReward.getInfo().size() > 0) {
            taskType1LeftTv1.setText(taskReward.getInfo().get(0).getLine_name());
            taskType1RightTv1.setText(taskReward.getInfo().get(0).getCur_val());
            taskType1RightTv1_2.setText("/" + taskReward.getInfo().get(0).getVal());
            // Rate is a fraction scaled to percent and truncated. Example: 0.456 becomes 45.6,
            // which is stored as 45.
            int percent1 = (int) (taskReward.getInfo().get(0).getRate() * 100);
            taskType1Progress1.setProgress(percent1);
            // The second line and its divider container are shown only when a second info entry
            // exists, and hidden otherwise.
            if (taskReward.getInfo().size() > 1) {
                taskType1LeftTv2.setVisibility(View.VISIBLE);
                taskType1RightTv2.setVisibility(View.VISIBLE);
                taskType1Progress2.setVisibility(View.VISIBLE);
                view.findViewById(R.id.my_task_type1_right_1).setVisibility(View.VISIBLE);
                taskType1LeftTv2.setText(taskReward.getInfo().get(1).getLine_name());
                taskType1RightTv2.setText(taskReward.getInfo().get(1).getCur_val());
                taskType1RightTv2_2.setText("/" + taskReward.getInfo().get(1).getVal());
                int percent2 = (int) (taskReward.getInfo().get(1).getRate() * 100);
                taskType1Progress2.setProgress(percent2);
            } else {
                taskType1LeftTv2.setVisibility(View.GONE);
                taskType1RightTv2.setVisibility(View.GONE);
                taskType1Progress2.setVisibility(View.GONE);
                view.findViewById(R.id.my_task_type1_right_1).setVisibility(View.GONE);
            }
            // The footer is hidden only when all three parts are empty.
            if (TextUtils.isEmpty(taskReward.getState_f1()) && (TextUtils.isEmpty(taskReward.getState_f2())) && TextUtils.isEmpty(taskReward.getState_f3())) {
                taskType1Footer.setVisibility(View.GONE);
            } else {
                taskType1Footer.setVisibility(View.VISIBLE);
                // Footer HTML: part f1, then f2 bold in a fixed font color with a space on each
                // side, then f3. Html.fromHtml turns it into styled text.
                String text = taskReward.getState_f1() + "<font color='#FF0C05'><strong> " + taskReward.getState_f2() + " </strong></font>" + taskReward.getState_f3();
                taskType1Footer.setText(Html.fromHtml(text));
            }
        }
    }

    /**
     * 任务模块type2数据填充
     *
     * @param taskReward
     */
    private void bindTaskType2(TaskRewardBean taskReward) {
        // Fills up to three step cells from info. Every cell starts with the normal background and
        // line color, then a cell whose block_status is "0" is set apart with a wider weight, the
        // large red background and a stronger line color.
        if (taskReward.getInfo() != null && taskReward.getInfo().size() > 0) {
            view.findViewById(R.id.my_task_type2_cycle1).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.my_task_type2_cycle1)).setText(taskReward.getInfo().get(0).getCycle());
            view.findViewById(R.id.my_task_type2_status_desc1).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.my_task_type2_status_desc1)).setText(taskReward.getInfo().get(0).getStatus_desc());

            // All three cells and lines are reset to the default look before the per-cell status
            // checks. Without this, a highlight from the last bind would stay on a cell that is no
            // longer current.
            taskType2Cell1.setBackground(mContext.getResources().getDrawable(R.drawable.shape_my_task_type_red_bg));
            taskType2Cell2.setBackground(mContext.getResources().getDrawable(R.drawable.shape_my_task_type_red_bg));
            taskType2Cell3.setBackground(mContext.getResources().getDrawable(R.drawable.shape_my_task_type_red_bg));
            view.findViewById(R.id.my_task_type2_line).setBackgroundColor(mContext.getResources().getColor(R.color.task_line_pink66));
            view.findViewById(R.id.my_task_type2_line2).setBackgroundColor(mContext.getResources().getColor(R.color.task_line_pink66));
            view.findViewById(R.id.my_task_type2_line3).setBackgroundColor(mContext.getResources().getColor(R.color.task_line_pink66));
            ((ImageView) view.findViewById(R.id.my_task_type2_ic_right1)).setImageResource(R.mipmap.ic_my_task_type2_right_red);
            ((ImageView) view.findViewById(R.id.my_task_type2_ic_right2)).setImageResource(R.mipmap.ic_my_task_type2_right_red);

            // Cells share the row by weight with zero width. Example: one current cell gives
            // weights 1.0, 1.2 and 1.0, so it takes 1.2 / 3.2 = 37.5% of the row.
            LinearLayout.LayoutParams param1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F);
            LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.2F);
            // The default weight is set again before the status check, so a cell widened last time
            // returns to 1.0.
            taskType2Cell1.setLayoutParams(param1);
            // Status "1" shows the block-status view, "0" shows the in-progress view and marks the
            // cell current, and any other value hides both.
            if (taskReward.getInfo().get(0).getBlock_status().equals("1")) {
                view.findViewById(R.id.my_task_type2_block_status1).setVisibility(View.VISIBLE);
                view.findViewById(R.id.my_task_type2_doing1).setVisibility(View.GONE);
            } else if (taskReward.getInfo().get(0).getBlock_status().equals("0")) {
                taskType2Cell1.setLayoutParams(param2);
                view.findViewById(R.id.my_task_type2_doing1).setVisibility(View.VISIBLE);
                view.findViewById(R.id.my_task_type2_block_status1).setVisibility(View.GONE);
                taskType2Cell1.setBackground(mContext.getResources().getDrawable(R.drawable.shape_my_task_type_bigred_bg));
                view.findViewById(R.id.my_task_type2_line).setBackgroundColor(mContext.getResources().getColor(R.color.task_line_pink));
            } else {
                view.findViewById(R.id.my_task_type2_block_status1).setVisibility(View.GONE);
                view.findViewById(R.id.my_task_type2_doing1).setVisibility(View.GONE);
            }

            // The second cell follows the same rules, but only if a second info entry exists.
            if (taskReward.getInfo().size() > 1) {
                taskType2Cell2.setLayoutParams(param1);
                view.findViewById(R.id.my_task_type2_cycle2).setVisibility(View.VISIBLE);
                ((TextView) view.findViewById(R.id.my_task_type2_cycle2)).setText(taskReward.getInfo().get(1).getCycle());
                view.findViewById(R.id.my_task_type2_status_desc2).setVisibility(View.VISIBLE);
                ((TextView) view.findViewById(R.id.my_task_type2_status_desc2)).setText(taskReward.getInfo().get(1).getStatus_desc());
                if (taskReward.getInfo().get(1).getBlock_status().equals("1")) {
                    view.findViewById(R.id.my_task_type2_block_status2).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.my_task_type2_doing2).setVisibility(View.GONE);
                } else if (taskReward.getInfo().get(1).getBlock_status().equals("0")) {
                    taskType2Cell2.setLayoutParams(param2);
                    view.findViewById(R.id.my_task_type2_doing2).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.my_task_type2_block_status2).setVisibility(View.GONE);
                    taskType2Cell2.setBackground(mContext.getResources().getDrawable(R.drawable.shape_my_task_type_bigred_bg));
                    view.findViewById(R.id.my_task_type2_line2).setBackgroundColor(mContext.getResources().getColor(R.color.task_line_pink));
                } else {
                    view.findViewById(R.id.my_task_type2_block_status2).setVisibility(View.GONE);
                    view.findViewById(R.id.my_task_type2_doing2).setVisibility(View.GONE);
                }
            }

            // The third cell likewise needs a third info entry.
            if (taskReward.getInfo().size() > 2) {
                taskType2Cell3.setLayoutParams(param1);
                view.findViewById(R.id.my_task_type2_cycle3).setVisibility(View.VISIBLE);
                ((TextView) view.findViewById(R.id.my_task_type2_cycle3)).setText(taskReward.getInfo().get(2).getCycle());
                view.findViewById(R.id.my_task_type2_status_desc3).setVisibility(View.VISIBLE);
                ((TextView) view.findViewById(R.id.my_task_type2_status_desc3)).setText(taskReward.getInfo().get(2).getStatus_desc());
                if (taskReward.getInfo().get(2).getBlock_status().equals("1")) {
                    view.findViewById(R.id.my_task_type2_block_status3).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.my_task_type2_doing3).setVisibility(View.GONE);
                } else if (taskReward.getInfo().get(2).getBlock_status().equals("0")) {
                    taskType2Cell3.setLayoutParams(param2);
                    view.findViewById(R.id.my_task_type2_doing3).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.my_task_type2_block_status3).setVisibility(View.GONE);
                    taskType2Cell3.setBackground(mContext.getResources().getDrawable(R.drawable.shape_my_task_type_bigred_bg));
                    view.findViewById(R.id.my_task_type2_line3).setBackgroundColor(mContext.getResources().getColor(R.color.task_line_pink));
                } else {
                    view.findViewById(R.id.my_task_type2_block_status3).setVisibility(View.GONE);
                    view.findViewById(R.id.my_task_type2_doing3).setVisibility(View.GONE);
                }
            }

            // Same footer rule and HTML as the type-1 footer.
            if (TextUtils.isEmpty(taskReward.getState_f1()) && TextUtils.isEmpty(taskReward.getState_f2()) && TextUtils.isEmpty(taskReward.getState_f3())) {
                taskType2Footer.setVisibility(View.GONE);
            } else {
                taskType2Footer.setVisibility(View.VISIBLE);
                String text = taskReward.getState_f1() + "<font color='#FF0C05'><strong> " + taskReward.getState_f2() + " </strong></font>" + taskReward.getState_f3();
                taskType2Footer.setText(Html.fromHtml(text));
            }
        }
    }

    /**
     * 获取任务模块礼包标签icon
     *
     * @param type
     * @return
     */
    private int rewardIconRes(String type) {
        // Maps reward types "1" to "5" to their tag icons.
        if (type.equals("1")) {
            return R.mipmap.ic_my_task_icon_type1_1;
        } else if (type.equals("2")) {
            return R.mipmap.ic_my_task_icon_type1_2;
        } else if (type.equals("3")) {
            return R.mipmap.ic_my_task_icon_type1_3;
        } else if (type.equals("4")) {
            return R.mipmap.ic_my_task_icon_type1_4;
        } else if (type.equals("5")) {
            return R.mipmap.ic_my_task_icon_type1_5;
        }
        // Any other type falls back to the first icon.
        return R.mipmap.ic_my_task_icon_type1_1;
    }

    /**
     * Rebuilds the account tiles from scratch on each call. A null or empty list leaves the row
     * empty.
     */
    private void bindAccounts(ArrayList<MyUserInfo.AccountBean> accounts) {
        ll_account.removeAllViews();
        if (accounts != null && accounts.size() > 0) {
            for (int i = 0; i < accounts.size(); i++) {
                final MyUserInfo.AccountBean account = accounts.get(i);
                View accountItem = LayoutInflater.from(getContext()).inflate(R.layout.item_my_account, ll_account, false);
                RelativeLayout rl = accountItem.findViewById(R.id.my_account_rl);
                // Each tile is a third of the screen width; on a 1080px screen that is 360px.
                int width = DensityUtils.getScreenWidth(mContext) / 3;
                rl.setLayoutParams(new RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.WRAP_CONTENT));

                PriceTextView money = accountItem.findViewById(R.id.my_account_num);
                PriceTextView tv_num_msg_ = accountItem.findViewById(R.id.my_account_num_msg);
                TextView tv_name = accountItem.findViewById(R.id.my_account_name);
                SimpleDraweeView sdvPoint = (SimpleDraweeView) accountItem.findViewById(R.id.my_account_point);

                // The amount goes into a PriceTextView, and the name into a plain TextView.
                money.setText(account.getNum());
                tv_name.setText(account.getName());
                // Login gating follows the account's own login_required flag, the same way the
                // grid cells do.
                rl.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (account.isLogin_required()) {
                            if (PlaySettings.isLogin()) {
                                IntentRouter.openLink(getActivity(), account.getLink());
                            } else {
                                loginThenJump(account.getLink());
                            }
                        } else {
                            IntentRouter.openLink(getActivity(), account.getLink());
                        }
                    }
                });

                // The hint line and the corner icon are each hidden when their text or URL is
                // empty.
                if (TextUtils.isEmpty(account.getTo_get_msg())) {
                    tv_num_msg_.setVisibility(View.GONE);
                } else {
                    tv_num_msg_.setVisibility(View.VISIBLE);
                    tv_num_msg_.setText(account.getTo_get_msg());
                }

                if (!TextUtils.isEmpty(account.getIcon_img())) {
                    sdvPoint.setVisibility(View.VISIBLE);
                    GlideImageLoader.loadImage(mContext, sdvPoint, account.getIcon_img());
                } else {
                    sdvPoint.setVisibility(View.GONE);
                }

                ll_account.addView(accountItem);
            }
        }
    }

    /***
     * 处理订单末端数据
     * @param extend
     */
    private void bindOrderExtend(final MyUserInfo.ExtendBean extend) {
        // Sets the order row's trailing link text. Tapping it always requires login.
        tv_orderproduct_right.setText(extend.getTitle());
        tv_orderproduct_right.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PlaySettings.isLogin()) {
                    IntentRouter.openLink(getActivity(), extend.getLink());
                } else {
                    loginThenJump(extend.getLink());
                }
            }
        });
    }

    /**
     * Opens the saved link if login finished, and clears it only in that case. Otherwise onResume
     * clears it afterwards.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (PlaySettings.isLogin() && !TextUtils.isEmpty(jumpUrl)) {
            IntentRouter.openLink(getActivity(), jumpUrl);
            jumpUrl = "";
        }
    }

    /**
     * 登录页收集链接，作为跳转判断以及跳转数据源。
     *
     * @param link
     */
    public void loginThenJump(String link) {
        // The link must be saved before login starts so the resume or result handler can find it
        // on return. A second call before returning replaces the first link.
        jumpUrl = link;
        PlaySettings.startLogin(getActivity(), LoginPageConst.MINE_LOGIN_SOURCE, null);
    }

    /**
     * 设置猜测入口是否显示
     *
     * @param isShow true-显示；false-隐藏
     */
    public void updateGuessEntry(boolean isShow) {
        // When shown, the icon depends on login state at the moment of the call. A later login
        // does not change it until this method runs again.
        if (isShow) {
            lin_guess.setVisibility(View.VISIBLE);
            if (PlaySettings.isLogin() && image_guess != null) {
                image_guess.setImageResource(R.mipmap.my_guess_icon);
            } else {
                image_guess.setImageResource(R.mipmap.my_look_icon);
            }
        } else {
            lin_guess.setVisibility(View.GONE);
        }
    }

    /**
     * Cancels the parcel timer when the fragment is destroyed, so its background thread stops
     * posting to the pager.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopAutoScroll();
    }

    @Override
    public void onClick(View view) {

    }
}
