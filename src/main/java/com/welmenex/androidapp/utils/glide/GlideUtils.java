package com.welmenex.androidapp.utils.glide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

/**
 * Static-only facade over Glide. The private constructor blocks instances.
 */
public final class GlideUtils {
    private GlideUtils() {
    }

    /**
     * Equivalent to {@link Glide#get(android.content.Context)}.
     */
    @NonNull
    public static Glide getGlide(@NonNull Context context) {
        return Glide.get(context);
    }

    /**
     * Equivalent to {@link Glide#getPhotoCacheDir(android.content.Context)}.
     */
    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context) {
        return Glide.getPhotoCacheDir(context);
    }

    /**
     * Equivalent to {@link Glide#getPhotoCacheDir(android.content.Context, java.lang.String)}.
     */
    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context, @NonNull String cacheName) {
        return Glide.getPhotoCacheDir(context, cacheName);
    }

    /**
     * Equivalent to {@link Glide#init(android.content.Context, GlideBuilder)}.
     */
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void initGlide(@NonNull Context context, @NonNull GlideBuilder builder) {
        Glide.init(context, builder);
    }

    /**
     * Creates a {@link GlideRequests} associated with the given {@link FragmentActivity}.
     */
    @NonNull
    public static GlideRequests withFragmentActivity(@NonNull FragmentActivity activity) {
        // The casts assume Glide is set up to hand back GlideRequests. Otherwise they throw
        // ClassCastException.
        return (GlideRequests) Glide.with(activity);
    }

    /**
     * Creates a {@link GlideRequests} associated with the given support {@link androidx.fragment.app.Fragment}.
     */
    @NonNull
    public static GlideRequests withSupportFragment(@NonNull androidx.fragment.app.Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }

    /**
     * Creates a {@link GlideRequests} associated with the given {@link Activity}.
     */
    @Deprecated
    @NonNull
    public static GlideRequests withActivity(@NonNull Activity activity) {
        // Deprecated because it targets a plain Activity rather than a FragmentActivity.
        return (GlideRequests) Glide.with(activity);
    }

    /**
     * Creates a {@link GlideRequests} associated with the given {@link Context}.
     */
    @NonNull
    public static GlideRequests withContext(@NonNull Context context) {
        return (GlideRequests) Glide.with(context);
    }

    /**
     * Creates a {@link GlideRequests} associated with the given {@link View}.
     */
    @NonNull
    public static GlideRequests withView(@NonNull View view) {
        return (GlideRequests) Glide.with(view);
    }

    /**
     * Creates a {@link GlideRequests} associated with the given framework {@link Fragment}.
     */
    @Deprecated
    @NonNull
    public static GlideRequests withFragment(@NonNull Fragment fragment) {
        // Deprecated because it uses the framework Fragment, not the androidx one.
        return (GlideRequests) Glide.with(fragment);
    }

    /**
     * Test-only: this drops the Glide singleton so the next get rebuilds it.
     */
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void tearDown() {
        Glide.tearDown();
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void enableHardwareBitmaps() {
        // Test-only switch for hardware bitmaps on the singleton.
        Glide.enableHardwareBitmaps();
    }

    /**
     * Equivalent to {@link com.bumptech.glide.Glide#init(Glide)}.
     *
     * @deprecated Use {@link #initGlide(android.content.Context, GlideBuilder)} instead.
     */
    @Deprecated
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void initGlide(Glide glide) {
        Glide.init(glide);
    }

}
