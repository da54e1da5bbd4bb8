/*
 * Inflates data-binding layouts of the app and of the live module through DataBindingUtil, and
 * checks that each comes back as the expected binding class with every public view and include
 * field set. The include bindings are checked recursively. The shared inflate helper does the type
 * check and then walks the fields with assertFilled. The test then checks that bind() on an
 * existing root gives the same binding, runs the pending-binding cycle, and binds through an
 * activity's setContentView.
 */
package com.welmenex.androidapp.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralsavex.welmenex.module.live.databinding.HblLiveDialogLiveAwaitRewardBinding;
import com.welmenex.androidapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** Binding layouts inflated through DataBindingUtil give their Impl with every view field filled. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingInflateTest {

    @Test
    public void inflatedBindingsHaveTheirViewsAndIncludes() throws Exception {
        // Wrapping the application in an AppCompat theme lets the inflater resolve the theme
        // attributes these layouts use.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar));

        // views found by id
        ActivityGuideBinding guide = inflate(inflater, R.layout.activity_guide, ActivityGuideBinding.class);
        assertEquals(R.id.guide_btn, guide.guideBtn.getId());
        // an id pinned to the number the Impl hard-codes
        FragmentLiveBBinding live = inflate(inflater, R.layout.fragment_live_b, FragmentLiveBBinding.class);
        assertEquals(0x7f0805c4, live.frameContainer.getId());
        // six includes of one layout under the root, each its own binding
        ActivityDeviceinfoBinding device = inflate(inflater, R.layout.activity_deviceinfo, ActivityDeviceinfoBinding.class);
        assertTrue(device.getRoot() instanceof android.widget.LinearLayout);
        // binding_N tagged views holding includes of their own
        ViewFlawItemBinding flaw = inflate(inflater, R.layout.view_flaw_item, ViewFlawItemBinding.class);
        // An include's root must hang directly under the tagged container, which shows that the
        // include is bound inside the right parent.
        assertSame(flaw.leftFlawLayout, flaw.leftFlaw1.getRoot().getParent());
        assertNull(flaw.leftFlawLayout.getTag());
        // a binding written for the layout (class and layout both new)
        inflate(inflater, R.layout.layout_nonetwork, LayoutNonetworkBinding.class);
        // a layout of the live module through its own mapper
        inflate(inflater, com.ralsavex.welmenex.module.live.R.layout.hbl_live_dialog_live_await_reward,
                HblLiveDialogLiveAwaitRewardBinding.class);

        // bind() on a bound root gives the same binding; pending bindings run once
        assertSame(guide, DataBindingUtil.bind(guide.getRoot()));
        // Order matters: invalidateAll marks every binding dirty, so hasPendingBindings turns true
        // until executePendingBindings runs them and clears the flags.
        guide.invalidateAll();
        assertTrue(guide.hasPendingBindings());
        guide.executePendingBindings();
        assertFalse(guide.hasPendingBindings());

        // setContentView binds the activity's content view
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The theme is set before setContentView inflates the layout, because the inflater uses
        // the activity's theme at that moment.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        ActivitySplashBinding splash = DataBindingUtil.setContentView(activity, R.layout.activity_splash);
        assertNotNull(splash.ivLayer);
        // findBinding walks up from a child view to the bound root, so a different instance would
        // mean the content view was bound twice.
        assertSame(splash, DataBindingUtil.findBinding(splash.ivLayer));
    }

    private static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, Class<T> type)
            throws IllegalAccessException {
        // A null parent with attachToParent false returns a detached root. If the layout has no
        // binding, the result is null, and the isInstance check below fails on it.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, null, false);
        // The message names the expected class, the layout id and what came back, so a wrong
        // mapper shows which Impl it chose.
        assertTrue(type.getSimpleName() + " for " + layoutId + ": " + binding, type.isInstance(binding));
        assertFilled(binding);
        return type.cast(binding);
    }

    private static void assertFilled(ViewDataBinding binding) throws IllegalAccessException {
        assertNotNull(binding.getRoot());
        // Walks from the concrete Impl up to, but not including, ViewDataBinding, so fields
        // declared on the abstract binding class are checked too.
        for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                boolean view = View.class.isAssignableFrom(field.getType());
                boolean include = ViewDataBinding.class.isAssignableFrom(field.getType());
                // Only public instance fields holding a View or a nested binding are checked;
                // every other field is skipped.
                if (!Modifier.isPublic(field.getModifiers()) || Modifier.isStatic(field.getModifiers()) || !(view || include)) {
                    continue;
                }
                Object value = field.get(binding);
                assertNotNull(c.getSimpleName() + "." + field.getName(), value);
                // Nested include bindings are checked the same way, so depth follows the include
                // nesting.
                if (include) {
                    assertFilled((ViewDataBinding) value);
                }
            }
        }
    }
}
