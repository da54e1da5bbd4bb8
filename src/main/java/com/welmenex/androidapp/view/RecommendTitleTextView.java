/*
 * A bold 16dp title with the same icon on both sides, whose text is always one of two fixed titles
 * picked by the "recommend" user setting. It listens on the event bus only while attached. It
 * refreshes its title on attach and whenever a settings event flags the recommend setting.
 */
package com.welmenex.androidapp.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.UserSettingsBean;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.SettingsHelper.AbTestConfig;
import com.welmenex.androidapp.utils.EventBusUtils;

import com.annimon.stream.Optional;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class RecommendTitleTextView extends AppCompatTextView {
    public RecommendTitleTextView(@NonNull Context context) {
        this(context, null);
    }

    public RecommendTitleTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecommendTitleTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (isInEditMode()) {
            // In the layout editor a fixed 18 pixels is used instead of the 6dp conversion.
            setCompoundDrawablePadding(18);
        } else {
            setCompoundDrawablePadding(DensityUtils.dpToPx(6F));
        }

        Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.ic_recommend_title_drawable);
        setCompoundDrawablesWithIntrinsicBounds(drawable, null, drawable, null);

        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16F);
        setTextColor(ContextCompat.getColor(context, R.color.N0D0E15));

        Optional.ofNullable(getPaint())
                .ifPresent(t -> t.setFakeBoldText(true));
    }

    /**
     * The empty string is only a trigger: setText ignores it and recomputes the title.
     */
    private void resetText() {
        setText("");
    }

    private String getPrivacyTitle() {
        UserSettingsBean bean = AbTestConfig.getUserSetting("recommend");
        // A missing setting counts as false, which chooses the second title.
        boolean isPrivacy = bean != null && bean.getValue();
        return isPrivacy ? "你可能喜欢": "快点来看看";
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBusUtils.register(this);
        resetText();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusUtils.unregister(this);
    }

    /**
     * Runs on the main thread; events whose isRecommend is false leave the title as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserSettingsChanged(final UserSettingsBean bean) {
        if (bean.isRecommend()) {
            resetText();
        }
    }

    /**
     * Any text passed in, including text from XML, is discarded. The editor preview always shows
     * the first title, and at runtime the setting decides.
     */
    @Override
    public void setText(CharSequence text, BufferType type) {
        if (isInEditMode()) {
            super.setText("你可能喜欢", type);
        } else {
            super.setText(getPrivacyTitle(), type);
        }
    }
}
