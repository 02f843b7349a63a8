/*
 * Binds a LinearLayout holding three buttons, each found by id, and exposes them as typed fields.
 * inflate builds the row from StringIds.i and hands its root to bind. bind returns the binding or
 * throws a NullPointerException carrying the resource name of the first id it cannot find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nav.ColorIds;
import app.nav.StringIds;

public final class ThreeButtonsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final Button thirdButton;

    private ThreeButtonsBinding(@NonNull final LinearLayout rootView, @NonNull final Button firstButton,
            @NonNull final Button secondButton, @NonNull final Button thirdButton) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }

    @NonNull
    public static ThreeButtonsBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            // Buttons are resolved in the order a0, e4, J7; if e4 and J7 are both absent, only e4
            // appears in the message.
            id = ColorIds.a0;
            final Button firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = ColorIds.e4;
            final Button secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = ColorIds.J7;
            final Button thirdButton = ViewBindings.findChildViewById(rootView, id);
            if (thirdButton == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after the three lookups, so missing buttons
            // are reported before a wrong root type.
            return new ThreeButtonsBinding((LinearLayout) rootView, firstButton, secondButton, thirdButton);
        }
        // If the lookup stopped on J7, id still holds J7 here, so the printed name is J7's.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ThreeButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating detached with parent still supplies layout params from parent; addView below
        // then attaches only when asked.
        final View root = inflater.inflate(StringIds.i, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
