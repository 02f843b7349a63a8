/*
 * Wraps a layout whose root is itself a FragmentContainerView, so the binding makes no child
 * lookups; container and the private rootView are the same view.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import app.nav.StringIds;

public final class FragmentContainerBinding implements ViewBinding {
    @NonNull
    private final FragmentContainerView rootView;

    @NonNull
    public final FragmentContainerView container;

    private FragmentContainerBinding(@NonNull final FragmentContainerView rootView,
            @NonNull final FragmentContainerView container) {
        this.rootView = rootView;
        this.container = container;
    }

    @NonNull
    public static FragmentContainerBinding bind(@NonNull View rootView) {
        // Casting null never fails in Java, so without this check a null root would produce a
        // binding whose fields are null; the check makes it an NPE named rootView.
        if (rootView == null) throw new NullPointerException("rootView");
        final FragmentContainerView container = (FragmentContainerView) rootView;

        return new FragmentContainerBinding((FragmentContainerView) rootView, container);
    }

    @NonNull
    public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent-derived layout params and is
        // returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        final View root = inflater.inflate(StringIds.e, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public FragmentContainerView getRoot() {
        return rootView;
    }
}
