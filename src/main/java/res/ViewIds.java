/*
 * Gives view ids from R.id under field names, one per view. Each value is read from R.id when the
 * class initializes, so it follows whatever id the resource build assigns. Renaming an id in a
 * layout therefore also means changing the matching R.id reference here, or this file stops
 * compiling. The fields are kept in alphabetical order.
 */
package res;

/**
 * Resource ids by name; each field points at the resource of the same name in the app's R class.
 */
public final class ViewIds {

    /**
     * Keep any new id in alphabetical order, so a duplicate sits next to its twin and is easy to
     * see.
     */
    public static int actionButton = R.id.actionButton;
    public static int altItemList = R.id.altItemList;
    public static int bottomBarAnimation = R.id.bottomBarAnimation;
    public static int bottomBarContainer = R.id.bottomBarContainer;
    public static int bottomBarCover = R.id.bottomBarCover;
    public static int bottomBarFrame = R.id.bottomBarFrame;
    public static int bottomBarImage = R.id.bottomBarImage;
    public static int bottomNavigation = R.id.bottomNavigation;
    public static int captionText = R.id.captionText;
    public static int constraintSubtitleText = R.id.constraintSubtitleText;
    public static int constraintTitleText = R.id.constraintTitleText;
    public static int contentSubtitleText = R.id.contentSubtitleText;
    public static int contentTitleText = R.id.contentTitleText;
    public static int dividerBottom = R.id.dividerBottom;
    public static int dividerTop = R.id.dividerTop;
    public static int emptyState = R.id.emptyState;
    /**
     * firstList, secondList, thirdList, itemList and altItemList are five distinct ids, so a
     * lookup by one never finds a view tagged with another.
     */
    public static int firstList = R.id.firstList;
    public static int footerText = R.id.footerText;
    public static int fragmentContainer = R.id.fragmentContainer;
    public static int headerBadgeImage = R.id.headerBadgeImage;
    public static int headerGuidelineEnd = R.id.headerGuidelineEnd;
    public static int headerGuidelineStart = R.id.headerGuidelineStart;
    public static int headerLayout = R.id.headerLayout;
    public static int headerSubtitle = R.id.headerSubtitle;
    public static int headerText = R.id.headerText;
    public static int headerTitle = R.id.headerTitle;
    public static int iconImage = R.id.iconImage;
    public static int itemList = R.id.itemList;
    public static int labelText = R.id.labelText;
    public static int linearSubtitleText = R.id.linearSubtitleText;
    public static int linearTitleText = R.id.linearTitleText;
    public static int loadingIndicator = R.id.loadingIndicator;
    public static int mediaContainer = R.id.mediaContainer;
    public static int photoImage = R.id.photoImage;
    public static int scrollView = R.id.scrollView;
    public static int secondList = R.id.secondList;
    public static int shoppableImage = R.id.shoppableImage;
    public static int thirdList = R.id.thirdList;
    public static int toolbar = R.id.toolbar;
    /**
     * toolbarActionButton and actionButton are separate ids, so a view found by one is not found
     * by the other.
     */
    public static int toolbarActionButton = R.id.toolbarActionButton;

}
