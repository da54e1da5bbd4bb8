/*
 * Shows the home header: a logo, one slogan line that callers advance, and a sign-in image loaded
 * with Glide. setData copies the non-empty slogans and non-null nav items into the view's own
 * lists and shows the first slogan, and setToNextSlogan steps through the slogans in a cycle.
 * applyNavTheme recolors the header and loads the sign-in image for one nav item, while loadSignAt
 * loads it by position and first clears a shared bitmap-mode flag. That flag decides whether the
 * next load is an animated drawable played once or a static bitmap. A tap anywhere on the header
 * opens the header target URL of the last TopNavBean passed to setData.
 */
package com.welmenex.androidapp.module.hometab.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.TopNavBean;
import com.welmenex.androidapp.databinding.ViewHomeTabTopSloganBinding;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.utils.CollectionUtils;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.Preconditions;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.welmenex.androidapp.utils.SettingsHelper.AbTestConfig;
import com.welmenex.androidapp.view.list.ViewUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.penfeizhou.animation.FrameAnimationDrawable;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralsavex.welmenex.module.logger.AppLogger;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

public final class HomeTabTopSloganView extends FrameLayout {

    private final ViewHomeTabTopSloganBinding binding;
    /**
     * Filled only by setData with non-empty strings, so any valid index yields text to show.
     */
    private final List<String> slogans = new ArrayList<>();
    /**
     * Non-null nav items from the last setData, indexed by loadSignAt.
     */
    private final List<TopNavBean.NavsBean> navItems = new ArrayList<>();

    /**
     * Index into slogans of the line shown; setData resets it to 0.
     */
    private int sloganIndex = 0;
    /**
     * Null until setData receives a non-null bean; until then a header tap is tracked but opens
     * nothing.
     */
    private TopNavBean navBean;

    public HomeTabTopSloganView(@NonNull Context context) {
        this(context, null);
    }

    public HomeTabTopSloganView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeTabTopSloganView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ViewHomeTabTopSloganBinding.inflate(LayoutInflater.from(context), this, true);

