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
        // Input must be a ProductAttrReferenceBean; it is prepared in place and the same object
        // returned.
        ProductAttrReferenceBean bean = (ProductAttrReferenceBean)input;
        ProductAttrsCapacityView.prepareReference(bean);
        return bean;
    }
}
