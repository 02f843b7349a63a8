/*
 * Wraps an inflated bottom-bar screen layout and exposes fourteen of its views as typed, non-null
 * public fields, plus the root through getRoot. Callers either pass an existing view to bind or
 * let inflate create the layout, which then calls bind. bind looks up each child by ID in a fixed
 * order and casts it to its widget type. It stops at the first child that is missing and throws a
 * NullPointerException carrying that ID's resource name. Once built, the binding only holds
 * references and never changes the views.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import de.draveria.shared.view.BottomBarAnimatedCoverView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import res.LayoutIds;
import res.ViewIds;

/**
 * Instances come only from bind, because the constructor is private. Every field is final, so a
 * binding stays tied to the one view tree it was built from.
 */
public final class BottomBarScreenBinding implements ViewBinding {
    /**
     * Holds the view passed to bind, so it is the same object as contentLayout.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final BottomBarAnimatedCoverView bottomBarCover;

    @NonNull
    public final BottomNavigationView bottomNavigation;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    /**
     * Same instance as root. It is cast from the view passed to bind, not looked up by ID.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final Guideline guidelineEnd;

    /**
     * Stores the references as given. bind has already null-checked each looked-up view, so no
     * checks are repeated here.
     */
    private BottomBarScreenBinding(@NonNull ConstraintLayout root, @NonNull BottomBarAnimatedCoverView bottomBarCover, @NonNull BottomNavigationView bottomNavigation, @NonNull LottieAnimationView animationView, @NonNull ImageView imageView, @NonNull ConstraintLayout container, @NonNull FrameLayout frameContainer, @NonNull FragmentContainerView fragmentContainer, @NonNull ConstraintLayout contentLayout, @NonNull ImageView badgeImage, @NonNull ConstraintLayout headerLayout, @NonNull Guideline guidelineStart, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull Guideline guidelineEnd) {
        this.root = root;
        this.bottomBarCover = bottomBarCover;
        this.bottomNavigation = bottomNavigation;
        this.animationView = animationView;
        this.imageView = imageView;
        this.container = container;
        this.frameContainer = frameContainer;
        this.fragmentContainer = fragmentContainer;
        this.contentLayout = contentLayout;
        this.badgeImage = badgeImage;
        this.headerLayout = headerLayout;
        this.guidelineStart = guidelineStart;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.guidelineEnd = guidelineEnd;
    }

    /**
     * Returns the view passed to bind, narrowed to ConstraintLayout by the cast done there.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The given view must be the layout root. ViewBindings.findChildViewById searches view's
     * children and their descendants, never view itself. A child that has the right ID but the
     * wrong class ends in ClassCastException, not in the missing-ID error.
     */
    @NonNull
    public static BottomBarScreenBinding bind(@NonNull View view) {
        // Holds the ID of the most recent lookup, so when a lookup fails, the error names exactly
        // the view that was absent.
        int id;
        // Labelled block: each break skips the constructor call and falls through to the error
        // path after the block. The normal path leaves only through the return at the end of the
        // block.
        missingId:
        {
            id = ViewIds.bottomBarCover;
            BottomBarAnimatedCoverView bottomBarCover = (BottomBarAnimatedCoverView) ViewBindings.findChildViewById(view, id);
            if (bottomBarCover == null) {
                break missingId;
            }

            // Example: if the cover is found but this lookup returns null, id still equals
            // ViewIds.bottomNavigation when the break runs, and that resource name is the one
            // reported.
            id = ViewIds.bottomNavigation;
            BottomNavigationView bottomNavigation = (BottomNavigationView) ViewBindings.findChildViewById(view, id);
            if (bottomNavigation == null) {
                break missingId;
            }

            id = ViewIds.bottomBarAnimation;
            LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(view, id);
            if (animationView == null) {
                break missingId;
            }

            id = ViewIds.bottomBarImage;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView == null) {
                break missingId;
            }

            id = ViewIds.bottomBarContainer;
            ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (container == null) {
                break missingId;
            }

            id = ViewIds.bottomBarFrame;
            FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (frameContainer == null) {
                break missingId;
            }

            id = ViewIds.fragmentContainer;
            FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(view, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            // The root view doubles as the content layout.
            ConstraintLayout contentLayout = (ConstraintLayout) view;

            // By this point the root has already been cast to ConstraintLayout. A root of any
            // other type throws ClassCastException at that cast, after the first seven lookups
            // succeeded.
            id = ViewIds.headerBadgeImage;
            ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = ViewIds.headerLayout;
            ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = ViewIds.headerGuidelineStart;
            Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(view, id);
            if (guidelineStart == null) {
                break missingId;
            }

            id = ViewIds.headerTitle;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.headerSubtitle;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ViewIds.headerGuidelineEnd;
            Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(view, id);
            if (guidelineEnd == null) {
                break missingId;
            }

            // root and contentLayout receive the same object: the passed view, cast twice.
            return new BottomBarScreenBinding((ConstraintLayout) view, bottomBarCover, bottomNavigation, animationView, imageView, container, frameContainer, fragmentContainer, contentLayout, badgeImage, headerLayout, guidelineStart, titleText, subtitleText, guidelineEnd);
        }
        // Converts the numeric ID into its package:type/name form. Resources.getResourceName
        // throws Resources.NotFoundException if these resources do not know the ID.
        String missingId = view.getResources().getResourceName(id);
        // The resource name is appended to a fixed prefix, so the message identifies the first
        // absent child in lookup order.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates the layout, optionally attaches it, then binds it. parent may be null only when
     * attachToParent is false, because the attach step calls parent.addView directly.
     */
    @NonNull
    public static BottomBarScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // without adding the view. Attachment is left to the explicit check below.
        View root = inflater.inflate(LayoutIds.bottomBarScreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so a missing child throws while root is already inside
        // parent.
        return bind(root);
    }
}
