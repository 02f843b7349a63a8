/*
 * Binds the main screen layout: a CoordinatorLayout root holding images, a bottom navigation with
 * its cover, two Lottie animation views, several ConstraintLayout sections, a frame container,
 * three guidelines and a title and subtitle. Only bind is offered, so the caller supplies a root
 * that already exists. bind finds seventeen children by id under the root in a fixed order and
 * wraps one of them in a nested FragmentHostBinding. It creates the instance only when every
 * lookup succeeds, and the root fills both rootView and the public coordinatorLayout field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.campaign2.ResourceIdsPrimary;
import de.draveria.shared.view.BottomBarAnimatedCoverView;

public final class MainActivityBinding implements ViewBinding{

    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final BottomBarAnimatedCoverView bottomBarCover;
    @NonNull
    public final BottomNavigationView bottomNavigation;
    /**
     * Same object as rootView, since bind casts the root for each.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final ConstraintLayout bodyLayout;
    @NonNull
    public final ConstraintLayout badgeLayout;
    @NonNull
    public final ConstraintLayout overlayLayout;
    /**
     * A nested binding, not a view: bind wraps the child with the bottomBar id through
     * FragmentHostBinding.bind.
     */
    @NonNull
    public final FragmentHostBinding bottomBar;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final Guideline guidelineBottom;
    @NonNull
    public final Guideline guidelineEnd;
    @NonNull
    public final Guideline guidelineStart;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final LottieAnimationView lottieLoader;
    @NonNull
    public final LottieAnimationView lottieOverlay;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * Parameters follow the lookup order in bind, which differs from the field order above. The
     * single call in bind must list them the same way.
     */
    private MainActivityBinding(@NonNull CoordinatorLayout rootView,
                                 @NonNull ImageView imageView,
                                 @NonNull BottomBarAnimatedCoverView bottomBarCover,
                                 @NonNull BottomNavigationView bottomNavigation,
                                 @NonNull FragmentHostBinding bottomBar,
                                 @NonNull CoordinatorLayout coordinatorLayout,
                                 @NonNull LottieAnimationView lottieLoader,
                                 @NonNull ConstraintLayout overlayLayout,
                                 @NonNull LottieAnimationView lottieOverlay,
                                 @NonNull ImageView badgeImage,
                                 @NonNull ConstraintLayout badgeLayout,
                                 @NonNull ImageView logoImage,
                                 @NonNull FrameLayout frameContainer,
                                 @NonNull Guideline guidelineStart,
                                 @NonNull ConstraintLayout bodyLayout,
                                 @NonNull Guideline guidelineEnd,
                                 @NonNull TextView titleText, @NonNull TextView subtitleText,
                                 @NonNull Guideline guidelineBottom) {
        this.rootView = rootView;
        this.bottomBarCover = bottomBarCover;
        this.bottomNavigation = bottomNavigation;
        this.coordinatorLayout = coordinatorLayout;
        this.bodyLayout = bodyLayout;
        this.badgeLayout = badgeLayout;
        this.overlayLayout = overlayLayout;
        this.bottomBar = bottomBar;
        this.frameContainer = frameContainer;
        this.guidelineBottom = guidelineBottom;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.badgeImage = badgeImage;
        this.imageView = imageView;
        this.logoImage = logoImage;
        this.lottieLoader = lottieLoader;
        this.lottieOverlay = lottieOverlay;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainActivityBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it names the child that was not found.
        int id;
        // Left early with the id of the first required view that is missing.
        missingId: {
            // Lookups run in this order and only the first absent id is reported. With imageView
            // and bottomBarCover present and bottomNavigation absent, the error names
            // bottomNavigation whether or not later children are also missing.
            id = ResourceIdsPrimary.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = ResourceIdsPrimary.bottomBarCover;
            // findChildViewById returns a generic type, so a view with this id but of another
            // class throws ClassCastException at this assignment rather than yielding null.
            BottomBarAnimatedCoverView bottomBarCover = ViewBindings.findChildViewById(rootView, id);
            if (bottomBarCover == null) {
                break missingId;
            }
            id = ResourceIdsPrimary.bottomNavigation;
            BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigation == null) {
                break missingId;
            }
            // Fetched as a plain View because it is only handed on to FragmentHostBinding.bind.
            id = ResourceIdsPrimary.bottomBar;
            View bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }
            // Runs before the remaining thirteen lookups. Anything FragmentHostBinding.bind throws
            // therefore surfaces before a later missing id could be reported.
            FragmentHostBinding _bottomBar = FragmentHostBinding.bind(bottomBar);
            // Cast without a lookup. A root that is not a CoordinatorLayout throws
            // ClassCastException here, and only after the first four children were found.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
            id = ResourceIdsPrimary.lottieLoader;
            LottieAnimationView lottieLoader = ViewBindings.findChildViewById(rootView, id);
            if (lottieLoader == null) {
                break missingId;
            }
            id = ResourceIdsPrimary.overlayLayout;
            ConstraintLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
            if (overlayLayout == null) {
                break missingId;
            }
            id = ResourceIdsPrimary.lottieOverlay;
            LottieAnimationView lottieOverlay = ViewBindings.findChildViewById(rootView, id);
            if (lottieOverlay == null) {
                break missingId;
            }
            id = ResourceIdsPrimary.badgeImage;
            ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }
            id = ResourceIdsPrimary.badgeLayout;
            ConstraintLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
            if (badgeLayout == null) {
                break missingId;
            }
            id = ResourceIdsPrimary.logoImage;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }
            id = ResourceIdsPrimary.frameContainer;
            FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }
            // Guidelines are looked up like the other views, so a layout without any one of the
            // three fails binding.
            id = ResourceIdsPrimary.guidelineStart;
            Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
            if (guidelineStart == null) {
                break missingId;
            }
            id = ResourceIdsPrimary.bodyLayout;
            ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
            if (bodyLayout == null) {
                break missingId;
            }
            id = ResourceIdsPrimary.guidelineEnd;
            Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
            if (guidelineEnd == null) {
                break missingId;
            }
            // The title and subtitle are found through mainTitleText and mainSubtitleText, not the
            // titleText and subtitleText ids used by other bindings in this package.
            id = ResourceIdsPrimary.mainTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = ResourceIdsPrimary.mainSubtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = ResourceIdsPrimary.guidelineBottom;
            // Last lookup: a layout missing only this guideline passes sixteen lookups and the
            // nested bind before failing here.
            Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
            if (guidelineBottom == null) {
                break missingId;
            }

            // The root is cast again for rootView, giving the same view as coordinatorLayout.
            return new MainActivityBinding((CoordinatorLayout) rootView, imageView, bottomBarCover,
                    bottomNavigation, _bottomBar, coordinatorLayout, lottieLoader, overlayLayout,
                    lottieOverlay, badgeImage, badgeLayout, logoImage, frameContainer,
                    guidelineStart, bodyLayout, guidelineEnd, titleText, subtitleText,
                    guidelineBottom);
        }
        // Resolves the last id set to its resource name, so the message names the first child in
        // lookup order that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
