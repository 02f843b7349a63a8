/*
 * Wraps a layout whose root is a HomeSliderView and exposes it as slider; bind only checks for
 * null and casts, and inflate builds the tree before calling it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.nav.StringIds;
import de.draveria.shared.view.HomeSliderView;

public final class HomeSliderBinding implements ViewBinding {
    @NonNull
    private final HomeSliderView rootView;

    @NonNull
    public final HomeSliderView slider;

    private HomeSliderBinding(@NonNull final HomeSliderView rootView, @NonNull final HomeSliderView slider) {
        this.rootView = rootView;
        this.slider = slider;
    }

    @NonNull
    public static HomeSliderBinding bind(@NonNull View rootView) {
        // Without this check, a null root would survive the cast below, because casting null never
        // fails, and would yield a binding with null fields.
        if (rootView == null) throw new NullPointerException("rootView");
        final HomeSliderView slider = (HomeSliderView) rootView;

        return new HomeSliderBinding((HomeSliderView) rootView, slider);
    }

    @NonNull
    public static HomeSliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is given only for layout params; attaching is done separately below, and only
        // when attachToParent is true.
        final View root = inflater.inflate(StringIds.l0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public HomeSliderView getRoot() {
        return rootView;
    }
}
