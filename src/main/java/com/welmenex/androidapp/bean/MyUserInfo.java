/*
 * Nested plain data holders: a root object groups a user part, a buyer part and a seller part, and
 * each part is built from the smaller static classes declared here. Nothing computes, checks or
 * converts a value; every class declared here is a set of private fields, each paired with one
 * getter and one setter that return or store the value exactly as given. Lists and nested objects
 * go in and come out as the very same references, so a caller that edits what a getter returned
 * edits this object's state. Fields never set read as null, 0 or false, and several classes are
 * shared by more than one part, so changing one class's shape changes every part that holds it.
 */
package com.welmenex.androidapp.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Root of the tree. buyer, seller and user start as null and stay null until their setters run, so
 * code walking down from here must check each level before calling into it.
 */
public class MyUserInfo {
    private BuyerBean buyer;
    /**
     * A primitive boolean, so it reads false until set, and an unset value cannot be told apart
     * from an explicit false.
     */
    private boolean recommend;
    private SellerBean seller;
    private UserBean user;

    /**
     * Entry type for both BuyerBean.account and SellerBean.account. Unlike ServiceBean, icon_show
     * and num are Strings here, so a key that is text in this class is an int in the other.
     */
    public static class AccountBean {
        private String icon_img;
        private String icon_show;
        private String img;
        private String link;
        private boolean login_required;
        private String name;
        /**
         * Kept as text and never parsed. A caller that needs a number must parse it itself and
         * must handle null, which is what a new AccountBean returns.
         */
        private String num;
        private String to_get_msg;

        public String getIcon_img() {
            return icon_img;
        }

        public String getIcon_show() {
            return icon_show;
        }

        public String getImg() {
            return img;
        }

        public String getLink() {
            return link;
        }

        public String getName() {
            return name;
        }

        public String getNum() {
            return num;
        }

        public String getTo_get_msg() {
            return to_get_msg;
        }

        /**
         * Boolean getters use the is prefix rather than get, and this one reads false until
         * setLogin_required is called.
         */
        public boolean isLogin_required() {
            return login_required;
        }

        public void setIcon_img(String icon_img) {
            this.icon_img = icon_img;
        }

