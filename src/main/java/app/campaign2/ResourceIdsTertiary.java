package app.campaign2;

/**
 * Android resource IDs.
 */
public final class ResourceIdsTertiary {
    /**
     * This uses the same 0xPPTTEEEE layout as the other two classes. 2131623979 is 0x7F0E002B,
     * which splits into package 0x7F, type 0x0E and entry 43. The last value, 2131624418, is
     * 0x7F0E01E2, entry 482. The type byte differs from ResourceIdsPrimary (0x0B) and
     * ResourceIdsSecondary (0x0C), so no value here can equal a value there. These fields are
     * mutable statics, not constants: reassigning one affects every later reader, and none can
     * serve as a switch case label. Each value has to match the ID in the built resource table.
     * Regenerating resources can shift the entry indexes and leave these values pointing at other
     * resources.
     */
    public static int id2131623979 = 2131623979;
    public static int id2131623980 = 2131623980;
    public static int id2131623981 = 2131623981;
    public static int id2131623985 = 2131623985;
    public static int id2131623987 = 2131623987;
    public static int id2131623988 = 2131623988;
    public static int id2131623989 = 2131623989;
    public static int id2131623992 = 2131623992;
    public static int id2131623993 = 2131623993;
    public static int id2131623996 = 2131623996;
    public static int id2131624002 = 2131624002;
    public static int id2131624004 = 2131624004;
    public static int id2131624013 = 2131624013;
    public static int id2131624014 = 2131624014;
    public static int id2131624020 = 2131624020;
    public static int id2131624074 = 2131624074;
    public static int id2131624075 = 2131624075;
    public static int id2131624076 = 2131624076;
    public static int id2131624077 = 2131624077;
    public static int id2131624079 = 2131624079;
    public static int id2131624080 = 2131624080;
    public static int id2131624081 = 2131624081;
    public static int id2131624082 = 2131624082;
    public static int id2131624083 = 2131624083;
    public static int id2131624085 = 2131624085;
    public static int id2131624086 = 2131624086;
    public static int id2131624108 = 2131624108;
    public static int id2131624109 = 2131624109;
    public static int id2131624112 = 2131624112;
    public static int id2131624113 = 2131624113;
    public static int id2131624114 = 2131624114;
    public static int id2131624115 = 2131624115;
    public static int id2131624132 = 2131624132;
    public static int id2131624141 = 2131624141;
    public static int id2131624142 = 2131624142;
    public static int id2131624143 = 2131624143;
    public static int id2131624144 = 2131624144;
    public static int id2131624145 = 2131624145;
    public static int id2131624146 = 2131624146;
    public static int id2131624154 = 2131624154;
    public static int id2131624170 = 2131624170;
    public static int id2131624174 = 2131624174;
    public static int id2131624175 = 2131624175;
    public static int id2131624176 = 2131624176;
    public static int id2131624177 = 2131624177;
    public static int id2131624178 = 2131624178;
    public static int id2131624179 = 2131624179;
    public static int id2131624180 = 2131624180;
    public static int id2131624181 = 2131624181;
    public static int id2131624182 = 2131624182;
    public static int id2131624183 = 2131624183;
    public static int id2131624184 = 2131624184;
    public static int id2131624185 = 2131624185;
    public static int id2131624186 = 2131624186;
    public static int id2131624187 = 2131624187;
    public static int id2131624188 = 2131624188;
    public static int id2131624189 = 2131624189;
    public static int id2131624193 = 2131624193;
    public static int id2131624194 = 2131624194;
    public static int id2131624195 = 2131624195;
    public static int id2131624196 = 2131624196;
    public static int id2131624197 = 2131624197;
    public static int id2131624198 = 2131624198;
    public static int id2131624199 = 2131624199;
    public static int id2131624200 = 2131624200;
    public static int id2131624201 = 2131624201;
    public static int id2131624205 = 2131624205;
    public static int id2131624207 = 2131624207;
    public static int id2131624208 = 2131624208;
    public static int id2131624214 = 2131624214;
    public static int id2131624224 = 2131624224;
    public static int id2131624225 = 2131624225;
    public static int id2131624234 = 2131624234;
    public static int id2131624235 = 2131624235;
    public static int id2131624240 = 2131624240;
    public static int id2131624242 = 2131624242;
    public static int id2131624243 = 2131624243;
    public static int id2131624245 = 2131624245;
    public static int id2131624246 = 2131624246;
    public static int id2131624249 = 2131624249;
    public static int id2131624250 = 2131624250;
    public static int id2131624254 = 2131624254;
    public static int id2131624263 = 2131624263;
    public static int id2131624267 = 2131624267;
    public static int id2131624299 = 2131624299;
    public static int id2131624348 = 2131624348;
    public static int id2131624380 = 2131624380;
    public static int id2131624385 = 2131624385;
    public static int id2131624387 = 2131624387;
    public static int id2131624388 = 2131624388;
    public static int id2131624389 = 2131624389;
    public static int id2131624390 = 2131624390;
    public static int id2131624397 = 2131624397;
    public static int id2131624405 = 2131624405;
    public static int id2131624415 = 2131624415;
    public static int id2131624417 = 2131624417;
    public static int id2131624418 = 2131624418;

