// Stand-in for Fresco's entry point: gives the one ImagePipeline and new drawee controller builders.
package com.facebook.drawee.backends.pipeline;

import com.facebook.imagepipeline.core.ImagePipeline;

public class Fresco {
    private static ImagePipeline pipeline;

    public static synchronized ImagePipeline getImagePipeline() {
        if (pipeline == null) pipeline = new ImagePipeline();
        return pipeline;
    }

    public static PipelineDraweeControllerBuilder newDraweeControllerBuilder() {
        return new PipelineDraweeControllerBuilder();
    }
}
