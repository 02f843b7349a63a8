/*
 * Wraps a layout whose root is a WrappableUnswipeableViewPager and exposes that single view as
 * both root and pager. inflate creates it from its layout resource, optionally adds it to the
 * parent and passes it to bind. bind casts the view without any child lookup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.R;
import de.draveria.android.presentation.views.WrappableUnswipeableViewPager;

public final class ViewPagerBinding implements ViewBinding {

    private final WrappableUnswipeableViewPager root;
    public final WrappableUnswipeableViewPager pager;

    private ViewPagerBinding(
            @NonNull WrappableUnswipeableViewPager root,
            @NonNull WrappableUnswipeableViewPager pager) {

        this.root = root;
        this.pager = pager;
    }

    @NonNull
    public static ViewPagerBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any other type fails this cast with ClassCastException. No missing-view
        // message applies, since nothing is searched.
        WrappableUnswipeableViewPager pager = (WrappableUnswipeableViewPager) rootView;
        return new ViewPagerBinding(pager, pager);
    }

    @NonNull
    public static ViewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching, so the parent only provides layout params, and
        // addView attaches it when requested.
        View v = inflater.inflate(R.layout.view_wrappable_unswipeable_view_pager, parent, false);
        if (attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }

    @Override
    public WrappableUnswipeableViewPager getRoot() {
        return root;
    }
}
