/*
 * Gives typed access to a RecyclerView that StringIds.Q0 adds into a caller's parent. The
 * binding's root is that parent, not the inflated content: inflate attaches the content, then
 * hands the parent to bind. bind searches below it for ColorIds.t5 and throws NullPointerException
 * with that id's resource name if the view is absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nav.ColorIds;
import app.nav.StringIds;

public final class RecyclerSheetBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private RecyclerSheetBinding(@NonNull View rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerSheetBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // This attaches at once. The inflated view is not kept, so only views found through bind's
        // lookup are reachable from this binding.
        inflater.inflate(StringIds.Q0, parent);
        return bind(parent);
    }

    @NonNull
    public static RecyclerSheetBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            // A view with this id that is not a RecyclerView throws ClassCastException at this
            // assignment.
            id = ColorIds.t5;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new RecyclerSheetBinding(rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
