/*
 * Gives typed access to five child views of a divider row. inflate adds the layout's views
 * straight into the given parent and then binds the parent itself, so getRoot returns that parent
 * rather than a view created by the inflation. bind checks the five IDs in a fixed order and
 * throws NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.campaign2.ResourceIdsPrimary;
import app.campaign2.ResourceIdsTertiary;

public final class DividerRowBinding implements ViewBinding {
    public final View bottomBlank;
    public final TextView bottomLabel;
    public final View bottomSpacer;
    public final TextView bottomValue;
    private final View rootView;
    public final TextView topLabel;

    private DividerRowBinding(View rootView, TextView bottomLabel, View bottomBlank, View bottomSpacer, TextView bottomValue, TextView topLabel) {
        this.rootView = rootView;
        this.bottomLabel = bottomLabel;
        this.bottomBlank = bottomBlank;
        this.bottomSpacer = bottomSpacer;
        this.bottomValue = bottomValue;
        this.topLabel = topLabel;
    }

    /**
     * The root is kept as a plain View, so no cast can fail here.
     */
    public static DividerRowBinding bind(View rootView) {
        View findChildViewById;
        int i = ResourceIdsPrimary.rowBottomLabel;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
        // The blank view's ID is assigned to i inside the condition, so if only that view is
        // missing the message still names rowBottomBlank. If the label is missing,
        // short-circuiting skips the assignment and leaves i at rowBottomLabel.
        if (textView != null && (findChildViewById = ViewBindings.findChildViewById(rootView, (i = ResourceIdsPrimary.rowBottomBlank))) != null) {
            i = ResourceIdsPrimary.rowBottomSpacer;
            View findChildViewById3 = ViewBindings.findChildViewById(rootView, i);
            if (findChildViewById3 != null) {
                i = ResourceIdsPrimary.rowBottomValue;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (textView2 != null) {
                    i = ResourceIdsPrimary.rowTopLabel;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, i);
                    if (textView3 != null) {
                        return new DividerRowBinding(rootView, textView, findChildViewById, findChildViewById3, textView2, textView3);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    public static DividerRowBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // parent is mandatory because the views are inflated into it and it becomes the binding's
        // root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(ResourceIdsTertiary.dividerRow, parent);
        return bind(parent);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
