/*
 * Renders an image loaded by URL as an inline text span inside a NetworkTextView. The span always
 * reports one ForwardingDrawable, sized width by height, whose content switches between the
 * placeholder and a BitmapDrawable built from the Fresco pipeline's decoded result. setImageUrl
 * clears the old state and calls onAttach, which starts fetchImage. Pipeline callbacks run on the
 * main thread and are dropped when their captured URL key, their data source or the requested flag
 * no longer match. onDetach schedules a deferred release through DeferredReleaser, which onAttach
 * cancels if the view comes back first, and release closes the held image reference.
 */
package com.welmenex.androidapp.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmenex.androidapp.utils.DensityUtils;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.components.DeferredReleaser;
import com.facebook.drawee.drawable.ForwardingDrawable;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.Objects;

public class SpanFactory extends DynamicDrawableSpan implements DeferredReleaser.Releasable {
    /**
     * current drawable set to display
     */
    private Drawable currentDrawable;
    /**
     * Returned by getDrawable for the whole life of the span; only its wrapped drawable changes,
     * and its bounds stay 0,0,width,height from the constructor, which getSize and draw read.
     */
    private final ForwardingDrawable forwardingDrawable;
    private final int width;
    private final int height;

    /**
     * Reference to the decoded image now on screen; this span closes it in release, or when a
     * newer final result replaces it.
     */
    private CloseableReference<CloseableImage> imageReference;
    /**
     * True from the start of a fetch until release, or until onDetach closes a pending data
     * source; while true, onAttach does not fetch again and callbacks for the current key are
     * honoured.
     */
    private boolean requested;

    private String url;

    /**
     * the view the span is attached to
     */
    private NetworkTextView attachedView;
    private Drawable placeholder;
    private final Context context;
    /**
     * Data source of the latest fetch; result callbacks from any other source are discarded, and
     * it is set to null once a final image is shown.
     */
    private DataSource<CloseableReference<CloseableImage>> dataSource;
    /**
     * margin of the image
     */
    private final Rect padding;
    private final DeferredReleaser releaser;

    /**
     * convert the reference to a drawable image
     */
    @NonNull
    private Drawable toDrawable(@NonNull CloseableReference<CloseableImage> reference) {
        CloseableImage closeableImage = reference.get();
        // Only static bitmaps are handled; any other CloseableImage kind throws, and
        // onRequestResult turns that into the failure path. The BitmapDrawable draws the
        // pipeline's bitmap, so its reference has to stay open while it is shown.
        if (closeableImage instanceof CloseableStaticBitmap) {
            CloseableStaticBitmap closeableBitmap = (CloseableStaticBitmap) closeableImage;
            Bitmap bitmap = closeableBitmap.getUnderlyingBitmap();
            return new BitmapDrawable(context.getResources(), bitmap);
        } else {
            throw new UnsupportedOperationException("Unrecognized image class: " + closeableImage);
        }
    }

    /**
     * Builds a span with the given size and top and right margins, no left margin and the default
     * placeholder, then sets the URL, which starts a fetch at once when the URL is non-empty.
     */
    public static SpanFactory create(int width, int height, int marginTop, int marginRight,
                                     NetworkTextView view, String url) {
        SpanFactory instance = new ImageSpanBuilder()
                .height(height)
                .width(width)
                .marginTop(marginTop)
                .marginRight(marginRight)
                .attachedView(view)
                .build();
        instance.setImageUrl(url);
        return instance;
    }
    /**
     * The hash of the URL (0 for a null URL), captured when a fetch starts. Callbacks whose key
     * no longer matches belong to an earlier URL.
     */
    private String getCacheKey() {
        return String.valueOf(Objects.hashCode(url));
    }

