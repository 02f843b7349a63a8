/*
 * Binds a LinearLayout-rooted screen made of an action button, three RecyclerViews, a
 * NestedScrollView and a Toolbar. bind looks up the children in the order button, first list,
 * scroll view, second list, third list, toolbar. It throws a NullPointerException with the
 * resource name of the first one missing. inflate creates the layout, optionally attaches it to
 * parent, and hands it to bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import res.LayoutIds;
import res.ViewIds;

public final class ToolbarListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    /**
     * Found under toolbarActionButton, not under the actionButton ID used by the list bindings.
     */
    @NonNull
    public final Button actionButton;

    @NonNull
    public final RecyclerView firstList;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final RecyclerView secondList;

    @NonNull
    public final RecyclerView thirdList;

    @NonNull
    public final Toolbar toolbar;

    private ToolbarListBinding(@NonNull LinearLayout root, @NonNull Button actionButton, @NonNull RecyclerView firstList, @NonNull NestedScrollView scrollView, @NonNull RecyclerView secondList, @NonNull RecyclerView thirdList, @NonNull Toolbar toolbar) {
        this.root = root;
        this.actionButton = actionButton;
        this.firstList = firstList;
        this.scrollView = scrollView;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ToolbarListBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            // Lookup order sets which ID is reported: if several children are absent, only the
            // earliest in this sequence is named.
            id = ViewIds.toolbarActionButton;
            Button actionButton = (Button) ViewBindings.findChildViewById(view, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ViewIds.firstList;
            RecyclerView firstList = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (firstList == null) {
                break missingId;
            }

            id = ViewIds.scrollView;
            // Cast to NestedScrollView. A view with this ID of another class throws
            // ClassCastException instead of the missing-ID error.
            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(view, id);
            if (scrollView == null) {
                break missingId;
            }

            id = ViewIds.secondList;
            RecyclerView secondList = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (secondList == null) {
                break missingId;
            }

            id = ViewIds.thirdList;
            RecyclerView thirdList = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (thirdList == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            // Last lookup. Example: if only the toolbar is absent, id equals ViewIds.toolbar and
            // the five earlier children were all found.
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root cast to LinearLayout happens only after all six lookups succeed.
            return new ToolbarListBinding((LinearLayout) view, actionButton, firstList, scrollView, secondList, thirdList, toolbar);
        }
        // An ID unknown to the view's resources makes getResourceName throw
        // Resources.NotFoundException instead.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ToolbarListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. attachToParent true with a null parent throws from
        // addView.
        View root = inflater.inflate(LayoutIds.toolbarList, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing child throws while root is already inside
        // parent.
        return bind(root);
    }
}
