/*
 * Collects a button and two text views from an already inflated constraint layout into public
 * final fields, so callers get typed references without repeated lookups. The static bind method
 * is the only way to build an instance, and it throws if any required child is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.campaign2.ResourceIdsPrimary;

/**
 * View binding for a constraint layout with a button and two texts.
 */
public final class ButtonBinding implements ViewBinding {

    private final ConstraintLayout rootLayout;

    public final Button actionButton;
    public final TextView firstLabel;
    public final TextView secondLabel;

    private ButtonBinding(ConstraintLayout root, Button btn, TextView header, TextView description) {
        this.rootLayout = root;
        this.actionButton = btn;
        this.firstLabel = header;
        this.secondLabel = description;
    }

    /**
     * Each lookup runs only after the previous view was found, and id is reassigned just before
     * each one, so on failure it names the first missing view. For example, a found button with no
     * first label leaves id at buttonFirstLabel.
     */
    public static ButtonBinding bind(View rootView) {
        int id;
        id = ResourceIdsPrimary.buttonAction;
        Button btn = ViewBindings.findChildViewById(rootView, id);
        if (btn != null) {
            id = ResourceIdsPrimary.buttonFirstLabel;
            TextView header = ViewBindings.findChildViewById(rootView, id);
            if (header != null) {
                id = ResourceIdsPrimary.buttonSecondLabel;
                TextView description = ViewBindings.findChildViewById(rootView, id);
                if (description != null) {
                    return new ButtonBinding(
                            (ConstraintLayout) rootView,
                            btn,
                            header,
                            description);
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
