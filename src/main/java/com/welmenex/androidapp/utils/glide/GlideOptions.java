/*
 * Glide request-options type whose builder methods return GlideOptions, so chained calls keep this
 * type. Most static factories start from a new instance and apply one setting. The six crop,
 * transform and animation factories instead build one shared instance on first call, mark it with
 * autoClone, and return that same object afterwards. Every instance method forwards to the
 * RequestOptions version and casts the result back.
 */
package com.welmenex.androidapp.utils.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * {@link RequestOptions} subclass whose methods return this type, with static factories
 * and cached shared instances for common transformations.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {

    /**
     * Lazily built shared instances, one per cached factory. Each is set to autoClone, so a caller
     * who changes it gets a copy and the shared instance stays as it is.
     */
    private static GlideOptions FIT_CENTER_OPTIONS;
    private static GlideOptions CENTER_INSIDE_OPTIONS;
    private static GlideOptions CENTER_CROP_OPTIONS;
    private static GlideOptions CIRCLE_CROP_OPTIONS;
    private static GlideOptions DONT_TRANSFORM_OPTIONS;
    private static GlideOptions DONT_ANIMATE_OPTIONS;

    @CheckResult
    @NonNull
    public static GlideOptions errorDrawableOf(@Nullable Drawable drawable) {
        // Returns a fresh instance on each call, so the result can be changed freely. The same
        // holds for every factory that has no cached field.
        return new GlideOptions().error(drawable);
    }

    @CheckResult
    @NonNull
    public static GlideOptions fitCenterTransform() {
        // The first call builds and stores the instance, and later calls return the same object.
        if (FIT_CENTER_OPTIONS == null) {
            // autoClone comes last in the chain. If it came first, fitCenter would apply to a copy
            // and the stored instance would lack the setting.
            FIT_CENTER_OPTIONS = new GlideOptions().fitCenter().autoClone();
        }
        return FIT_CENTER_OPTIONS;
    }

    @CheckResult
    @NonNull
    public static GlideOptions formatOf(@NonNull DecodeFormat format) {
        return new GlideOptions().format(format);
    }

    @CheckResult
    @NonNull
    public static GlideOptions frameOf(@IntRange(from = 0L) long value) {
        return new GlideOptions().frame(value);
    }

    @CheckResult
    @NonNull
    public static GlideOptions noAnimation() {
        // Same lazy pattern as fitCenterTransform, holding an instance with animation turned off.
        if (DONT_ANIMATE_OPTIONS == null) {
            DONT_ANIMATE_OPTIONS = new GlideOptions().dontAnimate().autoClone();
        }
        return DONT_ANIMATE_OPTIONS;
    }

    @CheckResult
    @NonNull
    public static GlideOptions noTransformation() {
        if (DONT_TRANSFORM_OPTIONS == null) {
            // Same lazy pattern, holding an instance on which transformations are turned off.
            DONT_TRANSFORM_OPTIONS = new GlideOptions().dontTransform().autoClone();
        }
        return DONT_TRANSFORM_OPTIONS;
    }

    @CheckResult
    @NonNull
    public static <T> GlideOptions optionOf(@NonNull Option<T> option, @NonNull T value) {
        // Generic over the option's value type, so the value must match what the option declares
        // at compile time.
        return new GlideOptions().set(option, value);
    }

    @CheckResult
    @NonNull
    public static GlideOptions overrideSizeOf(int size) {
        // A single size goes to override(int), which uses it for both width and height.
        return new GlideOptions().override(size);
    }

    @CheckResult
    @NonNull
    public static GlideOptions overrideOf(int width, int height) {
        return new GlideOptions().override(width, height);
    }

    @CheckResult
    @NonNull
    public static GlideOptions placeholderResOf(@DrawableRes int id) {
        return new GlideOptions().placeholder(id);
    }

    @CheckResult
    @NonNull
    public static GlideOptions placeholderDrawableOf(@Nullable Drawable drawable) {
        return new GlideOptions().placeholder(drawable);
    }

    @CheckResult
    @NonNull
    public static GlideOptions bitmapTransform(@NonNull Transformation<Bitmap> transformation) {
        // Wraps one bitmap transformation, such as BlurTransformation or
        // CircleBorderTransformation, in a fresh options instance.
        return new GlideOptions().transform(transformation);
    }

    @CheckResult
    @NonNull
    public static GlideOptions priorityOf(@NonNull Priority priority) {
        return new GlideOptions().priority(priority);
    }

    @CheckResult
    @NonNull
    public static GlideOptions centerCropTransform() {
        if (CENTER_CROP_OPTIONS == null) {
            // Same lazy pattern, holding an instance that applies center crop.
            CENTER_CROP_OPTIONS = new GlideOptions().centerCrop().autoClone();
        }
        return CENTER_CROP_OPTIONS;
    }

    @CheckResult
    @NonNull
    public static GlideOptions centerInsideTransform() {
        if (CENTER_INSIDE_OPTIONS == null) {
            // Same lazy pattern, holding an instance that applies center inside.
            CENTER_INSIDE_OPTIONS = new GlideOptions().centerInside().autoClone();
        }
        return CENTER_INSIDE_OPTIONS;
    }

    @CheckResult
    @NonNull
    public static GlideOptions signatureOf(@NonNull Key key) {
        return new GlideOptions().signature(key);
    }

    @CheckResult
    @NonNull
    public static GlideOptions circleCropTransform() {
        if (CIRCLE_CROP_OPTIONS == null) {
            // Same lazy pattern, holding an instance that applies the circle crop.
            CIRCLE_CROP_OPTIONS = new GlideOptions().circleCrop().autoClone();
        }
        return CIRCLE_CROP_OPTIONS;
    }

    @CheckResult
    @NonNull
    public static GlideOptions sizeMultiplierOf(@FloatRange(from = 0.0, to = 1.0) float value) {
        // A fraction of the target size. For example, 0.5 requests half of it.
        return new GlideOptions().sizeMultiplier(value);
    }

    @CheckResult
    @NonNull
    public static GlideOptions skipMemoryCacheOf(boolean skipMemoryCache) {
        return new GlideOptions().skipMemoryCache(skipMemoryCache);
    }

    @CheckResult
    @NonNull
    public static GlideOptions decodeTypeOf(@NonNull Class<?> clazz) {
        return new GlideOptions().decode(clazz);
    }

    @CheckResult
    @NonNull
    public static GlideOptions timeoutOf(@IntRange(from = 0L) int value) {
        return new GlideOptions().timeout(value);
    }

    @CheckResult
    @NonNull
    public static GlideOptions diskCacheStrategyOf(@NonNull DiskCacheStrategy strategy) {
        return new GlideOptions().diskCacheStrategy(strategy);
    }

    @CheckResult
    @NonNull
    public static GlideOptions downsampleOf(@NonNull DownsampleStrategy strategy) {
        return new GlideOptions().downsample(strategy);
    }

    @CheckResult
    @NonNull
    public static GlideOptions encodeFormatOf(@NonNull Bitmap.CompressFormat format) {
        return new GlideOptions().encodeFormat(format);
    }

    @CheckResult
    @NonNull
    public static GlideOptions encodeQualityOf(@IntRange(from = 0L, to = 100L) int value) {
        // Quality from 0 to 100, used together with the format set by encodeFormat.
        return new GlideOptions().encodeQuality(value);
    }

    @CheckResult
    @NonNull
    public static GlideOptions errorResOf(@DrawableRes int id) {
        return new GlideOptions().error(id);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions fallback(@DrawableRes int id) {
        // The casts in these overrides hold because the parent returns this object, or under
        // autoClone a clone of it. A clone keeps the runtime class GlideOptions.
        return (GlideOptions) super.fallback(id);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions fallback(@Nullable Drawable drawable) {
        return (GlideOptions) super.fallback(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions fitCenter() {
        return (GlideOptions) super.fitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions format(@NonNull DecodeFormat format) {
        return (GlideOptions) super.format(format);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions frame(@IntRange(from = 0L) long value) {
        return (GlideOptions) super.frame(value);
    }

    @Override
    @NonNull
    public GlideOptions lock() {
        // Carries no CheckResult mark, unlike the setters, so the returned value may be ignored.
        return (GlideOptions) super.lock();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions onlyRetrieveFromCache(boolean flag) {
        return (GlideOptions) super.onlyRetrieveFromCache(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions optionalCenterCrop() {
        // Optional forms skip resource types the transformation cannot handle, where the plain
        // forms such as centerCrop would fail.
        return (GlideOptions) super.optionalCenterCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions optionalCenterInside() {
        return (GlideOptions) super.optionalCenterInside();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions optionalCircleCrop() {
        return (GlideOptions) super.optionalCircleCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions optionalFitCenter() {
        return (GlideOptions) super.optionalFitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideOptions) super.optionalTransform(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> GlideOptions optionalTransform(@NonNull Class<Y> clazz, @NonNull Transformation<Y> transformation) {
        return (GlideOptions) super.optionalTransform(clazz, transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions override(int size) {
        // Used by overrideSizeOf.
        return (GlideOptions) super.override(size);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions override(int width, int height) {
        return (GlideOptions) super.override(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions placeholder(@DrawableRes int id) {
        return (GlideOptions) super.placeholder(id);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions placeholder(@Nullable Drawable drawable) {
        return (GlideOptions) super.placeholder(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions apply(@NonNull BaseRequestOptions<?> options) {
        // Merges another options object into this one and keeps the GlideOptions type for further
        // chaining.
        return (GlideOptions) super.apply(options);
    }

    @Override
    @NonNull
    public GlideOptions autoClone() {
        // Also without a CheckResult mark. It is used at the end of each cached factory chain.
        return (GlideOptions) super.autoClone();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions priority(@NonNull Priority priority) {
        return (GlideOptions) super.priority(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions centerCrop() {
        return (GlideOptions) super.centerCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> GlideOptions set(@NonNull Option<Y> option, @NonNull Y y) {
        return (GlideOptions) super.set(option, y);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions centerInside() {
        return (GlideOptions) super.centerInside();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions signature(@NonNull Key key) {
        return (GlideOptions) super.signature(key);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions circleCrop() {
        return (GlideOptions) super.circleCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float value) {
        return (GlideOptions) super.sizeMultiplier(value);
    }

    @Override
    @CheckResult
    public GlideOptions clone() {
        // The parent's copy keeps the runtime class, so the cast back to GlideOptions holds.
        return (GlideOptions) super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions skipMemoryCache(boolean skip) {
        return (GlideOptions) super.skipMemoryCache(skip);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions decode(@NonNull Class<?> clazz) {
        return (GlideOptions) super.decode(clazz);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions theme(@Nullable Resources.Theme theme) {
        return (GlideOptions) super.theme(theme);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions disallowHardwareConfig() {
        return (GlideOptions) super.disallowHardwareConfig();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions timeout(@IntRange(from = 0L) int value) {
        return (GlideOptions) super.timeout(value);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (GlideOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions transform(@NonNull Transformation<Bitmap> transformation) {
        // This overload serves bitmapTransform. The Class-typed overload further down ties the
        // transformation to a given resource type.
        return (GlideOptions) super.transform(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions dontAnimate() {
        // Used when building the shared noAnimation instance.
        return (GlideOptions) super.dontAnimate();
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> GlideOptions transform(@NonNull Class<Y> clazz, @NonNull Transformation<Y> transformation) {
        return (GlideOptions) super.transform(clazz, transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions dontTransform() {
        // Used when building the shared noTransformation instance.
        return (GlideOptions) super.dontTransform();
    }

    @Override
    @SafeVarargs
    @CheckResult
    @NonNull
    public final GlideOptions transform(@NonNull Transformation<Bitmap>... transformations) {
        // The varargs overload is final because Java allows SafeVarargs only on final, static or
        // private methods and on constructors.
        return (GlideOptions) super.transform(transformations);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (GlideOptions) super.downsample(strategy);
    }

    @Override
    @Deprecated
    @SafeVarargs
    @CheckResult
    @NonNull
    public final GlideOptions transforms(@NonNull Transformation<Bitmap>... transformations) {
        // Marked deprecated, and final for the same SafeVarargs rule as the varargs transform
        // above.
        return (GlideOptions) super.transforms(transformations);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions useAnimationPool(boolean flag) {
        return (GlideOptions) super.useAnimationPool(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
        return (GlideOptions) super.encodeFormat(format);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
        return (GlideOptions) super.useUnlimitedSourceGeneratorsPool(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions encodeQuality(@IntRange(from = 0L, to = 100L) int value) {
        return (GlideOptions) super.encodeQuality(value);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions error(@DrawableRes int id) {
        // Used by errorResOf, while the Drawable overload below serves errorDrawableOf.
        return (GlideOptions) super.error(id);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions error(@Nullable Drawable drawable) {
        return (GlideOptions) super.error(drawable);
    }
}
