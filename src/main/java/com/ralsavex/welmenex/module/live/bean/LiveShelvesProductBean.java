/*
 * Describes one product on a live shelf: names, ids, prices kept as strings, flags, seckill and
 * reminder timing, and optional image and video-segment details. Identity is the pid alone. equals
 * and hashCode look only at it, so two instances with the same pid but different names or prices
 * count as one product in lists, sets and maps. Apart from those two methods every member is a
 * plain field accessor. The class and both inner types implement Serializable, so a product can be
 * written out with its nested details.
 */
package com.ralsavex.welmenex.module.live.bean;

import java.io.Serializable;

/**
 * mprice, sprice, rate and diff are strings, so any arithmetic on them needs parsing first, and
 * nothing here checks their format.
 */
public class LiveShelvesProductBean implements Serializable {
    private String bname;
    private String brandId;
    private String diff;
    private String expButton;
    private String image;
    private String img;
    /**
     * Its accessors are isExplain() and setExplain, so the bean property is named explain.
     */
    private boolean isExplain;
    private String isLive;
    private String isRecomPro;
    private int isRecommend;
    private String mprice;
    private String nodeType;
    private LiveProductInfoOnHandPriceBean onHandPrice;
    private String pid;
    private String pname;
    private String productType;
    private String rate;
    private String seckillType;
    private String showType;
    private String sid;
    private String sname;
    private String sprice;
    private String status;
    private String topCategoryId;
    private String url;
    private String vfm;
    /**
     * sNum is reached through two accessor pairs, getSNum/setSNum and getsNum/setsNum. Both read
     * and write this one field, so the two spellings always agree.
     */
    private String sNum;
    private String seckillPriceIcon; // 秒杀图标
    /**
     * remaindTime (int) and remaindDeadLine (long, declared further down) are set independently.
     * No method derives one from the other, so keeping them consistent is left to callers.
     */
    private int remaindTime;

    public int getRemaindTime() {
        return remaindTime;
    }

    public void setRemaindTime(int remaindTime) {
        this.remaindTime = remaindTime;
    }

    public long getRemaindDeadLine() {
        return remaindDeadLine;
    }

    public void setRemaindDeadLine(long remaindDeadLine) {
        this.remaindDeadLine = remaindDeadLine;
    }

    private long remaindDeadLine;

    /**
     * liveSingleInfo and videoInfo stay null until set. Their types are non-static inner classes,
     * so each instance needs an enclosing LiveShelvesProductBean. When serialized, an instance
     * writes that enclosing product along with it.
     */
    private LiveSingleInfo liveSingleInfo;

    private VideoInfo videoInfo;

    public VideoInfo getVideoInfo() {
        return videoInfo;
    }

    public void setVideoInfo(VideoInfo videoInfo) {
        this.videoInfo = videoInfo;
    }

    public LiveSingleInfo getLiveSingleInfo() {
        return liveSingleInfo;
    }

    public void setLiveSingleInfo(LiveSingleInfo liveSingleInfo) {
        this.liveSingleInfo = liveSingleInfo;
    }

    /**
     * seckillTime and seckillTimeLine are another separately stored int/long pair with no
     * derivation between them.
     */
    private int seckillTime;
    private long seckillTimeLine;

    public long getSeckillTimeLine() {
        return seckillTimeLine;
    }

    public void setSeckillTimeLine(long seckillTimeLine) {
        this.seckillTimeLine = seckillTimeLine;
    }

    public String getSeckillPriceIcon() {
        return seckillPriceIcon;
    }

    public void setSeckillPriceIcon(String seckillPriceIcon) {
        this.seckillPriceIcon = seckillPriceIcon;
    }

    public String getSeckillType() {
        return seckillType;
    }

    public void setSeckillType(String seckillType) {
        this.seckillType = seckillType;
    }

    public int getSeckillTime() {
        return seckillTime;
    }

    public void setSeckillTime(int seckillTime) {
        this.seckillTime = seckillTime;
    }

    public boolean isExplain() {
        return isExplain;
    }

    public void setExplain(boolean explain) {
        isExplain = explain;
    }

    public String getSNum() {
        return sNum;
    }

    public void setSNum(String sNum) {
        this.sNum = sNum;
    }

