package com.welmenex.androidapp.utils.config.page;

/**
 * Display rules of the category page.
 */
public final class CategoryPageConfig {
    private CategoryPageConfig() {
    }

    /**
     * The category page is only opened as its own screen, where the close icon finishes it, so
     * the icon is always shown.
     */
    public static boolean shouldHideClose() {
        return false;
    }
}
