/*
 * Builds a square product photo with defect thumbnails stacked in a left and a right column, and
 * draws a two-tone connector from each thumbnail to the point on the photo where that defect sits.
 * setData stores the beans and posts rebuildLayout, which computes sizes from the screen width,
 * replaces all children and records the left and right thumbnail views in order. dispatchDraw then
 * draws the connectors and anchor icons over the children, using those lists and the geometry
 * fields that rebuildLayout filled in. Clicks on the photo or a thumbnail send a tracking event
 * and open a picture or evaluation screen chosen by the scene.
 */
package com.welmenex.androidapp.module.product.infopic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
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
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.BadPositionBean;
import com.welmenex.androidapp.bean.FlawPhotosBean;
import com.welmenex.androidapp.bean.FlawPhotosSubBean;
import com.welmenex.androidapp.bean.ProductFlawBean;
import com.welmenex.androidapp.bean.image.CornerType;
import com.welmenex.androidapp.bean.image.ImageLoader;
import com.welmenex.androidapp.bean.image.ImageScene;
import com.welmenex.androidapp.databinding.ViewFlawItemViewNewBinding;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.tracking.sensors.SensorsTracker;
import com.welmenex.androidapp.utils.BeanMapper;
import com.welmenex.androidapp.utils.CollectionUtils;
import com.ralsavex.welmenex.module.core.utils.DimenUtils;
import com.ralsavex.welmenex.module.logger.AppLogger;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.welmenex.androidapp.utils.ScreenUtils;
import com.welmenex.androidapp.utils.PreferenceStore;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

/**
 * <p> 详情页商品瑕疵拼图(自定义)</p>
 */
public final class FlawItemViewNew extends FrameLayout {

    private final Paint debugPaint = new Paint();
    private final Rect tempRect = new Rect();

    private final boolean flipped;

    // Scene 1: Product image exposure, Scene 2: Detail page
    public static final int SCENE_PRODUCT_IMAGE = 1;
    /**
     * Scene values for setScene; the default of 0 matches neither, so photo clicks are only
     * tracked and the one-time bubble is never shown.
     */
    public static final int SCENE_DETAIL = 2;

    /**
     * Each connector is drawn twice, a white line on one side and a gray line on the other, so
     * that it shows on both light and dark photos.
     */
    private final Paint whiteLinePaint,  grayLinePaint;

    private ImageView photoView;

    private Drawable coverDrawable;
    // 新增缺陷点的左右轴
    private final List<View> leftViews;
    private final List<View> rightViews;
    /**
     * 指示线尾部点坐标(干净区域坐标)
     */
    private final float[] poiPoint;
    /**
     * 商品图上瑕疵锚点坐标
     */
    private final float[] anchorPoint;
    /**
     * Half the gap between the white and gray strokes of a connector, used as a coordinate offset;
     * the paints' own stroke width is set separately in initPaints.
     */
    private final int strokeWidthPx;
    private int sideMargin;
    private int smallGap, mediumGap, largeGap;
    private int topOffset;
    private int horizontalOffset;
    /**
     * Side of each square thumbnail, derived in computeLayout from the content width so that four
     * rows of thumbnails fit the height.
     */
    private int itemSize;

    /**
     * 底图边长(内容宽度)
     */
    private int contentWidth;
    private ProductFlawBean productFlaw;
    private FlawPhotosBean flawPhotos;
    /**
     * 所在第几个缺陷项
     */
    private int photoIndex = 0;
    /**
     * 子项索引
     */
    private int subIndex = 0;
    /**
     * Compact and tall only select the top offset, the horizontal offset and the height ratio in
     * computeLayout.
     */
    private boolean compact = false;
    private boolean tall = false;

    /**
     * SCENE_PRODUCT_IMAGE 或 SCENE_DETAIL
     */
    private int scene;
    private String sourcePage;
    private String componentName;
    /**
     * Tracking label of the form "position" or "position_subposition", rebuilt on every layout.
     */
    private String positionLabel;
    private String pageTitle;

