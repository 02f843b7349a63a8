/*
 * Gives typed access to a card's header view, title, image and caption under a ConstraintLayout
 * root, which is also exposed as cardLayout. Either inflate builds the tree from StringIds.Q and
 * passes its root to bind. bind casts the root first, then fetches the four children by id, and
 * stops at the first one that is missing.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nav.ColorIds;
import app.nav.StringIds;

public final class CardWithImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout cardLayout;

    /**
     * Typed only as View, so any view class with this id is accepted.
     */
    @NonNull
    public final View cardHeader;

    @NonNull
    public final TextView cardTitle;

    @NonNull
    public final ImageView cardImage;

    @NonNull
    public final TextView cardCaption;

    private CardWithImageBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout cardLayout, @NonNull View cardHeader,
            @NonNull TextView cardTitle, @NonNull ImageView cardImage,
            @NonNull TextView cardCaption) {
        this.rootView = rootView;
        this.cardLayout = cardLayout;
        this.cardHeader = cardHeader;
        this.cardTitle = cardTitle;
        this.cardImage = cardImage;
        this.cardCaption = cardCaption;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardWithImageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-derived layout params and is never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardWithImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(StringIds.Q, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardWithImageBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root of another class fails here with
            // ClassCastException rather than with the missing-view message.
            ConstraintLayout cardLayout = (ConstraintLayout) rootView;

            id = ColorIds.Q1;
            View cardHeader = ViewBindings.findChildViewById(rootView, id);
            if (cardHeader == null) {
                break missingId;
            }

            id = ColorIds.u5;
            // findChildViewById is generic, so the result is cast to TextView at this assignment;
            // a view of another class under this id throws ClassCastException, not the
            // missing-view exception.
            TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
            if (cardTitle == null) {
                break missingId;
            }

            id = ColorIds.v5;
            ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
            if (cardImage == null) {
                break missingId;
            }

            id = ColorIds.w5;
            TextView cardCaption = ViewBindings.findChildViewById(rootView, id);
            if (cardCaption == null) {
                break missingId;
            }

            return new CardWithImageBinding((ConstraintLayout) rootView, cardLayout, cardHeader,
                    cardTitle, cardImage, cardCaption);
        }
        // id holds the last id tried, so with ColorIds.u5 and ColorIds.w5 both absent, the message
        // gives the resource name of ColorIds.u5 only.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
