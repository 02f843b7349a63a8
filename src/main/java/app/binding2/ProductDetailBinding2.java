/*
 * Gives typed access to each required child of the product-detail layout inflated from
 * StringIds.productDetail, whose root is a CoordinatorLayout. inflate builds the view tree and
 * hands it to bind. bind looks up each child by its ColorIds entry, casts it to the expected
 * widget type, and wraps four included blocks in their own binding classes. It constructs the
 * object only once every lookup has succeeded. If a child is absent, the search stops and a
 * NullPointerException naming that id's resource is thrown. All fields are final and fixed at
 * construction, and getRoot and coordinatorRoot return the same root.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.github.florent37.expansionpanel.viewgroup.ExpansionsViewGroupLinearLayout;
import com.callaria.android.banner.LatestPriceBannerView;
import com.callaria.android.product.pdp.DeliveryDelayBannerView;
import com.callaria.android.product.pdp.RatingView;
import com.callaria.android.product.pdp.SizeAndQuantitySelectorsView;
import com.callaria.android.product.pdp.datasheet.UnderlinedTextView;

import de.draveria.shared.view.HomeSliderView;
import de.draveria.shared.view.LoadingIndicator;
import de.draveria.shared.view.ScalablePhotoView;
import de.draveria.shared.view.DraveriaAppBarLayout;

import app.binding.ErrorCardBinding;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.nav.ColorIds;
import app.nav.StringIds;

/**
 * Instances are created only through bind, directly or via inflate, because the constructor is
 * private. Every view an instance holds directly has therefore been checked against null.
 */
public final class ProductDetailBinding2 implements ViewBinding {
    /**
     * Private and exposed through getRoot. bind passes the same cast root as coordinatorRoot, so
     * both fields refer to one object.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final Button startButton;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final DraveriaAppBarLayout appBar;

    /**
     * Barrier, Guideline, Group and Flow fields are ConstraintLayout helpers: they position or
     * group other views and draw no content of their own. bind still requires each of them to be
     * present.
     */
    @NonNull
    public final Barrier topBarrier;

    @NonNull
    public final Barrier bottomBarrier;

    @NonNull
    public final TextView priceView;

    @NonNull
    public final TextView originalPriceView;

    /**
     * A nested binding for an included layout. It is built by passing the found view to
     * CheckableItemBinding.bind, so that layout's own children are reached through this object.
     */
    @NonNull
    public final CheckableItemBinding priceBlock;

    @NonNull
    public final FormFieldBinding deliveryInfo;

    @NonNull
    public final Barrier descriptionBarrier;

    /**
     * Plain View fields such as this one are stored without any cast, so a widget of any type with
     * the matching id satisfies bind.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final Barrier detailsBarrier;

    /**
     * thumbnailList and relatedList are separate RecyclerViews under their own ids. Nothing in
     * bind attaches an adapter to them or to imagePager.
     */
    @NonNull
    public final RecyclerView thumbnailList;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final DeliveryDelayBannerView deliveryDelayBanner;

    @NonNull
    public final TextView brandView;

    /**
     * A constraint Group applies its visibility to every view it references. Changing it can
     * therefore also change views held in other fields of this binding.
     */
    @NonNull
    public final Group infoGroup;

    @NonNull
    public final TextView sizeLabelView;

    @NonNull
    public final ImageView mainImageView;

    /**
     * Its binding type comes from package app.binding. The other nested bindings here come from
     * this package.
     */
    @NonNull
    public final ErrorCardBinding badgeBlock;

    @NonNull
    public final TextView colorLabelView;

    @NonNull
    public final Flow tagFlow;

    @NonNull
    public final View sectionDivider;

    @NonNull
    public final ViewPager2 imagePager;

    @NonNull
    public final TextView counterView;

    @NonNull
    public final LatestPriceBannerView latestPriceBanner;

    /**
     * Guidelines are invisible anchors for constraints. Holding contentGuideline and
     * bottomGuideline lets code read or move their positions.
     */
    @NonNull
    public final Guideline contentGuideline;

    /**
     * Two separate LoadingIndicator instances are held: this one under ColorIds.loadingIndicator,
     * and footerLoadingIndicator under ColorIds.loadingView. bind checks each one independently.
     */
    @NonNull
    public final LoadingIndicator loadingIndicator;

