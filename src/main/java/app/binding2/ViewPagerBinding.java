/*
 * Wraps a layout whose root is itself a ViewPager2, so bind needs no child lookups: it rejects
 * null, casts, and stores the same view as both pager and rootView.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;

import app.nav.StringIds;

public final class ViewPagerBinding implements ViewBinding {
    @NonNull
    private final ViewPager2 rootView;

    @NonNull
    public final ViewPager2 pager;

    private ViewPagerBinding(@NonNull final ViewPager2 rootView, @NonNull final ViewPager2 pager) {
        this.rootView = rootView;
        this.pager = pager;
    }

    @NonNull
    public static ViewPagerBinding bind(@NonNull View rootView) {
        // A null root would pass the cast unchanged, so this check is what turns it into an NPE
        // named rootView.
        if (rootView == null) throw new NullPointerException("rootView");
        final ViewPager2 pager = (ViewPager2) rootView;

        return new ViewPagerBinding((ViewPager2) rootView, pager);
    }

    @NonNull
    public static ViewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is added to parent only when attachToParent is true.
        final View root = inflater.inflate(StringIds.h, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ViewPager2 getRoot() {
        return rootView;
    }
}