    public interface AddPopCallback {
        void onAddPop(FrameLayout.LayoutParams params, int imgId);
    }

    /**
     * Receives the one-time bubble hint; the bubble is not added to this view, so the caller
     * decides where it goes.
     */
    private AddPopCallback addPopCallback;

    public FlawItemViewNew(@NonNull Context context) {
        this(context, null);
    }

    public FlawItemViewNew(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here, so the paints, lists and point buffers always exist before
     * setData is called.
     */
    public FlawItemViewNew(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        flipped = false;
        whiteLinePaint = new Paint();
        grayLinePaint = new Paint();
        strokeWidthPx = DimenUtils.dp2px(0.5f);
        leftViews = new ArrayList<>();
        rightViews = new ArrayList<>();
        anchorPoint = new float[2];
        poiPoint = new float[2];
        initPaints();
    }

    public void setAddPopCallback(AddPopCallback addPopCallback) {
        this.addPopCallback = addPopCallback;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    /**
     * The preference flag is set after the callback runs, even when no callback is registered, so
     * the hint is used up by the first call that gets past both checks.
     */
    private void showPopTip(FrameLayout.LayoutParams itemParams, boolean isLeft, String badPhotoUrl) {
        // 气泡提示只展示一次
        PreferenceStore savePreferenceImpl = new PreferenceStore("com.plum.flaw_pop_show");
        if (savePreferenceImpl.getBoolean("com.plum.flaw_pop_show", false)) {
            return;
        }
        if (TextUtils.isEmpty(badPhotoUrl)) {
            return;
        }
        FrameLayout.LayoutParams popLp = new FrameLayout.LayoutParams(DimenUtils.dp2px(120), DimenUtils.dp2px(32));
        // Centres the 32dp bubble on the thumbnail's vertical middle: thumbnail top plus half its
        // size, minus half the bubble height.
        popLp.topMargin = itemParams.topMargin + itemSize / 2 - DimenUtils.dp2px(16);
        int img;
        if (isLeft) {
            popLp.gravity = Gravity.START | Gravity.TOP;
            // Places the bubble just past the thumbnail's inner edge, i.e. the side margin plus
            // the thumbnail width, on the photo side.
            popLp.leftMargin = sideMargin + itemParams.width;
            img = R.mipmap.flaw_pop_left;
        } else {
            popLp.gravity = Gravity.END | Gravity.TOP;
            popLp.rightMargin = sideMargin + itemParams.width;
            img = R.mipmap.flaw_pop_right;
        }
        if (addPopCallback != null) {
            addPopCallback.onAddPop(popLp, img);
        }

        savePreferenceImpl.putBoolean("com.plum.flaw_pop_show", true);
    }

    public void setData(ProductFlawBean productFlaw, int photoIndex, FlawPhotosBean flawPhotos,
                        int padHorizontal, boolean compact, String sourcePage, String pageTitle, String componentName) {
        // Convenience overload with sub index 0 and the tall layout turned off.
        setData(productFlaw, photoIndex, 0, flawPhotos, padHorizontal, compact, sourcePage, pageTitle, componentName, false);
    }

    /**
     * @param productFlaw          必有非空数据
     * @param flawPhotos           非空必有数据子项
     * @param padHorizontal        内容左右内边距
     * @param compact              是否使用紧凑模式
     */
    public void setData(ProductFlawBean productFlaw, int photoIndex, int subIndex, FlawPhotosBean flawPhotos,
                        int padHorizontal, boolean compact, String sourcePage, String pageTitle, String componentName, boolean orderFlawAddLabel) {
        // Null input is ignored and the earlier data and children stay as they were.
        if (productFlaw == null || flawPhotos == null) {
            return;
        }
        this.productFlaw = productFlaw;
        this.flawPhotos = flawPhotos;
        this.photoIndex = photoIndex;
        this.subIndex = subIndex;
        this.compact = compact;
        this.tall = orderFlawAddLabel;
        this.sourcePage = sourcePage;
        this.componentName = componentName;
        this.pageTitle = pageTitle;

        // Posted rather than run directly because computeLayout writes getLayoutParams().height,
        // which must be set by the parent by the time the runnable runs.
        post(() -> rebuildLayout(padHorizontal));
    }

    private void initPaints() {
        debugPaint.setAntiAlias(true);
        debugPaint.setStrokeWidth(1f);
        debugPaint.setColor(Color.BLUE);
        debugPaint.setStyle(Paint.Style.STROKE);
        whiteLinePaint.setAntiAlias(true);
        whiteLinePaint.setStrokeWidth(0.5f);
        whiteLinePaint.setColor(getContext().getColor(R.color.FFFFFFFF));

        grayLinePaint.setAntiAlias(true);
        grayLinePaint.setStrokeWidth(0.5f);
        grayLinePaint.setColor(getContext().getColor(R.color.N4D0D0E15));
    }

    /**
     * 生成埋点用的部位信息
     */
    private void buildPositionLabel() {
        // 位置信息
        positionLabel = null;
        if (productFlaw == null) {
            return;
        }
        // Uses the product's own photo list at photoIndex, not the flawPhotos argument, so the
        // label follows the index that tracking reports.
        FlawPhotosBean flawPhotosBean
                = CollectionUtils.getItem(productFlaw.getPhotos(), photoIndex, null);
        if (flawPhotosBean == null) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(flawPhotosBean.getPosition());
        FlawPhotosBean flawPhotosSubBean
                = (FlawPhotosSubBean) CollectionUtils.getOrDefault(flawPhotosBean.getSubcategory(), subIndex, null);
        if (flawPhotosSubBean != null) {
            sb.append("_").append(flawPhotosSubBean.getPosition());
        }
        positionLabel = sb.toString();
    }

    private void initCoverDrawable() {
        // Opacity is a fraction scaled to an alpha byte, e.g. 0.4 becomes 102; a null product or
        // null opacity yields -1.
        int coverOpacity = Optional.ofNullable(productFlaw).map(ProductFlawBean::getOpacity).mapToInt(x -> (int) (x * 255)).orElse(-1);
        coverDrawable = new ColorDrawable(ContextCompat.getColor(getContext(), R.color.NF000000));
        // Out-of-range results such as -1, or 306 from an opacity of 1.2, keep the default cover
        // colour from resources.
        if (coverOpacity < 0 || coverOpacity > 255) {
            return;
        }
        try {
            int color = ColorUtils.setAlphaComponent(Color.BLACK, coverOpacity);
            coverDrawable = new ColorDrawable(color);
        } catch (Throwable e) {
            AppLogger.error(e);
        }
    }

    private void computeLayout(int padHorizontal) {
        largeGap = DimenUtils.dp2px(26);
        smallGap = DimenUtils.dp2px(2);
        mediumGap = DimenUtils.dp2px(5);
        topOffset = DimenUtils.dp2px(compact ? 9 : 11);
        contentWidth = ScreenUtils.getScreenWidth() - padHorizontal * 2;
        // Four rows share the height: with every dp2px result equal to its argument, a 360 screen
        // and padding 15 give content width 330, and in normal mode (top offset 11) itemSize =
        // (330 + 54 - 8 - 15 - 22 - 104) / 4 = 235 / 4 = 58 after integer division.
        itemSize = (contentWidth + DimenUtils.dp2px(54) - 4 * smallGap - 3 * mediumGap - 2 * topOffset - 4 * largeGap) / 4;
        if (compact) {
            // Can be negative; connector start points subtract or add it, so it shifts where lines
            // meet the thumbnail and also changes the item width in layoutItem.
            horizontalOffset = padHorizontal - DimenUtils.dp2px(20) - itemSize / 2;
        } else {
            horizontalOffset = padHorizontal - itemSize / 2 - DimenUtils.dp2px(5);
        }
        sideMargin = DimenUtils.dp2px(13);
        float ratio;
        if (compact) {
            if (tall) {
                ratio = 1.2415094F;
            } else {
                ratio = 1.21673F;
            }
        } else {
            if (tall) {
                ratio = 1.1633333F;
            } else {
                ratio = 1.1967213F;
            }
        }
        // Height is the content width times a fixed ratio for each mode, e.g. 330 * 1.1967213
        // truncates to 394 in normal mode; this changes the params object without calling
        // requestLayout.
        getLayoutParams().height = (int) (contentWidth * ratio);
    }

    /**
     * Order matters: the label, cover and sizes must exist before children are built, and the view
     * lists are cleared so that connector indices match only the new children.
     */
    private void rebuildLayout(int padHorizontal) {
        buildPositionLabel();
        initCoverDrawable();
        computeLayout(padHorizontal);
        removeAllViews();
        leftViews.clear();
        rightViews.clear();
        addPhotoView();
        addDefectViews();
        // Forces dispatchDraw to redraw the connectors against the new children.
        invalidate();
    }

    /**
     * 添加底图
     */
    private void addPhotoView() {
        photoView = new ImageView(getContext());
        // Square of contentWidth centred in the frame; the thumbnail columns overlap its edges,
        // and connectors take the photo's bounds from this view.
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(contentWidth, contentWidth);
        flp.gravity = Gravity.CENTER;
        photoView.setLayoutParams(flp);
        photoView.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageLoader.getEngine().loadUrlImage(ImageScene.DEFAULT, photoView, flawPhotos.getPhotoUrl());
        addView(photoView);

        // The cover uses the same layout params as the photo, so it darkens exactly the photo
        // area.
        if (flawPhotos.getAddCover()) {
            View coverView = new View(getContext());
            coverView.setBackground(coverDrawable);
            coverView.setLayoutParams(flp);
            addView(coverView);
        }
        photoView.setOnClickListener(new DebouncedClickListener(this::onPhotoClick));
    }

    @SensorsDataInstrumented
    private void onPhotoClick(View v) {
        // The index sent is the defect group index as text, together with the current position
        // label.
        SensorsTracker.INSTANCE.trackClick(pageTitle, componentName + "_点击商品图", String.valueOf(photoIndex), sourcePage, null, positionLabel);
        // Product-image scene opens the picture viewer at the photo's first image (index 0);
        // detail scene opens the evaluation screen; other scene values only track the click.
        if (scene == SCENE_PRODUCT_IMAGE) {
            IntentRouter.openFlawPicture(
                    this.getContext(),
                    productFlaw.getPhotos(),
                    ProductFlawPicActivity.Companion.getTypeProduct(),
                    productFlaw.isSuitDefects(),
                    photoIndex,
                    subIndex,
                    0,
                    sourcePage,
                    componentName + "_商品图曝光",
                    productFlaw.isNewDefect(),
                    pageTitle
            );
        } else if (scene == SCENE_DETAIL) {
            IntentRouter.openFlawEvaluation(
                    this.getContext(),
                    productFlaw,
                    photoIndex,
                    subIndex,
                    sourcePage,
                    "商品详情页成色评测模块商品部位图_成色评测页",
                    10001
            );
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 缺陷点
     */
    private void addDefectViews() {
        // Defects are added left side first, then right, so viewIndex keeps counting across both
        // sides.
        List<BadPositionBean> defectsLefts = flawPhotos.getLeftDefectsData();
        List<BadPositionBean> defectsRights = flawPhotos.getRightDefectsData();
        int viewIndex = 0;
        if (CollectionUtils.size(defectsLefts) > 0) {
            for (int i = 0; i < defectsLefts.size(); i++) {
                BadPositionBean bean = defectsLefts.get(i);
                if (bean == null) {
                    continue;
                }
                if (!TextUtils.isEmpty(bean.getBadPhotoUrl())) {
                    // viewIndex counts only defects with an image, so it is the position of this
                    // image among shown images: left [url, empty, url], right [url] pass 0, 0, 1,
                    // 2.
                    viewIndex++;
                }
                addDefectItem(
                        bean,
                        true,
                        i,
                        Math.max(0, viewIndex - 1)
                );
            }
        }
        if (CollectionUtils.size(defectsRights) > 0) {
            for (int i = 0; i < defectsRights.size(); i++) {
                BadPositionBean bean = defectsRights.get(i);
                if (bean == null) {
                    continue;
                }
                if (!TextUtils.isEmpty(bean.getBadPhotoUrl())) {
                    viewIndex++;
                }
                addDefectItem(bean, false, i, Math.max(0, viewIndex - 1));
            }
        }
    }

    /**
     * Every non-null defect gets a view in leftViews or rightViews, even one with no image, so
     * list positions stay in step with drawDefects, which also skips null beans.
     */
    private void addDefectItem(BadPositionBean defect, boolean leftSide, int rowIndex, int viewIndex) {
        // Inflated against this parent so it gets FrameLayout params, but attached explicitly just
        // below.
        ViewFlawItemViewNewBinding dataBinding = ViewFlawItemViewNewBinding
                .inflate(LayoutInflater.from(getContext()),
                        this,
                        false);
        View itemRoot = dataBinding.getRoot();
        if (leftSide) {
            addView(itemRoot);
            leftViews.add(itemRoot);
        } else {
            addView(itemRoot);
            rightViews.add(itemRoot);
        }
        if (TextUtils.isEmpty(defect.getBadPhotoUrl())) {
            // No image means a placeholder that stays INVISIBLE with its inflated params, no click
            // listener and no thumbnail load.
            itemRoot.setVisibility(View.INVISIBLE);
            return;
        }
        itemRoot.setVisibility(View.VISIBLE);
        Optional.ofNullable(itemRoot.getLayoutParams())
                .select(FrameLayout.LayoutParams.class)
                .ifPresent(params -> layoutItem(rowIndex, leftSide, defect, params));
        Optional.ofNullable(dataBinding.vTopRectLayout.getLayoutParams())
                .ifPresent(params -> sizeSquare(params));
        dataBinding.tvDesc.setText(defect.getLabelDesc());
        Optional.ofNullable(dataBinding.tvDesc.getLayoutParams())
                .select(ViewGroup.MarginLayoutParams.class)
                .ifPresent(params -> applyLabelMargins(rowIndex, params));
        dataBinding.ivImage.setOnClickListener(
                new DebouncedClickListener(v -> onDefectClick(viewIndex, defect, v))
        );
        ImageLoader.getEngine().loadRadiusImage(ImageScene.DEFAULT, dataBinding.ivImage ,
                defect.getBadPhotoUrl() , 2.0f , CornerType.ALL);
    }

    /**
     * Rows are spaced by the thumbnail, the label gaps and the large gap: with the sizes above,
     * row 2 gets topMargin 11 + 2 * (58 + 2 + 5 + 26) = 193.
     */
    private void layoutItem(int rowIndex, boolean leftSide, BadPositionBean defect, FrameLayout.LayoutParams lp) {
        lp.width = itemSize + 2 * horizontalOffset;
        lp.topMargin = topOffset + rowIndex * (itemSize + smallGap + mediumGap + largeGap);
        if (leftSide) {
            lp.gravity = Gravity.START | Gravity.TOP;
            lp.leftMargin = sideMargin;
        } else {
            lp.gravity = Gravity.END | Gravity.TOP;
            lp.rightMargin = sideMargin;
        }
        // The bubble hint is tied to layout, so it is attempted for each visible thumbnail on
        // every rebuild until the preference flag is set.
        if (scene == SCENE_DETAIL) {
            showPopTip(lp, leftSide, defect.getBadPhotoUrl());
        }
    }

    private void sizeSquare(ViewGroup.LayoutParams lp) {
        lp.height = lp.width = itemSize;
    }

    private void applyLabelMargins(int rowIndex, ViewGroup.MarginLayoutParams lp) {
        lp.topMargin = smallGap;
        // Row index 3, the fourth and last row that the height allows, gets no bottom margin.
        lp.bottomMargin = (rowIndex == 3) ? 0 : mediumGap;
    }

    @SensorsDataInstrumented
    private void onDefectClick(int viewIndex, BadPositionBean defect, View view) {
        SensorsTracker.INSTANCE.trackClick(
                pageTitle,
                "成色评测组件_瑕疵图",
                String.valueOf(viewIndex),
                sourcePage,
                defect.getLabelDesc(),
                positionLabel
        );
        // Without product data the click is only tracked.
        if (productFlaw == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Opens the viewer in defect mode at this thumbnail's running image index.
        IntentRouter.openFlawPicture(
                getContext(),
                productFlaw.getPhotos(),
                ProductFlawPicActivity.Companion.getTypeFlaw(),
                productFlaw.isSuitDefects(),
                photoIndex,
                subIndex,
                viewIndex,
                sourcePage,
                "成色评测组件_瑕疵图",
                productFlaw.isNewDefect(),
                pageTitle
        );
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Index counts non-null defects on one side, which matches the order in which views were added
     * to leftViews.
     */
    private void drawLeftConnector(Canvas canvas, int index, BadPositionBean defect) {
        View target = CollectionUtils.getOrDefault(leftViews, index, null);
        drawConnector(canvas, true, target, defect);
    }

    private void drawRightConnector(Canvas canvas, int index, BadPositionBean defect) {
        View target = CollectionUtils.getOrDefault(rightViews, index, null);
        drawConnector(canvas, false, target, defect);
    }

    private void drawDefects(@NonNull Canvas canvas) {
        if (flawPhotos == null) {
            return;
        }
        Stream.ofNullable(flawPhotos.getLeftDefectsData()).filter(BeanMapper::nonNull)
                .forEachIndexed((i, x) -> drawLeftConnector(canvas, i, x));
        Stream.ofNullable(flawPhotos.getRightDefectsData()).filter(BeanMapper::nonNull)
                .forEachIndexed((i, x) -> drawRightConnector(canvas, i, x));
    }

    /**
     * Needs a laid-out thumbnail, the photo view and a valid point; otherwise nothing is drawn for
     * this defect.
     */
    private void drawConnector(Canvas canvas, boolean isLeft, View view, @NonNull BadPositionBean defect) {
        if (view == null || photoView == null
                || !defect.isPoiValid()) {
            return;
        }
        float childL, childR, parentL, parentT;
        parentL = photoView.getLeft();
        parentT = photoView.getTop();
        childL = view.getX();
        childR = view.getRight();

        // 计算原有左右水平连接线的两端坐标
        float startX, startY, endX, endY;
        // The bend point: horizontally at the defect's fractional x on the photo, vertically at
        // the middle of the thumbnail, e.g. x fraction 0.25 on a 330-wide photo at left 15 gives
        // 97.5.
        poiPoint[0] = parentL + photoView.getWidth() * defect.getPoiX();
        poiPoint[1] = view.getTop() + itemSize / 2f;
        anchorPoint[0] = poiPoint[0];
        // The anchor shares the bend's x, so the second segment is vertical, running to the
        // defect's fractional y on the photo.
        anchorPoint[1] = parentT + photoView.getHeight() * defect.getPoiY();
        if (isLeft) {
            // A left thumbnail's line leaves its right edge, moved inward by horizontalOffset, and
            // runs right to the bend.
            startX = childR - horizontalOffset;
            startY = poiPoint[1];
            endX = poiPoint[0];
            endY = startY;
            // White stroke sits above the centre line and gray below, each offset by
            // strokeWidthPx, with their ends shifted in opposite directions so they meet the
            // vertical pair at the bend.
            canvas.drawLine(startX, startY - strokeWidthPx, endX + strokeWidthPx, endY - strokeWidthPx, whiteLinePaint);
            canvas.drawLine(startX, startY + strokeWidthPx, endX - strokeWidthPx, endY + strokeWidthPx, grayLinePaint);
        } else {
            startX = childL + horizontalOffset;
            startY = poiPoint[1];
            endX = poiPoint[0];
            endY = startY;
            canvas.drawLine(startX, startY - strokeWidthPx, endX - strokeWidthPx, endY - strokeWidthPx, whiteLinePaint);
            canvas.drawLine(startX, startY + strokeWidthPx, endX + strokeWidthPx, endY + strokeWidthPx, grayLinePaint);
        }

        // Resource is decoded on every draw of every connector; a failed decode draws only the
        // horizontal lines.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_picture_tag_anchor);
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        // 计算斜向连接线，补偿图标宽高
        if (isLeft) {
            // If the anchor is at or above the bend, the vertical line stops half an icon below
            // the anchor; otherwise it stops half an icon above, so it ends at the icon's edge
            // instead of passing under it.
            if (poiPoint[1] >= anchorPoint[1]) {
                canvas.drawLine(poiPoint[0] + strokeWidthPx, poiPoint[1], anchorPoint[0] + strokeWidthPx, anchorPoint[1] + bitmap.getWidth() / 2.0f, whiteLinePaint);
                canvas.drawLine(poiPoint[0] - strokeWidthPx, poiPoint[1], anchorPoint[0] - strokeWidthPx, anchorPoint[1] + bitmap.getWidth() / 2.0f, grayLinePaint);
            } else {
                canvas.drawLine(poiPoint[0] + strokeWidthPx, poiPoint[1], anchorPoint[0] + strokeWidthPx, anchorPoint[1] - bitmap.getWidth() / 2.0f, whiteLinePaint);
                canvas.drawLine(poiPoint[0] - strokeWidthPx, poiPoint[1], anchorPoint[0] - strokeWidthPx, anchorPoint[1] - bitmap.getWidth() / 2.0f, grayLinePaint);
            }
        } else {
            // Mirror of the left case: white and gray swap sides so that white stays on the same
            // side of the line relative to the thumbnail.
            if (poiPoint[1] >= anchorPoint[1]) {
                canvas.drawLine(poiPoint[0] - strokeWidthPx, poiPoint[1], anchorPoint[0] - strokeWidthPx, anchorPoint[1] + bitmap.getWidth() / 2.0f, whiteLinePaint);
                canvas.drawLine(poiPoint[0] + strokeWidthPx, poiPoint[1], anchorPoint[0] + strokeWidthPx, anchorPoint[1] + bitmap.getWidth() / 2.0f, grayLinePaint);
            } else {
                canvas.drawLine(poiPoint[0] - strokeWidthPx, poiPoint[1], anchorPoint[0] - strokeWidthPx, anchorPoint[1] - bitmap.getWidth() / 2.0f, whiteLinePaint);
                canvas.drawLine(poiPoint[0] + strokeWidthPx, poiPoint[1], anchorPoint[0] + strokeWidthPx, anchorPoint[1] - bitmap.getWidth() / 2.0f, grayLinePaint);
            }
        }
        // Icon centred on the anchor point, drawn last so it covers the line ends.
        canvas.drawBitmap(bitmap
                , anchorPoint[0] - bitmap.getWidth() / 2.0f
                , anchorPoint[1] - bitmap.getHeight() / 2.0f,
                whiteLinePaint);
    }

    private void onDrawOverlay(@NonNull Canvas canvas) {
    }

    /**
     * Children are drawn first, so connectors and anchor icons appear above the photo, cover and
     * thumbnails.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        onDrawOverlay(canvas);
        drawDefects(canvas);
    }
}
