/*
 * Binds a ConstraintLayout with two text views found by id and exposes the root again as
 * container. It has no inflate, so its only entry point is bind on a view tree that already
 * exists, and a missing text view ends in an NPE naming its id.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nav.ColorIds;

public final class TwoTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView valueView;

    private TwoTextBinding(@NonNull final ConstraintLayout rootView, @NonNull final TextView titleView,
            @NonNull final TextView valueView, @NonNull final ConstraintLayout container) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.valueView = valueView;
        this.container = container;
    }

    @NonNull
    public static TwoTextBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            // titleView is looked up before valueView, so a layout missing both reports x4.
            id = ColorIds.x4;
            final TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = ColorIds.B4;
            final TextView valueView = ViewBindings.findChildViewById(rootView, id);
            if (valueView == null) {
                break missingId;
            }

            // container aliases rootView; the cast runs after both lookups, so a wrong root type
            // only surfaces once both children are found.
            final ConstraintLayout container = (ConstraintLayout) rootView;

            return new TwoTextBinding((ConstraintLayout) rootView, titleView, valueView, container);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
