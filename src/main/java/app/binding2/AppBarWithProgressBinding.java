/*
 * Gives typed access to an app bar, a nested progress-container binding and the root
 * ConstraintLayout, which is exposed twice. inflate builds the tree from StringIds.P and hands its
 * root to bind. bind fetches the two children by id, wraps the included one in
 * ProgressContainerBinding, and throws NullPointerException naming the first id not found.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nav.ColorIds;
import app.nav.StringIds;
import de.draveria.shared.view.DraveriaAppBarLayout;

public final class AppBarWithProgressBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final DraveriaAppBarLayout appBar;

    @NonNull
    public final ProgressContainerBinding includedProgress;

    /**
     * bind sets this to the root itself, so this field and getRoot() return the same object.
     */
    public final ConstraintLayout contentLayout;

    private AppBarWithProgressBinding(@NonNull ConstraintLayout rootView,
            @NonNull DraveriaAppBarLayout appBar,
            @NonNull ProgressContainerBinding includedProgress,
            @NonNull ConstraintLayout contentLayout) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.includedProgress = includedProgress;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppBarWithProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(StringIds.P, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppBarWithProgressBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            // id is updated before each lookup, so if both ColorIds.O and ColorIds.v7 are absent,
            // the message names only ColorIds.O, the first one tried.
            id = ColorIds.O;
            DraveriaAppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = ColorIds.v7;
            View includedProgress = ViewBindings.findChildViewById(rootView, id);
            if (includedProgress == null) {
                break missingId;
            }
            ProgressContainerBinding binding_includedProgress = ProgressContainerBinding.bind(includedProgress);

            // The cast happens after both lookups, so a root that is a ViewGroup but not a
            // ConstraintLayout passes them and then fails here with ClassCastException.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            return new AppBarWithProgressBinding((ConstraintLayout) rootView, appBar,
                    binding_includedProgress, contentLayout);
        }
        // getResourceName turns the numeric id into its resource name for the message; an id with
        // no resource entry makes it throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
