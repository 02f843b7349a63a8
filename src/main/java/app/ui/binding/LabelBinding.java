/*
 * Gives typed access to the text view of a LinearLayout-rooted label. GuidelineLayoutBinding
 * builds one of these from its guidelineLabel child. There is no inflate, so callers bind a view
 * that already exists.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.campaign2.ResourceIdsPrimary;

public final class LabelBinding implements ViewBinding {
    /**
     * Same object as rootView, exposed under a second name.
     */
    public final LinearLayout container;
    public final TextView label;
    private final LinearLayout rootView;

    private LabelBinding(LinearLayout rootView, TextView label, LinearLayout container) {
        this.rootView = rootView;
        this.label = label;
        this.container = container;
    }

    public static LabelBinding bind(View rootView) {
        int i = ResourceIdsPrimary.labelText;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
        if (textView != null) {
            // The cast happens only after labelText is found, and the one root object fills both
            // root and container.
            LinearLayout linearLayout = (LinearLayout) rootView;
            return new LabelBinding(linearLayout, textView, linearLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
