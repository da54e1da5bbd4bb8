/*
 * Shows one seller-show note: a paged image banner with dot and "n/total" indicators, the author,
 * the note text and a like toggle. setData stores the activity and productId that login, the like
 * request and the image viewer rely on, then refills the imageUrls list the adapter reads and
 * rebuilds the indicators. A like tap either sends the opposite of the current liked flag to the
 * server or, when logged out, starts login and remembers the pending toggle. The view listens on
 * the event bus only while attached: login success replays the toggle, cancel drops it, and an
 * image-position event for the same product moves the banner.
 */
package com.welmenex.androidapp.module.product.view;

import android.app.Activity;
import android.content.Context;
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
import com.welmenex.androidapp.bean.EventLoginCanceled;
import com.welmenex.androidapp.bean.EventLoginSuccess;
import com.welmenex.androidapp.bean.EventSwitchImagePosition;
import com.welmenex.androidapp.bean.ProductEditorNoteBean;
import com.welmenex.androidapp.bean.ProductInfoPicMediaItem;
import com.welmenex.androidapp.bean.ProductInfoPicRouterData;
import com.welmenex.androidapp.bean.image.CornerType;
import com.welmenex.androidapp.bean.image.ImageLoader;
import com.welmenex.androidapp.databinding.ViewProductSellerShowDetailBinding;
import com.welmenex.androidapp.module.login.LoginManager;
import com.welmenex.androidapp.module.login.LoginRouterData;
import com.welmenex.androidapp.module.login.LoginScene;
import com.welmenex.androidapp.module.login.LoginType;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.utils.CollectionUtils;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.EventBusUtils;
import com.welmenex.androidapp.utils.ToastUtils;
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

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import rx.schedulers.Schedulers;

/**
 * 卖家秀详情视图
 */
public final class ProductSellerShowDetailView extends FrameLayout {
    private final ViewProductSellerShowDetailBinding binding;

    /**
     * Shared by the adapter, the image viewer and the page text. It is only cleared and refilled
     * in setData, which notifies the adapter afterwards.
     */
    private final List<String> imageUrls = new ArrayList<>();
    private PagerAdapter pagerAdapter;

    private String productId;
    /**
     * Like state last taken from setData or a server reply. toggleLike sends its negation.
     */
    private boolean liked;

    /**
     * Set only when a like tap had to start login. A login success event while it is set performs
     * one toggle, and a cancel event clears it.
     */
    private boolean waitingForLogin = false;
    /**
     * Used only as the host for login; it stays null until setData is called.
     */
    private Activity activity;

    public ProductSellerShowDetailView(@NonNull Context context) {
        this(context, null);
    }

    public ProductSellerShowDetailView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductSellerShowDetailView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ViewProductSellerShowDetailBinding.inflate(LayoutInflater.from(context), this, true);

        binding.vLikeLayout.setOnClickListener(v -> onLikeClick(v));

