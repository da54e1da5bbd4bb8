/*
 * Holds product detail data as public fields plus nested types for attributes, video playback,
 * subscription info and a name-prefix tag, along with small null-safe checks on those fields.
 * getChildImageBeanList pulls the child image list of the first images entry. preProcessData,
 * insertOrReplaceRecommend and insertOrReplaceVideo all work on that list, and the last two edit
 * it in place so that a video item sits at the front and a recommend item at the end.
 */
package com.welmenex.androidapp.bean;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.welmenex.androidapp.utils.CollectionUtils;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProductInfoBean extends Base_Bean {
    public String productID; // 商品id
    public String salesProductID; // 销售id
    public String name; // 商品名称
    public String beforeNameLabel; // 标签在商品名称前
    public String discountPrice; // 折后价
    public String salePrice; // 出售价
    public String originalPrice;
    public String conditionLevelDesc; // 成色具体描述
    public String conditionLevelDescRemark; // 成色具体描述下的提示
    public String orderPayUrl; // 支付链接
    public String buyBtnDesc; // 购买按钮文案
    public String buttonFixedTxt;

    public String productType; // 商品类型
    public String titleNew; // 顶部title文案
    public String trackID; // 埋点效果
    public ArrayList<ProductinfoImagesBean> images;

    public static class ProductAttrValuesBean {
        public String aname;
        public String vname;
        public boolean show_icon;
        public String type;
        public String size_detail_url;
        public String pop_title;
        public String color_msg;

        public ArrayList<ProductAttrReferenceBean> reference;

        /**
         * TextUtils.equals is null-safe, so a null type returns false. Only the exact string
         * capacity matches.
         */
        public boolean isCapacityType() {
            return TextUtils.equals("capacity", type);
        }
    }


    public BeforeName beforeNameTag;
    public String popupImgUrl; // 弹窗背景
    public boolean newUser; // 享新人福利 true:新人，false：非新人
    public String isNewHy; //是否享受新人活动

    public ProductinfoWechatBean isWxKf; // 是否客服
    public boolean sizeComparisonAB; // 是否开启ab实验
    public Subscribe_success_info subscribeSuccessInfo;

    public boolean snapShotMode = false;//true代表是快照模式

    public FaqDefectsBean faqDefectsV7;
    public List<String> badImages; // 品相不佳图片
    public List<ProductTagListBean> tag_list;

    public List<ProductTagListBean> getTag_list() {
        return tag_list;
    }

    public ProductNewStruct infoLineNewV2;
    public String rateOriginal;
    public String conditionLevel; // 商品成色级别
    public String availableTime;

    public String dealSnapshotBrandnewSku;
    public String sellerSelfActivityTxt;//活动定制化
    public BestVoucher bestVoucher;
    public String bottomRecShow;
    public ProductInfoOnHandPriceBean onHandPrice;


    public cartNumBean cartNum;
    public ProductinfoImageBean groupCompletePhotoUrls;
    public List<ProductServiceProcessBean> serviceProcess;//商详交易服务
    public ProductServiceBannerBean serviceBanner;
    public ProductServiceTipsV1Bean serviceTipsV1;
    public PreSaleBean preSale; // 预售样式
    public boolean inCart =false;

    /**
     * When true, insertOrReplaceRecommend returns at once, so no recommend item is added to the
     * child image list.
     */
    public boolean useDefectsStyle = false;
    public VideoPlaybackInfo videoPlaybackInfo;
    public ProductLiveInfoBean liveInfo; //直播信息

    public ProductMediaViewInfoBean mediaViewInfoBean;//产品视图信息类
    @Nullable
    public List<ProductinfoChildImagesBean> getChildImageBeanList() {
        return Optional.ofNullable(images)
                .map(images -> CollectionUtils.getArrayListItem(images, 0, null))
                .map(ProductinfoImagesBean::getChildImages)
                .orElse(null);
    }
    @Nullable
    public String getShowImagesTrackingId() {
        return Optional.ofNullable(images)
                .map(images -> CollectionUtils.getArrayListItem(images, 0, null))
                .map(ProductinfoImagesBean::getShowImagesTrackingId)
                .orElse(null);
    }

    public ProductFlawBean productFlawBean; //品象不佳

    public FullReturnTipsBean onHandPricePromotionBar;
    public ArrayList<ProOnHandPriceDetailBBean> priceInfo;
    public ProductPriceDescInfoBean priceDescInfo;
    public FullReturnTipsBean collectivePromotionBar;
    public ProductTopImgRecommend topImgRecommend;

    /**
     * Implements Serializable, so any field added here must be serializable too. isMute starts
     * true and autoPlay starts false.
     */
    public static class VideoPlaybackInfo implements Serializable {
        public String imageUrl;
        public String videoUrl;
        public String tips;
        public String videoSyncId;
        public float videoStartTime;
        public String productId;
        public boolean autoPlay;

        public String goodCount;
        public String isGood;

        public boolean isMute = true;
        public String duration;

    }

    public static class Subscribe_success_info {
        public String targetUrl;
        public String msgText;
    }

    public static class BeforeName {
        public int width;
        public String icon;

        /**
         * Both parts are required: a width of 0 or less, or a null or empty icon, makes the tag
         * invalid. For example, width 24 with an empty icon returns false.
         */
        public boolean isValid() {
            return width > 0 && !TextUtils.isEmpty(icon);
        }
    }

    /**
     * 是否是品牌新
     *
     * @return true 品牌新，false 不是品牌新
     */
    public boolean isBrandNew() {
        // Null-safe match on the exact string brandnew; a null productType returns false.
        return TextUtils.equals("brandnew", productType);
    }

    /**
     * 是否已收藏
     */
    public boolean isCollected() {
        return inWishlist == 1;
    }

    public int inWishlist;//0代表没有关注，1代表已关注
    public int conditionLevelType = 2;
    public String status;//详情状态
    public ProductBrandBean brand;// 品牌
    public ProductinfoBrandnew brandNew;// 品牌新
    /**
     * payTimeLeft is a boxed Long, so it is null when unset rather than 0.
     */
    public Long payTimeLeft;

    /**
     * Runs preProcessData on each child image. Stream.ofNullable gives an empty stream for a null
     * list, and withoutNulls skips null entries.
     */
    public void preProcessData() {
        Stream.ofNullable(getChildImageBeanList()).withoutNulls().forEach(ProductinfoChildImagesBean::preProcessData);
    }

    public boolean isPopProduct = false;

    public boolean isPopProduct() {
        return isPopProduct;
    }

    public String sellerShowGroup = "groupA"; // 卖家展示AB

    public ProductListActBean actImgConf;
    public ProductFuncCheckBean funcCheckInfo;
    public ProductFlawCheckBean flawCheckImage;

    public boolean hasNewHy() {
        return !TextUtils.isEmpty(isNewHy);
    }

    public boolean hadBeforeDiscountPrice() {
        // Needs both a non-empty salePrice and at least one priceInfo entry as counted by
        // CollectionUtils.getListSize. For example, a set salePrice with an empty priceInfo
        // returns false.
        return !TextUtils.isEmpty(salePrice) && CollectionUtils.getListSize(priceInfo) > 0;
    }

    public PopProductConditionBean popProductCondition;
    public ProductEncyclopediaBean encyclopedia; // 百科
    public ProductEditorNoteBean editorNoteInfo; // 编辑日志
    public boolean darkBannerStyle;
    public List<ProductAttrValuesBean> attrValuesFormat;

    public boolean showBeltPriceImgTips() {
        // priceDescInfo is checked for null before its content is read, so the result depends only
        // on whether priceInfo or that content list has any entries.
        List<?> contentList = priceDescInfo == null ? null : priceDescInfo.getContent();
        return CollectionUtils.isNotEmpty(priceInfo)
                || CollectionUtils.isNotEmpty(contentList);
    }

    public void insertOrReplaceRecommend() {
        // Leaves the list unchanged when the defects style is on, when topImgRecommend is missing,
        // or when it has no data entries.
        if (useDefectsStyle
                || topImgRecommend == null
                || CollectionUtils.isListEmpty(topImgRecommend.getData())) {
            return;
        }
        List<ProductinfoChildImagesBean> infoBeanList = getChildImageBeanList();
        if (CollectionUtils.isListEmpty(infoBeanList)) return;

        ProductinfoChildImagesBean recommendBean = new ProductinfoChildImagesBean();
        recommendBean.setItemType(ProductinfoChildImagesBean.ItemType.RECOMMEND);
        recommendBean.setRecommend(topImgRecommend);

        // Index of the last entry; with three child images, insertPos is 2. If that entry reports
        // isRecommendType, it is overwritten; otherwise the new item is appended. So [img, img]
        // becomes [img, img, rec], and a second call keeps the size at 3.
        int insertPos = CollectionUtils.getListSize(infoBeanList) - 1;
        ProductinfoChildImagesBean lastBean = CollectionUtils.getListItem(infoBeanList, insertPos, null);
        if (lastBean != null && lastBean.isRecommendType()) {
            infoBeanList.set(insertPos, recommendBean);
        } else {
            infoBeanList.add(recommendBean);
        }
    }

    public void insertOrReplaceVideo() {
        String playbackVideoUrl = getPlaybackVideoUrl();
        // An empty URL also covers a null videoPlaybackInfo, because getPlaybackVideoUrl then
        // returns null. Returning here means getVideoPlaybackInfo below is only reached with a
        // non-null info.
        if (TextUtils.isEmpty(playbackVideoUrl)) return;

        List<ProductinfoChildImagesBean> infoBeanList = getChildImageBeanList();
        if (CollectionUtils.isListEmpty(infoBeanList)) return;

        ProductinfoChildImagesBean videoBean = new ProductinfoChildImagesBean();
        videoBean.setScaleType(0);
        videoBean.setItemType(ProductinfoChildImagesBean.ItemType.VIDEO);
        videoBean.setImageUrl(getPlaybackImageUrl());
        videoBean.setImageUrlBig(getPlaybackImageUrl());
        videoBean.setVideoInfo(getVideoPlaybackInfo());
        videoBean.setConditionDesc("");

        // An existing video item at index 0 is overwritten; otherwise the new item is inserted
        // there and the rest shift right. So [img, img] becomes [video, img, img], and a second
        // call keeps the size at 3.
        ProductinfoChildImagesBean firstBean = CollectionUtils.getListItem(infoBeanList, 0, null);
        if (firstBean != null && firstBean.isVideoType()) {
            infoBeanList.set(0, videoBean);
        } else {
            infoBeanList.add(0, videoBean);
        }
    }

    /**
     * Both playback getters return null, rather than throwing, when videoPlaybackInfo is absent.
     */
    public String getPlaybackImageUrl() {
        return videoPlaybackInfo != null ? videoPlaybackInfo.imageUrl : null;
    }

    public String getPlaybackVideoUrl() {
        return videoPlaybackInfo != null ? videoPlaybackInfo.videoUrl : null;
    }

    public VideoPlaybackInfo getVideoPlaybackInfo() {
        // Writes productID into the playback info on every call so that it matches this product.
        // Unlike the getters above, it has no null check, so callers must already know
        // videoPlaybackInfo is set.
        videoPlaybackInfo.productId = productID;
        return videoPlaybackInfo;
    }
}
