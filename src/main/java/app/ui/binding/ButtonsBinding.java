/*
 * Wraps an already inflated ConstraintLayout and resolves its button and two text views by id,
 * exposing them as final fields. bind is the only way to build an instance. It casts the given
 * view, looks up each child in a fixed order, and throws as soon as one is absent. getRoot returns
 * that same view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.campaign2.ResourceIdsPrimary;

public final class ButtonsBinding implements ViewBinding {
    @NonNull
    public final Button button;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    /**
     * Holds the same object as contentLayout, because bind passes the one cast view for both.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    private ButtonsBinding(ConstraintLayout rootLayout, ConstraintLayout contentLayout, Button button, TextView firstText, TextView secondText) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.button = button;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    public static ButtonsBinding bind(View view) {
        // The cast runs before any lookup, so a root of another type fails with ClassCastException
        // rather than with the missing-view message.
        ConstraintLayout contentLayout = (ConstraintLayout) view;
        int id = ResourceIdsPrimary.buttonsButton;
        // findChildViewById returns null when no descendant carries the id, and each check below
        // relies on that.
        Button button = ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = ResourceIdsPrimary.buttonsFirstText;
            TextView firstText = ViewBindings.findChildViewById(view, id);
            if (firstText != null) {
                id = ResourceIdsPrimary.buttonsSecondText;
                TextView secondText = ViewBindings.findChildViewById(view, id);
                if (secondText != null) {
                    return new ButtonsBinding(contentLayout, contentLayout, button, firstText, secondText);
                }
            }
        }
        // id still holds the last id tried, so the message names the first missing child in lookup
        // order. For example, with the button present but firstText absent, id was last set to
        // buttonsFirstText and secondText is never looked up.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

}
