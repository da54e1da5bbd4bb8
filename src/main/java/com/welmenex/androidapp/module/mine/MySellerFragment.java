/*
 * Renders the seller half of a "mine" screen from one MyUserInfo snapshot: account figures, a
 * regular and a pop grid of product entries, a pending-item strip for each, a task-reward card, a
 * banner and a service grid. onCreateView inflates the layout once and caches its views in fields.
 * bindSeller must run after that and fans the data out to fillAccounts, fillOrderItems,
 * bindTaskReward, fillServiceTabs and the two title binders, each of which rewrites its own
 * container. Taps go through IntentRouter. A tap whose link needs login while signed out goes to
 * jumpToLogin, which parks the link in jumpUrl and starts login; onActivityResult or onResume
 * replays it once login has succeeded.
 */
package com.welmenex.androidapp.module.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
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

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.bean.MyUserInfo;
import com.welmenex.androidapp.bean.TaskRewardBean;
import com.welmenex.androidapp.utils.click.ClickWrapper;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.constant.LoginPageConst;
import com.welmenex.androidapp.utils.PlaySettings;
import com.welmenex.androidapp.utils.ScreenUtil;
import com.welmenex.androidapp.utils.glide.GlideImageLoader;
import com.welmenex.androidapp.view.PriceTextView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

//我的-卖家页面
public class MySellerFragment extends Fragment implements View.OnClickListener {
    /**
     * Set in onAttach and used by onCreateView to inflate and by every binder to load images and
     * resources, so it is null until the fragment is attached.
     */
    private Context mContext;
    /**
     * serviceContainer is emptied and refilled by fillServiceTabs on each bind. guessLayout is
     * only shown or hidden by setGuessVisible.
     */
    private LinearLayout serviceContainer, guessLayout;//服务分类列表
    private ImageView guessIcon;
    /**
     * Emptied and rebuilt by fillAccounts, which bindSeller calls only when the info carries a
     * user object.
     */
    private LinearLayout accountContainer;//会员信息列表
    /*任务开始*/
    private LinearLayout taskAllLayout;//任务总布局
    /**
     * Shown only by the fallback branch of bindTaskReward, when no task card is shown but a
     * no-login banner URL is present; the task-card branch hides it.
     */
    private LinearLayout taskNoLoginLayout;//未登录背景图布局
    /**
     * Loads the no-login banner image. Its click handler re-checks login state when tapped, not
     * when bound.
     */
    private ImageView taskNoLoginIcon;//背景图片
    private TextView taskTitle;//标题文字
    /**
     * Made visible only when the task state equals "1", and given a fixed tinted icon each time
     * the card is shown.
     */
    private ImageView taskStatusIcon;//任务状态图标
    private View taskTopLine;//标题下灰线
    /**
     * bindTaskReward shows taskLayout1 for type "1" and taskLayout2 for type "2". Any other type
     * string leaves both as they were.
     */
    private View taskLayout1, taskLayout2;//不同类型的任务整个区域布局  1的整体布局 1对应值两个值 范围两种类型布局 2布局
    /**
     * Filled from the first and second reward entries. The second tag is hidden when there is
     * exactly one entry.
     */
    private LinearLayout taskTag1, taskTag2;//奖品标签一二
    private ImageView taskTag1Icon, taskTag2Icon;
    private TextView taskTag1Text, taskTag2Text;
    //任务type1的
    private TextView taskType1LeftText1, taskType1LeftText2, taskType1RightText1, taskType1RightText2,
            taskType1RightText1Sub, taskType1RightText2Sub;//左侧任务名/进度条右侧区域文本及蓝字
    /**
     * Each bar's progress is the entry's rate multiplied by 100 and truncated to an int.
     */
    private ProgressBar taskProgress1, taskProgress2;//进度条1、2
    private TextView taskType1Bottom;//左下角文字
    //任务type2的
    private RelativeLayout taskType2Rl1, taskType2Rl2, taskType2Rl3;//三个状态分别布局
    private TextView taskType2Bottom;//左下角文字
    /*任务结束*/

    private MineBannerView banner;

    /**
     * platformBuyLayout hosts sellerProductView, which onCreateView adds to it. sellerLayout
     * receives the regular product grid built by fillOrderItems.
     */
    private LinearLayout platformBuyLayout, sellerLayout;
    /**
     * Inflated on its own and kept in a field. bindSeller looks up its children on each bind and
     * shows it only when the regular pending list has items.
     */
    private View sellerProductView;
    /*常规商品查看订单文字信息以及商品列表*/
    private TextView productTitle;//常规商品查看我的相关信息
    /**
     * Pop counterparts of platformBuyLayout and sellerLayout: the first hosts popProductView, the
     * second receives the pop product grid.
     */
    private LinearLayout platformBuyLayout1, sellerLayout1;
    private TextView popProductTitle;//pop商品查看我的相关信息
    /**
     * A second, separate inflation of the same strip layout. Because of this the regular and pop
     * strips hold distinct child views that share IDs, and findViewById on each one reaches only
     * its own children.
     */
    private View popProductView;

    /**
     * Visible only when the pop product object exists and its item list is non-empty.
     */
    private RelativeLayout productsTitleLayout;//查看pop我的提交 列表

    /**
     * Root of the inflated layout. bindTaskReward and the two task-type binders look up views here
     * that have no field of their own. It is null before onCreateView.
     */
    private View view;

    /**
     * 登录后需要跳转的页面
     */
    private String jumpUrl;
    /**
     * bindSeller makes this visible after filling accounts. bindTaskReward then resets it to
     * visible and hides it again when the task card is shown, so the card replaces this divider.
     */
    private View accountLine;//我的余额顶部横线

