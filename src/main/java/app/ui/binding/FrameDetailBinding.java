/*
 * Binds a constraint layout holding two frame layouts, an image, a title text and a guideline,
 * storing each child and the root in final fields. bind looks up the five children in order and
 * creates the binding only when all exist; otherwise it throws with the first missing id. The root
 * appears twice: as rootLayout for getRoot and as the public contentLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.campaign2.ResourceIdsPrimary;

/**
 * View binding for a constraint layout with two frames, an image, a text
 * and a guideline.
 */
public final class FrameDetailBinding implements ViewBinding {

    private final ConstraintLayout rootLayout;

    public final FrameLayout frameFirst;
    public final ImageView image;
    public final TextView title;
    public final FrameLayout frameSecond;
    /**
     * A guideline is an invisible ConstraintLayout helper that other children are positioned
     * against; moving it, for example with setGuidelinePercent, shifts every view constrained to
     * it.
     */
    public final Guideline guideline;
    public final ConstraintLayout contentLayout;

    private FrameDetailBinding(
            ConstraintLayout root,
            FrameLayout wrapperFrame,
            ImageView image,
            TextView text,
            FrameLayout shadow,
            Guideline guide,
            ConstraintLayout main) {
        this.rootLayout = root;
        this.frameFirst = wrapperFrame;
        this.image = image;
        this.title = text;
        this.frameSecond = shadow;
        this.guideline = guide;
        this.contentLayout = main;
    }

    /**
     * id is reassigned before each lookup, so the exception names the first absent child. For
     * instance, with both frames and the image present but no title, the message names
     * frameDetailTitle and the later lookups never run.
     */
    public static FrameDetailBinding bind(View rootView) {
        int id;
        id = ResourceIdsPrimary.frameDetailFrameFirst;
        FrameLayout wrapperFrame = ViewBindings.findChildViewById(rootView, id);
        if (wrapperFrame != null) {
            id = ResourceIdsPrimary.frameDetailImage;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image != null) {
                id = ResourceIdsPrimary.frameDetailTitle;
                TextView text = ViewBindings.findChildViewById(rootView, id);
                if (text != null) {
                    id = ResourceIdsPrimary.frameDetailFrameSecond;
                    FrameLayout shadow = ViewBindings.findChildViewById(rootView, id);
                    if (shadow != null) {
                        id = ResourceIdsPrimary.frameDetailGuideline;
                        Guideline guide = ViewBindings.findChildViewById(rootView, id);
                        if (guide != null) {
                            // The same root is cast twice, once for rootLayout and once for
                            // contentLayout, so both fields refer to one view.
                            return new FrameDetailBinding(
                                    (ConstraintLayout) rootView,
                                    wrapperFrame,
                                    image,
                                    text,
                                    shadow,
                                    guide,
                                    (ConstraintLayout) rootView);
                        }
                    }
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
