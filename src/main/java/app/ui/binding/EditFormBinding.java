/*
 * Gives typed access to three EditText fields of a form rooted in a LinearLayout. Either inflate
 * overload produces the root view and passes it to bind. bind resolves formFirstInput,
 * formMerchandise and formThirdInput in that order and throws NullPointerException naming the
 * first absent ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.campaign2.ResourceIdsPrimary;
import app.campaign2.ResourceIdsTertiary;

public final class EditFormBinding implements ViewBinding {
    public final EditText firstInput;
    public final EditText merchandise;
    private final LinearLayout rootView;
    public final EditText thirdInput;

    private EditFormBinding(LinearLayout rootView, EditText firstInput, EditText merchandise, EditText thirdInput) {
        this.rootView = rootView;
        this.firstInput = firstInput;
        this.merchandise = merchandise;
        this.thirdInput = thirdInput;
    }

    /**
     * The root is cast to LinearLayout only after all three inputs are found, so another root type
     * then fails with ClassCastException.
     */
    public static EditFormBinding bind(View rootView) {
        int i = ResourceIdsPrimary.formFirstInput;
        EditText editText = (EditText) ViewBindings.findChildViewById(rootView, i);
        if (editText != null) {
            i = ResourceIdsPrimary.formMerchandise;
            EditText editText2 = (EditText) ViewBindings.findChildViewById(rootView, i);
            if (editText2 != null) {
                i = ResourceIdsPrimary.formThirdInput;
                EditText editText3 = (EditText) ViewBindings.findChildViewById(rootView, i);
                if (editText3 != null) {
                    return new EditFormBinding((LinearLayout) rootView, editText, editText2, editText3);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    /**
     * Inflates with no parent and without attaching, so no layout params are generated for the
     * root from a parent.
     */
    public static EditFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EditFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated root, not the parent, reaches bind. parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(ResourceIdsTertiary.editForm, parent, false);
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
