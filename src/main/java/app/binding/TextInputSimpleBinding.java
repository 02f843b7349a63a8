/*
 * Binds a small NestedScrollView form: a label, an edit field, its TextInputLayout, a submit
 * action and a footer text. bind looks up those five views in order and throws naming the first
 * one absent. inflate inflates detached, optionally attaches to parent, and delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import app.ui.util.IdRes;
import app.ui.util.LayoutIds;

public final class TextInputSimpleBinding implements ViewBinding {
    @NonNull
    public final AppCompatEditText inputField;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final TextView submitAction;

    @NonNull
    public final TextView footerView;

    @NonNull
    private final NestedScrollView rootView;

    /**
     * labelView, submitAction and footerView share a type and are passed by position. A swap
     * compiles, so keep the order bind() uses.
     */
    private TextInputSimpleBinding(@NonNull NestedScrollView rootView,
            @NonNull TextView labelView, @NonNull AppCompatEditText inputField,
            @NonNull TextInputLayout inputLayout, @NonNull TextView submitAction,
            @NonNull TextView footerView) {
        this.rootView = rootView;
        this.labelView = labelView;
        this.inputField = inputField;
        this.inputLayout = inputLayout;
        this.submitAction = submitAction;
        this.footerView = footerView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static TextInputSimpleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only, and must be non-null when attachToParent is true.
        View root = inflater.inflate(LayoutIds.textInputSimple, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextInputSimpleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before each lookup so a break leaves it naming the missing view for the
            // exception below.
            id = IdRes.formLabel;
            TextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            // The edit field is found under IdRes.editField, not IdRes.inputField as in the other
            // two input bindings, so this layout must use that ID.
            id = IdRes.editField;
            AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = IdRes.inputLayout;
            // Found separately from the edit field. Nothing here checks that the edit field
            // actually sits inside this TextInputLayout.
            TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayout == null) {
                break missingId;
            }

            id = IdRes.submitAction;
            // submitAction only needs to be a TextView here.
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = IdRes.footerText;
            TextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            // rootView must be a NestedScrollView. Another root type throws ClassCastException at
            // this cast, after all five lookups have passed.
            return new TextInputSimpleBinding((NestedScrollView) rootView, textView1, editText, textInputLayout, textView3, textView4);
        }
        // getResourceName converts the failing ID for the message. It throws
        // Resources.NotFoundException if the ID is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
