/*
 * Binds a ConstraintLayout-rooted layout holding a check box, a text view and an image view, so
 * callers reach them through final fields instead of repeated lookups. inflate builds the layout
 * and hands its root to bind, which resolves each child by id and either returns a binding or
 * throws, naming the first id that is missing. getRoot returns that same root view.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nav.ColorIds;
import app.nav.StringIds;

public final class CheckBoxItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, cast once more; it is public, while rootView stays private behind
     * getRoot.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleView;

    private CheckBoxItemBinding(@NonNull final ConstraintLayout rootView, @NonNull final CheckBox checkBox,
            @NonNull final TextView titleView, @NonNull final ImageView iconView,
            @NonNull final ConstraintLayout container) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.titleView = titleView;
        this.iconView = iconView;
        this.container = container;
    }

    @NonNull
    public static CheckBoxItemBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // The lookups run in the order check box, title, icon, so if both ColorIds.c2 and
        // ColorIds.h2 are absent the exception names only ColorIds.c2. The root cast comes after
        // them, so a missing child is reported before a root of the wrong type can surface as a
        // ClassCastException.
        missingId: {
            id = ColorIds.c2;
            final CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = ColorIds.f2;
            final TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = ColorIds.h2;
            final ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            final ConstraintLayout container = (ConstraintLayout) rootView;

            return new CheckBoxItemBinding((ConstraintLayout) rootView, checkBox, titleView, iconView, container);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CheckBoxItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach false lets the inflater build the root's layout params from
        // parent without adding it; the explicit addView below then attaches it only when asked.
        final View root = inflater.inflate(StringIds.d0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
