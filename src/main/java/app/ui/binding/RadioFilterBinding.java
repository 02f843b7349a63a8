/*
 * Binds a ConstraintLayout panel with a close button, a radio group of three Material radio
 * buttons and a summary text. The three-argument inflate loads the layout and passes its root to
 * bind. bind looks up six children in a fixed order and builds the instance only when all are
 * present. Otherwise it throws a NullPointerException with the resource name of the first missing
 * id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;

import app.campaign2.ResourceIdsPrimary;
import app.campaign2.ResourceIdsTertiary;

public final class RadioFilterBinding implements ViewBinding{

    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final MaterialRadioButton firstOption;
    /**
     * Stored beside the three option fields. The buttons are found separately rather than read
     * from the group.
     */
    @NonNull
    public final RadioGroup optionGroup;
    @NonNull
    public final MaterialRadioButton secondOption;
    @NonNull
    public final TextView summaryText;
    @NonNull
    public final MaterialRadioButton thirdOption;

    /**
     * Parameters follow bind's lookup order, with optionGroup ahead of the options, unlike the
     * field order.
     */
    private RadioFilterBinding(@NonNull ConstraintLayout rootView,
                                @NonNull ImageButton closeButton,
                                @NonNull RadioGroup optionGroup,
                                @NonNull MaterialRadioButton firstOption,
                                @NonNull MaterialRadioButton secondOption,
                                @NonNull MaterialRadioButton thirdOption,
                                @NonNull TextView summaryText) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.firstOption = firstOption;
        this.optionGroup = optionGroup;
        this.secondOption = secondOption;
        this.summaryText = summaryText;
        this.thirdOption = thirdOption;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The parent may be null (a dialog gets none in onCreateView), and there is no overload without one.
     */
    @NonNull
    public static RadioFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false in this call, so the parent, when present, only lends layout
        // parameters. attachToParent true goes through addView and therefore needs a parent.
        View root = inflater.inflate(ResourceIdsTertiary.radioFilter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RadioFilterBinding bind(@NonNull View rootView) {
        // After a break this still holds the id that was being looked up, which is what the error
        // reports.
        int id;
        // Left early with the id of the first required view that is missing.
        missingId: {
            id = ResourceIdsPrimary.closeButton;
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = ResourceIdsPrimary.optionGroup;
            RadioGroup optionGroup = ViewBindings.findChildViewById(rootView, id);
            if (optionGroup == null) {
                break missingId;
            }
            // Each option is searched from the root, not from inside optionGroup, so bind does not
            // check that the buttons sit in the group.
            id = ResourceIdsPrimary.firstOption;
            MaterialRadioButton firstOption = ViewBindings.findChildViewById(rootView, id);
            if (firstOption == null) {
                break missingId;
            }
            id = ResourceIdsPrimary.secondOption;
            MaterialRadioButton secondOption = ViewBindings.findChildViewById(rootView, id);
            if (secondOption == null) {
                break missingId;
            }
            id = ResourceIdsPrimary.thirdOption;
            MaterialRadioButton thirdOption = ViewBindings.findChildViewById(rootView, id);
            if (thirdOption == null) {
                break missingId;
            }
            id = ResourceIdsPrimary.summaryText;
            TextView summaryText = ViewBindings.findChildViewById(rootView, id);
            if (summaryText == null) {
                break missingId;
            }

            // The root is cast only after all six lookups succeed, so a missing child is reported
            // before a root of the wrong type.
            return new RadioFilterBinding((ConstraintLayout) rootView, closeButton, optionGroup,
                    firstOption, secondOption, thirdOption, summaryText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
