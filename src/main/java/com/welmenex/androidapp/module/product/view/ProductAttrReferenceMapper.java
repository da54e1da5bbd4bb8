package com.welmenex.androidapp.module.product.view;

import com.welmenex.androidapp.bean.ProductAttrReferenceBean;

import com.annimon.stream.function.Function;

/**
 * 容量参考信息预处理
 */
public final class ProductAttrReferenceMapper implements Function {

    /**
     * Stateless singleton; the constructor is private so INSTANCE is the only instance.
     */
    public static final ProductAttrReferenceMapper INSTANCE = new ProductAttrReferenceMapper();

    private ProductAttrReferenceMapper() {
    }

    @Override
    public final Object apply(Object input) {
        // Input must be a ProductAttrReferenceBean; its width and height are scaled in place by
        // the capacity view's scaleFactor and the same object returned.
        ProductAttrReferenceBean bean = (ProductAttrReferenceBean)input;
        bean.setWidth((int) (bean.getWidth() * ProductAttrsCapacityView.scaleFactor));
        bean.setHeight((int) (bean.getHeight() * ProductAttrsCapacityView.scaleFactor));
        return bean;
    }
}