    @NonNull
    public final LoadingIndicator footerLoadingIndicator;

    @NonNull
    public final ExpansionPanelsBinding reviewSection;

    @NonNull
    public final ScalablePhotoView photoView;

    @NonNull
    public final TextView shippingView;

    @NonNull
    public final TextView returnsView;

    @NonNull
    public final TextView taxView;

    @NonNull
    public final UnderlinedTextView underlinedLinkView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ExpansionsViewGroupLinearLayout expansionsView;

    /**
     * The same instance as the private root field. bind casts rootView once and passes that result
     * twice.
     */
    @NonNull
    public final CoordinatorLayout coordinatorRoot;

    @NonNull
    public final HomeSliderView sliderView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final View spacerView;

    @NonNull
    public final ImageView wishlistIcon;

    @NonNull
    public final TextView ratingLabelView;

    @NonNull
    public final TextView reviewCountView;

    @NonNull
    public final TextView ratingTextView;

    @NonNull
    public final RatingView ratingView;

    @NonNull
    public final View ratingDivider;

    @NonNull
    public final TextView stockView;

    @NonNull
    public final RecyclerView relatedList;

    @NonNull
    public final Guideline bottomGuideline;

    @NonNull
    public final TextView sellerView;

    @NonNull
    public final SizeAndQuantitySelectorsView sizeAndQuantitySelectors;

    @NonNull
    public final ImageView shareIcon;

    @NonNull
    public final ImageView infoIcon;

    @NonNull
    public final Barrier actionBarrier;

    @NonNull
    public final Group actionGroup;

    @NonNull
    public final TextView actionLabelView;

    @NonNull
    public final LinearLayout actionContainer;

    @NonNull
    public final ImageView actionIcon;

    @NonNull
    public final View actionDivider;

    @NonNull
    public final TextView actionTextView;

    @NonNull
    public final Group secondaryGroup;

    @NonNull
    public final ImageView secondaryIcon;

    @NonNull
    public final TextView secondaryTextView;

    @NonNull
    public final View bottomDivider;

