/*
 * Static helpers wrap Glide image requests for ImageView targets, plus one loader that hands a
 * Bitmap to a callback. Most loaders first return early when the Context is a destroyed Activity
 * or null, then build one Glide request: a placeholder and error drawable, RequestOptions such as
 * a size override, disk cache strategy or transform, an optional RequestListener, and finally
 * into(). The methods after the callback interfaces are alternate names that forward to the
 * earlier loaders. The class keeps no state, so calls are independent and can come in any order.
 */
package com.welmenex.androidapp.utils.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.image.CornerType;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.ralsavex.welmenex.module.logger.AppLogger;

import java.io.File;

/**
 * Holds no fields and only static members; callers use the class name directly.
 */
public class GlideImageLoader {
	public static void loadRoundedCorners(Context context, ImageView view, int radius, String url){
        //适配页面销毁顶层，不处理
        if (context instanceof Activity){
            // Glide.with rejects an Activity that is already destroyed by throwing, so the load is
            // skipped instead; the same guard opens most loaders below.
            if (((Activity) context).isDestroyed()){
                return;
            }
        }

        // Runs after the Activity test because instanceof is false for null, so a null context
        // passes the first block and is caught only here.
        if (context == null){
            return;
        }

		// The rounded-corner transform is supplied through apply(), and CornerType.ALL rounds
		// every corner by the given radius; the default drawable shows while loading and again on
		// failure.
		Glide.with(context)
				.load(url)
                .placeholder( R.mipmap.productinfo_ic_default)
            .error(R.mipmap.productinfo_ic_default)
				.apply(new RequestOptions().transform(new GlideRoundedCornersTransform(radius, CornerType.ALL))
				).into(view);
    }

	/**
	 * Loads the image as a Bitmap so that setResource below can wrap it in a circular drawable
	 * instead of using Glide's circleCrop.
	 */
	public static void loadCircularBitmap(final Context context, String url, final ImageView imageView, int defaultimg) {
		//适配页面销毁顶层，不处理
		if (context instanceof Activity){
			if (((Activity) context).isDestroyed()){
				return;
			}
		}

		if (context == null){
			return;
		}

		RequestBuilder<Bitmap> builder = Glide.with(context)
				.asBitmap()
                .load(url)
                .placeholder( R.mipmap.productinfo_ic_default)
            .error(R.mipmap.productinfo_ic_default);

		// The options passed to apply() override the placeholder and error set on the builder, so
		// defaultimg is what actually shows, not the product default.
		builder.apply(new RequestOptions().centerCrop().placeholder(defaultimg).error(defaultimg))
				.into(new BitmapImageViewTarget(imageView) {
					// Replaces the standard bitmap handling: the decoded bitmap is wrapped in a
					// RoundedBitmapDrawable marked circular and set on the view directly.
					@Override
					protected void setResource(Bitmap resource) {
						RoundedBitmapDrawable circularBitmapDrawable =
								RoundedBitmapDrawableFactory.create(context.getResources(), resource);
						circularBitmapDrawable.setCircular(true);
						imageView.setImageDrawable(circularBitmapDrawable);
					}
				});
	}

	public static void loadSizedWithoutPlaceholder(Context context, ImageView view, String url) {
        //适配页面销毁顶层，不处理
        if (context instanceof Activity){
            if (((Activity) context).isDestroyed()){
                return;
            }
        }

        if (context == null){
            return;
        }

		// The override size comes from the view's layout params, so the view must already have
		// layout params when this runs, or getLayoutParams() returns null and the call fails.
		RequestOptions options = new RequestOptions()
				.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
				.override(view.getLayoutParams().width, view.getLayoutParams().height);

		Glide.with(context)
				.load(url)
				.apply(options)
				.into(view);
	}

	public static void loadSizedImage(Context context, ImageView view, String url){
        //适配页面销毁顶层，不处理
        if (context instanceof Activity){
            if (((Activity) context).isDestroyed()){
                return;
            }
        }

        if (context == null){
            return;
        }

        RequestOptions options = new RequestOptions()
				.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
				.override(view.getLayoutParams().width, view.getLayoutParams().height);


		Glide.with(context)
				.load(url)
                .placeholder( R.mipmap.productinfo_ic_default)
            .error(R.mipmap.productinfo_ic_default)
				.apply(options)
				.into(view);
	}

