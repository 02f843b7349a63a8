/*
 * Models homepage analytics events as a sealed hierarchy in which every subclass hands an
 * EventType to TrackedEvent together with ScreenType.HOMEPAGE, and eventType returns that same
 * type. Viewed events use FEATURE_VIEWED and implement ComponentViewEvent, while clicked events
 * use FEATURE_INTERACTED and implement LabeledEvent, so a reporter can branch on the sealed type.
 */
package analytics

import de.draveria.android.dragonfly.domain.analytics.EventType
import de.draveria.android.dragonfly.domain.analytics.ScreenType

sealed class HomepageEvent private constructor(
    private val type: EventType
) : TrackedEvent(type, ScreenType.HOMEPAGE) {

    override val eventType: EventType
        get() = type

    /**
     * Banner view events carry only the feature label, and each data class overrides featureLabel
     * so that the label takes part in equals and toString.
     */
    sealed class FeatureViewedEvent private constructor(
        open val featureLabel: String
    ) : HomepageEvent(EventType.FEATURE_VIEWED), ComponentViewEvent {

        data class ColorSplitBannerViewed(override val featureLabel: String) : FeatureViewedEvent(featureLabel)

        data class HeroBannerViewed(override val featureLabel: String) : FeatureViewedEvent(featureLabel)

        data class ProductPromoViewed(override val featureLabel: String) : FeatureViewedEvent(featureLabel)

        data class SplitBannerViewed(override val featureLabel: String) : FeatureViewedEvent(featureLabel)

        data class TextBannerViewed(override val featureLabel: String) : FeatureViewedEvent(featureLabel)
    }

    sealed class FeatureInteractedEvent private constructor(open val featureLabel: String) :
        HomepageEvent(EventType.FEATURE_INTERACTED),
        LabeledEvent {

        /**
         * Banner clicks report a null label through LabeledEvent, so the banner is identified only
         * by featureLabel.
         */
        override val label: String? = null

        data class ColorSplitBannerClicked(override val featureLabel: String) : FeatureInteractedEvent(featureLabel)

        data class HeroBannerClicked(override val featureLabel: String) : FeatureInteractedEvent(featureLabel)

        data class ProductPromoClicked(override val featureLabel: String) : FeatureInteractedEvent(featureLabel)

        data class SplitBannerClicked(override val featureLabel: String) : FeatureInteractedEvent(featureLabel)

        data class TextBannerClicked(override val featureLabel: String) : FeatureInteractedEvent(featureLabel)
    }

    data object CategorySliderViewed : HomepageEvent(EventType.FEATURE_VIEWED), ComponentViewEvent

    /**
     * The constructor value stays private and is readable only through label.
     */
    data class CategoryClicked(private val interactionLabel: String) :
        HomepageEvent(EventType.FEATURE_INTERACTED), LabeledEvent {

        override val label: String
            get() = interactionLabel
    }

    data object MyAccountIconClicked : HomepageEvent(EventType.FEATURE_INTERACTED), LabeledEvent {
        override val label: String = "My Account"
    }
}