    /**
     * Assigns every reference and validates none. Parameter order must match the argument list in
     * bind exactly. Many neighbouring parameters share a type (TextView, Barrier, Group, View), so
     * swapping two of them would still compile but wire the wrong view to a field.
     */
    private ProductDetailBinding2(@NonNull CoordinatorLayout rootView, @NonNull Button startButton,
            @NonNull TextView titleView, @NonNull DraveriaAppBarLayout appBar,
            @NonNull Barrier topBarrier, @NonNull Barrier bottomBarrier,
            @NonNull TextView priceView, @NonNull TextView originalPriceView,
            @NonNull CheckableItemBinding priceBlock, @NonNull FormFieldBinding deliveryInfo,
            @NonNull Barrier descriptionBarrier, @NonNull View divider,
            @NonNull Barrier detailsBarrier, @NonNull RecyclerView thumbnailList,
            @NonNull FrameLayout contentFrame,
            @NonNull DeliveryDelayBannerView deliveryDelayBanner,
            @NonNull TextView brandView, @NonNull Group infoGroup,
            @NonNull TextView sizeLabelView, @NonNull ImageView mainImageView,
            @NonNull ErrorCardBinding badgeBlock, @NonNull TextView colorLabelView,
            @NonNull Flow tagFlow, @NonNull View sectionDivider,
            @NonNull ViewPager2 imagePager, @NonNull TextView counterView,
            @NonNull LatestPriceBannerView latestPriceBanner, @NonNull Guideline contentGuideline,
            @NonNull LoadingIndicator loadingIndicator,
            @NonNull LoadingIndicator footerLoadingIndicator,
            @NonNull ExpansionPanelsBinding reviewSection, @NonNull ScalablePhotoView photoView,
            @NonNull TextView shippingView, @NonNull TextView returnsView,
            @NonNull TextView taxView, @NonNull UnderlinedTextView underlinedLinkView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ExpansionsViewGroupLinearLayout expansionsView,
            @NonNull CoordinatorLayout coordinatorRoot, @NonNull HomeSliderView sliderView,
            @NonNull NestedScrollView scrollView, @NonNull View spacerView,
            @NonNull ImageView wishlistIcon, @NonNull TextView ratingLabelView,
            @NonNull TextView reviewCountView, @NonNull TextView ratingTextView,
            @NonNull RatingView ratingView, @NonNull View ratingDivider,
            @NonNull TextView stockView, @NonNull RecyclerView relatedList,
            @NonNull Guideline bottomGuideline, @NonNull TextView sellerView,
            @NonNull SizeAndQuantitySelectorsView sizeAndQuantitySelectors,
            @NonNull ImageView shareIcon, @NonNull ImageView infoIcon,
            @NonNull Barrier actionBarrier, @NonNull Group actionGroup,
            @NonNull TextView actionLabelView, @NonNull LinearLayout actionContainer,
            @NonNull ImageView actionIcon, @NonNull View actionDivider,
            @NonNull TextView actionTextView, @NonNull Group secondaryGroup,
            @NonNull ImageView secondaryIcon, @NonNull TextView secondaryTextView,
            @NonNull View bottomDivider) {
        this.rootView = rootView;
        this.startButton = startButton;
        this.titleView = titleView;
        this.appBar = appBar;
        this.topBarrier = topBarrier;
        this.bottomBarrier = bottomBarrier;
        this.priceView = priceView;
        this.originalPriceView = originalPriceView;
        this.priceBlock = priceBlock;
        this.deliveryInfo = deliveryInfo;
        this.descriptionBarrier = descriptionBarrier;
        this.divider = divider;
        this.detailsBarrier = detailsBarrier;
        this.thumbnailList = thumbnailList;
        this.contentFrame = contentFrame;
        this.deliveryDelayBanner = deliveryDelayBanner;
        this.brandView = brandView;
        this.infoGroup = infoGroup;
        this.sizeLabelView = sizeLabelView;
        this.mainImageView = mainImageView;
        this.badgeBlock = badgeBlock;
        this.colorLabelView = colorLabelView;
        this.tagFlow = tagFlow;
        this.sectionDivider = sectionDivider;
        this.imagePager = imagePager;
        this.counterView = counterView;
        this.latestPriceBanner = latestPriceBanner;
        this.contentGuideline = contentGuideline;
        this.loadingIndicator = loadingIndicator;
        this.footerLoadingIndicator = footerLoadingIndicator;
        this.reviewSection = reviewSection;
        this.photoView = photoView;
        this.shippingView = shippingView;
        this.returnsView = returnsView;
        this.taxView = taxView;
        this.underlinedLinkView = underlinedLinkView;
        this.contentLayout = contentLayout;
        this.expansionsView = expansionsView;
        this.coordinatorRoot = coordinatorRoot;
        this.sliderView = sliderView;
        this.scrollView = scrollView;
        this.spacerView = spacerView;
        this.wishlistIcon = wishlistIcon;
        this.ratingLabelView = ratingLabelView;
        this.reviewCountView = reviewCountView;
        this.ratingTextView = ratingTextView;
        this.ratingView = ratingView;
        this.ratingDivider = ratingDivider;
        this.stockView = stockView;
        this.relatedList = relatedList;
        this.bottomGuideline = bottomGuideline;
        this.sellerView = sellerView;
        this.sizeAndQuantitySelectors = sizeAndQuantitySelectors;
        this.shareIcon = shareIcon;
        this.infoIcon = infoIcon;
        this.actionBarrier = actionBarrier;
        this.actionGroup = actionGroup;
        this.actionLabelView = actionLabelView;
        this.actionContainer = actionContainer;
        this.actionIcon = actionIcon;
        this.actionDivider = actionDivider;
        this.actionTextView = actionTextView;
        this.secondaryGroup = secondaryGroup;
        this.secondaryIcon = secondaryIcon;
        this.secondaryTextView = secondaryTextView;
        this.bottomDivider = bottomDivider;
    }

    /**
     * Returns the CoordinatorLayout root, the view to put in a container or pass to
     * setContentView. It is the same object as coordinatorRoot.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attach forced to false, so parent only supplies layout params, then adds the
     * root itself when attachToParent is true. In that case parent must be non-null, or addView
     * throws NullPointerException.
     */
    @NonNull
    public static ProductDetailBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(StringIds.productDetail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding straight after inflating means a layout that lacks any required child fails
        // inside inflate, before the caller can use a field.
        return bind(root);
    }

