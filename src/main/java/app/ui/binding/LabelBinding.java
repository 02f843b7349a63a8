package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.campaign2.ResourceIdsPrimary;

public final class LabelBinding implements ViewBinding {
    public final LinearLayout container;
    public final TextView label;
    private final LinearLayout rootView;

    private LabelBinding(LinearLayout rootView2, TextView label2, LinearLayout container2) {
        this.rootView = rootView2;
        this.label = label2;
        this.container = container2;
    }

    /**
     * Only the label is required. The root is both rootView and container and must be a
     * LinearLayout. GuidelineLayoutBinding binds its nested label view through this method.
     */
    public static LabelBinding bind(View rootView2) {
        int i = ResourceIdsPrimary.labelText;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView2, i);
        if (textView != null) {
            LinearLayout linearLayout = (LinearLayout) rootView2;
            return new LabelBinding(linearLayout, textView, linearLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
