/*
 * Binds a form laid out under a NestedScrollView root. It holds two TextInputLayouts with their
 * edit fields, two includes bound through ImageTextBinding and NewsletterBinding, an inner
 * ConstraintLayout, a button, a progress bar, a button row and several text views. inflate
 * inflates detached, optionally attaches, then calls bind. bind looks up fifteen views in a fixed
 * order, binds each include as soon as its root is found, and throws on the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import app.ui.util.IdRes;
import app.ui.util.LayoutIds;

public final class TextInputExtendedBinding implements ViewBinding {
    @NonNull
    public final AppCompatEditText inputField;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final ImageTextBinding helperBinding;

    @NonNull
    public final NewsletterBinding optionsBinding;

    @NonNull
    public final AppCompatEditText secondInputField;

    @NonNull
    public final TextInputLayout secondInputLayout;

    /**
     * A looked-up child found under IdRes.extendedContent, not the root. The root here is the
     * NestedScrollView returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LinearLayout buttonRow;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView hintView;

    @NonNull
    public final TextView statusView;

    @NonNull
    public final TextView footerView;

    @NonNull
    private final NestedScrollView rootView;

    /**
     * Parameters follow bind's lookup order. Four TextViews, two AppCompatEditTexts and two
     * TextInputLayouts share types, so a swapped argument compiles and binds the wrong view
     * unnoticed.
     */
    private TextInputExtendedBinding(@NonNull NestedScrollView rootView,
            @NonNull TextView titleView, @NonNull View dividerView,
            @NonNull AppCompatEditText inputField, @NonNull TextInputLayout inputLayout,
            @NonNull ImageTextBinding helperBinding, @NonNull TextView hintView,
            @NonNull NewsletterBinding optionsBinding,
            @NonNull AppCompatEditText secondInputField, @NonNull TextInputLayout secondInputLayout,
            @NonNull ConstraintLayout contentLayout, @NonNull Button submitButton,
            @NonNull ProgressBar progressBar, @NonNull LinearLayout buttonRow,
            @NonNull TextView statusView, @NonNull TextView footerView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.dividerView = dividerView;
        this.inputField = inputField;
        this.inputLayout = inputLayout;
        this.helperBinding = helperBinding;
        this.hintView = hintView;
        this.optionsBinding = optionsBinding;
        this.secondInputField = secondInputField;
        this.secondInputLayout = secondInputLayout;
        this.contentLayout = contentLayout;
        this.submitButton = submitButton;
        this.progressBar = progressBar;
        this.buttonRow = buttonRow;
        this.statusView = statusView;
        this.footerView = footerView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static TextInputExtendedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. With attachToParent true it must be non-null for
        // addView.
        View root = inflater.inflate(LayoutIds.textInputExtended, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextInputExtendedBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The layout must contain every ID looked up below. The first absent one ends the
            // block and is named in the exception.
            id = IdRes.formLabel;
            TextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            id = IdRes.separator;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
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
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }
            // ImageTextBinding.bind works on the include's root. It can throw its own error for an
            // ID inside that include before the lookups below run.
            ImageTextBinding view2 = ImageTextBinding.bind(view);

            id = IdRes.submitAction;
            // Looked up as a TextView and later stored in hintView. The cast only requires a
            // TextView, so a Button under this ID also passes.
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = IdRes.optionsInclude;
            View view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }
            // NewsletterBinding.bind runs on the second include's root. A missing ID inside it
            // stops binding here, with that include's own error.
            NewsletterBinding view4 = NewsletterBinding.bind(view3);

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

            id = IdRes.extendedContent;
            ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout2 == null) {
                break missingId;
            }

            id = IdRes.secondaryAction;
            // The Button found under IdRes.secondaryAction is what the constructor stores as
            // submitButton.
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = IdRes.extendedProgress;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = IdRes.buttonRow;
            LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout2 == null) {
                break missingId;
            }

            id = IdRes.statusText;
            TextView textView5 = ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            id = IdRes.footerText;
            TextView textView6 = ViewBindings.findChildViewById(rootView, id);
            if (textView6 == null) {
                break missingId;
            }

            // Arguments match the constructor's parameters one for one. The root is cast to
            // NestedScrollView, so any other root type fails here with ClassCastException after
            // all lookups pass.
            return new TextInputExtendedBinding((NestedScrollView) rootView, textView1, view1, editText1, textInputLayout, view2, textView2, view4, editText2, textInputLayout2, constraintLayout2, button, progressBar, linearLayout2, textView5, textView6);
        }
        // The failing ID's resource name goes into the message. getResourceName itself throws if
        // the ID is unknown to the resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
