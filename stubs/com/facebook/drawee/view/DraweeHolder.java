// Stand-in for Fresco's DraweeHolder: keeps a hierarchy and a controller for a view that draws the
// hierarchy itself, and attaches the controller while the holder is attached (which starts its load).
package com.facebook.drawee.view;

import android.content.Context;

import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.generic.GenericDraweeHierarchy;

public class DraweeHolder<DH extends GenericDraweeHierarchy> {
    private final DH hierarchy;
    private AbstractDraweeController controller;
    private boolean attached;

    private DraweeHolder(DH hierarchy) {
        this.hierarchy = hierarchy;
    }

    public static <DH extends GenericDraweeHierarchy> DraweeHolder<DH> create(DH hierarchy, Context context) {
        return new DraweeHolder<>(hierarchy);
    }

    public DH getHierarchy() {
        return hierarchy;
    }

    public AbstractDraweeController getController() {
        return controller;
    }

    public void setController(AbstractDraweeController newController) {
        if (controller != null) {
            if (attached) controller.onDetach();
            controller.setHierarchy(null);
        }
        controller = newController;
        if (controller != null) {
            controller.setHierarchy(hierarchy);
            if (attached) controller.onAttach();
        }
    }

    public void onAttach() {
        if (attached) return;
        attached = true;
        if (controller != null) controller.onAttach();
    }

    public void onDetach() {
        if (!attached) return;
        attached = false;
        if (controller != null) controller.onDetach();
    }
}