        public void setIcon_show(String icon_show) {
            this.icon_show = icon_show;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setLogin_required(boolean login_required) {
            this.login_required = login_required;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setTo_get_msg(String to_get_msg) {
            this.to_get_msg = to_get_msg;
        }
    }

    /**
     * Entry type for both BuyerBean.service and SellerBean.service. icon_show and num are ints, so
     * unset values read 0 rather than null; for example, a new ServiceBean returns 0 from getNum
     * while a new AccountBean returns null.
     */
    public static class ServiceBean {
        private String icon_img;
        private int icon_show;
        private String img;
        private String link;
        private boolean login_required;
        private String name;
        private int num;

        public String getIcon_img() {
            return icon_img;
        }

        public int getIcon_show() {
            return icon_show;
        }

        public String getImg() {
            return img;
        }

        public String getLink() {
            return link;
        }

        public String getName() {
            return name;
        }

        public int getNum() {
            return num;
        }

        public boolean isLogin_required() {
            return login_required;
        }

        public void setIcon_img(String icon_img) {
            this.icon_img = icon_img;
        }

        public void setIcon_show(int icon_show) {
            this.icon_show = icon_show;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setLogin_required(boolean login_required) {
            this.login_required = login_required;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }

    /**
     * Serves as the extend part of both OrderBean and SellerBean.TohandleBean, so its three String
     * fields appear in both shapes; num is text here, as in AccountBean.
     */
    public static class ExtendBean {
        private String link;
        private String num;
        private String title;

        public String getLink() {
            return link;
        }

        public String getNum() {
            return num;
        }

        public String getTitle() {
            return title;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Returns the stored reference, not a copy, so changes made through the returned object show
     * up in this MyUserInfo.
     */
    public BuyerBean getBuyer() {
        return buyer;
    }

    public SellerBean getSeller() {
        return seller;
    }

    public UserBean getUser() {
        return user;
    }

    public boolean isRecommend() {
        return recommend;
    }

    /**
     * No null check: passing null clears the buyer part, and later getBuyer calls return null.
     */
    public void setBuyer(BuyerBean buyer) {
        this.buyer = buyer;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    public void setSeller(SellerBean seller) {
        this.seller = seller;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * Used in three places: BuyerBean.order, SellerBean.product and SellerBean.pop_product. Adding
     * or renaming a field here changes all three at once.
     */
    public static class OrderBean {
        private ExtendBean extend;
        /**
         * Declared as ArrayList rather than List, so setItem accepts only an ArrayList. Here
         * ItemBean means OrderBean.ItemBean, the class declared just below, not the TohandleBean
         * class of the same name.
         */
        private ArrayList<ItemBean> item;

        public ExtendBean getExtend() {
            return extend;
        }

        /**
         * Returns the live list, which may be null; adding or removing entries through it alters
         * this OrderBean directly.
         */
        public ArrayList<ItemBean> getItem() {
            return item;
        }

        public void setExtend(ExtendBean extend) {
            this.extend = extend;
        }

        public void setItem(ArrayList<ItemBean> item) {
            this.item = item;
        }

        /**
         * Same fields as ServiceBean except icon_show. num is an int and reads 0 until set, so an
         * item whose count was never set looks the same as one whose count was set to 0.
         */
        public static class ItemBean {
            private String icon_img;
            private String img;
            private String link;
            private boolean login_required;
            private String name;
            private int num;

            public String getIcon_img() {
                return icon_img;
            }

            public String getImg() {
                return img;
            }

            public String getLink() {
                return link;
            }

            public String getName() {
                return name;
            }

            public int getNum() {
                return num;
            }

            public boolean isLogin_required() {
                return login_required;
            }

            public void setIcon_img(String icon_img) {
                this.icon_img = icon_img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public void setLogin_required(boolean login_required) {
                this.login_required = login_required;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNum(int num) {
                this.num = num;
            }
        }
    }

    /**
     * Entry type for both BuyerBean.banner and SellerBean.banner. The numbered fields are separate
     * slots with nothing in this class tying them together; num_1 and num_2 read 0 when unset,
     * while text_1 to text_4 read null.
     */
    public static class BannerBean {
        private String img;
        private String link;
        private int num_1;
        private int num_2;
        /**
         * Stored apart from link; the class never copies one into the other, so each must be set
         * on its own.
         */
        private String target_link;
        private String text_1;
        private String text_2;
        private String text_3;
        private String text_4;
        /**
         * A free String: the class accepts any value, including null, and restricts type to no
         * fixed set.
         */
        private String type;

        public String getImg() {
            return img;
        }

        public String getLink() {
            return link;
        }

        public int getNum_1() {
            return num_1;
        }

        public int getNum_2() {
            return num_2;
        }

        public String getTarget_link() {
            return target_link;
        }

        public String getText_1() {
            return text_1;
        }

        public String getText_2() {
            return text_2;
        }

        public String getText_3() {
            return text_3;
        }

        public String getText_4() {
            return text_4;
        }

        public String getType() {
            return type;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setNum_1(int num_1) {
            this.num_1 = num_1;
        }

        public void setNum_2(int num_2) {
            this.num_2 = num_2;
        }

        public void setTarget_link(String target_link) {
            this.target_link = target_link;
        }

        public void setText_1(String text_1) {
            this.text_1 = text_1;
        }

        public void setText_2(String text_2) {
            this.text_2 = text_2;
        }

        public void setText_3(String text_3) {
            this.text_3 = text_3;
        }

        public void setText_4(String text_4) {
            this.text_4 = text_4;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Every field is a String, has_blackcard and need_bind_toast included, so nothing here limits
     * them to particular values, and every one reads null until set.
     */
    public static class UserBean {

        private String head;
        private String name;
        private String link;
        private String has_blackcard;
        private String guess_you_like;
        private String need_bind_toast;
        private String help_link;
        private String seller_page_target_url;

        public String getGuess_you_like() {
            return guess_you_like;
        }

        public String getHas_blackcard() {
            return has_blackcard;
        }

        public String getHead() {
            return head;
        }

        public String getHelp_link() {
            return help_link;
        }

        public String getLink() {
            return link;
        }

        public String getName() {
            return name;
        }

        public String getNeed_bind_toast() {
            return need_bind_toast;
        }

        public String getSeller_page_target_url() {
            return seller_page_target_url;
        }

        public void setGuess_you_like(String guess_you_like) {
            this.guess_you_like = guess_you_like;
        }

        public void setHas_blackcard(String has_blackcard) {
            this.has_blackcard = has_blackcard;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public void setHelp_link(String help_link) {
            this.help_link = help_link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNeed_bind_toast(String need_bind_toast) {
            this.need_bind_toast = need_bind_toast;
        }

        public void setSeller_page_target_url(String seller_page_target_url) {
            this.seller_page_target_url = seller_page_target_url;
        }
    }

    /**
     * Buyer part. It holds one OrderBean and one RedcardBean, a list of order_trace entries, and
     * lists of the shared ServiceBean, AccountBean and BannerBean types; each list getter returns
     * the stored ArrayList itself.
     */
    public static class BuyerBean {
        private OrderBean order;
        private ArrayList<ServiceBean> service;
        private ArrayList<AccountBean> account;
        private ArrayList<BannerBean> banner;
        private TaskRewardBean taskReward;
        private RedcardBean redcard;
        /**
         * The element type is declared outside this class; this bean only stores and returns the
         * list reference.
         */
        private ArrayList<MineBuyerExpressStatusBean> order_trace;

        public ArrayList<AccountBean> getAccount() {
            return account;
        }

        /**
         * Returns ArrayList, while SellerBean.getBanner returns List, so code shared between the
         * two parts must work with the List type.
         */
        public ArrayList<BannerBean> getBanner() {
            return banner;
        }

        public OrderBean getOrder() {
            return order;
        }

        public ArrayList<MineBuyerExpressStatusBean> getOrder_trace() {
            return order_trace;
        }

        public RedcardBean getRedcard() {
            return redcard;
        }

        public ArrayList<ServiceBean> getService() {
            return service;
        }

        public TaskRewardBean getTaskReward() {
            return taskReward;
        }

        public void setAccount(ArrayList<AccountBean> account) {
            this.account = account;
        }

        public void setBanner(ArrayList<BannerBean> banner) {
            this.banner = banner;
        }

        public void setOrder(OrderBean order) {
            this.order = order;
        }

        public void setOrder_trace(ArrayList<MineBuyerExpressStatusBean> order_trace) {
            this.order_trace = order_trace;
        }

        public void setRedcard(RedcardBean redcard) {
            this.redcard = redcard;
        }

        public void setService(ArrayList<ServiceBean> service) {
            this.service = service;
        }

        public void setTaskReward(TaskRewardBean taskReward) {
            this.taskReward = taskReward;
        }

        /**
         * Declared inside BuyerBean, and only BuyerBean holds one. renew_blackcard is an int that
         * reads 0 when unset, while link, the two notices and text are Strings that read null.
         */
        public static class RedcardBean {

            private int renew_blackcard;
            private String link;
            private String black_notice;
            private String black_other_notice;
            private String text;

            public String getBlack_notice() {
                return black_notice;
            }

            public String getBlack_other_notice() {
                return black_other_notice;
            }

            public String getLink() {
                return link;
            }

            /**
             * An int, so callers comparing it get 0 for an object whose value was never set.
             */
            public int getRenew_blackcard() {
                return renew_blackcard;
            }

            public String getText() {
                return text;
            }

            public void setBlack_notice(String black_notice) {
                this.black_notice = black_notice;
            }

            public void setBlack_other_notice(String black_other_notice) {
                this.black_other_notice = black_other_notice;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public void setRenew_blackcard(int renew_blackcard) {
                this.renew_blackcard = renew_blackcard;
            }

            public void setText(String text) {
                this.text = text;
            }
        }
    }

    /**
     * Seller part. It reuses OrderBean for both product and pop_product and TohandleBean for both
     * tohandle and pop_tohandle, so each pair shares a shape but is stored as two independent
     * fields.
     */
    public static class SellerBean {
        private OrderBean product;
        private ArrayList<ServiceBean> service;
        private ArrayList<AccountBean> account;
        private ArrayList<BannerBean> banner;
        private TaskRewardBean taskReward;
        private TohandleBean tohandle;
        private OrderBean pop_product;
        private TohandleBean pop_tohandle;


        public ArrayList<AccountBean> getAccount() {
            return account;
        }

        /**
         * The return type is List even though setBanner takes an ArrayList and the field is an
         * ArrayList, so callers who need ArrayList methods must cast.
         */
        public List<BannerBean> getBanner() {
            return banner;
        }

        public OrderBean getPop_product() {
            return pop_product;
        }

        public TohandleBean getPop_tohandle() {
            return pop_tohandle;
        }

        /**
         * Returns the same OrderBean class that BuyerBean.getOrder returns, so code that reads
         * items can serve both parts.
         */
        public OrderBean getProduct() {
            return product;
        }

        public ArrayList<ServiceBean> getService() {
            return service;
        }

        public TaskRewardBean getTaskReward() {
            return taskReward;
        }

        public TohandleBean getTohandle() {
            return tohandle;
        }

        public void setAccount(ArrayList<AccountBean> account) {
            this.account = account;
        }

        public void setBanner(ArrayList<BannerBean> banner) {
            this.banner = banner;
        }

        public void setPop_product(OrderBean pop_product) {
            this.pop_product = pop_product;
        }

        public void setPop_tohandle(TohandleBean pop_tohandle) {
            this.pop_tohandle = pop_tohandle;
        }

        public void setProduct(OrderBean product) {
            this.product = product;
        }

        public void setService(ArrayList<ServiceBean> service) {
            this.service = service;
        }

        public void setTaskReward(TaskRewardBean taskReward) {
            this.taskReward = taskReward;
        }

        public void setTohandle(TohandleBean tohandle) {
            this.tohandle = tohandle;
        }

        /**
         * Shaped like OrderBean with an extend and an item list, but the list is typed List and
         * holds TohandleBean.ItemBean, since the unqualified name resolves to the class declared
         * inside this one.
         */
        public static class TohandleBean {

            private ExtendBean extend;
            /**
             * Typed List, unlike OrderBean's ArrayList, so setItem accepts any List implementation
             * and getItem returns it unchanged.
             */
            private List<ItemBean> item;

            public ExtendBean getExtend() {
                return extend;
            }

            public List<ItemBean> getItem() {
                return item;
            }

            public void setExtend(ExtendBean extend) {
                this.extend = extend;
            }

            public void setItem(List<ItemBean> item) {
                this.item = item;
            }

            /**
             * Every field is a String or a list. view_count, onsale_days and price_txt stay as
             * text, so any arithmetic on them needs parsing first and must handle null.
             */
            public static class ItemBean {
                /**
                 * A single button_link and button_name sit next to a buttons list of the same
                 * pair; the class keeps them separate and never fills one from the other.
                 */
                private String button_link;
                private String button_name;
                private ArrayList<Buttons> buttons;
                private String cooperate_type_text;
                private String name;
                private String onsale_days;
                private String photo_url;
                private String pop_txt;
                private String price_txt;
                private String product_link;
                private String status;
                private String status_cn;
                private String status_desc;
                private String tip_txt;
                private String view_count;

                public String getButton_link() {
                    return button_link;
                }

                public String getButton_name() {
                    return button_name;
                }

                /**
                 * Returns the live list or null; entries added through it become part of this
                 * item.
                 */
                public ArrayList<Buttons> getButtons() {
                    return buttons;
                }

                public String getCooperate_type_text() {
                    return cooperate_type_text;
                }

                public String getName() {
                    return name;
                }

                public String getOnsale_days() {
                    return onsale_days;
                }

                public String getPhoto_url() {
                    return photo_url;
                }

                public String getPop_txt() {
                    return pop_txt;
                }

                public String getPrice_txt() {
                    return price_txt;
                }

                public String getProduct_link() {
                    return product_link;
                }

                public String getStatus() {
                    return status;
                }

                public String getStatus_cn() {
                    return status_cn;
                }

                public String getStatus_desc() {
                    return status_desc;
                }

                public String getTip_txt() {
                    return tip_txt;
                }

                /**
                 * Returned as stored, with no conversion to a number.
                 */
                public String getView_count() {
                    return view_count;
                }

                public void setButton_link(String button_link) {
                    this.button_link = button_link;
                }

                public void setButton_name(String button_name) {
                    this.button_name = button_name;
                }

                public void setButtons(ArrayList<Buttons> buttons) {
                    this.buttons = buttons;
                }

                public void setCooperate_type_text(String cooperate_type_text) {
                    this.cooperate_type_text = cooperate_type_text;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setOnsale_days(String onsale_days) {
                    this.onsale_days = onsale_days;
                }

                public void setPhoto_url(String photo_url) {
                    this.photo_url = photo_url;
                }

                public void setPop_txt(String pop_txt) {
                    this.pop_txt = pop_txt;
                }

                public void setPrice_txt(String price_txt) {
                    this.price_txt = price_txt;
                }

                public void setProduct_link(String product_link) {
                    this.product_link = product_link;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public void setStatus_cn(String status_cn) {
                    this.status_cn = status_cn;
                }

                public void setStatus_desc(String status_desc) {
                    this.status_desc = status_desc;
                }

                public void setTip_txt(String tip_txt) {
                    this.tip_txt = tip_txt;
                }

                public void setView_count(String view_count) {
                    this.view_count = view_count;
                }

                /**
                 * One link and name pair. Instances are created and filled by whoever builds the
                 * buttons list; the enclosing ItemBean never creates them.
                 */
                public static class Buttons {
                    private String button_link;
                    private String button_name;

                    /**
                     * Returns null until setButton_link is called, since nothing here gives the
                     * field a default.
                     */
                    public String getButton_link() {
                        return button_link;
                    }

                    public String getButton_name() {
                        return button_name;
                    }

                    public void setButton_link(String button_link) {
                        this.button_link = button_link;
                    }

                    public void setButton_name(String button_name) {
                        this.button_name = button_name;
                    }
                }
            }
        }
    }
}