    // Layouts of the Club reset-password screen's bindings, by the names the bindings read.
    public static int animated_coordinator = R.layout.animated_coordinator;
    public static int button_progress = R.layout.button_progress;
    public static int buttonPair = R.layout.button_pair;
    public static int downloadButtons = R.layout.download_buttons;

    // Layouts of the campaigns overview's bindings, by the names the bindings read.
    public static int cardItem = R.layout.card_item;
    public static int constraintGuideline = R.layout.constraint_guideline;
    public static int dividerRow = R.layout.divider_row;
    public static int frame_container = R.layout.frame_container;
    public static int headerBarBanner = R.layout.header_bar_banner;
    public static int homeSlider = R.layout.home_slider;
    public static int imageText = R.layout.image_text;
    public static int imageTextItem = R.layout.image_text_label_item;
    public static int labelPair = R.layout.label_pair;
    public static int promoList = R.layout.promo_list;
    public static int recyclerText = R.layout.recycler_text;
    public static int tooltip = R.layout.tooltip;

    // Layouts of the Club cart screen's bindings, by the names the bindings read.
    public static int cartSpaceItems = R.layout.cart_space_items;
    public static int cartSpaceSwitcher = R.layout.cart_space_switcher;
    public static int detail = R.layout.cart_detail;
    public static int imageCaption = R.layout.image_caption;
    public static int linearList = R.layout.cart_linear_list;
    public static int productDetail = R.layout.cart_product_detail;

    // Layouts of the campaign details' bindings (sorting sheet, rich content), by the names the bindings read.
    public static int image_merge = R.layout.image_merge;
    public static int radioFilter = R.layout.radio_filter;
    public static int image = R.layout.image;
    public static int playerScreen = R.layout.player_screen;
    public static int textPanel = R.layout.text_panel;
    public static int coordinatorRecycler = R.layout.coordinator_recycler;
    public static int header_page = R.layout.header_page;
    public static int contentFrame = R.layout.content_frame;
    public static int imageInclude = R.layout.image_include;
    public static int imageOnly = R.layout.image_only;
    public static int itemRow = R.layout.item_row;
    public static int playerControlsRow = R.layout.player_controls_row;
    public static int playerControlsRowAlt = R.layout.player_controls_row_alt;
    public static int richContentImage = R.layout.rich_content_image;
    public static int videoPlayer = R.layout.video_player;

    // The Club product page (ProductDetailsFragment) and its image slider's pages.
    public static int coordinatorHome = R.layout.coordinator_home;
    public static int photo = R.layout.photo;
    public static int photoGallery = R.layout.photo_gallery;
    // A row of its size sheet.
    public static int twoText = R.layout.two_text;

    // The campaign details' promotion dialog (ChristmasDialogFragment).
    public static int guidelineGrid = R.layout.guideline_grid;
    // The live shopping screen and its privacy policy dialog.
    public static int imageWebView = R.layout.image_web_view;
    public static int webViewLayout = R.layout.web_view_layout;
    // The cart timer dialog (CartTimerDialog).
    public static int guidelineLayout = R.layout.guideline_layout;
}
