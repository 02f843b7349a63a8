/*
 * Binds a view tree that contains an empty-state view, a RecyclerView and a message text. Unlike
 * the other bindings here, inflate adds the layout's content straight into a required parent and
 * then binds the parent itself, so getRoot returns that parent. bind can also be called directly
 * on any view whose subtree holds the three ids.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.campaign2.ResourceIdsPrimary;
import app.campaign2.ResourceIdsTertiary;

public final class RecyclerTextBinding implements ViewBinding {
    /**
     * Typed as plain View, so any view class under this id is accepted.
     */
    @NonNull
    public final View emptyView;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Held as plain View because bind stores whatever view it is given without casting it.
     */
    @NonNull
    private final View rootView;

    private RecyclerTextBinding(View rootView, View emptyView, RecyclerView recyclerView, TextView messageText) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.messageText = messageText;
    }

    public static RecyclerTextBinding bind(View view) {
        int id = ResourceIdsPrimary.recyclerTextEmptyView;
        View emptyView = ViewBindings.findChildViewById(view, id);
        if (emptyView != null) {
            id = ResourceIdsPrimary.recyclerTextList;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                id = ResourceIdsPrimary.recyclerTextMessage;
                TextView messageText = ViewBindings.findChildViewById(view, id);
                if (messageText != null) {
                    // No cast is done, so the root may be any view type.
                    return new RecyclerTextBinding(view, emptyView, recyclerView, messageText);
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Takes no attach flag: the content is always attached to parent.
     */
    public static RecyclerTextBinding inflate(LayoutInflater layoutInflater, ViewGroup parent) {
        if (parent != null) {
            // The two-argument inflate attaches the inflated content to parent, which is why the
            // three children are then searched for under parent.
            layoutInflater.inflate(ResourceIdsTertiary.recyclerText, parent);
            return bind(parent);
        }
        // A null parent throws before anything is inflated, with the literal message "parent".
        throw new NullPointerException("parent");
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

}
