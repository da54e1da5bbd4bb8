/*
 * Renders an editor's note for a product: a title image, an image carousel with dot indicators,
 * note text, a reminder line and a like button with count. setData stores the note bean,
 * seller-show id and product id, reads source paths from the host Activity's Intent, reports an
 * exposure event and fills each section, and most other methods read these stored fields. Like
 * changes come from a tap (through login when signed out), from the server reply to requestLike,
 * and from EditNoteState events received while attached, and all pass through updateLikeState and
 * updateLikeCount, which write both bean and UI. Tapping the content or an image opens a
 * seller-show detail dialog.
 */
package com.welmenex.androidapp.module.product.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.EditorNoteLikeBean;
import com.welmenex.androidapp.bean.EventEditNoteState;
import com.welmenex.androidapp.bean.ProductEditorNoteBean;
import com.welmenex.androidapp.bean.image.ImageLoader;
import com.welmenex.androidapp.databinding.ViewProductEditorNoteV2Binding;
import com.welmenex.androidapp.dialog.ProductSellerShowDetailDialog;
import com.welmenex.androidapp.module.login.LoginManager;
import com.welmenex.androidapp.module.login.LoginPlaceholder;
import com.welmenex.androidapp.module.login.LoginRouterData;
import com.welmenex.androidapp.module.login.LoginScene;
import com.welmenex.androidapp.module.login.LoginType;
import com.welmenex.androidapp.module.statistics.TrackMgr;
import com.welmenex.androidapp.module.statistics.data.TrackEvent;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.utils.CollectionUtils;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.EventBusUtils;
import com.welmenex.androidapp.utils.JsonUtils;
import com.welmenex.androidapp.utils.UserSession;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.welmenex.retrofit.RetrofitClientManager;
import com.welmenex.retrofit.callback.HttpResultV2;
import com.welmenex.retrofit.callback.ResultSubV2;
import com.welmenex.retrofit.exception.NetException;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralsavex.welmenex.module.logger.AppLogger;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 描述: 商品详情-编辑笔记 View
 *
 */
public final class ProductEditorNoteViewV2 extends FrameLayout {
    private final ViewProductEditorNoteV2Binding binding;
    /**
     * Non-empty image URLs of the current note; the same list instance backs the banner adapter
     * and is refilled in place on each setData.
     */
    private final List<String> bannerUrls = new ArrayList<>();
    private PagerAdapter bannerAdapter;
    private ProductEditorNoteBean noteBean;
    /**
     * Mirrors noteBean.isLike == 1; it decides the direction of the next like request and whether
     * a like click is tracked.
     */
    private boolean liked;
    /**
     * Kept so an earlier dialog can be dismissed before a new one is shown.
     */
    private ProductSellerShowDetailDialog detailDialog;
    private String sellerShowId;
    // 商品 id
    private String productId;
    /**
     * Filled from the host Activity's Intent in setData; stays null when the context is not an
     * Activity.
     */
    private String sourcePath;
    private String sourceSubPath;

    public ProductEditorNoteViewV2(@NonNull Context context) {
        this(context, null);
    }

    public ProductEditorNoteViewV2(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductEditorNoteViewV2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ViewProductEditorNoteV2Binding.inflate(LayoutInflater.from(context), this, true);
        // Listeners and the adapter are created once here; setData only refills data, so the same
        // adapter instance serves every bind.
        bindClickListeners();
        setupBannerPager();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The subscription exists only while attached, so events posted while detached are not
        // received here.
        EventBusUtils.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusUtils.unregister(this);
    }

    @Subscribe
    public void onLikeStateChanged(final EventEditNoteState state) {
        // Like changes from elsewhere, such as the detail dialog, are reflected here; before
        // setData has stored a bean they are ignored.
        AppLogger.info("", "点赞状态变更事件: {0}", JsonUtils.toJson(state));
        if (noteBean == null) {
            return;
        }
        // 点赞状态
        updateLikeState(state.isLike ? 1 : 0);
        // 点赞个数
        updateLikeCount(state.likeCount);
    }

