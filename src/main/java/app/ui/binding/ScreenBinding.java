/*
 * Binds a coordinator layout that holds a toolbar, an image, a material switch, a recycler list,
 * empty-state and subtitle texts, a nested constraint layout, a footer text and two progress bars,
 * exposing each as a public final field. bind checks the ten children in a fixed order and
 * constructs the binding only when all are found, so no field of a returned binding is null. Both
 * inflate overloads lead into bind; the one-argument form inflates without a parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import app.campaign2.ResourceIdsPrimary;
import app.campaign2.ResourceIdsTertiary;

/**
 * View binding for a coordinator layout with a toolbar, a switch, a list
 * and progress bars.
 */
public final class ScreenBinding implements ViewBinding {

    /**
     * Root returned by getRoot; unlike the other fields, it is the coordinator layout itself
     * rather than a looked-up child.
     */
    private final CoordinatorLayout rootLayout;

    public final ImageView imageView;
    public final SwitchMaterial switchToggle;
    public final RecyclerView list;
    public final TextView emptyText;
    /**
     * loadingBar comes from the shared progressBar id, while footerBar has its own screenFooterBar
     * id.
     */
    public final ProgressBar loadingBar;
    public final TextView subtitle;
    public final Toolbar toolbar;
    /**
     * A constraint layout nested inside the root and found by screenContent; it is separate from
     * the root coordinator layout.
     */
    public final ConstraintLayout contentLayout;
    public final TextView footerText;
    public final ProgressBar footerBar;

    private ScreenBinding(
            CoordinatorLayout root,
            ImageView imageView,
            SwitchMaterial toggle,
            RecyclerView recycler,
            TextView empty,
            ProgressBar progress,
            TextView txt,
            Toolbar toolbar,
            ConstraintLayout main,
            TextView chips,
            ProgressBar load) {
        this.rootLayout = root;
        this.imageView = imageView;
        this.switchToggle = toggle;
        this.list = recycler;
        this.emptyText = empty;
        this.loadingBar = progress;
        this.subtitle = txt;
        this.toolbar = toolbar;
        this.contentLayout = main;
        this.footerText = chips;
        this.footerBar = load;
    }

    /**
     * The ten lookups are nested so that a null stops the chain at once, and id holds the id of
     * the step that failed. For example, if the list is present but screenEmptyText is not, the
     * progress bar, subtitle, toolbar, content and footer lookups are skipped and the message
     * names screenEmptyText.
     */
    public static ScreenBinding bind(View rootView) {
        int id;
        id = ResourceIdsPrimary.screenImage;
        ImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = ResourceIdsPrimary.screenSwitch;
            SwitchMaterial toggle = ViewBindings.findChildViewById(rootView, id);
            if (toggle != null) {
                id = ResourceIdsPrimary.screenList;
                RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
                if (recycler != null) {
                    id = ResourceIdsPrimary.screenEmptyText;
                    TextView empty = ViewBindings.findChildViewById(rootView, id);
                    if (empty != null) {
                        // This id and the toolbar id below are also used by WebBinding; lookups
                        // here search only this root's descendants.
                        id = ResourceIdsPrimary.progressBar;
                        ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
                        if (progress != null) {
                            id = ResourceIdsPrimary.screenSubtitle;
                            TextView txt = ViewBindings.findChildViewById(rootView, id);
                            if (txt != null) {
                                id = ResourceIdsPrimary.toolbar;
                                Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                                if (toolbar != null) {
                                    id = ResourceIdsPrimary.screenContent;
                                    ConstraintLayout main = ViewBindings.findChildViewById(rootView, id);
                                    if (main != null) {
                                        id = ResourceIdsPrimary.screenFooterText;
                                        TextView chips = ViewBindings.findChildViewById(rootView, id);
                                        if (chips != null) {
                                            id = ResourceIdsPrimary.screenFooterBar;
                                            ProgressBar load = ViewBindings.findChildViewById(rootView, id);
                                            if (load != null) {
                                                // The root is cast only after every child is found,
                                                // so a wrong root type surfaces as
                                                // ClassCastException only when the layout's children
                                                // are complete.
                                                return new ScreenBinding(
                                                        (CoordinatorLayout) rootView,
                                                        imageView,
                                                        toggle,
                                                        recycler,
                                                        empty,
                                                        progress,
                                                        txt,
                                                        toolbar,
                                                        main,
                                                        chips,
                                                        load);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    /**
     * With no parent, the inflated root gets no parent-derived layout parameters and is not
     * attached.
     */
    public static ScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ScreenBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the coordinator layout itself for bind to
        // cast, while passing parent still lets its layout attributes apply.
        View root = inflater.inflate(ResourceIdsTertiary.screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootLayout;
    }
}
