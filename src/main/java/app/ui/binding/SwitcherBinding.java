/*
 * Binds a ViewSwitcher root and the title, subtitle, divider, caption, icon and four numbered
 * texts found beneath it. Only bind is offered, so the root must already exist. bind looks nine
 * children up by id in a fixed order and casts the root once to ViewSwitcher. It uses that single
 * reference for both rootView and the public viewSwitcher field, then builds the instance. A
 * missing child ends in a NullPointerException naming the first absent id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.campaign2.ResourceIdsPrimary;

public final class SwitcherBinding implements ViewBinding{

    @NonNull
    private final ViewSwitcher rootView;
    @NonNull
    public final View divider;
    /**
     * Filled from the view with the descriptionText id.
     */
    @NonNull
    public final TextView captionText;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView fourthText;
    /**
     * Filled from the view with the switcherIconImage id, not the iconImage id used by another
     * binding in this package.
     */
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ViewSwitcher viewSwitcher;

    /**
     * Parameters follow bind's lookup order, and rootView and viewSwitcher receive the same
     * object.
     */
    private SwitcherBinding(@NonNull ViewSwitcher rootView,
                             @NonNull TextView titleText,
                             @NonNull TextView subtitleText,
                             @NonNull View divider,
                             @NonNull TextView captionText,
                             @NonNull ImageView iconImage,
                             @NonNull ViewSwitcher viewSwitcher,
                             @NonNull TextView firstText,
                             @NonNull TextView secondText,
                             @NonNull TextView thirdText,
                             @NonNull TextView fourthText) {
        this.rootView = rootView;
        this.divider = divider;
        this.captionText = captionText;
        this.firstText = firstText;
        this.fourthText = fourthText;
        this.iconImage = iconImage;
        this.secondText = secondText;
        this.subtitleText = subtitleText;
        this.thirdText = thirdText;
        this.titleText = titleText;
        this.viewSwitcher = viewSwitcher;
    }

    @Override
    @NonNull
    public ViewSwitcher getRoot() {
        return rootView;
    }

    @NonNull
    public static SwitcherBinding bind(@NonNull View rootView) {
        int id;
        // Left early with the id of the first required view that is missing.
        missingId: {
            id = ResourceIdsPrimary.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = ResourceIdsPrimary.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = ResourceIdsPrimary.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            // The caption field takes the view registered under descriptionText, so a layout has
            // to give its caption that id.
            id = ResourceIdsPrimary.descriptionText;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }
            id = ResourceIdsPrimary.switcherIconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }
            // Cast without a lookup, after five children were found. A root that is not a
            // ViewSwitcher throws ClassCastException here rather than the missing-view error.
            ViewSwitcher viewSwitcher = (ViewSwitcher) rootView;
            // The four numbered texts are all searched from the root, so they are found whichever
            // of the switcher's children holds them.
            id = ResourceIdsPrimary.firstText;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }
            id = ResourceIdsPrimary.secondText;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }
            id = ResourceIdsPrimary.thirdText;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }
            id = ResourceIdsPrimary.fourthText;
            TextView fourthText = ViewBindings.findChildViewById(rootView, id);
            if (fourthText == null) {
                break missingId;
            }

            // The one cast result fills both rootView and viewSwitcher, so getRoot and
            // viewSwitcher return the same view.
            return new SwitcherBinding(viewSwitcher, titleText, subtitleText, divider, captionText,
                    iconImage, viewSwitcher, firstText, secondText, thirdText, fourthText);
        }
        // Names the first missing child in lookup order. With only fourthText absent, eight
        // lookups pass and id arrives set to fourthText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
