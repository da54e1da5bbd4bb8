/*
 * Holds, as plain fields, the settings for taking pictures: a callback function name, a free-form
 * string map, a token, type and text strings, a maximum photo count, and a nested Data holder for
 * the list of photo items. No method validates or changes anything. Each getter returns the stored
 * reference and each setter overwrites it, so unset fields stay null, or 0 for photoMaxCount. The
 * class and Data both implement Serializable, so Java serialization of an instance succeeds only
 * if the info object and every photo item are serializable too.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class TakePictureJsonBean implements Serializable {

        /**
         * SAInfo:触发埋点数据
         */
        private JSTakePictureSAInfo SAInfo;
        /**
         * The setter stores the caller's map itself, not a copy, so later edits to that map show
         * through getBiz_param.
         */
        private HashMap<String, String> biz_param;
        private String call_back_func;
        private Data data;
        /**
         * Primitive int, so an absent value reads as 0 rather than null.
         */
        private int photoMaxCount;
        private String recycle_cate;
        private String selectIndex;
        private String token;
        private String type;
        private String disorder;
        private String tipText;
        private String photoType;

        public HashMap<String, String> getBiz_param() {
            return biz_param;
        }

        public void setBiz_param(HashMap<String, String> biz_param) {
            this.biz_param = biz_param;
        }

        public String getCall_back_func() {
            return call_back_func;
        }

        public void setCall_back_func(String call_back_func) {
            this.call_back_func = call_back_func;
        }

        public Data getData() {
            return data;
        }

        public void setData(Data data) {
            this.data = data;
        }

        public int getPhotoMaxCount() {
            return photoMaxCount;
        }

        public void setPhotoMaxCount(int photoMaxCount) {
            this.photoMaxCount = photoMaxCount;
        }

        public String getRecycle_cate() {
            return recycle_cate;
        }

        public void setRecycle_cate(String recycle_cate) {
            this.recycle_cate = recycle_cate;
        }

        public String getSelectIndex() {
            return selectIndex;
        }

        public void setSelectIndex(String selectIndex) {
            this.selectIndex = selectIndex;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getDisorder() {
            return disorder;
        }

        public void setDisorder(String disorder) {
            this.disorder = disorder;
        }

        public String getTipText() {
            return tipText;
        }

        public void setTipText(String tipText) {
            this.tipText = tipText;
        }

        public String getPhotoType() {
            return photoType;
        }

        public void setPhotoType(String photoType) {
            this.photoType = photoType;
        }

        public JSTakePictureSAInfo getSAInfo() {
            return SAInfo;
        }

        public void setSAInfo(JSTakePictureSAInfo SAInfo) {
            this.SAInfo = SAInfo;
        }

        public static class Data implements Serializable {
            /**
             * Null until setPhotos runs; the list reference is kept exactly as given.
             */
            private List<TakePictrueItemBean> photos;

            public List<TakePictrueItemBean> getPhotos() {
                return photos;
            }

            public void setPhotos(List<TakePictrueItemBean> photos) {
                this.photos = photos;
            }

         }

    }