        bindClicks();
    }

    private void bindClicks() {
        binding.tvLogo.setText(Html.fromHtml("&#xe66a;"));
        binding.tvSloganRight.setText(Html.fromHtml("&#xe606;"));
        binding.getRoot().setOnClickListener(new DebouncedClickListener(this::onHeaderClick));
    }

    @SensorsDataInstrumented
    private void onHeaderClick(View v) {
        if (navBean == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        IntentRouter.openWebUrlInContext(getContext(), navBean.getHeader_target_url());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onSignClick(TopNavBean.NavsBean navsBean, View v) {
        IntentRouter.openWebUrlInContext(getContext(), navsBean.getSign_target_url());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void loadSignIcon(TopNavBean.NavsBean navsBean) {
        // A null nav item and a null URL both become an empty string, which hides the image.
        String gifUrl = Optional.ofNullable(navsBean).map(TopNavBean.NavsBean::getSign_url).orElse("");

        if (TextUtils.isEmpty(gifUrl)) {
            binding.ivSignIn.setVisibility(GONE);
        } else {
            binding.ivSignIn.setVisibility(VISIBLE);
            ViewGroup.LayoutParams layoutParams = binding.ivSignIn.getLayoutParams();
            // The configured width is divided by 3 and then converted from dp, e.g. 180 becomes
            // 60dp; the height is left unchanged.
            layoutParams.width = DensityUtils.dpToPx(navsBean.getSign_width() / 3F);
            binding.ivSignIn.setLayoutParams(layoutParams);
            // The listener is replaced on each load and captures this nav item, so a tap opens its
            // own sign URL.
            binding.ivSignIn.setOnClickListener(new DebouncedClickListener(v -> onSignClick(navsBean, v)));
            RequestManager requestManager;
            try {
                // Glide.with throws when the view's activity is already destroyed; the load is
                // then skipped, although the view stays visible at its new width.
                requestManager = Glide.with(binding.ivSignIn);
            } catch (Throwable ignored) {
                return;
            }
            // Animated results are limited to one loop; returning false lets Glide still put the
            // resource into the target.
            RequestListener<Drawable> requestListener = new RequestListener<Drawable>() {
                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    if (resource instanceof FrameAnimationDrawable) {
                        ((FrameAnimationDrawable) resource).setLoopLimit(1);
                    }
                    return false;
                }

                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }
            };

            RequestBuilder<?> requestBuilder;
            // When the shared flag is set, a static bitmap is loaded. Otherwise the image loads as
            // a drawable played once, and the flag is set so later loads are static until
            // loadSignAt clears it again.
            if (AbTestConfig.group.isBitmapMode()) {
                requestBuilder = requestManager.asBitmap();
            } else {
                AbTestConfig.group.setBitmapMode(true);
                requestBuilder = requestManager.asDrawable().listener(requestListener);
            }
            // The DATA strategy caches the source bytes on disk, and the option switches off the
            // animation library's GIF decoder for this request.
            requestBuilder.load(gifUrl)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .set(com.github.penfeizhou.animation.glide.AnimationDecoderOption.DISABLE_ANIMATION_GIF_DECODER, Boolean.TRUE)
                    .into(binding.ivSignIn);
        }
    }

    public void loadSignAt(int position) {
        // A position outside navItems gives null, and nothing is loaded.
        TopNavBean.NavsBean navsBean = CollectionUtils.getListItem(navItems, position, null);
        if (navsBean != null) {
            // Clearing the flag makes this load animated.
            AbTestConfig.group.setBitmapMode(false);
            loadSignIcon(navsBean);
        }
    }

    /**
     * An empty color falls back to a fixed resource color, and both slogan views share the header
     * text color.
     */
    public void applyNavTheme(int selectedNavIndex, @NonNull TopNavBean.NavsBean navBean) {
        // Slogan区域Logo颜色
        String logoColor = navBean.getPlum_icon_color();
        if (TextUtils.isEmpty(logoColor)) {
            binding.tvLogo.setTextColor(getContext().getColor(R.color.F20A0A));
        } else {
            ViewUtils.setTextViewColor(binding.tvLogo, logoColor);
        }

        // Slogan区域文案颜色
        String textColor = navBean.getHeader_txt_color();
        if (TextUtils.isEmpty(textColor)) {
            binding.tvSlogan.setTextColor(getContext().getColor(R.color.N212128));
            binding.tvSloganRight.setTextColor(getContext().getColor(R.color.N212128));
        } else {
            ViewUtils.setTextViewColor(binding.tvSlogan, textColor);
            ViewUtils.setTextViewColor(binding.tvSloganRight, textColor);
        }

        // The flag is not cleared here, so whether this load animates depends on earlier loads.
        loadSignIcon(navBean);
    }

    public void setData(TopNavBean navBean) {
        // A null bean leaves the previous slogans, nav items and target URL in place.
        if (navBean == null) {
            return;
        }
        this.slogans.clear();
        this.navItems.clear();
        this.navBean = navBean;
        // The lists are cleared before they are refilled, so entries from an earlier call do not
        // remain.
        this.sloganIndex = 0;

        // A null array counts as empty; blank entries are dropped so they never take a slot in the
        // cycle.
        Stream.ofNullable(navBean.getHeader_arr())
                .filterNot(TextUtils::isEmpty)
                .forEach(slogans::add);
        Stream.ofNullable(navBean.getNavs())
                .filter(Preconditions::isNotNull)
                .forEach(navItems::add);

        String slogan = CollectionUtils.getListItem(slogans, sloganIndex, null);
        // With no slogans the line is hidden and keeps its old text; setToNextSlogan then returns
        // early, so the line stays hidden.
        if (TextUtils.isEmpty(slogan)) {
            AppLogger.a("","无可展示的Slogan标语");
            binding.tvSlogan.setVisibility(View.GONE);
            return;
        }

        binding.tvSlogan.setVisibility(View.VISIBLE);
        binding.tvSlogan.setText(slogan);
    }

    public void setToNextSlogan() {
        if (slogans.isEmpty()) {
            return;
        }
        // The index wraps around, e.g. with 3 slogans index 2 moves to 0; visibility is not
        // changed here.
        sloganIndex = (sloganIndex + 1) % slogans.size();
        binding.tvSlogan.setText(slogans.get(sloganIndex));
    }
}
