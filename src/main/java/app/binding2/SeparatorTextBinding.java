/*
 * Binds a divider view and a label that are inflated straight into a caller-supplied parent, so
 * the binding's root is that parent rather than a view of its own. inflate adds the layout's views
 * to parent and then runs bind on parent, which finds both children by id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nav.ColorIds;
import app.nav.StringIds;

public final class SeparatorTextBinding implements ViewBinding {
    private final View rootView;

    public final View divider;

    public final TextView label;

    private SeparatorTextBinding(final View rootView, final View divider, final TextView label) {
        this.rootView = rootView;
        this.divider = divider;
        this.label = label;
    }

    @NonNull
    public static SeparatorTextBinding bind(@NonNull final View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            id = ColorIds.p5;
            final View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ColorIds.q5;
            final TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            // rootView is kept as a plain View and never cast, so any parent type works.
            return new SeparatorTextBinding(rootView, divider, label);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SeparatorTextBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent) {
        // A parent is required because the inflated views are added to it; null fails here with an
        // NPE naming parent.
        if (parent == null) throw new NullPointerException("parent");
        inflater.inflate(StringIds.a1, parent);
        // bind searches all of parent's children in order, so a p5 or q5 view that parent already
        // held before this inflate can be found instead of the new one.
        return bind(parent);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