    /**
     * Resolves the children strictly in the order written. Each failure breaks out of missingId at
     * once, so only the first missing id is reported, even when several are absent. Example: with
     * titleView and priceView both absent, startButton is found, titleView's lookup returns null,
     * and the message names titleView's resource. priceView is never looked up.
     */
    @NonNull
    public static ProductDetailBinding2 bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ColorIds.startButton;
            // findChildViewById searches the descendants of rootView. A match of the wrong class
            // throws ClassCastException here instead of the missing-view NullPointerException.
            Button startButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (startButton == null) {
                break missingId;
            }

            id = ColorIds.titleView;
            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = ColorIds.appBar;
            // Custom view classes from other packages are cast the same way, so the layout must
            // declare exactly this class, or a subclass, under this id.
            DraveriaAppBarLayout appBar = (DraveriaAppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = ColorIds.topBarrier;
            Barrier topBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (topBarrier == null) {
                break missingId;
            }

            id = ColorIds.bottomBarrier;
            Barrier bottomBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (bottomBarrier == null) {
                break missingId;
            }

            // Neighbouring TextView lookups such as priceView and originalPriceView look alike to
            // the compiler. The id assigned just before each lookup is the only thing tying a
            // field to its widget.
            id = ColorIds.priceView;
            TextView priceView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (priceView == null) {
                break missingId;
            }

            id = ColorIds.originalPriceView;
            TextView originalPriceView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (originalPriceView == null) {
                break missingId;
            }

            // The included block is fetched untyped and null-checked before being wrapped, so
            // CheckableItemBinding.bind always receives a non-null view.
            id = ColorIds.priceBlock;
            View priceBlockView = ViewBindings.findChildViewById(rootView, id);
            if (priceBlockView == null) {
                break missingId;
            }
            CheckableItemBinding priceBlock = CheckableItemBinding.bind(priceBlockView);

            // Same pattern: the include's root view is null-checked first, then
            // FormFieldBinding.bind wraps it.
            id = ColorIds.deliveryInfo;
            View deliveryInfoView = ViewBindings.findChildViewById(rootView, id);
            if (deliveryInfoView == null) {
                break missingId;
            }
            FormFieldBinding deliveryInfo = FormFieldBinding.bind(deliveryInfoView);

            // Barrier lookups fail like any other. A layout that drops one of these helpers is
            // rejected even though nothing visible is missing.
            id = ColorIds.descriptionBarrier;
            Barrier descriptionBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (descriptionBarrier == null) {
                break missingId;
            }

            // Looked up without a cast, so this step can fail only when the view is absent.
            id = ColorIds.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ColorIds.detailsBarrier;
            Barrier detailsBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (detailsBarrier == null) {
                break missingId;
            }

            id = ColorIds.thumbnailList;
            RecyclerView thumbnailList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (thumbnailList == null) {
                break missingId;
            }

            id = ColorIds.contentFrame;
            FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            id = ColorIds.deliveryDelayBanner;
            DeliveryDelayBannerView deliveryDelayBanner = (DeliveryDelayBannerView) ViewBindings.findChildViewById(rootView, id);
            if (deliveryDelayBanner == null) {
                break missingId;
            }

            id = ColorIds.brandView;
            TextView brandView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (brandView == null) {
                break missingId;
            }

            id = ColorIds.infoGroup;
            Group infoGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (infoGroup == null) {
                break missingId;
            }

            id = ColorIds.sizeLabelView;
            TextView sizeLabelView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sizeLabelView == null) {
                break missingId;
            }

            id = ColorIds.mainImageView;
            ImageView mainImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (mainImageView == null) {
                break missingId;
            }

            // Wrapped by ErrorCardBinding.bind. If that call throws, the exception leaves this
            // method directly and skips the resource-name message at the end.
            id = ColorIds.badgeBlock;
            View badgeBlockView = ViewBindings.findChildViewById(rootView, id);
            if (badgeBlockView == null) {
                break missingId;
            }
            ErrorCardBinding badgeBlock = ErrorCardBinding.bind(badgeBlockView);

            id = ColorIds.colorLabelView;
            TextView colorLabelView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (colorLabelView == null) {
                break missingId;
            }

            // Flow is a ConstraintLayout virtual layout that renders nothing itself, yet it is
            // required like every visible child.
            id = ColorIds.tagFlow;
            Flow tagFlow = (Flow) ViewBindings.findChildViewById(rootView, id);
            if (tagFlow == null) {
                break missingId;
            }

