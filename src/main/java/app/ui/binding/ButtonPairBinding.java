/*
 * Gives typed access to the two buttons of a layout rooted in a LinearLayout. inflate builds the
 * view tree and passes its root to bind. bind looks up each button by ID in turn and throws
 * NullPointerException naming the first ID it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.campaign2.ResourceIdsPrimary;
import app.campaign2.ResourceIdsTertiary;

public final class ButtonPairBinding implements ViewBinding {
    public final Button buttonPrimary;
    public final Button buttonSecondary;
    private final LinearLayout rootView;

    private ButtonPairBinding(LinearLayout rootView, Button buttonPrimary, Button buttonSecondary) {
        this.rootView = rootView;
        this.buttonPrimary = buttonPrimary;
        this.buttonSecondary = buttonSecondary;
    }

    /**
     * i is set before each lookup, so on failure it names the missing view. For example, if
     * buttonPrimary is found but buttonSecondary is absent, the message reports buttonSecondary.
     */
    public static ButtonPairBinding bind(View rootView) {
        int i = ResourceIdsPrimary.buttonPrimary;
        Button button = (Button) ViewBindings.findChildViewById(rootView, i);
        if (button != null) {
            i = ResourceIdsPrimary.buttonSecondary;
            Button button2 = (Button) ViewBindings.findChildViewById(rootView, i);
            if (button2 != null) {
                return new ButtonPairBinding((LinearLayout) rootView, button, button2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    public static ButtonPairBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root for bind. Attaching it
        // by hand afterwards needs a non-null parent.
        View root = inflater.inflate(ResourceIdsTertiary.buttonPair, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
