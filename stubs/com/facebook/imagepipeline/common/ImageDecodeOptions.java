// Stand-in for Fresco's ImageDecodeOptions: decode settings (the defaults are all callers use).
package com.facebook.imagepipeline.common;

public class ImageDecodeOptions {
    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        public ImageDecodeOptions build() {
            return new ImageDecodeOptions();
        }
    }
}
