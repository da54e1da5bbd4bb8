/*
 * Shows one product photo with up to four defect thumbnails on each side, and joins each thumbnail
 * to a marked spot on the photo with a two-tone line drawn in dispatchDraw. A caller passes a
 * FlawItemData to setData. setData copies it into the view's own holder, then sizes the layout for
 * the scene, builds the position label, loads the main photo, binds the defect slots and sets up
 * the floating video view. On each frame the drawing code reads that same holder and the laid-out
 * child positions, so lines appear only after setData has run and layout has happened. Taps on the
 * photo or a thumbnail report a statistics event and open a page chosen by scene. A hint bubble,
 * shown at most once as recorded in shared preferences, is placed beside a bound thumbnail.
 */
package com.welmenex.androidapp.module.product.infopic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.BadPositionBean;
import com.welmenex.androidapp.bean.FlawFloatVideoBean;
import com.welmenex.androidapp.bean.FlawPhotosBean;
import com.welmenex.androidapp.bean.ProductFlawBean;
import com.welmenex.androidapp.bean.ProductMediaViewInfoBean;
import com.welmenex.androidapp.bean.ProductMediaViewRouterData;
import com.welmenex.androidapp.bean.image.CornerType;
import com.welmenex.androidapp.bean.image.ImageLoader;
import com.welmenex.androidapp.databinding.ViewFlawItemBinding;
import com.welmenex.androidapp.databinding.ViewFlawItemPositionBinding;
import com.welmenex.androidapp.module.statistics.UmStatUtil;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.utils.CollectionUtils;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.ImageUtils;
import com.welmenex.androidapp.utils.SharedPrefsHelper;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.welmenex.androidapp.utils.SettingsHelper.AbTestConfig;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.annimon.stream.Optional;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class FlawItemView extends FrameLayout {

    private final ViewFlawItemBinding binding;
    /**
     * Extra child added on top of the inflated layout and anchored to the top end corner;
     * bindFloatVideo sets its content and margins on each bind.
     */
    private final FlawFloatVideoView floatVideoView;
    private final Paint outlinePaint = new Paint();
    private final Rect boundsRect = new Rect();
    private final Paint linePaint = new Paint();
    private final Paint accentPaint = new Paint();
    /**
     * Half of a two-tone line, in pixels; each line is drawn as two parallel 0.5-pixel strokes,
     * shifted by this amount to either side of the path.
     */
    private final int halfStrokeWidth = DensityUtils.dpToPx(0.5F);
    /**
     * Four thumbnail slots per side, filled in fixed order by collectDotViews; defect i on a side
     * uses slot i, and a defect with no slot is looked up as null and skipped both when binding
     * and when drawing.
     */
    private final List<ViewFlawItemPositionBinding> leftDotViews = new ArrayList<>();
    private final List<ViewFlawItemPositionBinding> rightDotViews = new ArrayList<>();
    /**
     * Scratch points reused on every draw so drawing allocates nothing: the thumbnail anchor (used
     * for both sides), the turning point level with that anchor, and the defect spot on the photo.
     */
    private final float[] leftDotPoint = new float[2];
    private final float[] targetPoint = new float[2];
    private final float[] poiPoint = new float[2];
    /**
     * Marker drawn on each defect spot, decoded lazily by getTargetDotBitmap.
     */
    private Bitmap targetDotBitmap;
    /**
     * Photo position label, with the subcategory position joined by an underscore when there is
     * one; sent with click statistics, and null when the photo cannot be found.
     */
    private String positionText;
    /**
     * Number of valid defects bound so far in the current setData pass; gives each clickable
     * thumbnail its zero-based ordinal across both sides.
     */
    private int visibleCount = 0;

    /**
     * The view keeps this one instance and setData overwrites its fields; drawing and click
     * handlers read it afterwards.
     */
    private final FlawItemData data = new FlawItemData();
    /**
     * Cached copy of the persisted hint flag, so showPopup skips the preference read once the flag
     * is known to be set.
     */
    private boolean popShown = false;

    public FlawItemView(@NonNull Context context) {
        this(context, null);
    }

    public FlawItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here. The binding must be inflated before collectDotViews reads its
     * slot views, and the float video view is added last so that, as the later FrameLayout child,
     * it sits above the inflated layout.
     */
    public FlawItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ViewFlawItemBinding.inflate(LayoutInflater.from(context), this, true);
        floatVideoView = new FlawFloatVideoView(context);
        collectDotViews();
        initPaints();
        addFloatVideoView();
    }

    private boolean isHighlighted() {
        return false;
    }

    /**
     * 绘制连接线和点
     */
    private void drawDefectLines(@NonNull final Canvas canvas) {
        // Walks the defects the same way bindDefects does, so each line starts from the slot that
        // defect was bound to; drawDefect repeats the validity checks, so skipped entries get no
        // line.
        List<BadPositionBean> leftBads = data.flawPhoto.getLeftDefectsData();
        if (leftBads != null) {
            for (int index = 0; index < leftBads.size(); index++) {
                BadPositionBean bad = leftBads.get(index);
                ViewFlawItemPositionBinding item = CollectionUtils.getListItem(leftDotViews, index, null);
                drawDefect(true, canvas, bad, item);
            }
        }
        List<BadPositionBean> rightBads = data.flawPhoto.getRightDefectsData();
        if (rightBads != null) {
            for (int index = 0; index < rightBads.size(); index++) {
                BadPositionBean bad = rightBads.get(index);
                ViewFlawItemPositionBinding item = CollectionUtils.getListItem(rightDotViews, index, null);
                drawDefect(false, canvas, bad, item);
            }
        }
    }

    /**
     * 绘制边框
     */
    private void drawBounds(@NonNull final Canvas canvas) {
        if (isHighlighted()) {
            boundsRect.set(
                    binding.photoImage.getLeft(),
                    binding.photoImage.getTop(),
                    binding.photoImage.getRight(),
                    binding.photoImage.getBottom()
            );
            canvas.drawRect(boundsRect, outlinePaint);
        }
    }

    /**
     * Draws one defect's connector in three parts: a horizontal run from the thumbnail edge to the
     * spot's column, a vertical run from there to the marker's edge, and the marker centered on
     * the spot. Every position comes from the current child layout values.
     */
    private void drawDefect(final boolean isLeft, @NonNull final Canvas canvas, @Nullable final BadPositionBean bad, @Nullable final ViewFlawItemPositionBinding item) {
        if (item == null || bad == null) return;

        // Defects the bean reports as invalid are not drawn; bindDefect hides their slots on the
        // same test.
        if (bad.isPoiInvalid()) return;

        // Left thumbnails sit left of the photo, so their line starts at the slot's right edge;
        // right thumbnails start from the slot's left edge.
        if (isLeft) {
            leftDotPoint[0] = binding.root.getPaddingLeft() + binding.leftFlawLayout.getLeft() + item.imageLayout.getRight();
        } else {
            leftDotPoint[0] = binding.root.getPaddingLeft() + binding.rightFlawLayout.getLeft() + item.imageLayout.getLeft();
        }
        // The anchor is level with the middle of the thumbnail: for a slot at top 100 with an
        // image 84 high, y = paddingTop + 100 + 42.
        leftDotPoint[1] = binding.root.getPaddingTop() + item.getRoot().getTop() + item.imageLayout.getHeight() / 2f;

        // getPoiX is scaled by the photo width, so it acts as a fraction across the photo: with
        // paddingLeft 10, photo left 50, width 200 and poiX 0.25, x = 10 + 50 + 50 = 110. The
        // turning point keeps the anchor's y, which makes the first run horizontal.
        poiPoint[0] = binding.root.getPaddingLeft() + binding.photoImage.getLeft() + binding.photoImage.getWidth() * bad.getPoiX();
        poiPoint[1] = leftDotPoint[1];

        targetPoint[0] = poiPoint[0];
        // getPoiY is scaled by the photo height in the same way to place the spot.
        targetPoint[1] = binding.root.getPaddingTop() + binding.photoImage.getTop() + binding.photoImage.getHeight() * bad.getPoiY();

        // 每段线以半线宽上下偏移各画一次，两侧使用不同颜色
        if (isLeft) {
            // Whether the spot lies below the turning point decides which stroke ends are pushed
            // out by half a stroke, so each color carries on around the corner onto its matching
            // side of the vertical run.
            if (poiPoint[1] < targetPoint[1]) {
                canvas.drawLine(
                        leftDotPoint[0],
                        leftDotPoint[1] - halfStrokeWidth,
                        poiPoint[0] + halfStrokeWidth,
                        poiPoint[1] - halfStrokeWidth,
                        accentPaint
                );
                canvas.drawLine(
                        leftDotPoint[0],
                        leftDotPoint[1] + halfStrokeWidth,
                        poiPoint[0] - halfStrokeWidth,
                        poiPoint[1] + halfStrokeWidth,
                        linePaint
                );
            } else {
                canvas.drawLine(
                        leftDotPoint[0],
                        leftDotPoint[1] - halfStrokeWidth,
                        poiPoint[0] - halfStrokeWidth,
                        poiPoint[1] - halfStrokeWidth,
                        linePaint
                );
                canvas.drawLine(
                        leftDotPoint[0],
                        leftDotPoint[1] + halfStrokeWidth,
                        poiPoint[0] + halfStrokeWidth,
                        poiPoint[1] + halfStrokeWidth,
                        accentPaint
                );
            }
        } else {
            // The same scheme for right-side thumbnails, with the ends mirrored because the run
            // goes leftward from the slot to the spot's column.
            if (poiPoint[1] < targetPoint[1]) {
                canvas.drawLine(
                        leftDotPoint[0],
                        poiPoint[1] - halfStrokeWidth,
                        poiPoint[0] - halfStrokeWidth,
                        poiPoint[1] - halfStrokeWidth,
                        accentPaint
                );
                canvas.drawLine(
                        leftDotPoint[0],
                        poiPoint[1] + halfStrokeWidth,
                        poiPoint[0] + halfStrokeWidth,
                        poiPoint[1] + halfStrokeWidth,
                        linePaint
                );
            } else {
                canvas.drawLine(
                        leftDotPoint[0],
                        poiPoint[1] - halfStrokeWidth,
                        poiPoint[0] + halfStrokeWidth,
                        poiPoint[1] - halfStrokeWidth,
                        linePaint
                );
                canvas.drawLine(
                        leftDotPoint[0],
                        poiPoint[1] + halfStrokeWidth,
                        poiPoint[0] - halfStrokeWidth,
                        poiPoint[1] + halfStrokeWidth,
                        accentPaint
                );
            }
        }

        // Without a usable marker bitmap, the vertical run and the marker are skipped and only the
        // horizontal run stays.
        Bitmap bitmap = getTargetDotBitmap();
        if (bitmap == null || bitmap.isRecycled()) return;
        // The vertical run stops half the marker's height short of the spot: at the marker's top
        // edge when the spot is below the turning point, otherwise at its bottom edge.
        final float halfImgH = bitmap.getHeight() / 2f;
        if (isLeft) {
            if (poiPoint[1] < targetPoint[1]) {
                canvas.drawLine(
                        targetPoint[0] - halfStrokeWidth,
                        targetPoint[1] - halfImgH,
                        poiPoint[0] - halfStrokeWidth,
                        poiPoint[1] + halfStrokeWidth,
                        linePaint
                );
                canvas.drawLine(
                        targetPoint[0] + halfStrokeWidth,
                        targetPoint[1] - halfImgH,
                        poiPoint[0] + halfStrokeWidth,
                        poiPoint[1] - halfStrokeWidth,
                        accentPaint
                );
            } else {
                canvas.drawLine(
                        targetPoint[0] - halfStrokeWidth,
                        targetPoint[1] + halfImgH,
                        poiPoint[0] - halfStrokeWidth,
                        poiPoint[1] - halfStrokeWidth,
                        linePaint
                );
                canvas.drawLine(
                        targetPoint[0] + halfStrokeWidth,
                        targetPoint[1] + halfImgH,
                        poiPoint[0] + halfStrokeWidth,
                        poiPoint[1] + halfStrokeWidth,
                        accentPaint
                );
            }
        } else {
            if (poiPoint[1] < targetPoint[1]) {
                canvas.drawLine(
                        targetPoint[0] - halfStrokeWidth,
                        targetPoint[1] - halfImgH,
                        poiPoint[0] - halfStrokeWidth,
                        poiPoint[1] - halfStrokeWidth,
                        accentPaint
                );
                canvas.drawLine(
                        targetPoint[0] + halfStrokeWidth,
                        targetPoint[1] - halfImgH,
                        poiPoint[0] + halfStrokeWidth,
                        poiPoint[1] + halfStrokeWidth,
                        linePaint
                );
            } else {
                canvas.drawLine(
                        targetPoint[0] - halfStrokeWidth,
                        targetPoint[1] + halfImgH,
                        poiPoint[0] - halfStrokeWidth,
                        poiPoint[1] + halfStrokeWidth,
                        accentPaint
                );
                canvas.drawLine(
                        targetPoint[0] + halfStrokeWidth,
                        targetPoint[1] + halfImgH,
                        poiPoint[0] + halfStrokeWidth,
                        poiPoint[1] - halfStrokeWidth,
                        linePaint
                );
            }
        }

        // The marker is drawn after the lines, so it covers their ends.
        canvas.drawBitmap(bitmap, targetPoint[0] - bitmap.getWidth() / 2f, targetPoint[1] - bitmap.getHeight() / 2f, linePaint);
    }

    /**
     * Chooses the container aspect ratio, outer padding, photo margins and thumbnail size for the
     * scene. A null scene would make the switch throw NullPointerException, and setData rules that
     * out through isIncomplete.
     */
    private void applyLayoutSizes() {
        int paddingHorizontal = 0;
        int paddingVertical = 0;

        float containerRatio = 1f;
        int mainImageMarginH = 0;
        int mainImageMarginV = 0;

        int dotSize = 0;
        switch (data.scene) {
            case PRODUCT_FLAW_SKU:
                paddingHorizontal = DensityUtils.dpToPx(10);
                paddingVertical = DensityUtils.dpToPx(21);
                // A lining photo gets a wider, even margin, so the photo is drawn smaller inside
                // the same container.
                if (data.hasLiningPhoto()) {
                    mainImageMarginH = DensityUtils.dpToPx(65);
                    mainImageMarginV = DensityUtils.dpToPx(65);
                } else {
                    mainImageMarginH = DensityUtils.dpToPx(20);
                    mainImageMarginV = DensityUtils.dpToPx(18);
                }
                dotSize = DensityUtils.dpToPx(42);
                break;
            case PRODUCT_FLAW_SUIT:
                containerRatio = 0.9442897F;
                paddingHorizontal = DensityUtils.dpToPx(12);
                paddingVertical = DensityUtils.dpToPx(21);
                mainImageMarginH = DensityUtils.dpToPx(27);
                mainImageMarginV = DensityUtils.dpToPx(18);
                dotSize = DensityUtils.dpToPx(42);
                break;
            case PRODUCT_CONDITION_SKU:
                containerRatio = 0.8828125F;
                paddingHorizontal = DensityUtils.dpToPx(20);
                paddingVertical = DensityUtils.dpToPx(10);
                if (data.hasLiningPhoto()) {
                    mainImageMarginH = DensityUtils.dpToPx(75);
                    mainImageMarginV = DensityUtils.dpToPx(75);
                } else {
                    mainImageMarginH = DensityUtils.dpToPx(17);
                    mainImageMarginV = DensityUtils.dpToPx(19);
                }
                dotSize = DensityUtils.dpToPx(52);
                break;
            case PRODUCT_CONDITION_SUIT:
                containerRatio = 0.8714653F;
                paddingHorizontal = DensityUtils.dpToPx(21);
                paddingVertical = DensityUtils.dpToPx(14);
                mainImageMarginH = DensityUtils.dpToPx(15);
                mainImageMarginV = DensityUtils.dpToPx(19);
                dotSize = DensityUtils.dpToPx(52);
                break;
            default:
                dotSize = DensityUtils.dpToPx(52);
                break;
        }

        // The ratio goes through a ConstraintSet cloned from the root's current constraints, so
        // the other constraints are kept. The float is passed as text, so the default 1f becomes
        // "1.0".
        ConstraintSet imageSet = new ConstraintSet();
        imageSet.clone(binding.root);
        imageSet.setDimensionRatio(binding.container.getId(), String.valueOf(containerRatio));
        imageSet.applyTo(binding.root);


        binding.root.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
        final int marginH = mainImageMarginH;
        final int marginV = mainImageMarginV;
        // Margins are changed only when the photo has margin-capable layout params; other kinds
        // are left as they are.
        Optional.ofNullable(binding.photoImage.getLayoutParams())
                .select(ViewGroup.MarginLayoutParams.class)
                .ifPresent(lp -> {
                    lp.leftMargin = marginH;
                    lp.topMargin = marginV;
                    lp.rightMargin = marginH;
                    lp.bottomMargin = marginV;
                });
        // Both sides get the same square size, which drawDefect reads back as the slot bounds for
        // its anchors.
        for (ViewFlawItemPositionBinding leftDotView : leftDotViews) {
            ViewGroup.LayoutParams layoutParams = leftDotView.imageLayout.getLayoutParams();
            layoutParams.width = dotSize;
            layoutParams.height = dotSize;
        }
        for (ViewFlawItemPositionBinding rightDotView : rightDotViews) {
            ViewGroup.LayoutParams layoutParams = rightDotView.imageLayout.getLayoutParams();
            layoutParams.width = dotSize;
            layoutParams.height = dotSize;
        }
    }

    private void addFloatVideoView() {
        FrameLayout.LayoutParams floatParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        floatParams.gravity = Gravity.END | Gravity.TOP;
        addView(floatVideoView, floatParams);
    }

    /**
     * linePaint and accentPaint give the two tones of each connector; every segment draws one
     * stroke with each of them.
     */
    private void initPaints() {
        outlinePaint.setAntiAlias(true);
        outlinePaint.setStrokeWidth(1f);
        outlinePaint.setColor(0xFF0000FF);
        outlinePaint.setStyle(Paint.Style.STROKE);

        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(0.5f);
        linePaint.setColor(isHighlighted() ? 0xFFFF0000 : getContext().getColor(R.color.FFFFFFFF));

        accentPaint.setAntiAlias(true);
        accentPaint.setStrokeWidth(0.5f);
        accentPaint.setColor(isHighlighted() ? 0xFF0000FF : getContext().getColor(R.color.N4D0D0E15));
    }

    /**
     * Null or incomplete data hides the view and leaves the previous binding as it was. Otherwise
     * the data is copied first because every later step reads this.data. visibleCount is reset so
     * thumbnail ordinals start again at zero, and the layout is sized before images and slots are
     * bound.
     */
    public void setData(final FlawItemData data) {
        if (data == null || data.isIncomplete()) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            visibleCount = 0;
            this.data.copyFrom(data);
            applyLayoutSizes();
            buildPositionText();
            bindMainPhoto();
            bindDefects();
            bindFloatVideo();
        }
    }

    /**
     * Takes the photo at photoIndex from the product's photos, with a null fallback, and appends
     * the subcategory at subIndex when there is one. Positions "A" and "B" give "A_B", and with no
     * subcategory the result is just "A".
     */
    private void buildPositionText() {
        positionText = null;
        if (data.flawProduct == null) return;
        FlawPhotosBean photo = CollectionUtils.getArrayListItem(data.flawProduct.getPhotos(), data.photoIndex, null);
        if (photo == null) return;
        StringBuilder builder = new StringBuilder();
        builder.append(photo.getPosition());

        FlawPhotosBean subPhoto = CollectionUtils.getListItem(photo.getSubcategory(), data.subIndex, null);
        if (subPhoto != null) {
            builder.append("_");
            builder.append(subPhoto.getPosition());
        }
        positionText = builder.toString();
    }

    /**
     * Decodes the marker once, and again only if it has been recycled; a null result makes
     * drawDefect skip the marker and the vertical run.
     */
    @Nullable
    private Bitmap getTargetDotBitmap() {
        if (targetDotBitmap == null || targetDotBitmap.isRecycled()) {
            targetDotBitmap = ImageUtils.decodeResourceBitmapNullable(R.mipmap.ic_picture_tag_anchor);
        }
        return targetDotBitmap;
    }

    /**
     * Children draw first, so the outline and the connectors are painted over the photo and the
     * thumbnails.
     */
    @Override
    protected void dispatchDraw(@NonNull final Canvas canvas) {
        super.dispatchDraw(canvas);
        drawBounds(canvas);
        drawDefectLines(canvas);
    }

    /**
     * The order of these adds fixes which defect index maps to which slot on screen.
     */
    private void collectDotViews() {
        leftDotViews.add(binding.leftFlaw1);
        leftDotViews.add(binding.leftFlaw2);
        leftDotViews.add(binding.leftFlaw3);
        leftDotViews.add(binding.leftFlaw4);
        rightDotViews.add(binding.rightFlaw1);
        rightDotViews.add(binding.rightFlaw2);
        rightDotViews.add(binding.rightFlaw3);
        rightDotViews.add(binding.rightFlaw4);
    }

    /**
     * Reports the click with the thumbnail's ordinal and its defect label, then opens the media
     * viewer at this defect's image. The scene picks the router source and the request code, and a
     * scene outside both groups gets UNKNOWN with -1. The auto-track call runs on both exits.
     */
    @SensorsDataInstrumented
    private void onDefectClick(final int visibleIndex, final BadPositionBean bad, final View view) {
        UmStatUtil.Companion.reportProductPositionClick(data.sourceTag, "成色评测组件_瑕疵图", String.valueOf(visibleIndex), data.productId, bad.getLabelDesc(), positionText);
        if (data.flawProduct == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        ProductMediaViewRouterData.From from;
        int requestCode;
        if (data.isConditionScene()) {
            from = ProductMediaViewRouterData.From.CONDITION_LEVEL_PLUM_FLAW_CHECK;
            requestCode = 100002;
        } else if (data.isFlawScene()) {
            from = ProductMediaViewRouterData.From.PRODUCT_PLUM_FLAW_CHECK;
            requestCode = 100000;
        } else {
            from = ProductMediaViewRouterData.From.UNKNOWN;
            requestCode = -1;
        }
        // Viewer settings come from the A/B config for this product; when there are none, null is
        // passed instead.
        ProductMediaViewInfoBean mediaViewInfo = AbTestConfig.getProductMediaViewInfo(data.productId);
        ProductMediaViewRouterData routerData = new ProductMediaViewRouterData(from);
        routerData.setProductId(data.productId);
        routerData.setDefImgUniqueId(bad.getImageUniqueId());
        routerData.setMediaViewInfo(mediaViewInfo == null ? null : mediaViewInfo.getPlumFlawCheck());
        routerData.setTrackId("成色评测组件_瑕疵图");
        IntentRouter.openProductMediaView(getContext(), routerData, requestCode);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void showPopupForDot(boolean isLeft, ViewFlawItemPositionBinding item) {
        showPopup(isLeft, item);
    }

    private void removePopupView(ImageView imageView) {
        binding.container.removeView(imageView);
    }

    /**
     * Condition scenes open the media viewer at the main photo's image. Flaw scenes open the
     * condition page at the same photo and subcategory indices. Any other scene only reports and
     * tracks the click.
     */
    @SensorsDataInstrumented
    private void onPhotoClick(final View view) {
        UmStatUtil.Companion.reportProductPositionClick(
                data.sourceTag,
                data.pageName + "_点击商品图",
                String.valueOf(data.photoIndex),
                data.productId,
                null,
                positionText
        );
        if (data.isConditionScene()) {
            ProductMediaViewInfoBean mediaViewInfo = AbTestConfig.getProductMediaViewInfo(data.productId);
            ProductMediaViewRouterData routerData = new ProductMediaViewRouterData(ProductMediaViewRouterData.From.CONDITION_LEVEL_PLUM_FLAW_CHECK);
            routerData.setProductId(data.productId);
            routerData.setDefImgUniqueId(data.flawPhoto.getImageUniqueId());
            routerData.setMediaViewInfo(mediaViewInfo == null ? null : mediaViewInfo.getPlumFlawCheck());
            routerData.setTrackId(data.pageName + "_商品图曝光");
            IntentRouter.openProductMediaView(getContext(), routerData, 100002);
        } else if (data.isFlawScene()) {
            IntentRouter.openProductCondition(
                    getContext(),
                    data.flawProduct,
                    data.photoIndex,
                    data.subIndex,
                    data.productId,
                    "商品详情页成色评测模块商品部位图_成色评测页",
                    100001
            );
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Shows the slot for a valid defect. Otherwise it hides the slot with INVISIBLE, which keeps
     * its space in the column. The ordinal is fixed before the listener is built: with left
     * defects valid, invalid, valid and a valid first right defect, the ordinals are 0, 1 and 2.
     */
    private void bindDefect(final boolean isLeft, final ViewFlawItemPositionBinding item, final BadPositionBean bad) {
        if (item == null) return;
        View root = item.getRoot();
        if (bad == null || bad.isPoiInvalid()) {
            root.setVisibility(View.INVISIBLE);
            return;
        }
        visibleCount++;
        root.setVisibility(View.VISIBLE);
        final int visibleIndex = visibleCount - 1;
        item.desc.setText(bad.getLabelDesc());
        if (data.isConditionScene()) {
            // Condition scenes show the label with no background.
            item.desc.setBackground(null);
        }
        // An empty label hides the text but keeps its space.
        item.desc.setVisibility(TextUtils.isEmpty(bad.getLabelDesc()) ? INVISIBLE : VISIBLE);
        ImageLoader.getEngine().loadRadiusImage(
                item.image,
                bad.getBadPhotoUrl(),
                3f, CornerType.ALL,
                R.mipmap.ic_trans_placeholder,
                R.mipmap.ic_trans_placeholder,
                null
        );
        item.image.setOnClickListener(new DebouncedClickListener(v -> onDefectClick(visibleIndex, bad, v)));

        // Deferred with post so showPopup reads slot positions after the current binding pass.
        // Each bound slot posts one call, and the preference written by the first call stops the
        // others.
        post(() -> {
            showPopupForDot(isLeft, item);
        });
    }

    /**
     * Shows the hint bubble at most once across app runs, using a shared-preferences flag. The
     * flag is read and then set before the bubble is built.
     */
    private void showPopup(final boolean isLeft, final ViewFlawItemPositionBinding item) {
        if (popShown) return;
        SharedPrefsHelper sp = new SharedPrefsHelper("com.plum.flaw_pop_show");
        // The field takes the stored value; when it is false, this call goes on and shows the
        // bubble, and later calls find the stored flag set.
        popShown = sp.getBoolean("com.plum.flaw_pop_show", false);
        if (popShown) return;
        sp.putBoolean2("com.plum.flaw_pop_show", true);
        ImageView imageView = new ImageView(getContext());
        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
        );
        int resId;
        int baseTop;
        if (isLeft) {
            resId = R.mipmap.flaw_pop_left;
            baseTop = binding.leftFlawLayout.getTop();
            lp.topToTop = binding.leftFlawLayout.getId();
            lp.startToEnd = binding.leftFlawLayout.getId();
        } else {
            resId = R.mipmap.flaw_pop_right;
            baseTop = binding.rightFlawLayout.getTop();
            lp.topToTop = binding.rightFlawLayout.getId();
            lp.endToStart = binding.rightFlawLayout.getId();
        }
        Bitmap bitmap = ImageUtils.decodeResourceBitmap(resId);
        if (bitmap == null || bitmap.isRecycled()) return;
        imageView.setClickable(false);
        imageView.setImageBitmap(bitmap);
        // Centers the bubble on the thumbnail's middle: baseTop 40, slot top 100, image height 84
        // and bubble height 60 give 40 + 100 + 42 - 30 = 152.
        lp.topMargin = (int) (baseTop + item.getRoot().getTop() + item.imageLayout.getHeight() / 2f - bitmap.getHeight() / 2f);
        binding.container.addView(imageView, lp);

        // The bubble is taken out of the container after eight seconds.
        postDelayed(() -> removePopupView(imageView), TimeUnit.SECONDS.toMillis(8));
    }

    /**
     * Every slot is hidden first, so slots from an earlier bind stay hidden when the new photo has
     * fewer defects. Left defects are bound before right ones, which sets the order of the
     * ordinals.
     */
    private void bindDefects() {
        for (ViewFlawItemPositionBinding dotView : leftDotViews) {
            dotView.getRoot().setVisibility(View.INVISIBLE);
        }
        for (ViewFlawItemPositionBinding dotView : rightDotViews) {
            dotView.getRoot().setVisibility(View.INVISIBLE);
        }
        List<BadPositionBean> leftDefects = data.flawPhoto.getLeftDefectsData();
        if (leftDefects != null) {
            for (int index = 0; index < leftDefects.size(); index++) {
                BadPositionBean bad = leftDefects.get(index);
                ViewFlawItemPositionBinding item = CollectionUtils.getListItem(leftDotViews, index, null);
                bindDefect(true, item, bad);
            }
        }
        List<BadPositionBean> rightDefects = data.flawPhoto.getRightDefectsData();
        if (rightDefects != null) {
            for (int index = 0; index < rightDefects.size(); index++) {
                BadPositionBean bad = rightDefects.get(index);
                ViewFlawItemPositionBinding item = CollectionUtils.getListItem(rightDotViews, index, null);
                bindDefect(false, item, bad);
            }
        }
    }

    /**
     * Places the float view 10dp from the top, and 10dp from the end in flaw scenes or 20dp
     * otherwise, then gives it the product id, the scene group and the photo's video info.
     */
    private void bindFloatVideo() {
        FlawFloatVideoBean floatVideoInfo = data.flawPhoto.getFloatVideoInfo();

        boolean isFlawScene = data.scene == Scene.PRODUCT_FLAW_SKU || data.scene == Scene.PRODUCT_FLAW_SUIT;
        int topMargin = DensityUtils.dpToPx(10);
        int rightMargin = DensityUtils.dpToPx(isFlawScene ? 10 : 20);

        // The margins are changed in place on the existing params set in addFloatVideoView.
        Optional.ofNullable(floatVideoView.getLayoutParams())
                .select(MarginLayoutParams.class)
                .ifPresent(lp -> {
                    lp.topMargin = topMargin;
                    lp.rightMargin = rightMargin;
                });
        floatVideoView.setData(data.productId, isFlawScene, floatVideoInfo);
    }

    /**
     * Loads the main photo with radius-12 corners and a transparent placeholder for both loading
     * and error; a tap goes to onPhotoClick.
     */
    private void bindMainPhoto() {
        ImageLoader.getEngine().loadRadiusImage(
                binding.photoImage,
                data.flawPhoto.getPhotoUrl(),
                12f,
                CornerType.ALL,
                R.mipmap.ic_trans_placeholder,
                R.mipmap.ic_trans_placeholder,
                null
        );

        binding.photoImage.setOnClickListener(new DebouncedClickListener(this::onPhotoClick));
    }

    /**
     * Two flaw scenes and two condition scenes; the grouping decides sizes, router targets and
     * float video margins.
     */
    public enum Scene {
        PRODUCT_FLAW_SKU,
        PRODUCT_FLAW_SUIT,
        PRODUCT_CONDITION_SKU,
        PRODUCT_CONDITION_SUIT,
    }

    /**
     * Input that the caller fills through public fields. copyFrom copies field references, so the
     * beans are shared with the caller rather than cloned.
     */
    public static class FlawItemData {
        public Scene scene;
        public String sourceTag;
        public String pageName;
        public String productId;
        public int photoIndex;
        public int subIndex;
        public ProductFlawBean flawProduct;
        public FlawPhotosBean flawPhoto;

        private void copyFrom(final FlawItemData data) {
            // A null source leaves every field unchanged.
            if (data == null) return;
            scene = data.scene;
            sourceTag = data.sourceTag;
            pageName = data.pageName;
            productId = data.productId;
            photoIndex = data.photoIndex;
            subIndex = data.subIndex;
            flawProduct = data.flawProduct;
            flawPhoto = data.flawPhoto;
        }

        /**
         * setData hides the view when any of these is missing; binding and drawing then rely on
         * scene and flawPhoto being set.
         */
        private boolean isIncomplete() {
            return scene == null || TextUtils.isEmpty(productId) || flawProduct == null || flawPhoto == null;
        }

        private boolean hasLiningPhoto() {
            return flawPhoto != null && flawPhoto.isLining();
        }

        public boolean isConditionScene() {
            return scene == Scene.PRODUCT_CONDITION_SKU || scene == Scene.PRODUCT_CONDITION_SUIT;
        }

        public boolean isFlawScene() {
            return scene == Scene.PRODUCT_FLAW_SKU || scene == Scene.PRODUCT_FLAW_SUIT;
        }
    }
}