        // The adapter is created once here; setData only notifies it of new data.
        setupViewPager();
    }

    private void setupViewPager() {
        pagerAdapter = new PagerAdapter() {
            // The position is captured when the page is built, which stays correct because every
            // notify rebuilds all pages.
            private void bindClickListener(final ImageView iv, final int position) {
                iv.setOnClickListener(new DebouncedClickListener(v -> openImageViewer(position, v)));
            }

            @Override
            public int getCount() {
                return imageUrls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page object is the ImageView itself, so identity comparison is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // An empty string is passed as the default for a position outside the list.
                String url = CollectionUtils.getListItem(imageUrls, position, "");

                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                ImageLoader.getEngine().loadUrlImage(imageView, url);
                bindClickListener(imageView, position);

                container.addView(imageView);
                return imageView;
            }

            @SensorsDataInstrumented
            private void openImageViewer(int position, View v) {
                ProductInfoPicRouterData data = new ProductInfoPicRouterData();
                data.setPosition(position);
                data.setProductId(productId);
                data.setMediaItems(ProductInfoPicMediaItem.convert(imageUrls));
                IntentRouter.openProductInfoPic(getContext(), data, null);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // Makes each notifyDataSetChanged destroy and re-instantiate the pages, so their
                // images are loaded again through ImageLoader.
                return POSITION_NONE;
            }
        };

        binding.vBanner.setAdapter(pagerAdapter);
        binding.vBanner.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ProductSellerShowDetailView.this.onPageChanged(position);
            }
        });
    }

    @SensorsDataInstrumented
    private void onLikeClick(View v) {
        if (UserSession.isLoggedIn()) {
            toggleLike();
        } else {
            // Remembered so the login success event can finish this like without a second tap.
            waitingForLogin = true;
            navigateToLogin();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onPageChanged(int position) {
        // The selected dot becomes 10dp wide and the others 4dp, all 4dp tall. The loop stops at
        // the first missing child.
        int indicatorCount = binding.vIndicator.getChildCount();
        for (int i = 0; i < indicatorCount; i++) {
            View childAt = binding.vIndicator.getChildAt(i);
            if (childAt == null) return;
            // 设置选中后的宽度
            float width = i == position ? 10.0F : 4.0F;
            float blankWidth = 4.0F;
            childAt.getLayoutParams().width = DensityUtils.dpToPx(width);
            childAt.getLayoutParams().height = DensityUtils.dpToPx(blankWidth);
        }
        binding.vIndicator.requestLayout();

        // 设置文本
        binding.tvPageIndicator.setText(MessageFormat.format("{0}/{1}", position + 1, imageUrls.size()));

    }

    private void navigateToLogin() {
        // Uses the default login type and scene. The activity is whatever setData last stored.
        LoginManager.startLogin(new LoginRouterData.Builder(LoginType.DEFAULT, LoginScene.DEFAULT).build(),
                activity,
                null);
    }

    private void toggleLike() {
        requestLike(!liked);
    }

    private void requestLike(final boolean isLike) {

        // Sends 1 to like and 0 to unlike. The request runs on the io scheduler and the callbacks
        // run on the main thread, where the views can be updated.
        RetrofitClientManager.getApiService()
                .editorNoteLike(isLike ? 1 : 0, productId)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubV2<EditorNoteLikeBean>() {
                    @Override
                    public void onFiled(NetException e) {
                        ToastUtils.showShortToast("操作失败，请稍后重试");
                    }

                    @Override
                    public void onSuccess(HttpResultV2<EditorNoteLikeBean> result) {
                        EditorNoteLikeBean resultData = Optional.ofNullable(result)
                                .map(HttpResultV2::getData)
                                .orElse(null);
                        if (resultData == null) {
                            ToastUtils.showShortToast("操作失败，请稍后重试");
                            return;
                        }
                        // The server's state and count replace the local ones instead of flipping
                        // locally, then the same pair is posted as an EditNoteState event.
                        boolean isLike = resultData.isLike == 1;
                        int likeCount = resultData.likeCount;
                        updateLikeState(isLike, likeCount);
                        EventBusUtils.postSafely(EventEditNoteState.create(isLike, likeCount));
                    }
                });

    }

    private void updateLikeState(final boolean isLike, final int likeCount) {
        this.liked = isLike;
        int resLikeState = isLike ? R.mipmap.ic_editor_note_like : R.mipmap.ic_editor_note_unlike;
        binding.ivLikeState.setImageResource(resLikeState);
        binding.tvLikeCount.setText(String.valueOf(likeCount));
    }

    private void setupIndicator(final int imageCount) {
        // 只有一张照片时不显示指示器
        if (imageCount <= 1) return;
        // Clears the dots from earlier data before adding one per image.
        binding.vIndicator.removeAllViews();
        for (int i = 0; i < imageCount; i++) {
            View indicatorItem = new View(getContext());
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // 2.5dp on each side gives a 5dp gap between neighbouring dots.
            layoutParams.leftMargin = layoutParams.rightMargin = DensityUtils.dpToPx(2.5f);
            // Dots start as WRAP_CONTENT with no content; onPageChanged gives them their real size
            // right after.
            indicatorItem.setBackgroundResource(R.drawable.shape_corner_6_f8f8f9);
            binding.vIndicator.addView(indicatorItem, layoutParams);
        }
    }

    @Subscribe
    public void loginData(EventLoginSuccess event) {
        AppLogger.log("", "登录成功");
        if (waitingForLogin) {
            waitingForLogin = false;
            toggleLike();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration follows attachment, so events posted while detached are missed. For
        // example, a login finishing then leaves waitingForLogin set.
        EventBusUtils.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusUtils.unregister(this);
    }

    @Subscribe
    public void loginData(EventLoginCanceled event) {
        waitingForLogin = false;
        AppLogger.log("", "取消登录");
    }

    @Subscribe
    public void onReceiveSwitchPosition(EventSwitchImagePosition event) {
        if (event == null) return;
        // Ignores position events for other products, then jumps to the page without animation.
        if (!TextUtils.equals(event.getUniqueId(), productId)) return;
        binding.vBanner.setCurrentItem(event.getPosition(), false);
    }

    public void setData(Activity activity, @NonNull final ProductEditorNoteBean data) {
        this.activity = activity;
        this.productId = data.productId;
        imageUrls.clear();
        // A null list gives no images, and empty strings are dropped, so pager indices match the
        // filtered list.
        Stream.ofNullable(data.floatImages)
                .filterNot(TextUtils::isEmpty)
                .forEach(imageUrls::add);
        // Refreshes existing pages too, since getItemPosition returns POSITION_NONE and pages are
        // rebuilt from the new list.
        pagerAdapter.notifyDataSetChanged();

        // indicator
        setupIndicator(imageUrls.size());
        // Sizes the dots and the page text for the first page; the pager's own current item is not
        // changed here.
        onPageChanged(0);

        binding.tvSellerName.setText(data.author);
        ImageLoader.getEngine().loadRadiusImage(binding.ivSellerAvatar, data.avatar, 32f, CornerType.ALL);
        // isLike 1 means liked. The count comes from likeNum.
        updateLikeState(data.isLike == 1, data.likeNum);
        binding.tvArticleContent.setText(data.desc);
        // The text view is hidden when the description is empty so it takes no space.
        binding.tvArticleContent.setVisibility(TextUtils.isEmpty(data.desc) ? GONE : VISIBLE);
    }

}
