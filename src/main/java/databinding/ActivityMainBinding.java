/*
 * Binds the views of the activity_main layout, whose ids come from the R class in package common,
 * into an immutable holder. inflate builds the tree and passes its root to bind. bind finds the
 * five required children by id, in field order, and throws a NullPointerException naming the first
 * id it cannot find. The root must be a ConstraintLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import common.R;
import de.draveria.android.dragonfly.ui.toast.ToastComposeView;

/**
 * Holds the views of the Dragonfly main screen's layout. All fields are set once in the constructor.
 */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ComposeView appBar;

    @NonNull
    public final View bottomSnackBarAnchorView;

    @NonNull
    public final ProgressBar loadingCircle;

    @NonNull
    public final BottomNavigationView mainBottomNavigation;

    /**
     * findChildViewById returns whatever type is asked for, so a child with this id that is not a
     * ToastComposeView fails with ClassCastException at this assignment in bind.
     */
    @NonNull
    public final ToastComposeView toastView;

    private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView appBar,
            @NonNull View bottomSnackBarAnchorView, @NonNull ProgressBar loadingCircle,
            @NonNull BottomNavigationView mainBottomNavigation, @NonNull ToastComposeView toastView) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.bottomSnackBarAnchorView = bottomSnackBarAnchorView;
        this.loadingCircle = loadingCircle;
        this.mainBottomNavigation = mainBottomNavigation;
        this.toastView = toastView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attached here, even when attachToParent is true, so the root that bind receives is
        // the layout's own and not parent.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            // Keeps track of the id being searched for, so the message after a break names the
            // missing view.
            id = R.id.appBar;
            ComposeView appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.bottomSnackBarAnchorView;
            View bottomSnackBarAnchorView = ViewBindings.findChildViewById(rootView, id);
            if (bottomSnackBarAnchorView == null) {
                break missingId;
            }

            id = R.id.loadingCircle;
            ProgressBar loadingCircle = ViewBindings.findChildViewById(rootView, id);
            if (loadingCircle == null) {
                break missingId;
            }

            id = R.id.mainBottomNavigation;
            BottomNavigationView mainBottomNavigation = ViewBindings.findChildViewById(rootView, id);
            if (mainBottomNavigation == null) {
                break missingId;
            }

            id = R.id.toastView;
            ToastComposeView toastView = ViewBindings.findChildViewById(rootView, id);
            if (toastView == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
            // ClassCastException.
            return new ActivityMainBinding((ConstraintLayout) rootView, appBar,
                    bottomSnackBarAnchorView, loadingCircle, mainBottomNavigation, toastView);
        }
        // Turns the id of the view that was not found into its resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
