/*
 * A floating image for a gift. bindGift shows it and loads the gift's icon, or hides it when there
 * is nothing to show, and returns a boolean telling the caller which happened. A click forwards
 * the bound gift to the caller's action and reports the click to analytics. The show and hide
 * animators are each built once on first use and restarted on later calls.
 */
package com.welmenex.androidapp.module.cart.view;

import android.animation.AnimatorSet;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.welmenex.androidapp.bean.CartListBean.CartUserGift;
import com.welmenex.androidapp.utils.animal.AnimationUtils;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.welmenex.androidapp.utils.glide.GlideImageLoader;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import rx.functions.Action1;

public final class CartFallenGiftFloatView extends androidx.appcompat.widget.AppCompatImageView {
    public CartFallenGiftFloatView(@NonNull final Context context) {
        this(context, null);
    }

    public CartFallenGiftFloatView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CartFallenGiftFloatView(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void loadIcon(final String imgUrl) {
        if (TextUtils.isEmpty(imgUrl)) {
            return;
        }

        // URLs ending in "gif" are finally loaded through loadWithSuccessCallback with a null
        // callback. Other images clear the background first and load through loadSizedImage.
        if (imgUrl.endsWith("gif")) {
            GlideImageLoader.loadSizedImage(getContext(), this, "");
            GlideImageLoader.loadWithSuccessCallback(getContext(), this, imgUrl, null);
        } else {
            setBackground(null);
            GlideImageLoader.loadSizedImage(getContext(), this, imgUrl);
        }
    }

    public boolean bindGift(final CartUserGift bean, final Action1<CartUserGift> clickAction) {
        // A null gift, or one with an empty icon, hides the view, turns off its clickability and
        // returns false.
        if (bean == null || TextUtils.isEmpty(bean.getIcon())) {
            hideView();
            return false;
        }
        showView();
        loadIcon(bean.getIcon());
        // A new listener replaces the old one on every bind, so a click always passes on the most
        // recently bound gift.
        setOnClickListener(new DebouncedClickListener(view -> {
            if (clickAction != null) {
                clickAction.call(bean);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }));
        return true;
    }

    private AnimatorSet showAnimator;

    public void playShowAnimation() {
        // The animator is created on first use and cached, and later calls cancel a running play
        // before starting it again. If the factory returns null, nothing starts and the factory is
        // asked again on the next call.
        if (showAnimator == null) {
            showAnimator = AnimationUtils.statLayerImageAmim(this, true);
        } else {
            showAnimator.cancel();
        }
        if (showAnimator != null) {
            showAnimator.start();
        }
    }

    private AnimatorSet hideAnimator;

    public void playHideAnimation() {
        if (hideAnimator == null) {
            hideAnimator = AnimationUtils.statLayerImageAmim(this, false);
        } else {
            hideAnimator.cancel();
        }
        if (hideAnimator != null) {
            hideAnimator.start();
        }
    }

    /**
     * Clickability follows visibility: hideView turns it off and showView turns it back on, and
     * bindGift switches state only through these two methods.
     */
    public void hideView() {
        clearAnimation();
        setClickable(false);
        setVisibility(View.GONE);
        invalidate();
    }

    public void showView() {
        setClickable(true);
        setVisibility(View.VISIBLE);
        invalidate();
    }

}
