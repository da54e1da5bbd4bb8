/*
 * A full-screen refresh header for SmartRefreshLayout that stays GONE until the pull offset is
 * non-zero. As the drag goes on it fades in and slides so its banner-height container follows the
 * offset. State callbacks from the layout swap the prompt text and switch between the text and an
 * animated APNG spinner, which is loaded from assets each time the view is attached. onInitialized
 * looks up the layout's current header and keeps it when it is a PlumTwoLevelHeader, so the
 * release prompt can depend on the two-level flag. loadImageUrl shows or hides a separate
 * second-floor image.
 */
package com.welmenex.androidapp.view.refresh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmenex.androidapp.bean.image.ImageLoader;
import com.welmenex.androidapp.databinding.ViewHomeRefreshHeaderBinding;
import com.welmenex.androidapp.router.UrlConstants;
import com.welmenex.androidapp.utils.ScreenUtils;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.github.penfeizhou.animation.loader.AssetStreamLoader;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import com.annimon.stream.Optional;

@SuppressLint("RestrictedApi")
public final class PlumHomeRefreshHeader extends FrameLayout implements RefreshHeader {


    /**
     * Inflated and attached to this view in the constructor; gives access to vContainer, tvState,
     * ivRefresh and ivSecondFloor.
     */
    private final ViewHomeRefreshHeaderBinding binding;
    /**
     * Set only in onInitialized. It stays null before that call and whenever the layout's header
     * is not a PlumTwoLevelHeader.
     */
    private PlumTwoLevelHeader twoLevelHeader;

    public PlumHomeRefreshHeader(@NonNull Context context) {
        this(context, null);
    }

    public PlumHomeRefreshHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlumHomeRefreshHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.binding = ViewHomeRefreshHeaderBinding.inflate(LayoutInflater.from(context), this, true);
        // The view itself spans the whole screen so onMoving can slide it by up to a screen
        // height; only vContainer is cut down to banner height.
        setLayoutParams(new LayoutParams(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight()));
        // Edits the container's existing layout params in place, before the view is first
        // measured.
        binding.vContainer.getLayoutParams().height = UrlConstants.BANNER_HEIGHT_PX;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    /**
     * Reads false when no two-level header was found, so the shorter release prompt is used.
     */
    private boolean isTwoLevelOpen() {
        return twoLevelHeader != null && twoLevelHeader.isOpen();
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight) {
        // Hidden here; onMoving shows it again once the offset leaves 0.
        setVisibility(GONE);
        // Walks kernel to layout to header. select keeps the value only if it is a
        // PlumTwoLevelHeader, so another header type, or a null at any step, leaves the field
        // null.
        twoLevelHeader = Optional.ofNullable(kernel)
                .map(RefreshKernel::getRefreshLayout)
                .map(RefreshLayout::getRefreshHeader)
                .select(PlumTwoLevelHeader.class)
                .orElse(null);
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int extendHeight) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout layout, int height, int extendHeight) {

    }

    @Override
    public void onHorizontalDrag(float percentOpen, int height, int extendHeight) {

    }

    @Override
    public boolean autoOpen(int duration, float dragTime, boolean fixedHeight) {
        return false;
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        return 0;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Kept fixed behind the content; the sliding effect comes from the translation set in
        // onMoving.
        return SpinnerStyle.FixedBehind;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState last, @NonNull RefreshState current) {
        // States not listed here leave the views as they were. Refreshing replaces the text with
        // the spinner, and None restores the text row.
        switch (current) {
            case PullDownToRefresh:
                binding.tvState.setText("下拉刷新");
                break;
            case ReleaseToTwoLevel:
                // INVISIBLE rather than GONE, so the spinner keeps its space and the text does not
                // shift.
                binding.ivRefresh.setVisibility(INVISIBLE);
                binding.tvState.setText("松手得惊喜");
                break;
            case ReleaseToRefresh:
                // The longer prompt is chosen only when the two-level header reports its flag as
                // enabled.
                String text = isTwoLevelOpen() ? "松手刷新，继续下拉有惊喜" : "松手刷新";
                binding.tvState.setText(text);
                break;
            case Refreshing: {
                binding.ivRefresh.setVisibility(VISIBLE);
                binding.tvState.setVisibility(GONE);
                break;
            }
            case None:
                binding.ivRefresh.setVisibility(INVISIBLE);
                binding.tvState.setVisibility(VISIBLE);
                break;
            case TwoLevelReleased:
                binding.ivRefresh.setVisibility(INVISIBLE);
                binding.tvState.setVisibility(GONE);
                break;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new APNG drawable is built on every attach and replaces the one set by the previous
        // attach.
        AssetStreamLoader loader = new AssetStreamLoader(getContext(), "plum_refresh.png");
        APNGDrawable aPNGDrawable = new APNGDrawable(loader);
        binding.ivRefresh.setImageDrawable(aPNGDrawable);
    }

    /**
     * A null or empty URL hides the second-floor image. Otherwise the image engine loads the URL
     * with the 0, 0 and null arguments passed as they are.
     */
    public void loadImageUrl(final String url) {
        if (TextUtils.isEmpty(url)) {
            binding.ivSecondFloor.setVisibility(GONE);
        } else {
            binding.ivSecondFloor.setVisibility(VISIBLE);
            ImageLoader.getEngine().loadUrlImage(binding.ivSecondFloor, url, 0, 0, null);
        }
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // Reaches full opacity at a quarter of the pull percent. For example, percent 0.1 gives
        // alpha 0.4, and any percent of 0.25 or more gives 1.
        setAlpha(Math.min(1f, percent * 4));
        // Capped at 0, so the view never moves below its resting place. With screen height 2000
        // and banner 500, offset 300 gives -1200, and any offset of 1500 or more gives 0.
        setTranslationY(Math.min(0, offset - ScreenUtils.getScreenHeight() + UrlConstants.BANNER_HEIGHT_PX));
        // GONE exactly when the header is fully collapsed (offset 0).
        setVisibility(offset == 0 ? GONE : VISIBLE);
    }

}
