/*
 * Binds the views of the activity_login layout into one immutable holder. inflate builds the view
 * tree from that layout, adds it to a parent if asked, and passes the root to bind. bind looks up
 * each required child by id and binds the included banner through
 * InternetConnectionBannerBinding.bind. It throws a NullPointerException naming the first id it
 * cannot find. The root must be a CoordinatorLayout, and that same object is also exposed as
 * loginCoordinator.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.draveria.android.R;

/**
 * Holds the views of the Club login screen's layout (activity_login): the form, its buttons,
 * the registration group and the offline banner. All fields are set once in the constructor.
 */
public final class ActivityLoginBinding implements ViewBinding {
    /**
     * The root of the inflated tree, returned by getRoot; it is the same object as
     * loginCoordinator.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final TextInputEditText emailInput;

    @NonNull
    public final TextInputLayout emailLayout;

    /**
     * A nested binding rather than a plain view, so the banner's own children can be reached
     * through it.
     */
    @NonNull
    public final InternetConnectionBannerBinding internetConnectionBanner;

    @NonNull
    public final Button loginButton;

    /**
     * Not looked up by id: bind casts the root to CoordinatorLayout and stores it here as well.
     */
    @NonNull
    public final CoordinatorLayout loginCoordinator;

    @NonNull
    public final Button loginHelpButton;

    @NonNull
    public final ProgressBar loginProgressBar;

    @NonNull
    public final TextInputEditText passwordInput;

    @NonNull
    public final TextInputLayout passwordLayout;

    @NonNull
    public final Button registerButton;

    @NonNull
    public final Group registrationGroup;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private, so instances come only from bind, after every lookup has found its view.
     */
    private ActivityLoginBinding(@NonNull CoordinatorLayout rootView,
            @NonNull TextInputEditText emailInput, @NonNull TextInputLayout emailLayout,
            @NonNull InternetConnectionBannerBinding internetConnectionBanner,
            @NonNull Button loginButton, @NonNull CoordinatorLayout loginCoordinator,
            @NonNull Button loginHelpButton, @NonNull ProgressBar loginProgressBar,
            @NonNull TextInputEditText passwordInput, @NonNull TextInputLayout passwordLayout,
            @NonNull Button registerButton, @NonNull Group registrationGroup,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.internetConnectionBanner = internetConnectionBanner;
        this.loginButton = loginButton;
        this.loginCoordinator = loginCoordinator;
        this.loginHelpButton = loginHelpButton;
        this.loginProgressBar = loginProgressBar;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
        this.registerButton = registerButton;
        this.registrationGroup = registrationGroup;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToParent false and adds the root itself afterwards, so bind receives the
     * layout's own root and not the parent that an attached inflate would return; parent must be
     * non-null when attachToParent is true.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while not attaching still lets the root's layout_ attributes be turned
        // into layout params for that parent.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the ids in a fixed order and reports only the first one that is missing; a root that
     * is not a CoordinatorLayout fails with ClassCastException instead.
     */
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            // id is set before each lookup, so after a break it still holds the id that failed.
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

            id = R.id.internet_connection_banner;
            View internetConnectionBanner = ViewBindings.findChildViewById(rootView, id);
            if (internetConnectionBanner == null) {
                break missingId;
            }
            // The banner's own children are checked inside InternetConnectionBannerBinding.bind,
            // which throws its own exception if one is missing.
            InternetConnectionBannerBinding binding_internetConnectionBanner =
                    InternetConnectionBannerBinding.bind(internetConnectionBanner);

            id = R.id.login_button;
            Button loginButton = ViewBindings.findChildViewById(rootView, id);
            if (loginButton == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the layout's root is of another type.
            CoordinatorLayout loginCoordinator = (CoordinatorLayout) rootView;

            id = R.id.login_help_button;
            Button loginHelpButton = ViewBindings.findChildViewById(rootView, id);
            if (loginHelpButton == null) {
                break missingId;
            }

            id = R.id.login_progress_bar;
            ProgressBar loginProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (loginProgressBar == null) {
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

            id = R.id.register_button;
            Button registerButton = ViewBindings.findChildViewById(rootView, id);
            if (registerButton == null) {
                break missingId;
            }

            id = R.id.registration_group;
            Group registrationGroup = ViewBindings.findChildViewById(rootView, id);
            if (registrationGroup == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when every lookup has found its view.
            return new ActivityLoginBinding((CoordinatorLayout) rootView, emailInput, emailLayout,
                    binding_internetConnectionBanner, loginButton, loginCoordinator, loginHelpButton,
                    loginProgressBar, passwordInput, passwordLayout, registerButton,
                    registrationGroup, toolbar);
        }
        // Turns the numeric id into its resource name, in the form package:type/entry, for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
