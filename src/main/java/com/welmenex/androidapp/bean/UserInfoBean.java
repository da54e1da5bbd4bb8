/*
 * Holds a user's profile fields: identity and contact strings, money and time values kept as text,
 * several flags, a nested Seller configuration and a nested BlackCardBean. Every method is a
 * direct getter or setter, so nothing is parsed, validated or defaulted here; unset references
 * stay null and new_user stays false. Flags come in mixed forms. new_user and canRenewBlackCard
 * are booleans; has_discount_card, has_wechat and hasBlackCard are strings; and is_old_seller is
 * an int, so each must be read in its own way.
 */
package com.welmenex.androidapp.bean;

public class UserInfoBean {
    /**
     * Kept as a string, and this class does no numeric parsing. Callers doing arithmetic on
     * balance or total_income must parse it and handle null themselves.
     */
    private String balance;
    private String create_time;
    private String head_img;
    private BlackCardBean blackCard;

    /**
     * Primitive boolean, so an absent value reads as false.
     */
    private boolean new_user;
    private String id;
    private String last_active_time;
    private String nickname;
    private String phone;
    private String seller;

    public String getHas_discount_card() {
        return has_discount_card;
    }

    public void setHas_discount_card(String has_discount_card) {
        this.has_discount_card = has_discount_card;
    }

    /**
     * A string, not a boolean; its accepted values are not checked here.
     */
    private String has_discount_card;
    /**
     * Null until setSeller_conf runs; the seller string field above is separate and not derived
     * from it.
     */
    private Seller seller_conf;
    private String source;
    private String total_income;
    private String username;
    private String wechat_name;
    private String has_wechat;

    public String getCard_endtime() {
        return card_endtime;
    }

    public void setCard_endtime(String card_endtime) {
        this.card_endtime = card_endtime;
    }

    private String card_endtime;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public BlackCardBean getBlackCard() {
        return blackCard;
    }

    public void setBlackCard(BlackCardBean blackCard) {
        this.blackCard = blackCard;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public boolean isNew_user() {
        return new_user;
    }

    public void setNew_user(boolean new_user) {
        this.new_user = new_user;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLast_active_time() {
        return last_active_time;
    }

    public void setLast_active_time(String last_active_time) {
        this.last_active_time = last_active_time;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSeller() {
        return seller;
    }

    public void setSeller(String seller) {
        this.seller = seller;
    }

    public Seller getSeller_conf() {
        return seller_conf;
    }

    public void setSeller_conf(Seller seller_conf) {
        this.seller_conf = seller_conf;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getTotal_income() {
        return total_income;
    }

    public void setTotal_income(String total_income) {
        this.total_income = total_income;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getWechat_name() {
        return wechat_name;
    }

    public void setWechat_name(String wechat_name) {
        this.wechat_name = wechat_name;
    }

    public String getHas_wechat() {
        return has_wechat;
    }

    public void setHas_wechat(String has_wechat) {
        this.has_wechat = has_wechat;
    }

    public String getMerged_to() {
        return merged_to;
    }

    public void setMerged_to(String merged_to) {
        this.merged_to = merged_to;
    }

    private String merged_to;

    /**
     * Declared as a non-static inner class, so every Seller instance holds a reference to an
     * enclosing UserInfoBean. In plain Java it is created through one, as in userInfo.new
     * Seller().
     */
    public class Seller {
        /**
         * An int rather than a boolean, so it can hold any value; nothing here maps it to true or
         * false.
         */
        private int is_old_seller;
        private String seller_url;

        public int getIs_old_seller() {
            return is_old_seller;
        }

        public void setIs_old_seller(int is_old_seller) {
            this.is_old_seller = is_old_seller;
        }

        public String getSeller_url() {
            return seller_url;
        }

        public void setSeller_url(String seller_url) {
            this.seller_url = seller_url;
        }
    }

    /**
     * Static nested class, so it can be created without a UserInfoBean. Its day counts and times
     * are strings with no parsing or range checks.
     */
    public static class BlackCardBean {
        private String hasBlackCard;
        /**
         * The only boolean in this nested class: an absent value reads as false, while the string
         * fields read as null.
         */
        private boolean canRenewBlackCard;
        private String left_days;
        private String from_time;
        private String to_time;
        private String expired_days;

        public String getExpired_days() {
            return expired_days;
        }

        public void setExpired_days(String expired_days) {
            this.expired_days = expired_days;
        }


        public String getHasBlackCard() {
            return hasBlackCard;
        }

        public void setHasBlackCard(String hasBlackCard) {
            this.hasBlackCard = hasBlackCard;
        }

        public boolean isCanRenewBlackCard() {
            return canRenewBlackCard;
        }

        public void setCanRenewBlackCard(boolean canRenewBlackCard) {

            this.canRenewBlackCard = canRenewBlackCard;
        }

        public String getLeft_days() {
            return left_days;
        }

        public void setLeft_days(String left_days) {
            this.left_days = left_days;
        }

        public String getFrom_time() {
            return from_time;
        }

        public void setFrom_time(String from_time) {
            this.from_time = from_time;
        }

        public String getTo_time() {
            return to_time;
        }

        public void setTo_time(String to_time) {
            this.to_time = to_time;
        }
    }
}
