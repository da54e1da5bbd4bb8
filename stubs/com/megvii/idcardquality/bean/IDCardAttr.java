// Stand-in for the Megvii ID-card quality SDK's IDCardAttr: the card side a scan looks for.
package com.megvii.idcardquality.bean;

public class IDCardAttr {
    public enum IDCardSide {
        IDCARD_SIDE_FRONT, IDCARD_SIDE_BACK
    }
}
