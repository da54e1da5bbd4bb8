package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ShelvesProductBean implements Serializable {
    public String adapter;
    public String bname;
    public String diff;
    public String expButton;
    public String image;
    public String img;
    public String isLive;
    public String isRecomPro;
    public int isRecommend;
    public com.welmenex.androidapp.bean.ShelvesProductBean.LiveSingleInfo liveSingleInfo;
    public String mprice;
    public String nodeType;
    public com.welmenex.androidapp.bean.ProductInfoOnHandPriceBean onHandPrice;
    public String pid;
    public String pname;
    public String productType;
    public String rate;
    public long remaindDeadLine;
    public int remaindTime;
    public String SNum;
    public String seckillPriceIcon;
    public int seckillTime;
    public long seckillTimeLine;
    public String seckillType;
    public String showType;
    public String sid;
    public String sname;
    public String sprice;
    public String status;
    public String url;
    public String vfm;
    public com.welmenex.androidapp.bean.ShelvesProductBean.VideoInfo videoInfo;
    public String sNum;
    public boolean explain;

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

    public String getImg() {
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
        public String height;
        public String url;
        public String width;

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
        public String showBtn;
        public String startSecond;

        public String getShowBtn() {
            return showBtn;
        }

        public String getStartSecond() {
            return startSecond;
        }
    }
}
