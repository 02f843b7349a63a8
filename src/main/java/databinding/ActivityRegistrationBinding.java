/*
 * Binds the views of the activity_club_registration layout into an immutable holder whose root is
 * a CoordinatorLayout. Its only inflate builds the tree without a parent and passes the root to
 * bind. bind finds the eight required children by id, in field order. At the first one missing, it
 * throws a NullPointerException carrying that id's resource name. There is no inflate overload
 * that takes a parent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.draveria.android.R;

/**
 * Holds the views of the Club registration screen's layout (activity_club_registration): the form,
 * the terms toggle, the register button and its progress. All fields are set once in the constructor.
 */
public final class ActivityRegistrationBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind requires it to be a CoordinatorLayout.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final TextInputEditText emailInput;

    @NonNull
    public final TextInputLayout emailLayout;

    @NonNull
    public final TextInputEditText passwordInput;

    @NonNull
    public final TextInputLayout passwordLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Button registerButton;

    @NonNull
    public final SwitchCompat termsSwitch;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private, so only bind creates instances, once all of its lookups have succeeded.
     */
    private ActivityRegistrationBinding(@NonNull CoordinatorLayout rootView,
            @NonNull TextInputEditText emailInput, @NonNull TextInputLayout emailLayout,
            @NonNull TextInputEditText passwordInput, @NonNull TextInputLayout passwordLayout,
            @NonNull ProgressBar progressBar, @NonNull Button registerButton,
            @NonNull SwitchCompat termsSwitch, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
        this.progressBar = progressBar;
        this.registerButton = registerButton;
        this.termsSwitch = termsSwitch;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is created without the layout params that its layout_
        // attributes would give it inside a container.
        View root = inflater.inflate(R.layout.activity_club_registration, null, false);
        return bind(root);
    }

    /**
     * Reports only the first missing id, in the order the lookups run; all eight views must be
     * present for a binding to be returned.
     */
    @NonNull
    public static ActivityRegistrationBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            // id is updated before each lookup, so a break leaves it on the view that was not
            // found.
            id = R.id.email_input;
            TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }

            id = R.id.email_layout;
            TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailLayout == null) {
                break missingId;
            }

            id = R.id.password_input;
            TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }

            id = R.id.password_layout;
            TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
            if (passwordLayout == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.register_button;
            Button registerButton = ViewBindings.findChildViewById(rootView, id);
            if (registerButton == null) {
                break missingId;
            }

            id = R.id.terms_switch;
            SwitchCompat termsSwitch = ViewBindings.findChildViewById(rootView, id);
            if (termsSwitch == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when every lookup has succeeded; the cast throws ClassCastException if
            // the root is not a CoordinatorLayout.
            return new ActivityRegistrationBinding((CoordinatorLayout) rootView, emailInput,
                    emailLayout, passwordInput, passwordLayout, progressBar, registerButton,
                    termsSwitch, toolbar);
        }
        // getResourceName gives the full package:type/entry name, e.g. the one for the
        // terms_switch id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