    /**
     * 更新点赞个数
     */
    private void updateLikeCount(final int num) {
        // Writes through noteBean, so noteBean must already be non-null when this runs.
        noteBean.likeNum = num;
        binding.tvLikeNum.setText(String.valueOf(num));
    }

    /**
     * 绑定数据并设置交互监听
     */
    public void setData(final String sellerShowId, final String productId, final ProductEditorNoteBean bean) {
        if (bean == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // Ids and bean are stored first because tracking, the detail dialog and the like request
        // read them from fields.
        this.sellerShowId = sellerShowId;
        // 先保存数据
        noteBean = bean;
        this.productId = productId;

        // Must run before trackExposure, which reports the source paths filled in here.
        loadSourceFromIntent();
        // 曝光
        trackExposure(bean);

        // Title, like icon and like count are filled from the bean before the carousel is built.
        setupLikeState(bean);
        setupBannerInfo(bean);

        binding.tvNote.setText(bean.desc);

        setupRemindDesc(bean);
    }

    /**
     * 加载来源参数
     */
    private void loadSourceFromIntent() {
        if (!(getContext() instanceof Activity)) {
            return;
        }
        final Intent intent = ((Activity) getContext()).getIntent();
        sourcePath = IntentRouter.getSourcePath(intent);
        sourceSubPath = IntentRouter.getSourceSubPath(intent);
    }

    private void setupRemindDesc(@NonNull final ProductEditorNoteBean bean) {
        if (TextUtils.isEmpty(bean.remindDesc)) {
            binding.tvRemindDesc.setVisibility(GONE);
            return;
        }

        binding.tvRemindDesc.setVisibility(VISIBLE);
        binding.tvRemindDesc.setText(bean.remindDesc);
    }

    /**
     * 根据 轮播图个数设置设置底部阴影是否显示 (大于1张时显示阴影)
     */
    private void setupShadow(final int cnt) {
        binding.vShadowLayout.setVisibility(cnt <= 1 ? GONE : VISIBLE);
    }

    /**
     * 设置轮播图
     */
    private void setupBannerInfo(@NonNull final ProductEditorNoteBean bean) {
        // Cleared and refilled in place so the adapter, which reads this same list, sees the new
        // images.
        bannerUrls.clear();
        // A null image list becomes an empty stream and empty strings are dropped; for example [a,
        // "", b] leaves two banner pages.
        Stream.ofNullable(bean.images)
                .filterNot(TextUtils::isEmpty)
                .forEach(bannerUrls::add);

        // With no usable image the whole top block and its shadow are hidden and the carousel is
        // not refreshed.
        if (bannerUrls.isEmpty()) {
            binding.vTopLayout.setVisibility(GONE);
            binding.vShadowLayout.setVisibility(GONE);
            return;
        }
        binding.vTopLayout.setVisibility(VISIBLE);
        // Shown here and then corrected by setupShadow, which hides it again when there is only
        // one image.
        binding.vShadowLayout.setVisibility(VISIBLE);

        // 刷新数据
        binding.vBanner.setAdapter(bannerAdapter);
        // The adapter was set again just above so the ViewPager drops its old pages and rebuilds
        // from the refilled list starting at page 0; the dots are then rebuilt for the new count
        // and the first one is highlighted to match.
        setupShadow(bannerUrls.size());
        setupIndicator(bannerUrls.size());
        // 曝光刷新指示器
        updateIndicator(0);
    }

    /**
     * 根据数量生成指示器
     */
    private void setupIndicator(final int cnt) {
        binding.vIndicator.removeAllViews();
        // No dots for zero or one image; updateIndicator then finds no children and changes
        // nothing.
        if (cnt <= 1) {
            return;
        }

        for (int i = 0; i < cnt; i++) {
            // Plain Views with wrap_content size and 2 dp side margins; updateIndicator gives them
            // their real size and background.
            final View v = new View(getContext());
            final ViewGroup.MarginLayoutParams lp =
                    new ViewGroup.MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.leftMargin = lp.rightMargin = DensityUtils.dpToPx(2);
            binding.vIndicator.addView(v, lp);
        }
    }

    /**
     * 初始化轮播图 PagerAdapter
     */
    private void setupBannerPager() {
        // getCount reads bannerUrls on each call, so the adapter reflects whatever list
        // setupBannerInfo last built.
        bannerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return bannerUrls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                final ImageView imgView = new ImageView(container.getContext());
                imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                final String url = CollectionUtils.getListItem(bannerUrls, position, "");
                final ViewGroup.LayoutParams lpMatchParent =
                        new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                imgView.setLayoutParams(lpMatchParent);
                ImageLoader.getEngine().loadUrlImage(imgView, url);
                container.addView(imgView);

                // Every page opens the same detail dialog, whichever image was tapped.
                imgView.setOnClickListener(v -> onImageClick(v));

                return imgView;
            }

            @SensorsDataInstrumented
            private void onImageClick(View v) {
                showSellerShowDetail();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removes the page view that instantiateItem returned, matching the identity check
                // in isViewFromObject.
                container.removeView((View) object);
            }
        };
        binding.vBanner.setAdapter(bannerAdapter);
        // 页面切换刷新指示器
        binding.vBanner.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
    }

    /**
     * 设置当前点的样式
     *
     * @param position 当前选中位置
     */
    private void updateIndicator(final int position) {
        // Example: with three dots and position 1, the second dot becomes a 10x3 dp bar and the
        // others 3x3 dp dots; a position past the last dot highlights none.
        final int count = binding.vIndicator.getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = binding.vIndicator.getChildAt(i);
            if (child == null) {
                return;
            }
            if (i == position) {
                child.getLayoutParams().height = DensityUtils.dpToPx(3);
                child.getLayoutParams().width = DensityUtils.dpToPx(10);
                child.setBackgroundResource(R.drawable.shape_corner_3_white);
            } else {
                child.getLayoutParams().height = DensityUtils.dpToPx(3);
                child.getLayoutParams().width = DensityUtils.dpToPx(3);
                child.setBackgroundResource(R.drawable.shape_corner_3_eaeaea);
            }
        }
        // The layout params were changed in place, so a layout pass is requested to apply the new
        // sizes.
        binding.vIndicator.requestLayout();
    }

    /**
     * 初始化点赞状态
     */
    private void setupLikeState(@NonNull final ProductEditorNoteBean bean) {
        // 标题
        ImageLoader.getEngine().loadUrlImage(binding.ivTitle, bean.titleImage, 0, 0, null);
        // 点赞状态
        updateLikeState(bean.isLike);
        // 点赞个数
        updateLikeCount(bean.likeNum);
    }

    /**
     * 更新点赞状态值
     */
    private void updateLikeState(final int likeFlag) {
        // Bean and cached flag change together; any value other than 1 counts as not liked.
        noteBean.isLike = likeFlag;
        // 在缓存中记录
        liked = likeFlag == 1;
        binding.ivLikeState.setImageResource(liked ? R.mipmap.ic_editor_note_like : R.mipmap.ic_editor_note_unlike);
    }

    private void bindClickListeners() {
        binding.vLikeLayout.setOnClickListener(v -> onLikeButtonClick(v));
        binding.vContent.setOnClickListener(new DebouncedClickListener(v -> onDetailButtonClick(v)));
    }

    @SensorsDataInstrumented
    private void onLikeButtonClick(View v) {
        handleLikeClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 点击点赞
     */
    private void handleLikeClick() {
        // 点赞埋点
        trackLikeClick();

        // When signed in the request toggles from the cached state, so a liked note sends an
        // unlike; when signed out login starts, and the placeholder's reset override then requests
        // a like (true), not a toggle.
        if (UserSession.isLoggedIn()) {
            // 触发点赞
            requestLike(!liked);
            return;
        }

        // 登录后触发点赞
        final Activity activity =
                Optional.ofNullable(getContext())
                        .select(Activity.class)
                        .orElse(null);
        // The Activity is null when the context is not one, and it is passed on as it is.
        LoginManager.startLogin(
                new LoginRouterData.Builder(
                        LoginType.DEFAULT,
                        LoginScene.DEFAULT
                ).build(),
                activity,
                new LoginPlaceholder() {
                    @Override
                    public void reset() {
                        super.reset();
                        requestLike(true);
                    }
                });
    }

    /**
     * 点击查看详情
     */
    @SensorsDataInstrumented
    private void onDetailButtonClick(View v) {
        // 查看详情
        showSellerShowDetail();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 查看编辑笔记
     */
    private void showSellerShowDetail() {
        // Needs a bound note with at least one image; otherwise taps on the content or images do
        // nothing.
        if (noteBean == null || CollectionUtils.isListEmpty(noteBean.images)) {
            return;
        }
        // Any earlier dialog from this view is dismissed before a new one is created.
        if (detailDialog != null) {
            detailDialog.dismiss();
        }
        if (getContext() instanceof Activity) {
            detailDialog =
                    new ProductSellerShowDetailDialog((Activity) getContext());
            // productId is copied into the bean because the dialog receives only the seller-show
            // id and the bean.
            noteBean.productId = this.productId;
            detailDialog.showDetail(this.sellerShowId, noteBean);
        }
    }

    /**
     * 请求点赞 / 取消点赞
     *
     * @param isLike 是否点赞
     */
    private void requestLike(final boolean isLike) {
        // Sends 1 for like and 0 for unlike; the call runs on the io scheduler and the result is
        // handled on the Android main thread, where the views below may be updated.
        RetrofitClientManager.getApiService().editorNoteLike(isLike ? 1 : 0, productId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubV2<EditorNoteLikeBean>() {
                    @Override
                    public void onSuccess(HttpResultV2<EditorNoteLikeBean> data) {
                        final EditorNoteLikeBean bean = Optional.ofNullable(data)
                                .map(HttpResultV2::getData)
                                .orElse(null);
                        // A reply without data leaves the local like state and count unchanged.
                        if (bean == null) {
                            AppLogger.info("", "操作点赞失败，服务器数据异常 {0}", JsonUtils.toJson(data));
                            return;
                        }
                        AppLogger.info("", "操作点赞成功: {0}", JsonUtils.toJson(bean));
                        // The server's state and count replace the local values; nothing is
                        // changed locally before the reply arrives.
                        updateLikeState(bean.isLike);
                        updateLikeCount(bean.likeCount);
                    }

                    @Override
                    public void onFiled(NetException e) {
                        // On failure only a log line is written; the icon and count keep their
                        // previous values.
                        AppLogger.info("", "操作点赞异常: {0}", e);
                    }
                });
    }

    /**
     * 上报曝光日志
     */
    private void trackExposure(@NonNull final ProductEditorNoteBean bean) {
        // All event fields are fixed strings except the product id, the A/B group from the bean
        // and the source paths read from the Intent, so this must run after those are stored.
        final TrackEvent event = new TrackEvent("C6951", "Areaexposure");
        event.putInt("sortId", 0);
        event.putString("sortName", "编辑笔记");
        event.putString("sectionId", "100");
        event.putString("infoId", productId);
        // AB 值
        event.putString("ABContent", bean.abGroup);
        event.putString("configtext", "编辑笔记");
        event.putString("track_id", "编辑笔记");
        event.putString("ProductID", productId);
        event.putString("describe", "编辑笔记");
        event.putString("sourcePath", sourcePath);
        event.putString("sourceSubPath", sourceSubPath);
        TrackMgr.trackBiz(event);
    }

    /**
     * 上报点赞点击事件
     */
    private void trackLikeClick() {
        // Only a click on an unliked note (a like) is tracked, and it runs before the request, so
        // it reflects the state at tap time.
        if (liked) {
            // 已处于点赞状态
            return;
        }

        final TrackEvent event = new TrackEvent("C6951", "zpmclick");
        // 点赞事件
        event.putInt("sortId", 0);
        event.putString("sortName", "编辑笔记");
        event.putString("sectionId", "100");
        event.putString("infoId", productId);
        event.putString("track_id", "编辑笔记-点赞");
        event.putString("ProductID", productId);
        TrackMgr.trackBiz(event);
    }
}