    /**
     * Inflates the page and caches its views. No data is bound here; bindSeller does that later on
     * the cached fields.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated through mContext, not the supplied inflater, with no parent, so the container's
        // layout params are not applied to the root. mContext must already be set by onAttach.
        View view = LayoutInflater.from(mContext).inflate(R.layout.fm_my_seller_layout, null);

        serviceContainer = view.findViewById(R.id.buyerseller_ll_all);
        guessLayout = view.findViewById(R.id.buyerseller_guess_ll);
        guessIcon = view.findViewById(R.id.buyerseller_guess_tv);
        platformBuyLayout = view.findViewById(R.id.pingtaibangmai);
        sellerLayout = view.findViewById(R.id.buyerseller_layou_seller);

        productTitle = view.findViewById(R.id.buyerseller_orderproduct_right);
        // The pending strip is inflated separately and appended to platformBuyLayout, so it sits
        // after whatever that layout already declares.
        sellerProductView = LayoutInflater.from(mContext).inflate(R.layout.mine_seller_product_layout, null);
        platformBuyLayout.addView(sellerProductView);

        platformBuyLayout1 = view.findViewById(R.id.pingtaibangmai1);
        sellerLayout1 = view.findViewById(R.id.buyerseller_layou_seller1);

        popProductTitle = view.findViewById(R.id.buyerseller_orderproduct_right1);
        // Same strip layout inflated again for the pop section, giving a second independent copy.
        popProductView = LayoutInflater.from(mContext).inflate(R.layout.mine_seller_product_layout, null);
        platformBuyLayout1.addView(popProductView);

        accountContainer = view.findViewById(R.id.buyerseller_ll_account);
        this.accountLine = view.findViewById(R.id.buyerseller_v_account_line);
        banner = view.findViewById(R.id.buyerseller_buyer_banner);
        // The banner spans the screen width less 30dp of margin. For example, on a 1080px screen
        // where dip2px turns 30dp into 90px, the width is 990.
        banner.getLayoutParams().width = ScreenUtil.getScreenWidth() - DensityUtils.dip2px(mContext, 30f);
        // Height keeps a 345:60 ratio with integer division. With a width of 990 that is 990 * 60
        // / 345 = 59400 / 345 = 172.
        banner.getLayoutParams().height = banner.getLayoutParams().width * 60 / 345;
        /*任务部分赋值*/
        taskAllLayout = view.findViewById(R.id.my_task_all_ll);
        taskNoLoginLayout = view.findViewById(R.id.my_task_nologin_ll);
        taskNoLoginIcon = view.findViewById(R.id.my_task_nologin_iv);
        taskTitle = view.findViewById(R.id.my_task_title);
        taskStatusIcon = view.findViewById(R.id.my_task_status);
        taskTopLine = view.findViewById(R.id.my_task_top_line);
        taskLayout1 = view.findViewById(R.id.my_task_layout1);
        taskLayout2 = view.findViewById(R.id.my_task_layout2);
        taskTag1 = view.findViewById(R.id.my_task_tag1);
        taskTag1Text = view.findViewById(R.id.my_task_tag1_tv);
        taskTag1Icon = view.findViewById(R.id.my_task_tag1_iv);
        taskTag2 = view.findViewById(R.id.my_task_tag2);
        taskTag2Text = view.findViewById(R.id.my_task_tag2_tv);
        taskTag2Icon = view.findViewById(R.id.my_task_tag2_iv);

        taskType1LeftText1 = view.findViewById(R.id.my_task_type1_left_tv1);
        taskType1LeftText2 = view.findViewById(R.id.my_task_type1_left_tv2);
        taskType1RightText1 = view.findViewById(R.id.my_task_type1_right_tv1);
        taskType1RightText2 = view.findViewById(R.id.my_task_type1_right_tv2);
        taskType1RightText1Sub = view.findViewById(R.id.my_task_type1_right_tv1_2);
        taskType1RightText2Sub = view.findViewById(R.id.my_task_type1_right_tv2_2);
        taskProgress1 = view.findViewById(R.id.my_task_type1_mid_pro1);
        taskProgress2 = view.findViewById(R.id.my_task_type1_mid_pro2);
        taskType1Bottom = view.findViewById(R.id.my_task_type1_tvbuttom);

        taskType2Bottom = view.findViewById(R.id.my_task_type2_tvbuttom);
        taskType2Rl1 = view.findViewById(R.id.my_task_type2_rl1);
        taskType2Rl2 = view.findViewById(R.id.my_task_type2_rl2);
        taskType2Rl3 = view.findViewById(R.id.my_task_type2_rl3);
        /*任务部分赋值结束*/

        productsTitleLayout = view.findViewById(R.id.buyerseller_products_title1);

