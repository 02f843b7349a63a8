/*
 * Static helpers that map content-infusion items to row layouts and map backend font sizes to
 * dimension resources. The layout depends on the device type and the item's image alignment
 * string. The font size is matched by its decimal text form against ContentInfusionTextSize.
 */
package de.draveria.android.domain.contentinfusion;

import android.content.Context;
import android.support.annotation.DimenRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;

import de.draveria.android.R;
import de.draveria.android.data.entities.Content;
import de.draveria.android.data.entities.ContentInfusion;
import de.draveria.android.domain.DeviceManager;

public final class CIBusinessLogic {

    private CIBusinessLogic() {
    }

    @LayoutRes
    public static int getLayoutResId(@NonNull Context context, @NonNull Content content) {
        try {
            final ContentInfusion ci = (ContentInfusion) content;
            return DeviceManager.isTablet(context) ? getTabletLayoutResId(ci) : getPhoneLayoutResId(ci);
        } catch (ClassCastException e) {
            // Any Content that is not a ContentInfusion falls back to text-and-image instead of
            // throwing.
            return R.layout.item_ci_text_and_image; // default layout
        }
    }

    @LayoutRes
    private static int getTabletLayoutResId(@NonNull ContentInfusion ci) {
        // On tablets only left alignment puts the image first; top, bottom, unknown or null
        // alignment all give text-and-image.
        return isLeftAligned(ci) ? R.layout.item_ci_image_and_text : R.layout.item_ci_text_and_image;
    }

    @LayoutRes
    private static int getPhoneLayoutResId(@NonNull ContentInfusion ci) {
        // Phones put the image first for top or left alignment, so "top" gives image-and-text here
        // but text-and-image on a tablet.
        return isTopAligned(ci) || isLeftAligned(ci) ?
                R.layout.item_ci_image_and_text : R.layout.item_ci_text_and_image;
    }

    private static boolean isTopAligned(@NonNull ContentInfusion ci) {
        return "top".equals(ci.getImageAlignment());
    }

    private static boolean isBottomAligned(@NonNull ContentInfusion ci) {
        return "bottom".equals(ci.getImageAlignment());
    }

    private static boolean isLeftAligned(@NonNull ContentInfusion ci) {
        return "left".equals(ci.getImageAlignment());
    }

    @DimenRes
    public static int convertFontSizeBackendToNative(float fontSize) {
        // String.valueOf turns 17f into "17.0", which matches SMALL; a value like 17.5f becomes
        // "17.5", matches nothing, and falls to the small default.
        switch (String.valueOf(fontSize)) {
            case ContentInfusionTextSize.SMALL:
                return R.dimen.small_text_size;
            case ContentInfusionTextSize.MEDIUM:
                return R.dimen.medium_text_size;
            case ContentInfusionTextSize.LARGE:
                return R.dimen.large_text_size;
            case ContentInfusionTextSize.VERY_LARGE:
                return R.dimen.very_large_text_size;
            case ContentInfusionTextSize.EXTRA_LARGE:
                return R.dimen.extra_large_text_size;
            default:
                return R.dimen.small_text_size;
        }
    }
}
