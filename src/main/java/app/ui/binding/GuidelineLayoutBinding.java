/*
 * Gives typed access to a ConstraintLayout-rooted layout with an image, a caption, three
 * Guidelines and an embedded label. bind finds the label's container view by ID and delegates to
 * LabelBinding.bind, so that nested binding does the label lookup. inflate builds the tree,
 * optionally attaches it, and hands the root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.campaign2.ResourceIdsPrimary;
import app.campaign2.ResourceIdsTertiary;

public final class GuidelineLayoutBinding implements ViewBinding {
    public final TextView caption;
    /**
     * content refers to the same ConstraintLayout object as rootView.
     */
    public final ConstraintLayout content;
    public final Guideline guidelineBottom;
    public final Guideline guidelineLeft;
    public final Guideline guidelineRight;
    public final ImageView image;
    /**
     * Nested binding for the child at guidelineLabel. Its own root is that child, not this
     * layout's root.
     */
    public final LabelBinding inner;
    private final ConstraintLayout rootView;

    private GuidelineLayoutBinding(ConstraintLayout rootView, ImageView image, LabelBinding inner, ConstraintLayout content, Guideline guidelineLeft, Guideline guidelineRight, TextView caption, Guideline guidelineBottom) {
        this.rootView = rootView;
        this.image = image;
        this.inner = inner;
        this.content = content;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.caption = caption;
        this.guidelineBottom = guidelineBottom;
    }

    /**
     * Lookups run in the order image, label, left, right, caption, bottom. i follows them, so the
     * NullPointerException names the first missing ID.
     */
    public static GuidelineLayoutBinding bind(View rootView) {
        int i = ResourceIdsPrimary.guidelineImage;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, i);
        if (imageView != null) {
            i = ResourceIdsPrimary.guidelineLabel;
            View findChildViewById = ViewBindings.findChildViewById(rootView, i);
            if (findChildViewById != null) {
                // LabelBinding.bind can throw its own NullPointerException naming labelText,
                // before the remaining IDs here are checked.
                LabelBinding bind = LabelBinding.bind(findChildViewById);
                // The root is cast once the label is bound. It is passed twice below, as both root
                // and content.
                ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                i = ResourceIdsPrimary.guidelineLeft;
                Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, i);
                if (guideline != null) {
                    i = ResourceIdsPrimary.guidelineRight;
                    Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView, i);
                    if (guideline2 != null) {
                        i = ResourceIdsPrimary.guidelineCaption;
                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
                        if (textView != null) {
                            i = ResourceIdsPrimary.guidelineBottom;
                            Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(rootView, i);
                            if (guideline3 != null) {
                                return new GuidelineLayoutBinding(constraintLayout, imageView, bind, constraintLayout, guideline, guideline2, textView, guideline3);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    public static GuidelineLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind receives the inflated root. Attaching it afterwards
        // requires a non-null parent.
        View root = inflater.inflate(ResourceIdsTertiary.guidelineLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