        // Kept so the task binders can look up views that were not cached above.
        this.view = view;
        return this.view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts empty so onResume does not navigate until jumpToLogin has stored a link.
        jumpUrl = "";
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored for use by onCreateView and the binders.
        mContext = context;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs when the fragment comes back from the login screen. It navigates only if login
        // actually succeeded and a link is waiting.
        if (PlaySettings.isLoggedIn() && !TextUtils.isEmpty(jumpUrl)) {
            IntentRouter.jump(getActivity(), jumpUrl);
        }
        // Cleared whether or not the jump happened, so a parked link is used at most once and is
        // dropped if the user returns still signed out.
        jumpUrl = "";
    }

    @Override
    public void onPause() {
        // banner is null until onCreateView runs. Auto-play is stopped while the page is not in
        // the foreground.
        if (banner != null) {
            banner.stopAutoPlay();
        }
        super.onPause();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Entry point for data: it needs onCreateView to have run and needs info.getSeller() to be
     * non-null, since every section dereferences it. Sections are bound in a fixed order;
     * bindTaskReward comes after the account block because it decides the final visibility of
     * accountLine.
     */
    public void bindSeller(MyUserInfo info) {
        // Accounts are filled only when a user object is present. Without one, the account
        // container keeps whatever the last bind put there.
        if (info.getUser() != null) {
            fillAccounts(info.getSeller().getAccount());
            accountLine.setVisibility(View.VISIBLE);
        }
        if (info.getSeller().getProduct() != null) {
            // Five columns per row. Passing true makes each cell width come from the screen width
            // less 30dp, to match the padded card.
            fillOrderItems(info.getSeller().getProduct(), 5, sellerLayout, true);//常规商品列表
            if (info.getSeller().getProduct().getExtend() != null)
                bindProductTitle(info.getSeller().getProduct().getExtend());
        }

        if (info.getSeller().getPop_product() != null) {
            // The pop grid uses the same five-column, padded layout as the regular grid, but goes
            // into its own container.
            fillOrderItems(info.getSeller().getPop_product(), 5, sellerLayout1, true);//pop商品列表
            if (info.getSeller().getPop_product().getExtend() != null)
                bindPopProductTitle(info.getSeller().getPop_product().getExtend());
            // The pop title row is shown only when there is at least one pop item.
            if (info.getSeller().getPop_product().getItem().size() > 0) {
                productsTitleLayout.setVisibility(View.VISIBLE);
            } else {
                productsTitleLayout.setVisibility(View.GONE);
            }
        } else {
            productsTitleLayout.setVisibility(View.GONE);
        }

        // Must stay after the account block, because it resets accountLine and may hide it.
        bindTaskReward(info);//绑定任务数据

        // The banner is hidden when the list is null or empty, so an earlier banner does not stay
        // on screen.
        if (info.getSeller().getBanner() != null && info.getSeller().getBanner().size() > 0) {
            banner.setData(info.getSeller().getBanner());
            banner.setVisibility(View.VISIBLE);
        } else {
            banner.setVisibility(View.GONE);
        }

        // Four columns. When the list is null, fillServiceTabs is skipped and the previous service
        // grid stays in place.
        ArrayList<MyUserInfo.ServiceBean> service_li = info.getSeller().getService();
        if (service_li != null) {
            fillServiceTabs(service_li, 4);
        }

        // Only the first pending item is shown. The count in brackets comes from the extend object
        // and can exceed the single item displayed.
        if (info.getSeller().getTohandle() != null && info.getSeller().getTohandle().getItem().size() > 0) {//当前常规商品待处理条
            sellerProductView.setVisibility(View.VISIBLE);
            View view = sellerProductView;
            final MyUserInfo.SellerBean.TohandleBean tohandle = info.getSeller().getTohandle();
            // Declared final because the click listeners below capture it and read it when tapped.
            final MyUserInfo.SellerBean.TohandleBean.ItemBean itemBean = tohandle.getItem().get(0);

            TextView tohandle_num, to_product_link;
            ImageView to_product_img;
            TextView to_product_desc;
            TextView to_product_btn1, to_product_btn2, to_product_btn3;
            LinearLayout to_product_btn_ll;
            LinearLayout to_product_all_ll;

            tohandle_num = view.findViewById(R.id.buyerseller_seller_to_do_product_num);
            to_product_link = view.findViewById(R.id.buyerseller_seller_to_do_product_arrow);
            to_product_desc = view.findViewById(R.id.buyerseller_seller_to_do_product_desc);
            to_product_img = view.findViewById(R.id.buyerseller_seller_to_do_product_img);
            to_product_btn_ll = view.findViewById(R.id.buyerseller_seller_to_do_product_btn_ll);
            to_product_btn1 = view.findViewById(R.id.buyerseller_seller_to_do_product_btn1);
            to_product_btn2 = view.findViewById(R.id.buyerseller_seller_to_do_product_btn2);
            to_product_btn3 = view.findViewById(R.id.buyerseller_seller_to_do_product_btn3);

            to_product_all_ll = view.findViewById(R.id.buyerseller_seller_to_do_product);

            // Shown in brackets, for example "(3)" for a count of 3.
            tohandle_num.setText("(" + tohandle.getExtend().getNum() + ")");//当前常规商品待处理数字
            to_product_link.setOnClickListener(new View.OnClickListener() {//跳更多待处理
                @Override
                public void onClick(View v) {
                    IntentRouter.jump(getActivity(), tohandle.getExtend().getLink());
                }
            });
            to_product_desc.setText(itemBean.getStatus_desc());//待处理状态描述文字
            if (!TextUtils.isEmpty(itemBean.getPhoto_url())) {//常规商品待处理列表图片
                GlideImageLoader.loadImage(mContext, to_product_img, itemBean.getPhoto_url());
            }

            //下面开始 对常规商品待处理按钮处理
            to_product_btn_ll.setVisibility(View.VISIBLE);
            if (itemBean.getButtons() != null && itemBean.getButtons().size() >= 3) {
                bindButton(to_product_btn1, itemBean.getButtons().get(0).getButton_name(), itemBean.getButtons().get(0).getButton_link());
                bindButton(to_product_btn2, itemBean.getButtons().get(1).getButton_name(), itemBean.getButtons().get(1).getButton_link());
                bindButton(to_product_btn3, itemBean.getButtons().get(2).getButton_name(), itemBean.getButtons().get(2).getButton_link());
            } else if (itemBean.getButtons() != null && itemBean.getButtons().size() >= 2) {
                bindButton(to_product_btn1, itemBean.getButtons().get(0).getButton_name(), itemBean.getButtons().get(0).getButton_link());
                bindButton(to_product_btn2, itemBean.getButtons().get(1).getButton_name(), itemBean.getButtons().get(1).getButton_link());
                to_product_btn3.setVisibility(View.GONE);
            } else if (itemBean.getButtons() != null && itemBean.getButtons().size() >= 1) {
                bindButton(to_product_btn1, itemBean.getButtons().get(0).getButton_name(), itemBean.getButtons().get(0).getButton_link());
                to_product_btn2.setVisibility(View.GONE);
                to_product_btn3.setVisibility(View.GONE);
            } else {
                to_product_btn_ll.setVisibility(View.GONE);
            }
            //常规商品待处理列表跳转到商品页面
            to_product_all_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentRouter.jump(getActivity(), itemBean.getProduct_link());
                }
            });
            // Runs after status_desc has been set, so a non-empty pop text overwrites it, and an
            // empty one leaves the status description in place.
            if (!TextUtils.isEmpty(itemBean.getPop_txt())) {//是pop平台则替换面描述文字
                to_product_desc.setText(itemBean.getPop_txt());
            }

        } else {
            sellerProductView.setVisibility(View.GONE);
        }

        //开始 处理pop待处理条  与常规处理商品待处理条基本一致
        if (info.getSeller().getPop_tohandle() != null && info.getSeller().getPop_tohandle().getItem().size() > 0) {
            popProductView.setVisibility(View.VISIBLE);

            View view = popProductView;
            // The pop pending data uses the same bean type as the regular one, so the same getters
            // drive both strips.
            final MyUserInfo.SellerBean.TohandleBean tohandle = info.getSeller().getPop_tohandle();
            final MyUserInfo.SellerBean.TohandleBean.ItemBean itemBean = tohandle.getItem().get(0);

            TextView tohandle_num, to_product_link;
            ImageView to_product_img;
            TextView to_product_desc;
            TextView to_product_btn1, to_product_btn2, to_product_btn3;
            LinearLayout to_product_btn_ll;
            LinearLayout to_product_all_ll;

            tohandle_num = view.findViewById(R.id.buyerseller_seller_to_do_product_num);
            to_product_link = view.findViewById(R.id.buyerseller_seller_to_do_product_arrow);
            to_product_desc = view.findViewById(R.id.buyerseller_seller_to_do_product_desc);
            to_product_img = view.findViewById(R.id.buyerseller_seller_to_do_product_img);
            to_product_btn_ll = view.findViewById(R.id.buyerseller_seller_to_do_product_btn_ll);
            to_product_btn1 = view.findViewById(R.id.buyerseller_seller_to_do_product_btn1);
            to_product_btn2 = view.findViewById(R.id.buyerseller_seller_to_do_product_btn2);
            to_product_btn3 = view.findViewById(R.id.buyerseller_seller_to_do_product_btn3);

            to_product_all_ll = view.findViewById(R.id.buyerseller_seller_to_do_product);

            tohandle_num.setText("(" + tohandle.getExtend().getNum() + ")");
            to_product_link.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentRouter.jump(getActivity(), tohandle.getExtend().getLink());
                }
            });
            to_product_desc.setText(itemBean.getStatus_desc());
            if (!TextUtils.isEmpty(itemBean.getPhoto_url())) {
                GlideImageLoader.loadImage(mContext, to_product_img, itemBean.getPhoto_url());
            }

            // Made visible first for the same reuse reason as in the regular strip, then hidden
            // only when there are no buttons.
            to_product_btn_ll.setVisibility(View.VISIBLE);
            if (itemBean.getButtons() != null && itemBean.getButtons().size() >= 3) {
                bindButton(to_product_btn1, itemBean.getButtons().get(0).getButton_name(), itemBean.getButtons().get(0).getButton_link());
                bindButton(to_product_btn2, itemBean.getButtons().get(1).getButton_name(), itemBean.getButtons().get(1).getButton_link());
                bindButton(to_product_btn3, itemBean.getButtons().get(2).getButton_name(), itemBean.getButtons().get(2).getButton_link());
            } else if (itemBean.getButtons() != null && itemBean.getButtons().size() >= 2) {
                bindButton(to_product_btn1, itemBean.getButtons().get(0).getButton_name(), itemBean.getButtons().get(0).getButton_link());
                bindButton(to_product_btn2, itemBean.getButtons().get(1).getButton_name(), itemBean.getButtons().get(1).getButton_link());
                to_product_btn3.setVisibility(View.GONE);
            } else if (itemBean.getButtons() != null && itemBean.getButtons().size() >= 1) {
                bindButton(to_product_btn1, itemBean.getButtons().get(0).getButton_name(), itemBean.getButtons().get(0).getButton_link());
                to_product_btn2.setVisibility(View.GONE);
                to_product_btn3.setVisibility(View.GONE);
            } else {
                to_product_btn_ll.setVisibility(View.GONE);
            }
            to_product_all_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentRouter.jump(getActivity(), itemBean.getProduct_link());
                }
            });
            // A non-empty pop text replaces the status description set earlier, as in the regular
            // strip.
            if (!TextUtils.isEmpty(itemBean.getPop_txt())) {
                to_product_desc.setText(itemBean.getPop_txt());
            }

        } else {
            popProductView.setVisibility(View.GONE);
        }

    }

    //显示绑定待处理的列表按钮
    public void bindButton(TextView textView, String button_name, final String button_link) {
        textView.setVisibility(View.VISIBLE);
        textView.setText(button_name);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentRouter.jump(getActivity(), button_link);
            }
        });
    }

    // 我的-服务
    public void fillServiceTabs(final ArrayList<MyUserInfo.ServiceBean> tabs, int n) {
        serviceContainer.removeAllViews();
        if (tabs != null) {
            View v = LayoutInflater.from(getContext()).inflate(R.layout.fm_my_tab, null);
            TableLayout pub = v.findViewById(R.id.my_tab_pub);
            float rows = tabs.size() / (float) n;
            int rows_fixed = (int) Math.ceil(rows);
            if (tabs.size() > 0 && rows_fixed == 0) {
                rows_fixed = rows_fixed + 1;
            }
            for (int j = 0; j < rows_fixed; j++) {
                View v2 = LayoutInflater.from(getContext()).inflate(R.layout.fm_my_tab_row, pub, false);
                TableRow row = (TableRow) v2.findViewById(R.id.my_tab_row);
                // Weight sum is n even on a short last row, so trailing cells stay empty rather
                // than the remaining cells stretching.
                row.setWeightSum(n);
                pub.addView(v2);
                for (int k = 0; k < n; k++) {
                    // Flat index of the cell. Row 1, column 2 with n = 4 is 1 * 4 + 2 = 6. Indexes
                    // past the end are skipped, leaving blanks in the last row.
                    int l = j * n + k;
                    if (l >= tabs.size()) {
                        continue;
                    }
                    View vt = LayoutInflater.from(getContext()).inflate(R.layout.fm_my_tab_row_item, row, false);

                    ImageView pic = vt.findViewById(R.id.my_tab_row_pic);
                    GlideImageLoader.loadImage(mContext, pic, tabs.get(l).getImg());
                    TextView tv = vt.findViewById(R.id.my_tab_row_tv);
                    TextView num_tv = vt.findViewById(R.id.my_tab_row_num);
                    SimpleDraweeView red_icon_img = vt.findViewById(R.id.my_tab_row_redicon);
                    //设置宽度
                    RelativeLayout all_ll = vt.findViewById(R.id.my_tab_row_item_all);
                    // Each cell is an nth of the full screen width with no margin, for example
                    // 1080 / 4 = 270px.
                    all_ll.getLayoutParams().width = (int) (ScreenUtil.getScreenWidth()) / n;

                    // A non-empty icon image takes the badge slot and the numeric count is not
                    // touched. Otherwise a count of 0 hides the number, counts up to 9 use the
                    // small background, 10 to 99 the medium one, and anything above 99 shows "99+"
                    // on the large one.
                    if (!TextUtils.isEmpty(tabs.get(l).getIcon_img())) {//icon_img非空，则显示此图标，隐藏num_tv
                        red_icon_img.setVisibility(View.VISIBLE);
                        GlideImageLoader.loadImage(mContext, red_icon_img, tabs.get(l).getIcon_img());
                    } else {
                        red_icon_img.setVisibility(View.INVISIBLE);
                        if (tabs.get(l).getNum() != 0) {
                            num_tv.setVisibility(View.VISIBLE);
                            num_tv.setText(String.valueOf(tabs.get(l).getNum()));
                            if (tabs.get(l).getNum() <= 9) {
                                num_tv.setBackgroundResource(R.mipmap.my_pic_red_num1);
                            } else if (tabs.get(l).getNum() <= 99) {
                                num_tv.setBackgroundResource(R.mipmap.my_pic_red_num2);
                            } else {
                                num_tv.setText("99+");
                                num_tv.setBackgroundResource(R.mipmap.my_pic_red_num3);
                            }
                        } else {
                            num_tv.setVisibility(View.INVISIBLE);
                        }
                    }
                    tv.setText(tabs.get(l).getName());
                    vt.findViewById(R.id.my_tab_row_item_all).setOnClickListener(new ClickWrapper(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Login is checked when the cell is tapped, not when it is bound, so
                            // signing in after the grid was built lets the tap go straight
                            // through.
                            if (tabs.get(l).isLogin_required()) {
                                if (PlaySettings.isLoggedIn()) {
                                    IntentRouter.jump(getActivity(), tabs.get(l).getLink());
                                } else {
                                    jumpToLogin(tabs.get(l).getLink());
                                }
                            } else {
                                IntentRouter.jump(getActivity(), tabs.get(l).getLink());
                            }

                        }
                    }));
                    row.addView(vt);
                }
            }
            serviceContainer.addView(v);
        }
    }

    //我的商品列表列表
    private void fillOrderItems(MyUserInfo.OrderBean orderbean, final int n, LinearLayout layout, boolean frist) {

        final ArrayList<MyUserInfo.OrderBean.ItemBean> order_li = orderbean.getItem();
        // Emptied before the null check, so a null item list clears the old grid and adds nothing.
        layout.removeAllViews();
        if (order_li != null) {
            View v = LayoutInflater.from(getContext()).inflate(R.layout.fm_my_buyerseller, null);
            TableLayout pub = v.findViewById(R.id.my_tab_pub);
            // Float division, so a partial last row still counts. For example, with n=5 a list
            // of 7 items gives 1.4, which rounds up to 2 rows.
            float t = order_li.size() / (float) n;
            int rows_fixed = (int) Math.ceil(t);
            if (order_li.size() > 0 && rows_fixed == 0) {
                rows_fixed = rows_fixed + 1;
            }
            int m;
            // m is at least 1 whenever a cell is built, because cells exist only when the list is
            // non-empty.
            if (order_li.size() < n) {
                m = order_li.size();
            } else {
                m = n;
            }
            for (int j = 0; j < rows_fixed; j++) {
                // The row gets its layout params from the outer container passed as parent, but it
                // is added to the inner table.
                View v2 = LayoutInflater.from(getContext()).inflate(R.layout.fm_my_tab_row, layout, false);
                TableRow row = (TableRow) v2.findViewById(R.id.my_tab_row);
                row.setWeightSum(m);
                pub.addView(v2);
                for (int k = 0; k < n; k++) {
                    final int l = j * n + k;
                    if (l >= order_li.size()) {
                        continue;
                    }
                    View vt = LayoutInflater.from(getContext()).inflate(R.layout.fm_my_tab_row_item, row, false);

                    ImageView pic = vt.findViewById(R.id.my_tab_row_pic);
                    GlideImageLoader.loadImage(mContext, pic, order_li.get(l).getImg());
                    TextView tv = vt.findViewById(R.id.my_tab_row_tv);
                    TextView num_tv = vt.findViewById(R.id.my_tab_row_num);
                    SimpleDraweeView red_icon_img = vt.findViewById(R.id.my_tab_row_redicon);
                    //设置宽度
                    RelativeLayout all_ll = vt.findViewById(R.id.my_tab_row_item_all);
                    // With frist true and a 1080px screen where 30dp is 90px, 3 items give cells
                    // of 990 / 3 = 330px.
                    if (frist) {
                        all_ll.getLayoutParams().width = (int) (ScreenUtil.getScreenWidth() - DensityUtils.dip2px(mContext, 30f)) / m;
                    } else {
                        all_ll.getLayoutParams().width = (int) (ScreenUtil.getScreenWidth()) / m;
                    }
                    // Same badge rules as the service grid: an icon replaces the count; otherwise
                    // 0 hides it, up to 9 is small, 10 to 99 is medium, and above 99 shows "99+".
                    if (!TextUtils.isEmpty(order_li.get(l).getIcon_img())) {//icon_img非空，则显示此图标，隐藏num_tv
                        red_icon_img.setVisibility(View.VISIBLE);
                        GlideImageLoader.loadImage(mContext, red_icon_img, order_li.get(l).getIcon_img());
                    } else {
                        red_icon_img.setVisibility(View.INVISIBLE);
                        if (order_li.get(l).getNum() != 0) {
                            num_tv.setVisibility(View.VISIBLE);
                            num_tv.setText(String.valueOf(order_li.get(l).getNum()));
                            if (order_li.get(l).getNum() <= 9) {
                                num_tv.setBackgroundResource(R.mipmap.my_pic_red_num1);
                            } else if (order_li.get(l).getNum() <= 99) {
                                num_tv.setBackgroundResource(R.mipmap.my_pic_red_num2);
                            } else {
                                num_tv.setText("99+");
                                num_tv.setBackgroundResource(R.mipmap.my_pic_red_num3);
                            }
                        } else {
                            num_tv.setVisibility(View.INVISIBLE);
                        }
                    }

                    tv.setText(order_li.get(l).getName());
                    // A plain listener, unlike the wrapped one in the service grid. The login
                    // requirement is read per item when tapped.
                    vt.findViewById(R.id.my_tab_row_item_all).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (order_li.get(l).isLogin_required()) {
                                if (PlaySettings.isLoggedIn()) {
                                    IntentRouter.jump(getActivity(), order_li.get(l).getLink());
                                } else {
                                    jumpToLogin(order_li.get(l).getLink());
                                }
                            } else {
                                IntentRouter.jump(getActivity(), order_li.get(l).getLink());
                            }

                        }
                    });
                    row.addView(vt);
                }
            }
            layout.addView(v);
        }
    }

    //设置任务奖励信息
    private void bindTaskReward(MyUserInfo info) {
        accountLine.setVisibility(View.VISIBLE);
        taskAllLayout.setVisibility(View.GONE);
        final TaskRewardBean taskReward = info.getSeller().getTaskReward();
        if (taskReward != null && taskReward.getShow().equals("1")) {
            taskNoLoginLayout.setVisibility(View.GONE);
            taskAllLayout.setVisibility(View.VISIBLE);
            // The card replaces the account divider while it is visible.
            accountLine.setVisibility(View.GONE);

            taskTitle.setText(taskReward.getTitle());
            // Type "1" uses the progress-bar layout and type "2" the cycle-block layout. Other
            // values bind neither body.
            if (taskReward.getType().equals("1")) {
                taskLayout1.setVisibility(View.VISIBLE);
                taskLayout2.setVisibility(View.GONE);
                bindTaskType1(taskReward);
            } else if (taskReward.getType().equals("2")) {
                taskLayout1.setVisibility(View.GONE);
                taskLayout2.setVisibility(View.VISIBLE);
                bindTaskType2(taskReward);
            }
            // Only the first two reward entries are shown as tags, each with an icon picked by
            // getTaskIconRes from its type string.
            if (taskReward.getReward() != null && taskReward.getReward().size() > 0) {//有数据
                taskTag1.setVisibility(View.VISIBLE);
                taskTag1Text.setText(taskReward.getReward().get(0).getName());
                taskTag1Icon.setImageResource(getTaskIconRes(taskReward.getReward().get(0).getType()));
                if (taskReward.getReward().size() > 1) {
                    taskTag2.setVisibility(View.VISIBLE);
                    taskTag2Text.setText(taskReward.getReward().get(1).getName());
                    taskTag2Icon.setImageResource(getTaskIconRes(taskReward.getReward().get(1).getType()));
                } else {
                    taskTag2.setVisibility(View.GONE);
                }
            }
            // The whole info area opens the detail URL through openUrl rather than jump, and no
            // login check is made.
            view.findViewById(R.id.my_task_info_click).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentRouter.openUrl(mContext, taskReward.getDetail_url());
                }
            });
            if (taskReward.getState().equals("1")) {
                taskStatusIcon.setVisibility(View.VISIBLE);
            } else {
                taskStatusIcon.setVisibility(View.GONE);
            }

            //蓝色样式
            taskAllLayout.setBackgroundColor(mContext.getResources().getColor(R.color.task_blue));
            taskTopLine.setBackgroundColor(mContext.getResources().getColor(R.color.task_top_line));
            // The tinted style is applied in full every time the card is shown, so this is its
            // only style.
            taskStatusIcon.setImageResource(R.mipmap.ic_my_task_suc_blue);
            taskTag1.setBackground(mContext.getResources().getDrawable(R.drawable.shape_my_task_tag_blue_bg));
            taskTag2.setBackground(mContext.getResources().getDrawable(R.drawable.shape_my_task_tag_blue_bg));
            taskProgress1.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.my_task_progress_blue_bg));
            taskProgress2.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.my_task_progress_blue_bg));
            taskType1Bottom.setBackground(mContext.getResources().getDrawable(R.drawable.shape_my_task_tv_buttom_blue_bg));
            taskType2Bottom.setBackground(mContext.getResources().getDrawable(R.drawable.shape_my_task_tv_buttom_blue_bg));
            taskTag1Text.setTextColor(mContext.getResources().getColor(R.color.task_tv_blue));
            taskTag2Text.setTextColor(mContext.getResources().getColor(R.color.task_tv_blue));

        } else if (taskReward != null && !TextUtils.isEmpty(taskReward.getNologin_banner())) {
            // Fallback promo when there is no task card to show. The stored href is followed
            // directly if signed in, or parked through jumpToLogin if not.
            taskNoLoginLayout.setVisibility(View.VISIBLE);
            GlideImageLoader.loadImage(mContext, taskNoLoginIcon, taskReward.getNologin_banner());
            taskNoLoginIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (PlaySettings.isLoggedIn()) {
                        IntentRouter.jump(getActivity(), taskReward.getNologin_href());
                    } else {
                        jumpToLogin(taskReward.getNologin_href());
                    }
                }
            });
        }
    }

    //设置类型1的任务
    @SuppressLint("SetTextI18n")
    private void bindTaskType1(TaskRewardBean taskReward) {
        if (taskReward.getInfo() != null && taskReward.getInfo().size() > 0) {
            taskType1LeftText1.setText(taskReward.getInfo().get(0).getLine_name());
            taskType1RightText1.setText(taskReward.getInfo().get(0).getCur_val());
            taskType1RightText1Sub.setText("/" + taskReward.getInfo().get(0).getVal());
            int progress_int = (int) (taskReward.getInfo().get(0).getRate() * 100);
            taskProgress1.setProgress(progress_int);

            if (taskReward.getInfo().size() > 1) {
                taskType1LeftText2.setVisibility(View.VISIBLE);
                taskType1RightText2.setVisibility(View.VISIBLE);
                taskProgress2.setVisibility(View.VISIBLE);
                // This extra container is toggled together with the second row's views, so a
                // single-entry task hides the whole second line.
                view.findViewById(R.id.my_task_type1_right_1).setVisibility(View.VISIBLE);

                taskType1LeftText2.setText(taskReward.getInfo().get(1).getLine_name());
                taskType1RightText2.setText(taskReward.getInfo().get(1).getCur_val());
                taskType1RightText2Sub.setText("/" + taskReward.getInfo().get(1).getVal());
                int progress_int2 = (int) (taskReward.getInfo().get(1).getRate() * 100);
                taskProgress2.setProgress(progress_int2);

            } else {
                taskType1LeftText2.setVisibility(View.GONE);
                taskType1RightText2.setVisibility(View.GONE);
                taskProgress2.setVisibility(View.GONE);
                view.findViewById(R.id.my_task_type1_right_1).setVisibility(View.GONE);
            }
            // The footer is hidden only when all three parts are empty. Otherwise the middle part
            // is bolded, set in the fixed font color, padded with a space on each side, placed
            // between the other two and parsed as HTML.
            if (TextUtils.isEmpty(taskReward.getState_f1()) && TextUtils.isEmpty(taskReward.getState_f2()) && TextUtils.isEmpty(taskReward.getState_f3())) {
                taskType1Bottom.setVisibility(View.GONE);
            } else {
                taskType1Bottom.setVisibility(View.VISIBLE);
                String t = taskReward.getState_f1() + "<font color='#1D77F3'><strong> " + taskReward.getState_f2() + " </strong></font>" + taskReward.getState_f3();
                taskType1Bottom.setText(Html.fromHtml(t));
            }
        }
    }

    //设置类型2的任务
    private void bindTaskType2(TaskRewardBean taskReward) {
        if (taskReward.getInfo() != null && taskReward.getInfo().size() > 0) {
            view.findViewById(R.id.my_task_type2_cycle1).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.my_task_type2_cycle1)).setText(taskReward.getInfo().get(0).getCycle());
            view.findViewById(R.id.my_task_type2_status_desc1).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.my_task_type2_status_desc1)).setText(taskReward.getInfo().get(0).getStatus_desc());

            // All three blocks and dividers are reset to the normal style before the per-block
            // checks, so a highlight from an earlier bind is cleared.
            taskType2Rl1.setBackground(mContext.getResources().getDrawable(R.drawable.shape_my_task_type_blue_bg));
            taskType2Rl2.setBackground(mContext.getResources().getDrawable(R.drawable.shape_my_task_type_blue_bg));
            taskType2Rl3.setBackground(mContext.getResources().getDrawable(R.drawable.shape_my_task_type_blue_bg));
            view.findViewById(R.id.my_task_type2_line).setBackgroundColor(mContext.getResources().getColor(R.color.task_line_blue));
            view.findViewById(R.id.my_task_type2_line2).setBackgroundColor(mContext.getResources().getColor(R.color.task_line_blue));
            view.findViewById(R.id.my_task_type2_line3).setBackgroundColor(mContext.getResources().getColor(R.color.task_line_blue));
            ((ImageView) view.findViewById(R.id.my_task_type2_ic_right1)).setImageResource(R.mipmap.ic_my_task_type2_right_blue);
            ((ImageView) view.findViewById(R.id.my_task_type2_ic_right2)).setImageResource(R.mipmap.ic_my_task_type2_right_blue);

            // Widths are weight-based with zero base width. If the first block is current and all
            // three exist, the weights are 1.2, 1 and 1, so it takes 1.2 / 3.2 = 37.5% of the row.
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);//weight 1
            LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.2f);//weight1.2
            // Reset to weight 1 before the status check, so only a current block keeps the wider
            // weight.
            taskType2Rl1.setLayoutParams(params1);
            if (taskReward.getInfo().get(0).getBlock_status().equals("1")) {
                view.findViewById(R.id.my_task_type2_block_status1).setVisibility(View.VISIBLE);
                view.findViewById(R.id.my_task_type2_doing1).setVisibility(View.GONE);
            } else if (taskReward.getInfo().get(0).getBlock_status().equals("0")) {
                taskType2Rl1.setLayoutParams(params3);
                view.findViewById(R.id.my_task_type2_doing1).setVisibility(View.VISIBLE);
                view.findViewById(R.id.my_task_type2_block_status1).setVisibility(View.GONE);
                taskType2Rl1.setBackground(mContext.getResources().getDrawable(R.drawable.shape_my_task_type_bigblue_bg));
                view.findViewById(R.id.my_task_type2_line).setBackgroundColor(mContext.getResources().getColor(R.color.task_line_blue66));
            } else {
                view.findViewById(R.id.my_task_type2_block_status1).setVisibility(View.GONE);
                view.findViewById(R.id.my_task_type2_doing1).setVisibility(View.GONE);
            }
            // The second block is filled only when a second entry exists, using the same status
            // rules as the first.
            if (taskReward.getInfo().size() > 1) {
                taskType2Rl2.setLayoutParams(params1);
                view.findViewById(R.id.my_task_type2_cycle2).setVisibility(View.VISIBLE);
                ((TextView) view.findViewById(R.id.my_task_type2_cycle2)).setText(taskReward.getInfo().get(1).getCycle());
                view.findViewById(R.id.my_task_type2_status_desc2).setVisibility(View.VISIBLE);
                ((TextView) view.findViewById(R.id.my_task_type2_status_desc2)).setText(taskReward.getInfo().get(1).getStatus_desc());
                if (taskReward.getInfo().get(1).getBlock_status().equals("1")) {
                    view.findViewById(R.id.my_task_type2_block_status2).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.my_task_type2_doing2).setVisibility(View.GONE);
                } else if (taskReward.getInfo().get(1).getBlock_status().equals("0")) {
                    taskType2Rl2.setLayoutParams(params3);
                    view.findViewById(R.id.my_task_type2_doing2).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.my_task_type2_block_status2).setVisibility(View.GONE);
                    taskType2Rl2.setBackground(mContext.getResources().getDrawable(R.drawable.shape_my_task_type_bigblue_bg));
                    view.findViewById(R.id.my_task_type2_line2).setBackgroundColor(mContext.getResources().getColor(R.color.task_line_blue66));
                } else {
                    view.findViewById(R.id.my_task_type2_block_status2).setVisibility(View.GONE);
                    view.findViewById(R.id.my_task_type2_doing2).setVisibility(View.GONE);
                }
            }
            // The third block is handled the same way and needs at least three entries.
            if (taskReward.getInfo().size() > 2) {
                taskType2Rl3.setLayoutParams(params1);
                view.findViewById(R.id.my_task_type2_cycle3).setVisibility(View.VISIBLE);
                ((TextView) view.findViewById(R.id.my_task_type2_cycle3)).setText(taskReward.getInfo().get(2).getCycle());
                view.findViewById(R.id.my_task_type2_status_desc3).setVisibility(View.VISIBLE);
                ((TextView) view.findViewById(R.id.my_task_type2_status_desc3)).setText(taskReward.getInfo().get(2).getStatus_desc());
                if (taskReward.getInfo().get(2).getBlock_status().equals("1")) {
                    view.findViewById(R.id.my_task_type2_block_status3).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.my_task_type2_doing3).setVisibility(View.GONE);
                } else if (taskReward.getInfo().get(2).getBlock_status().equals("0")) {
                    taskType2Rl3.setLayoutParams(params3);
                    view.findViewById(R.id.my_task_type2_doing3).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.my_task_type2_block_status3).setVisibility(View.GONE);
                    taskType2Rl3.setBackground(mContext.getResources().getDrawable(R.drawable.shape_my_task_type_bigblue_bg));
                    view.findViewById(R.id.my_task_type2_line3).setBackgroundColor(mContext.getResources().getColor(R.color.task_line_blue66));
                } else {
                    view.findViewById(R.id.my_task_type2_block_status3).setVisibility(View.GONE);
                    view.findViewById(R.id.my_task_type2_doing3).setVisibility(View.GONE);
                }
            }

            // Same footer rule as type 1, written to the type-2 footer.
            if (TextUtils.isEmpty(taskReward.getState_f1()) && TextUtils.isEmpty(taskReward.getState_f2()) && TextUtils.isEmpty(taskReward.getState_f3())) {
                taskType2Bottom.setVisibility(View.GONE);
            } else {
                taskType2Bottom.setVisibility(View.VISIBLE);
                String t = taskReward.getState_f1() + "<font color='#1D77F3'><strong> " + taskReward.getState_f2() + " </strong></font>" + taskReward.getState_f3();
                taskType2Bottom.setText(Html.fromHtml(t));
            }
        }
    }

    //设置图标
    private int getTaskIconRes(String type) {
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
        } else {
            return R.mipmap.ic_my_task_icon_type1_1;
        }
    }

    /**
     * 我的-会员信息
     */
    private void fillAccounts(ArrayList<MyUserInfo.AccountBean> account_li) {
        accountContainer.removeAllViews();
        if (account_li == null || account_li.size() <= 0) {
            return;
        }
        for (int i = 0; i < account_li.size(); i++) {
            final MyUserInfo.AccountBean account = account_li.get(i);
            View item = LayoutInflater.from(getContext()).inflate(R.layout.item_my_account, accountContainer, false);

            RelativeLayout rl = item.findViewById(R.id.my_account_rl);
            int item_mini_width = DensityUtils.getScreenWidth(mContext) / 3;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(item_mini_width, ViewGroup.LayoutParams.WRAP_CONTENT);
            rl.setLayoutParams(params);
            PriceTextView num_tv = item.findViewById(R.id.my_account_num);
            PriceTextView num_tv2 = item.findViewById(R.id.my_account_num_msg);
            TextView name_tv = item.findViewById(R.id.my_account_name);
            SimpleDraweeView my_account_point = item.findViewById(R.id.my_account_point);

            num_tv.setText(account.getNum());
            name_tv.setText(account.getName());
            // Login requirement is read per account when tapped. A signed-out tap parks the link
            // through jumpToLogin.
            rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (account.isLogin_required()) {
                        if (PlaySettings.isLoggedIn()) {
                            IntentRouter.jump(getActivity(), account.getLink());
                        } else {
                            jumpToLogin(account.getLink());
                        }
                    } else {
                        IntentRouter.jump(getActivity(), account.getLink());
                    }
                }
            });
            // Secondary message line, hidden when the message is empty.
            if (TextUtils.isEmpty(account.getTo_get_msg())) {
                num_tv2.setVisibility(View.GONE);
            } else {
                num_tv2.setVisibility(View.VISIBLE);
                num_tv2.setText(account.getTo_get_msg());
            }

            // The dot image is shown only when an icon URL is given.
            if (!TextUtils.isEmpty(account.getIcon_img())) {//有红点图标则显示
                my_account_point.setVisibility(View.VISIBLE);
                GlideImageLoader.loadImage(mContext, my_account_point, account.getIcon_img());
            } else {
                my_account_point.setVisibility(View.GONE);
            }

            accountContainer.addView(item);
        }
    }

    /**
     * 我的-常规 我的处理查看增加的文字
     */
    private void bindProductTitle(final MyUserInfo.ExtendBean extend) {
        productTitle.setText(extend.getTitle());
        productTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PlaySettings.isLoggedIn()) {
                    IntentRouter.jump(getActivity(), extend.getLink());
                } else {
                    jumpToLogin(extend.getLink());
                }
            }
        });
    }

    /**
     * 我的-pop 我的处理查看增加的文字
     */
    private void bindPopProductTitle(final MyUserInfo.ExtendBean extend) {
        popProductTitle.setText(extend.getTitle());
        popProductTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PlaySettings.isLoggedIn()) {
                    IntentRouter.jump(getActivity(), extend.getLink());
                } else {
                    jumpToLogin(extend.getLink());
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (PlaySettings.isLoggedIn() && !TextUtils.isEmpty(jumpUrl)) {
            IntentRouter.jump(getActivity(), jumpUrl);
            jumpUrl = "";
        }
    }

    /**
     * Callback contract that reports a new position as an int index.
     */
    public interface IndexCallback {
        void onIndexChanged(int pos);
    }

    /**
     * 跳转到登录页
     */
    public void jumpToLogin(String jumpUrl) {
        this.jumpUrl = jumpUrl;
        PlaySettings.startLogin(getActivity(), LoginPageConst.LOGIN_FROM_MINE, null);
    }

    //可能喜欢 是否隐藏
    public void setGuessVisible(boolean visible) {
        if (visible) {
            this.guessLayout.setVisibility(View.VISIBLE);
            if (!PlaySettings.isLoggedIn() || guessIcon == null) {
                this.guessIcon.setImageResource(R.mipmap.my_look_icon);
            } else {
                this.guessIcon.setImageResource(R.mipmap.my_guess_icon);
            }
        } else {
            this.guessLayout.setVisibility(View.GONE);
        }
    }

}
