/*
 * Binds a layout whose only tracked view is its root, a HomeSliderView. bind casts that root into
 * both rootView, returned by getRoot, and the public homeSlider field, so the two refer to the
 * same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.draveria.shared.view.HomeSliderView;

import app.campaign2.ResourceIdsTertiary;

public final class HomeSliderBinding2 implements ViewBinding{

    @NonNull
    private final HomeSliderView rootView;
    @NonNull
    public final HomeSliderView homeSlider;

    private HomeSliderBinding2(@NonNull HomeSliderView rootView,
                                @NonNull HomeSliderView homeSlider) {
        this.rootView = rootView;
        this.homeSlider = homeSlider;
    }

    @Override
    @NonNull
    public HomeSliderView getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeSliderBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeSliderBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends layout parameters only. attachToParent true calls addView and so
        // requires a parent.
        View root = inflater.inflate(ResourceIdsTertiary.homeSlider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeSliderBinding2 bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a HomeSliderView throws ClassCastException at this cast.
        return new HomeSliderBinding2((HomeSliderView) rootView, (HomeSliderView) rootView);
    }
}
