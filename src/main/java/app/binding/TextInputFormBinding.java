/*
 * Binds a NestedScrollView form with a label, two TextInputLayouts and their edit fields, an
 * ImageTextBinding include, an error text, an inner ConstraintLayout, a button, a progress bar, an
 * actions layout and two more text views. inflate inflates detached, optionally attaches, and
 * delegates to bind. bind finds thirteen views in order, binds the include when its root is found,
 * and throws on the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import app.ui.util.IdRes;
import app.ui.util.LayoutIds;

public final class TextInputFormBinding implements ViewBinding {
    @NonNull
    public final AppCompatEditText inputField;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final ImageTextBinding helperBinding;

    @NonNull
    public final TextView errorView;

    /**
     * Found under IdRes.formContent rather than being the root, which is the NestedScrollView.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LinearLayoutCompat actionsLayout;

    @NonNull
    public final AppCompatEditText secondInputField;

    @NonNull
    public final TextInputLayout secondInputLayout;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final TextView hintView;

    @NonNull
    public final TextView footerView;

    @NonNull
    private final NestedScrollView rootView;

    /**
     * Parameters follow bind's lookup order, not the field order. Four TextViews and the two
     * edit-field and input-layout pairs share types, so a swap compiles and binds the wrong view.
     */
    private TextInputFormBinding(@NonNull NestedScrollView rootView,
            @NonNull TextView labelView, @NonNull AppCompatEditText inputField,
            @NonNull TextInputLayout inputLayout, @NonNull ImageTextBinding helperBinding,
            @NonNull TextView errorView, @NonNull ConstraintLayout contentLayout,
            @NonNull Button submitButton, @NonNull ProgressBar progressBar,
            @NonNull LinearLayoutCompat actionsLayout,
            @NonNull AppCompatEditText secondInputField, @NonNull TextInputLayout secondInputLayout,
            @NonNull TextView hintView, @NonNull TextView footerView) {
        this.rootView = rootView;
        this.labelView = labelView;
        this.inputField = inputField;
        this.inputLayout = inputLayout;
        this.helperBinding = helperBinding;
        this.errorView = errorView;
        this.contentLayout = contentLayout;
        this.submitButton = submitButton;
        this.progressBar = progressBar;
        this.actionsLayout = actionsLayout;
        this.secondInputField = secondInputField;
        this.secondInputLayout = secondInputLayout;
        this.hintView = hintView;
        this.footerView = footerView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static TextInputFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only, and must be non-null when attachToParent is true.
        View root = inflater.inflate(LayoutIds.textInputForm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextInputFormBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is assigned before each lookup so that, after a break, it names the view that was
            // missing.
            id = IdRes.formLabel;
            TextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            id = IdRes.inputField;
            AppCompatEditText editText1 = ViewBindings.findChildViewById(rootView, id);
            if (editText1 == null) {
                break missingId;
            }

            id = IdRes.inputLayout;
            TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayout == null) {
                break missingId;
            }

            id = IdRes.helperInclude;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }
            // ImageTextBinding.bind runs on the include's root and can throw for an ID inside that
            // include before the remaining lookups.
            ImageTextBinding view = ImageTextBinding.bind(view2);

            id = IdRes.errorText;
            TextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = IdRes.formContent;
            ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout2 == null) {
                break missingId;
            }

            id = IdRes.submitAction;
            // Here IdRes.submitAction must resolve to a Button, while TextInputExtendedBinding
            // accepts any TextView under the same ID. A layout whose view is a plain TextView
            // fails this cast.
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = IdRes.formProgress;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = IdRes.actionsLayout;
            LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutCompat == null) {
                break missingId;
            }

            id = IdRes.secondInputField;
            AppCompatEditText editText2 = ViewBindings.findChildViewById(rootView, id);
            if (editText2 == null) {
                break missingId;
            }

            id = IdRes.secondInputLayout;
            TextInputLayout textInputLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayout2 == null) {
                break missingId;
            }

            id = IdRes.secondaryAction;
            // The TextView under IdRes.secondaryAction ends up in hintView through the
            // constructor's parameter order.
            TextView textView5 = ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            id = IdRes.footerText;
            TextView textView6 = ViewBindings.findChildViewById(rootView, id);
            if (textView6 == null) {
                break missingId;
            }

            // The root must be a NestedScrollView, or this cast throws ClassCastException after
            // every lookup has succeeded.
            return new TextInputFormBinding((NestedScrollView) rootView, textView1, editText1,
                    textInputLayout, view, textView4, constraintLayout2, button, progressBar, linearLayoutCompat, editText2, textInputLayout2, textView5, textView6);
        }
        // The failing ID's resource name is appended to the message. An ID missing from the
        // resources makes getResourceName throw instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