    @NonNull
    private ImageRequest buildRequest() {
        Uri uri = Uri.parse(url);
        ImageDecodeOptions decodeOptions = ImageDecodeOptions.newBuilder().build();
        // Resize options ask the pipeline to decode near width by height pixels; FULL_FETCH lets
        // the request go to the network when no cache holds the image.
        return ImageRequestBuilder.newBuilderWithSource(uri)
                .setImageDecodeOptions(decodeOptions)
                .setAutoRotateEnabled(true)
                .setLocalThumbnailPreviewsEnabled(true)
                .setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH)
                .setProgressiveRenderingEnabled(false)
                .setResizeOptions(new ResizeOptions(width, height))
                .build();
    }

    private void onRequestFailed(final String id, final DataSource<CloseableReference<CloseableImage>> data) {
        // A failure from an earlier URL, or one arriving after release, only closes its source;
        // the placeholder is not touched.
        if (!getCacheKey().equals(id) || !requested) {
            data.close();
            return;
        }

        // The current URL failed, so the image area falls back to the placeholder.
        showPlaceholder();

        if (data != null) {
            data.close();
        }
    }

    private void onRequestResult(final String id,
                                 final DataSource<CloseableReference<CloseableImage>> data,
                                 final CloseableReference<CloseableImage> image,
                                 final boolean isFinished) {
        // Discards results whose URL key, data source or requested flag are stale, closing both
        // the image clone and its source so neither is left open.
        if (!getCacheKey().equals(id)
                || dataSource != data
                || !requested) {
            CloseableReference.closeSafely(image);
            data.close();
            return;
        }

        // Only the final result is displayed; progressive rendering is turned off in buildRequest.
        // An intermediate result (a local thumbnail preview) is closed, as getResult hands a clone.
        if (!isFinished) {
            CloseableReference.closeSafely(image);
            return;
        }
        Drawable drawable;
        try {
            // A conversion failure closes the clone and is handled as a request failure, which
            // shows the placeholder.
            drawable = toDrawable(image);
        } catch (Exception e) {
            CloseableReference.closeSafely(image);
            onRequestFailed(id, data);
            return;
        }

        // The old reference is closed only after the new drawable is in place, in finally so it
        // happens even if display throws, and never when it is the very reference just stored.
        CloseableReference<CloseableImage> prev = imageReference;
        imageReference = image;

        try {
            setCurrentDrawable(drawable);

            // close the data source
            if (dataSource != null) {
                // The final image is held through imageReference, so its source can close;
                // requested stays true, so a later onAttach does not fetch again.
                dataSource.close();
            }
            dataSource = null;
        } finally {
            if (prev != null && prev != image) {
                CloseableReference.closeSafely(prev);
            }
        }
    }

    private void showPlaceholder() {
        setCurrentDrawable(placeholder);
    }

    private void applyDrawable(@Nullable Drawable drawable) {
        // A null drawable leaves the forwarding drawable's content unchanged.
        if (drawable == null) {
            return;
        }

        forwardingDrawable.setDrawable(drawable);
    }

    private void setCurrentDrawable(@Nullable Drawable newDrawable) {
        // Skips re-wrapping when the same drawable is set again, as with repeated placeholder
        // calls.
        if (currentDrawable != newDrawable) {
            applyDrawable(newDrawable);
            currentDrawable = newDrawable;
        }
    }

    /**
     * fetch the image of the url and display
     */
    private void fetchImage() {
        // An empty or null URL starts nothing and leaves requested unchanged.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (dataSource != null && !dataSource.isClosed()) {
            dataSource.close();
        }

        // Set before fetching so callbacks pass the requested check.
        requested = true;

        ImageRequest imageRequest = buildRequest();

        dataSource = Fresco.getImagePipeline().fetchDecodedImage(imageRequest, /*callerContext*/ null);

        // Taken now, so callbacks compare against the URL of this fetch and not of a later
        // setImageUrl.
        final String key = getCacheKey();

        BaseDataSubscriber<CloseableReference<CloseableImage>> subscriber = new BaseDataSubscriber<CloseableReference<CloseableImage>>() {

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                onRequestFailed(key, dataSource);
            }

            @Override
            protected void onNewResultImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                // The finished flag is read before getResult; only a result from a finished source
                // is displayed.
                boolean isLast = dataSource.isFinished();

                CloseableReference<CloseableImage> image = dataSource.getResult();

                // A null result that is not last is ignored while waiting; a null final result
                // counts as a failure.
                if (image != null) {
                    onRequestResult(key, dataSource, image, isLast);
                } else {
                    if (isLast) {
                        onRequestFailed(key, dataSource);
                    }
                }
            }
        };

        // Callbacks run on the main thread, directly when already there, so all state changes
        // happen on that one thread.
        dataSource.subscribe(subscriber, UiThreadImmediateExecutorService.getInstance());
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        try {
            // With the default bottom alignment of DynamicDrawableSpan, the image is drawn
            // padding.left to the right and, since bottom gains padding.top, padding.top lower;
            // any error while drawing is printed, not thrown.
            super.draw(canvas, text, start, end, x + padding.left, top + padding.top, y, bottom + padding.top, paint);
        } catch (Throwable error) {
            error.printStackTrace();
        }
    }

    public int getImageHeight() {
        return height;
    }

    @Override
    public Drawable getDrawable() {
        return forwardingDrawable;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        Rect bounds = drawable.getBounds();

        // Reserves room above the baseline for the image plus its top margin and none below: a 42
        // px high image with marginTop 6 gives ascent and top -48 and bottom 42.
        if (fm != null) {
            fm.descent = 0;
            fm.top = fm.ascent = -bounds.bottom - padding.top;
            fm.bottom = bounds.bottom;
        }

        // Width is the drawable's right edge plus both side margins: 52 px wide with marginRight 8
        // and no left margin gives 60.
        return padding.left + bounds.right + padding.right;
    }

    public void onAttach() {
        // Lets invalidations from the forwarding drawable, such as a content swap, reach the view
        // so it redraws.
        forwardingDrawable.setCallback(attachedView);

        // A release scheduled by an earlier onDetach is cancelled, which keeps the displayed
        // image.
        releaser.cancelDeferredRelease(this);

        // Fetches only when requested is false: after creation, after release, or after a detach
        // that stopped a pending request.
        if (!requested) {
            fetchImage();
        }
    }

    public void onDetach() {
        // Stops any pending request, which onAttach then fetches again, and lets DeferredReleaser
        // call release later, unless onAttach cancels it first.
        if (dataSource != null && !dataSource.isClosed()) {
            dataSource.close();
            requested = false;
        }

        releaser.scheduleDeferredRelease(this);

        // Clearing the callback stops the detached view from receiving invalidations.
        forwardingDrawable.setCallback(null);
    }

    public void setImageUrl(final String url) {
        // Equal URLs, including two nulls, change nothing.
        if (TextUtils.equals(url, this.url)) {
            return;
        }

        // clear the prev status first
        showPlaceholder();
        // release closes the old image and clears requested, so the onAttach call below starts the
        // fetch for the new URL.
        release();

        this.url = url;

        onAttach();
    }

    @Override
    public void release() {
        // Clearing requested lets the next onAttach fetch again.
        requested = false;
        // The placeholder is shown again, so nothing draws the bitmap of the closed reference.
        showPlaceholder();

        if (imageReference != null) {
            CloseableReference.closeSafely(imageReference);
            imageReference = null;
        }
    }

    /**
     * The view must be non-null, as its context supplies the resources for the bitmap drawables.
     */
    private SpanFactory(NetworkTextView view, int width, int height, @Nullable Drawable placeholder) {
        this.width = width;
        this.height = height;
        this.placeholder = placeholder;
        if (placeholder == null) {
            // An empty GradientDrawable is used when no placeholder is given, so showPlaceholder
            // never passes null.
            this.placeholder = new GradientDrawable();
        }

        forwardingDrawable = new ForwardingDrawable(this.placeholder);

        this.attachedView = view;
        this.context = view.getContext();

        this.padding = new Rect();

        releaser = DeferredReleaser.getInstance();

        // Fixed bounds: the image is drawn into width by height whatever its decoded size, and
        // getSize reads these bounds.
        forwardingDrawable.setBounds(0, 0, this.width, this.height);
    }


    /**
     * Collects size, margins, placeholder and view; attachedView has to be set before build, as
     * the constructor reads its context.
     */
    public static class ImageSpanBuilder {
        /**
         * Defaults: width 52 px, height 14 dp converted to pixels, all margins 0. build always
         * sets the bottom padding to 0.
         */
        private int width = 52;
        private int height = DensityUtils.dpToPx(14.0F);
        private Drawable placeholder;
        private NetworkTextView attachedView;
        private int marginLeft;
        private int marginRight;
        private int marginTop;

        public SpanFactory build() {
            SpanFactory instance = new SpanFactory(attachedView, width, height, placeholder);
            // Margins map to left, top and right padding, which draw and getSize apply.
            instance.padding.set(marginLeft, marginTop, marginRight, 0);
            return instance;
        }

        public ImageSpanBuilder attachedView(NetworkTextView view) {
            this.attachedView = view;
            return this;
        }

        public ImageSpanBuilder height(int height) {
            this.height = height;
            return this;
        }

        public ImageSpanBuilder marginLeft(int marginLeft) {
            this.marginLeft = marginLeft;
            return this;
        }

        public ImageSpanBuilder marginRight(int marginRight) {
            this.marginRight = marginRight;
            return this;
        }

        public ImageSpanBuilder marginTop(int marginTop) {
            this.marginTop = marginTop;
            return this;
        }

        public ImageSpanBuilder placeholder(Drawable placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        public ImageSpanBuilder width(int width) {
            this.width = width;
            return this;
        }
    }
}
