/*
 * Gives typed access to a text input and two buttons in a LinearLayout-rooted layout. inflate
 * creates it from R.layout.view_input_buttons without attaching, optionally adds it to the parent,
 * then calls bind. bind finds the input, the primary button and the alternate button in turn.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class InputButtonsBinding implements ViewBinding {

    private final LinearLayout root;
    public final EditText input;
    public final Button primaryButton;
    public final Button secondaryButton;

    private InputButtonsBinding(
            @NonNull LinearLayout root,
            @NonNull EditText input,
            @NonNull Button primaryButton,
            @NonNull Button secondaryButton) {

        this.root = root;
        this.input = input;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @NonNull
    public static InputButtonsBinding bind(@NonNull View rootView) {
        // id is overwritten before each required lookup, so the exception below names whichever of
        // input, primary_button or alternate_button first came back null.
        int id = R.id.input;
        // A child with the input id that is not an EditText fails this cast with
        // ClassCastException rather than the missing-view error.
        EditText input = (EditText) ViewBindings.findChildViewById(rootView, id);
        if (input != null) {
            id = R.id.primary_button;
            Button primaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (primaryButton != null) {
                // The view with the alternate_button id is exposed under the field name
                // secondaryButton.
                id = R.id.alternate_button;
                Button secondaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
                if (secondaryButton != null) {
                    return new InputButtonsBinding((LinearLayout) rootView, input, primaryButton, secondaryButton);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static InputButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View v = inflater.inflate(R.layout.view_input_buttons, parent, false);
        if (attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
