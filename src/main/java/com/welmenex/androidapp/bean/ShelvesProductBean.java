package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ShelvesProductBean implements Serializable {
    public String adapter;
    private String bname;
    private String diff;
    private String expButton;
    private String image;
    private java.util.List<Object> img;
    private String isLive;
    private String isRecomPro;
    private int isRecommend;
    private com.welmenex.androidapp.bean.ShelvesProductBean.LiveSingleInfo liveSingleInfo;
    private String mprice;
    private String nodeType;
    private com.welmenex.androidapp.bean.ProductInfoOnHandPriceBean onHandPrice;
    private String pid;
    private String pname;
    private String productType;
    private String rate;
    private long remaindDeadLine;
    private int remaindTime;
    private String SNum;
    private String seckillPriceIcon;
    private int seckillTime;
    private long seckillTimeLine;
    private String seckillType;
    private String showType;
    private String sid;
    private String sname;
    private String sprice;
    private String status;
    private String url;
    private String vfm;
    private com.welmenex.androidapp.bean.ShelvesProductBean.VideoInfo videoInfo;
    private String sNum;
    private boolean explain;

    public String getBname() {
        return bname;
    }

    public String getDiff() {
        return diff;
    }

    public String getExpButton() {
        return expButton;
    }

    public String getImage() {
        return image;
    }

    public java.util.List<Object> getImg() {
        return img;
    }

    public String getIsLive() {
        return isLive;
    }

    public String getIsRecomPro() {
        return isRecomPro;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public com.welmenex.androidapp.bean.ShelvesProductBean.LiveSingleInfo getLiveSingleInfo() {
        return liveSingleInfo;
    }

    public String getMprice() {
        return mprice;
    }

    public String getNodeType() {
        return nodeType;
    }

    public com.welmenex.androidapp.bean.ProductInfoOnHandPriceBean getOnHandPrice() {
        return onHandPrice;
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

    public long getRemaindDeadLine() {
        return remaindDeadLine;
    }

    public int getRemaindTime() {
        return remaindTime;
    }

    public String getSNum() {
        return SNum;
    }

    public String getSeckillPriceIcon() {
        return seckillPriceIcon;
    }

    public int getSeckillTime() {
        return seckillTime;
    }

    public long getSeckillTimeLine() {
        return seckillTimeLine;
    }

    public String getSeckillType() {
        return seckillType;
    }

    public String getShowType() {
        return showType;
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

    public String getUrl() {
        return url;
    }

    public String getVfm() {
        return vfm;
    }

    public com.welmenex.androidapp.bean.ShelvesProductBean.VideoInfo getVideoInfo() {
        return videoInfo;
    }

    public String getsNum() {
        return sNum;
    }

    public boolean isExplain() {
        return explain;
    }

    public void setExplain(boolean explain) {
        this.explain = explain;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setRemaindDeadLine(long remaindDeadLine) {
        this.remaindDeadLine = remaindDeadLine;
    }

    public void setSeckillTimeLine(long seckillTimeLine) {
        this.seckillTimeLine = seckillTimeLine;
    }

    public void setsNum(String sNum) {
        this.sNum = sNum;
    }

    public static class LiveSingleInfo implements Serializable {
        private String height;
        private String url;
        private String width;

        public String getHeight() {
            return height;
        }

        public String getUrl() {
            return url;
        }

        public String getWidth() {
            return width;
        }
    }

    public static class VideoInfo implements Serializable {
        private String showBtn;
        private String startSecond;

        public String getShowBtn() {
            return showBtn;
        }

        public String getStartSecond() {
            return startSecond;
        }
    }
}