    public String getBname() {
        return bname;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getDiff() {
        return diff;
    }

    public String getExpButton() {
        return expButton;
    }

    public String getImg() {
        return img;
    }

    public String getImage() {
        return image;
    }

    public String getIsLive() {
        return isLive;
    }

    public String getIsRecomPro() {
        return isRecomPro;
    }

    public String getMprice() {
        return mprice;
    }

    public String getPid() {
        return pid;
    }

    public String getPname() {
        return pname;
    }

    public String getProductType() {
        return productType;
    }

    public String getRate() {
        return rate;
    }

    public String getsNum() {
        return sNum;
    }

    public String getSid() {
        return sid;
    }

    public String getSname() {
        return sname;
    }

    public String getSprice() {
        return sprice;
    }

    public String getStatus() {
        return status;
    }

    public String getTopCategoryId() {
        return topCategoryId;
    }

    public String getUrl() {
        return url;
    }

    public String getVfm() {
        return vfm;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public String getNodeType() {
        return nodeType;
    }

    public String getShowType() {
        return showType;
    }

    public LiveProductInfoOnHandPriceBean getOnHandPrice() {
        return onHandPrice;
    }

    public void setBname(String bname) {
        this.bname = bname;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setDiff(String diff) {
        this.diff = diff;
    }

    public void setExpButton(String expButton) {
        this.expButton = expButton;
    }

    public void setIsLive(String isLive) {
        this.isLive = isLive;
    }

    public void setIsRecomPro(String isRecomPro) {
        this.isRecomPro = isRecomPro;
    }

    public void setMprice(String mprice) {
        this.mprice = mprice;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setsNum(String sNum) {
        this.sNum = sNum;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public void setSprice(String sprice) {
        this.sprice = sprice;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTopCategoryId(String topCategoryId) {
        this.topCategoryId = topCategoryId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVfm(String vfm) {
        this.vfm = vfm;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    public void setNodeType(String nodeType) {
        this.nodeType = nodeType;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public void setOnHandPrice(LiveProductInfoOnHandPriceBean onHandPrice) {
        this.onHandPrice = onHandPrice;
    }

    @Override
    public boolean equals(Object obj) {
        // The identity check runs first, so a bean with a null pid still equals itself.
        if (this == obj) {
            return true;
        }
        // instanceof also accepts subclass instances, and a null argument already fails it.
        if (!(obj instanceof LiveShelvesProductBean) || obj == null) {
            return false;
        }
        // Example: pid "p1" on both beans gives true even if pname and sprice differ. pid "p1"
        // against a null pid gives false in either direction, so the relation stays symmetric.
        LiveShelvesProductBean goodsInfo = (LiveShelvesProductBean) obj;
        // A product without a pid is equal only to itself. hashCode is overridden to match.
        return this.pid != null && this.pid.equals(goodsInfo.pid);
    }

    @Override
    public int hashCode() {
        // Equal beans share a pid and so get the same hash. A null pid falls back to the identity
        // hash from Object. Changing pid after the bean is placed in a HashSet or HashMap leaves
        // it under its old hash, where lookups no longer find it.
        return pid != null ? pid.hashCode() : super.hashCode();
    }

    /**
     * width and height are ints that read 0 when unset, and url reads null.
     */
    public class LiveSingleInfo implements Serializable {
        private int height;
        private String url;
        private int width;

        public int getHeight() {
            return height;
        }

        public String getUrl() {
            return url;
        }

        public int getWidth() {
            return width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }

    /**
     * All three values are strings, so the second marks must be parsed before they can be compared
     * or used as times.
     */
    public class VideoInfo implements Serializable {
        private String startSecond; // 视频开始时间
        private String endSecond; // 视频结束时间
        private String showBtn; //显示详情按钮

        public String getEndSecond() {
            return endSecond;
        }

        public String getShowBtn() {
            return showBtn;
        }

        public String getStartSecond() {
            return startSecond;
        }

        public void setEndSecond(String endSecond) {
            this.endSecond = endSecond;
        }

        public void setShowBtn(String showBtn) {
            this.showBtn = showBtn;
        }

        public void setStartSecond(String startSecond) {
            this.startSecond = startSecond;
        }
    }
}