	public static void loadWithSuccessCallback(Context context, ImageView imageView, String url, SuccessCallback callback) {
        //适配页面销毁顶层，不处理
        if (context instanceof Activity){
            if (((Activity) context).isDestroyed()){
                return;
            }
        }

        if (context == null){
            return;
        }

        // RESOURCE keeps only the decoded and transformed result on disk, not the original
        // download.
        RequestOptions requestOptions = new RequestOptions()
				.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
		Glide.with(context)
				.load(url)
                .placeholder( R.mipmap.productinfo_ic_default)
            .error(R.mipmap.productinfo_ic_default)
				.apply(requestOptions)
				.listener(new RequestListener<Drawable>() {
					// Returning false lets Glide go on and show the error drawable; the success
					// callback is never called on failure.
					@Override
					public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
						return false;
					}

					@Override
					public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
						if (callback != null) {
							callback.onSuccess();
						}
						return false;
					}
				})
				.into(imageView);
	}

	public static void loadGifOnce(Context context, ImageView imageView, int resId) {
        //适配页面销毁顶层，不处理
        if (context instanceof Activity){
            if (((Activity) context).isDestroyed()){
                return;
            }
        }

        if (context == null){
            return;
        }

        // Loads a GIF from a resource id and caps playback at one loop.
        RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
		Glide.with(context)
			.asGif()
            .placeholder( R.mipmap.productinfo_ic_default)
            .error(R.mipmap.productinfo_ic_default)
			.listener(new RequestListener<GifDrawable>() {
				@Override
				public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
					resource.setLoopCount(1);
					resource.stop();
					return false;
				}

				@Override
				public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
					return false;
				}
			})
			.load(resId)
			.apply(requestOptions)
			.into(imageView);
	}

	/**
	 * Same as loadGifOnce, but the GIF comes from a File and the loop count is 2.
	 */
	public static void loadGifLoopTwice(Context context, ImageView imageView, File file) {
        //适配页面销毁顶层，不处理
        if (context instanceof Activity){
            if (((Activity) context).isDestroyed()){
                return;
            }
        }

        if (context == null){
            return;
        }

        RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
		Glide.with(context)
			.asGif()
		    .placeholder( R.mipmap.productinfo_ic_default)
            .error(R.mipmap.productinfo_ic_default)
			.listener(new RequestListener<GifDrawable>() {
				@Override
				public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
					resource.setLoopCount(2);
					resource.stop();
					return false;
				}

				@Override
				public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
					return false;
				}
			})
			.load(file)
			.apply(requestOptions)
			.into(imageView);
	}


	/**
	 * circleCrop crops the image into a circle inside Glide's own transform pipeline, unlike
	 * loadCircularBitmap, which wraps the bitmap afterwards.
	 */
	public static void loadCircle(final Context context, String imageUrl, final ImageView imageView) {
        //适配页面销毁顶层，不处理
        if (context instanceof Activity){
            if (((Activity) context).isDestroyed()){
                return;
            }
        }

        if (context == null){
            return;
        }

        Glide.with(context)
				.load(imageUrl)
                .placeholder( R.mipmap.productinfo_ic_default)
            .error(R.mipmap.productinfo_ic_default)
				.circleCrop()
				.into(imageView);
	}

	/**
	 * Same as loadCircle, with a caller-chosen Priority that orders this request against others
	 * Glide has waiting.
	 */
	public static void loadCircleWithPriority(final Context context, String imageUrl, final ImageView imageView, Priority priority) {
        //适配页面销毁顶层，不处理
        if (context instanceof Activity){
            if (((Activity) context).isDestroyed()){
                return;
            }
        }

        if (context == null){
            return;
        }

        Glide.with(context)
				.load(imageUrl)
                .placeholder( R.mipmap.productinfo_ic_default)
            .error(R.mipmap.productinfo_ic_default)
				.priority(priority)
				.circleCrop()
				.into(imageView);
	}

	/**
	 * Delivers a Bitmap with no ImageView; SimpleTarget's no-argument form asks for the original
	 * size, and only success reaches the callback, so onFailure is never called from here.
	 */
	public static void loadBitmap(Context context, String imageUrl, BitmapCallback callback) {
        //适配页面销毁顶层，不处理
        if (context instanceof Activity){
            if (((Activity) context).isDestroyed()){
                return;
            }
        }

        if (context == null){
            return;
        }

        Glide.with(context)
				.asBitmap()
                .placeholder( R.mipmap.productinfo_ic_default)
            .error(R.mipmap.productinfo_ic_default)
				.load(imageUrl)
				.into(new SimpleTarget<Bitmap>() {
					@Override
					public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
						if (callback != null) {
							callback.onBitmapReady(resource);
						}
					}
				});
	}

	/**
	 * bitmapTransform makes the blur the request's transform; this loader checks only for a
	 * destroyed Activity, so a null context reaches Glide.with.
	 */
	public static void loadBlurred(Context context, ImageView imageView, String imageUrl) {
        //适配页面销毁顶层，不处理
        if (context instanceof Activity){
            if (((Activity) context).isDestroyed()){
                return;
            }
        }

		Glide.with(context)
				.load(imageUrl)
                .placeholder( R.mipmap.productinfo_ic_default)
            .error(R.mipmap.productinfo_ic_default)
				.apply(RequestOptions.bitmapTransform(new BlurTransformation(context, 25, 7)))
				.into(imageView);
	}

	/**
	 * thumbnail(0.1f) first loads a copy at a tenth of the target size: a 200 by 100 override
	 * gives a 20 by 10 preview that shows until the full image replaces it.
	 */
	public static void loadThumbnail(Context context, ImageView imageView, String imageUrl, Priority priority) {
        //适配页面销毁顶层，不处理
        if (context instanceof Activity){
            if (((Activity) context).isDestroyed()){
                return;
            }
        }

        if (context == null){
            return;
        }

        RequestOptions options = new RequestOptions()
				.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
				.override(imageView.getLayoutParams().width, imageView.getLayoutParams().height);

		Glide.with(context)
				.load(imageUrl)
                .placeholder( R.mipmap.productinfo_ic_default)
            .error(R.mipmap.productinfo_ic_default)
				.priority(priority)
				.thumbnail(0.1f)
				.apply(options)
				.into(imageView);
	}

	/**
	 * The border transform receives 3 and a color resolved from the R.color.FFFFFF resource;
	 * defaultimg is used for both placeholder and error.
	 */
	public static void loadCenterCropWithTransform(final Context context, String imageUrl, final ImageView imageView, int defaultimg) {
        //适配页面销毁顶层，不处理
        if (context instanceof Activity){
            if (((Activity) context).isDestroyed()){
                return;
            }
        }

        if (context == null){
            return;
        }

        Glide.with(context)
				.load(imageUrl)
				.placeholder(defaultimg)
				.error(defaultimg)
				.apply(new RequestOptions().centerCrop() // 保持填满同时居中裁剪
						.transform(new CircleBorderTransformation(3, context.getColor(R.color.FFFFFF)))) // 应用边框效果
				.into(imageView);
	}

	public static void loadResourceSized(Context context, ImageView imageView, int resourceId) {
		// isInEditMode is true in the layout preview, where no load should start; a null view is
		// also rejected here because its layout params are read below.
		if (imageView == null || imageView.isInEditMode()) return;

        //适配页面销毁顶层，不处理
        if (context instanceof Activity){
            if (((Activity) context).isDestroyed()){
                return;
            }
        }

        if (context == null){
            return;
        }

        // Sizes the resource to the view's layout params exactly as loadSizedImage does for URLs.
        RequestOptions options = new RequestOptions()
				.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
				.override(imageView.getLayoutParams().width, imageView.getLayoutParams().height);

		Glide.with(context)
				.load(resourceId)
                .placeholder( R.mipmap.productinfo_ic_default)
            .error(R.mipmap.productinfo_ic_default)
				.apply(options)
				.into(imageView);
	}

	/**
	 * Success calls onBitmapReady with null, not the loaded drawable, so callers must not read the
	 * argument; failure calls onFailure.
	 */
	public static void loadWithCallback(Context context, ImageView imageView, String imageUrl, BitmapCallback callback) {
        //适配页面销毁顶层，不处理
        if (context instanceof Activity){
            if (((Activity) context).isDestroyed()){
                return;
            }
        }

        if (context == null){
            return;
        }

        Glide.with(context)
				.load(imageUrl)
                .placeholder( R.mipmap.productinfo_ic_default)
            .error(R.mipmap.productinfo_ic_default)
				.listener(new RequestListener<Drawable>() {
					@Override
					public boolean onResourceReady(Drawable resource, Object model,
												   Target<Drawable> target, DataSource dataSource,
												   boolean isFirstResource) {
						if (callback != null) {
							callback.onBitmapReady(null);
						}
						return false;
					}

					@Override
					public boolean onLoadFailed(GlideException e, Object model,
												Target<Drawable> target, boolean isFirstResource) {
						if (callback != null) {
							callback.onFailure();
						}
						// Returning false after onFailure still lets Glide show the default error
						// drawable.
						return false;
					}
				})
				.into(imageView);
	}

	/**
	 * The defaultimg values in apply() replace the product default set just before, so the
	 * caller's drawable is what appears.
	 */
	public static void loadWithPlaceholder(Context context, ImageView imageView, String imageUrl, int defaultimg) {
        //适配页面销毁顶层，不处理
        if (context instanceof Activity){
            if (((Activity) context).isDestroyed()){
                return;
            }
        }

        if (context == null){
            return;
        }

        Glide.with(context)
				.load(imageUrl)
                .placeholder( R.mipmap.productinfo_ic_default)
            .error(R.mipmap.productinfo_ic_default)
				.apply(new RequestOptions()
						.placeholder(defaultimg)
						.error(defaultimg))
				.into(imageView);
	}

	/**
	 * dontAnimate shows the loaded file immediately, with no transition from the placeholder.
	 */
	public static void loadFileNoAnimate(Context context, ImageView imageView, File file) {
        //适配页面销毁顶层，不处理
        if (context instanceof Activity){
            if (((Activity) context).isDestroyed()){
                return;
            }
        }

        if (context == null){
            return;
        }

        Glide.with(context)
				.load(file)
                .placeholder( R.mipmap.productinfo_ic_default)
            .error(R.mipmap.productinfo_ic_default)
				.apply(new RequestOptions().dontAnimate())
				.into(imageView);
	}

	/**
	 * Sets no placeholder or error drawable, so the view keeps whatever it showed until the image
	 * arrives, and a failure only leaves a log entry.
	 */
	public static void loadWithLogging(Context context, String imageUrl, final ImageView imageView) {
		// 1. 检查参数合法性
		if (context == null || imageView == null) {
			return;
		}

        //适配页面销毁顶层，不处理
        if (context instanceof Activity){
            if (((Activity) context).isDestroyed()){
                return;
            }
        }

        // 2. 使用RequestListener监听加载状态
		Glide.with(context)
				.load(imageUrl)
				.listener(new RequestListener<Drawable>() {
					@Override
					public boolean onLoadFailed(@Nullable GlideException e, Object model,
												Target<Drawable> target, boolean isFirstResource) {
						// 3. 记录失败日志
						AppLogger.e("", "加载图片失败: {0}", e);

						// 4. 返回false，交由Glide继续处理失败
						return false;
					}

					@Override
					public boolean onResourceReady(Drawable resource, Object model,
												   Target<Drawable> target, DataSource dataSource,
												   boolean isFirstResource) {
						return false;
					}
				})
				.into(imageView);
	}

	/**
	 * Has no destroyed-Activity check; requestOptions may be null, in which case the bitmap loads
	 * with Glide's defaults.
	 */
	public static void loadWithOptions(final Context context, final ImageView imageView, final String filePath, final RequestOptions requestOptions) {
		if (context == null) {
			return;
		}

		RequestBuilder<Bitmap> builder = Glide
				.with(context)
				.asBitmap()
				.load(filePath);

		if (requestOptions != null){
			// apply() updates the builder it is called on, so the returned value need not be kept
			// before into().
			builder.apply(requestOptions);
		}

		builder.into(imageView);
	}

	/**
	 * loadBitmap calls only onBitmapReady with a real bitmap; loadWithCallback calls onBitmapReady
	 * with null or onFailure.
	 */
	public interface BitmapCallback {
		void onBitmapReady(Bitmap bitmap);
		void onFailure();
	}

    /**
     * Receives no data, only the fact that the image finished loading.
     */
    public interface SuccessCallback {
        void onSuccess();
    }

	// ---- 以下为调用方使用的同义形式，转到上面的加载方法 ----

	/** 加载网络图片，带默认占位图 */
	public static void loadImage(Context context, ImageView imageView, String imageUrl) {
		// Passes the product default as defaultimg, so placeholder and error match what the
		// builder already sets.
		loadWithPlaceholder(context, imageView, imageUrl, R.mipmap.productinfo_ic_default);
	}

	/** noPlaceholder 为 true 时不显示默认占位图 */
	public static void loadImage(Context context, ImageView imageView, String imageUrl, boolean noPlaceholder) {
		// True goes to loadWithLogging, which sets no placeholder or error drawable; false keeps
		// the default drawable.
		if (noPlaceholder) {
			loadWithLogging(context, imageUrl, imageView);
		} else {
			loadImage(context, imageView, imageUrl);
		}
	}

	/** 加载本地图片文件 */
	public static void loadImage(Context context, ImageView imageView, File file) {
		loadFileNoAnimate(context, imageView, file);
	}

	public static void loadImage(Context context, ImageView imageView, int radius, String imageUrl) {
		loadRoundedCorners(context, imageView, radius, imageUrl);
	}

	/** 加载成功后回调 onSuccess */
	public static void loadImage(Context context, ImageView imageView, String imageUrl, GlideLoadCallback callback) {
		// The method reference is evaluated here, so a null callback throws NullPointerException
		// even though loadWithSuccessCallback would have allowed null.
		loadWithSuccessCallback(context, imageView, imageUrl, callback::onSuccess);
	}

	/**
	 * Overloads the BitmapCallback version by parameter type; a bare null argument fits both and
	 * will not compile without a cast.
	 */
	public static void loadWithCallback(Context context, ImageView imageView, String imageUrl, GlideLoadCallback callback) {
		loadWithSuccessCallback(context, imageView, imageUrl, callback::onSuccess);
	}

	/**
	 * Identical to loadImage, as are loadUrl and loadImageFit below; none of them adds a size or
	 * scale option.
	 */
	public static void load(Context context, ImageView imageView, String imageUrl) {
		loadImage(context, imageView, imageUrl);
	}

	public static void load(Context context, ImageView imageView, String imageUrl, boolean noPlaceholder) {
		loadImage(context, imageView, imageUrl, noPlaceholder);
	}

	public static void loadUrl(Context context, ImageView imageView, String imageUrl) {
		loadImage(context, imageView, imageUrl);
	}

	/**
	 * This and the other radius-based names below all forward unchanged to loadRoundedCorners.
	 */
	public static void loadRoundCornerImage(Context context, ImageView imageView, int radius, String imageUrl) {
		loadRoundedCorners(context, imageView, radius, imageUrl);
	}

	/** 加载圆形图标 */
	public static void loadIcon(Context context, String imageUrl, ImageView imageView) {
		// Same as loadCircle with the arguments in the same order.
		loadCircle(context, imageUrl, imageView);
	}

	public static void loadImageFit(Context context, ImageView imageView, String imageUrl) {
		loadImage(context, imageView, imageUrl);
	}

	public static void loadRoundImage(Context context, ImageView imageView, int radius, String imageUrl) {
		loadRoundedCorners(context, imageView, radius, imageUrl);
	}

	public static void loadRoundedImage(Context context, ImageView imageView, int radius, String imageUrl) {
		loadRoundedCorners(context, imageView, radius, imageUrl);
	}

	/** 加载本地资源图片 */
	public static void loadResource(Context context, ImageView imageView, int resourceId) {
		// Combines the usual null and destroyed-Activity checks in one test, with the view checked
		// as well.
		if (context == null || imageView == null || (context instanceof Activity && ((Activity) context).isDestroyed())) {
			return;
		}
		// Unlike loadResourceSized, sets no placeholder, error drawable, cache strategy or size
		// override.
		Glide.with(context).load(resourceId).into(imageView);
	}

	/**
	 * Adapted to SuccessCallback through a method reference in the two forwarding methods above.
	 */
	public interface GlideLoadCallback {
		void onSuccess();
	}
}
