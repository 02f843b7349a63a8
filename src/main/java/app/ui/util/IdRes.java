/*
 * Exposes fifty-four view id resources from de.draveria.android.R as static int fields, each named
 * after its resource. The fields follow character-code order, uppercase before lowercase; for
 * example, secondRadioButton comes before secondaryAction.
 */
package app.ui.util;

import de.draveria.android.R;

/**
 * Resource ids by name; each field points at the resource of the same name in the app's R class.
 */
public final class IdRes {

    /**
     * These are plain static fields, not final. Each is set from R when IdRes is first
     * initialized, callers read it at run time, and an assignment anywhere changes what every
     * later reader sees.
     */
    public static int actionButton = R.id.actionButton;
    public static int actionsLayout = R.id.actionsLayout;
    /**
     * appBar is a different resource name from app_bar, which RecentlyViewedScreenBinding looks up
     * through app.R.
     */
    public static int appBar = R.id.appBar;
    public static int bottomBar = R.id.bottomBar;
    public static int bottomText = R.id.bottomText;
    public static int buttonRow = R.id.buttonRow;
    public static int captionText = R.id.captionText;
    public static int contentStub = R.id.contentStub;
    public static int coordinatorInclude = R.id.coordinatorInclude;
    public static int detailText = R.id.detailText;
    public static int dialogContent = R.id.dialogContent;
    public static int divider = R.id.divider;
    public static int editField = R.id.editField;
    public static int endGuideline = R.id.endGuideline;
    public static int errorInclude = R.id.errorInclude;
    public static int errorText = R.id.errorText;
    public static int extendedContent = R.id.extendedContent;
    public static int extendedProgress = R.id.extendedProgress;
    public static int firstFrame = R.id.firstFrame;
    public static int firstImage = R.id.firstImage;
    public static int firstRadioButton = R.id.firstRadioButton;
    public static int footerText = R.id.footerText;
    public static int formContent = R.id.formContent;
    public static int formLabel = R.id.formLabel;
    public static int formProgress = R.id.formProgress;
    public static int helperInclude = R.id.helperInclude;
    public static int iconImage = R.id.iconImage;
    public static int inputField = R.id.inputField;
    public static int inputLayout = R.id.inputLayout;
    public static int labelText = R.id.labelText;
    public static int listTitle = R.id.listTitle;
    public static int middleLayout = R.id.middleLayout;
    public static int optionsInclude = R.id.optionsInclude;
    public static int optionsTitle = R.id.optionsTitle;
    public static int priceText = R.id.priceText;
    public static int progressBar = R.id.progressBar;
    public static int radioGroup = R.id.radioGroup;
    /**
     * This is a separate name from rvp_recycler_view, the list id that RecentlyViewedScreenBinding
     * binds.
     */
    public static int recyclerView = R.id.recyclerView;
    public static int scrollView = R.id.scrollView;
    public static int secondImage = R.id.secondImage;
    public static int secondInputField = R.id.secondInputField;
    public static int secondInputLayout = R.id.secondInputLayout;
    public static int secondRadioButton = R.id.secondRadioButton;
    public static int secondaryAction = R.id.secondaryAction;
    public static int separator = R.id.separator;
    public static int statusText = R.id.statusText;
    public static int submitAction = R.id.submitAction;
    public static int submitButton = R.id.submitButton;
    public static int subtitleText = R.id.subtitleText;
    /**
     * ProductDetailBinding3 also looks up a titleText id, but through app.R rather than the R
     * class imported here.
     */
    public static int titleText = R.id.titleText;
    public static int topGuideline = R.id.topGuideline;
    public static int webFragmentContainer = R.id.webFragmentContainer;
    public static int webFrame = R.id.webFrame;
    public static int webView = R.id.webView;

}
