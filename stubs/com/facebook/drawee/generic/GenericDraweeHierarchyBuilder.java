// Stand-in for Fresco's GenericDraweeHierarchyBuilder: builds a GenericDraweeHierarchy with the
// actual image's scale type (centre-crop unless set).
package com.facebook.drawee.generic;

import android.content.res.Resources;

import com.facebook.drawee.drawable.ScalingUtils;

public class GenericDraweeHierarchyBuilder {
    private final Resources resources;
    private ScalingUtils.ScaleType actualImageScaleType = ScalingUtils.ScaleType.CENTER_CROP;

    private GenericDraweeHierarchyBuilder(Resources resources) {
        this.resources = resources;
    }

    public static GenericDraweeHierarchyBuilder newInstance(Resources resources) {
        return new GenericDraweeHierarchyBuilder(resources);
    }

    public GenericDraweeHierarchyBuilder setActualImageScaleType(ScalingUtils.ScaleType scaleType) {
        actualImageScaleType = scaleType;
        return this;
    }

    /**
     * Only the scale type reaches the hierarchy; there are no placeholder, fade or rounding
     * settings as in Fresco's builder.
     */
    public GenericDraweeHierarchy build() {
        return new GenericDraweeHierarchy(resources, actualImageScaleType);
    }
}
