// Stand-in for the Megvii ID-card demo's IDCardGuideH: the landscape screen's guide, the same frame
// as IDCardGuide.
package com.megvii.idcard.demo.view;

import android.content.Context;
import android.util.AttributeSet;

public class IDCardGuideH extends IDCardGuide {
    public IDCardGuideH(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