            id = ColorIds.sectionDivider;
            View sectionDivider = ViewBindings.findChildViewById(rootView, id);
            if (sectionDivider == null) {
                break missingId;
            }

            // Cast like any other view. bind attaches no adapter, so the pager comes back exactly
            // as the layout inflated it.
            id = ColorIds.imagePager;
            ViewPager2 imagePager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (imagePager == null) {
                break missingId;
            }

            id = ColorIds.counterView;
            TextView counterView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (counterView == null) {
                break missingId;
            }

            id = ColorIds.latestPriceBanner;
            LatestPriceBannerView latestPriceBanner = (LatestPriceBannerView) ViewBindings.findChildViewById(rootView, id);
            if (latestPriceBanner == null) {
                break missingId;
            }

            id = ColorIds.contentGuideline;
            Guideline contentGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (contentGuideline == null) {
                break missingId;
            }

            id = ColorIds.loadingIndicator;
            LoadingIndicator loadingIndicator = (LoadingIndicator) ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator == null) {
                break missingId;
            }

            // A second LoadingIndicator under a different id. Both are required, so a layout
            // variant that holds only one of them fails here.
            id = ColorIds.loadingView;
            LoadingIndicator footerLoadingIndicator = (LoadingIndicator) ViewBindings.findChildViewById(rootView, id);
            if (footerLoadingIndicator == null) {
                break missingId;
            }

            // The review section is an included layout, null-checked as a plain View and then
            // wrapped by ExpansionPanelsBinding.bind.
            id = ColorIds.reviewSection;
            View reviewSectionView = ViewBindings.findChildViewById(rootView, id);
            if (reviewSectionView == null) {
                break missingId;
            }
            ExpansionPanelsBinding reviewSection = ExpansionPanelsBinding.bind(reviewSectionView);

            id = ColorIds.photoView;
            ScalablePhotoView photoView = (ScalablePhotoView) ViewBindings.findChildViewById(rootView, id);
            if (photoView == null) {
                break missingId;
            }

            id = ColorIds.shippingView;
            TextView shippingView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (shippingView == null) {
                break missingId;
            }

            id = ColorIds.returnsView;
            TextView returnsView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (returnsView == null) {
                break missingId;
            }

            id = ColorIds.taxView;
            TextView taxView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (taxView == null) {
                break missingId;
            }

            id = ColorIds.underlinedLinkView;
            UnderlinedTextView underlinedLinkView = (UnderlinedTextView) ViewBindings.findChildViewById(rootView, id);
            if (underlinedLinkView == null) {
                break missingId;
            }

            // A ConstraintLayout found among the descendants, separate from the CoordinatorLayout
            // root that is cast just below.
            id = ColorIds.contentLayout;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ColorIds.expansionsView;
            ExpansionsViewGroupLinearLayout expansionsView = (ExpansionsViewGroupLinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (expansionsView == null) {
                break missingId;
            }

            // The root is cast mid-sequence, after expansionsView and before sliderView. A root
            // that is not a CoordinatorLayout throws ClassCastException before the remaining
            // lookups run. The cast leaves id unchanged, so no resource name is produced for this
            // failure.
            CoordinatorLayout coordinatorRoot = (CoordinatorLayout) rootView;

            id = ColorIds.sliderView;
            HomeSliderView sliderView = (HomeSliderView) ViewBindings.findChildViewById(rootView, id);
            if (sliderView == null) {
                break missingId;
            }

            id = ColorIds.scrollView;
            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = ColorIds.spacerView;
            View spacerView = ViewBindings.findChildViewById(rootView, id);
            if (spacerView == null) {
                break missingId;
            }

            id = ColorIds.wishlistIcon;
            ImageView wishlistIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (wishlistIcon == null) {
                break missingId;
            }

            id = ColorIds.ratingLabelView;
            TextView ratingLabelView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ratingLabelView == null) {
                break missingId;
            }

            id = ColorIds.reviewCountView;
            TextView reviewCountView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (reviewCountView == null) {
                break missingId;
            }

            id = ColorIds.ratingTextView;
            TextView ratingTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ratingTextView == null) {
                break missingId;
            }

            id = ColorIds.ratingView;
            RatingView ratingView = (RatingView) ViewBindings.findChildViewById(rootView, id);
            if (ratingView == null) {
                break missingId;
            }

            id = ColorIds.ratingDivider;
            View ratingDivider = ViewBindings.findChildViewById(rootView, id);
            if (ratingDivider == null) {
                break missingId;
            }

            id = ColorIds.stockView;
            TextView stockView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (stockView == null) {
                break missingId;
            }

            id = ColorIds.relatedList;
            RecyclerView relatedList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (relatedList == null) {
                break missingId;
            }

            id = ColorIds.bottomGuideline;
            Guideline bottomGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (bottomGuideline == null) {
                break missingId;
            }

            id = ColorIds.sellerView;
            TextView sellerView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sellerView == null) {
                break missingId;
            }

            id = ColorIds.sizeAndQuantitySelectors;
            SizeAndQuantitySelectorsView sizeAndQuantitySelectors = (SizeAndQuantitySelectorsView) ViewBindings.findChildViewById(rootView, id);
            if (sizeAndQuantitySelectors == null) {
                break missingId;
            }

            id = ColorIds.shareIcon;
            ImageView shareIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (shareIcon == null) {
                break missingId;
            }

            id = ColorIds.infoIcon;
            ImageView infoIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (infoIcon == null) {
                break missingId;
            }

            id = ColorIds.actionBarrier;
            Barrier actionBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (actionBarrier == null) {
                break missingId;
            }

            id = ColorIds.actionGroup;
            Group actionGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (actionGroup == null) {
                break missingId;
            }

            id = ColorIds.actionLabelView;
            TextView actionLabelView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (actionLabelView == null) {
                break missingId;
            }

            id = ColorIds.actionContainer;
            LinearLayout actionContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (actionContainer == null) {
                break missingId;
            }

            id = ColorIds.actionIcon;
            ImageView actionIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (actionIcon == null) {
                break missingId;
            }

            id = ColorIds.actionDivider;
            View actionDivider = ViewBindings.findChildViewById(rootView, id);
            if (actionDivider == null) {
                break missingId;
            }

            id = ColorIds.actionTextView;
            TextView actionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (actionTextView == null) {
                break missingId;
            }

            id = ColorIds.secondaryGroup;
            Group secondaryGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (secondaryGroup == null) {
                break missingId;
            }

            id = ColorIds.secondaryIcon;
            ImageView secondaryIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (secondaryIcon == null) {
                break missingId;
            }

            id = ColorIds.secondaryTextView;
            TextView secondaryTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (secondaryTextView == null) {
                break missingId;
            }

            // The last lookup. Passing it means every required child was found, so control falls
            // through to the constructor.
            id = ColorIds.bottomDivider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order one for one. coordinatorRoot is
            // passed first, as the private root, and again in its own slot, so getRoot and
            // coordinatorRoot return the same view.
            return new ProductDetailBinding2(coordinatorRoot, startButton, titleView, appBar,
                    topBarrier, bottomBarrier, priceView, originalPriceView, priceBlock,
                    deliveryInfo, descriptionBarrier, divider, detailsBarrier, thumbnailList,
                    contentFrame, deliveryDelayBanner, brandView, infoGroup, sizeLabelView,
                    mainImageView, badgeBlock, colorLabelView, tagFlow, sectionDivider,
                    imagePager, counterView, latestPriceBanner, contentGuideline,
                    loadingIndicator, footerLoadingIndicator, reviewSection, photoView,
                    shippingView, returnsView, taxView, underlinedLinkView, contentLayout,
                    expansionsView, coordinatorRoot, sliderView, scrollView, spacerView,
                    wishlistIcon, ratingLabelView, reviewCountView, ratingTextView, ratingView,
                    ratingDivider, stockView, relatedList, bottomGuideline, sellerView,
                    sizeAndQuantitySelectors, shareIcon, infoIcon, actionBarrier, actionGroup,
                    actionLabelView, actionContainer, actionIcon, actionDivider, actionTextView,
                    secondaryGroup, secondaryIcon, secondaryTextView, bottomDivider);
        }
        // Reached only by a break out of missingId, so id holds the failed lookup. getResourceName
        // gives the name in package:type/entry form. If the id were unknown to these resources,
        // Resources.NotFoundException would escape instead.
        String resourceName = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException to signal that a required view is absent. Inflating a
        // layout variant that lacks any of these ids produces this error at bind time, not on
        // first use of the field.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
