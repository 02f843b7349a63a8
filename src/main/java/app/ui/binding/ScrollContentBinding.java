/*
 * Gives typed access to a ConstraintLayout-rooted layout with an optional NestedScrollView, an
 * image, a title, a subtitle and a caption. inflate builds the tree, attaches it on request, and
 * passes its root to bind. bind requires four of the five children and throws NullPointerException
 * naming the first required ID it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.campaign2.ResourceIdsPrimary;
import app.campaign2.ResourceIdsTertiary;

public final class ScrollContentBinding implements ViewBinding {
    public final TextView caption;
    /**
     * content and rootView refer to the same ConstraintLayout object.
     */
    public final ConstraintLayout content;
    public final ImageView image;
    /**
     * Callers must check this field for null before using it.
     */
    public final NestedScrollView scrollView;
    public final TextView subtitle;
    public final TextView title;
    private final ConstraintLayout rootView;

    private ScrollContentBinding(ConstraintLayout rootView, NestedScrollView scrollView, ImageView image, TextView title, ConstraintLayout content, TextView subtitle, TextView caption) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.image = image;
        this.title = title;
        this.content = content;
        this.subtitle = subtitle;
        this.caption = caption;
    }

    public static ScrollContentBinding bind(View rootView) {
        // The scroll view is optional, so it may be null
        NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, ResourceIdsPrimary.contentScroll);
        // i only starts tracking IDs after the scroll lookup, so the scroll view can never be
        // named in the exception.
        int i = ResourceIdsPrimary.contentImage;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, i);
        if (imageView != null) {
            i = ResourceIdsPrimary.contentTitle;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (textView != null) {
                // The root is cast after the image and title are found. A root that is not a
                // ConstraintLayout then throws ClassCastException before subtitle and caption are
                // checked.
                ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                i = ResourceIdsPrimary.contentSubtitle;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (textView2 != null) {
                    i = ResourceIdsPrimary.contentCaption;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, i);
                    if (textView3 != null) {
                        // The one root object is passed as both root and content, with the
                        // possibly null scroll view second.
                        return new ScrollContentBinding(constraintLayout, nestedScrollView, imageView, textView, constraintLayout, textView2, textView3);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    public static ScrollContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so bind sees the new root. A null parent with
        // attachToParent true would fail at addView.
        View root = inflater.inflate(ResourceIdsTertiary.scrollContent, parent, false);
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
