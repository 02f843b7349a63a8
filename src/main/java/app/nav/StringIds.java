/*
 * Holds integer IDs in public static ints that are not final: a first block of numeric literals,
 * then references into R.layout. Each value is set in textual order when the class is first
 * initialized, and any code may reassign it later. Because the fields are not final they are not
 * constant expressions, so every use reads the field at runtime instead of having the number
 * compiled in. Callers pick an ID only by field name, so the exact name is the only key.
 */
package app.nav;

public final class StringIds
{
	/**
	 * Literal fields mostly come in pairs, a name and the same name with a trailing 0, and the two
	 * fields of each pair hold different numbers. The prefix "string" appears on some names and
	 * not on others, so look a field up by its exact spelling.
	 */
	public static int stringA = 2131624130;
	public static int stringA0 = 2131624255;
	public static int stringB = 2131624134;
	public static int stringB0 = 2131624256;
	public static int stringC = 2131624135;
	public static int stringC0 = 2131624257;
	public static int stringD = 2131624136;
	public static int stringD0 = 2131624258;
	public static int stringE = 2131624137;
	public static int stringE0 = 2131624259;
	public static int stringF = 2131624138;
	public static int stringF0 = 2131624260;
	public static int stringG = 2131624139;
	public static int stringG0 = 2131624261;
	public static int stringH = 2131624140;
	public static int stringH0 = 2131624262;
	public static int stringI = 2131624148;
	public static int stringI0 = 2131624264;
	public static int stringJ = 2131624149;
	public static int stringJ0 = 2131624265;
	public static int stringK = 2131624151;
	public static int stringK0 = 2131624268;
	public static int stringL = 2131624152;
	public static int stringL0 = 2131624272;
	public static int M = 2131624153;
	public static int M0 = 2131624330;
	public static int N = 2131624155;
	public static int N0 = 2131624353;
	public static int O = 2131624157;
	public static int O0 = 2131624354;
	public static int P = 2131624159;
	public static int P0 = 2131624355;
	public static int Q = 2131624163;
	public static int Q0 = 2131624356;
	/**
	 * This field named R obscures the class R for the rest of this class. In an expression Java
	 * resolves a simple name to a variable before a type, so a bare R.layout would be read as
	 * member access on an int and fail to compile, which is why the layout references below spell
	 * out app.nav.R.
	 */
	public static int R = 2131624164;
	public static int R0 = 2131624381;
	public static int S = 2131624166;
	public static int S0 = 2131624391;
	public static int T = 2131624167;
	public static int T0 = 2131624393;
	public static int U = 2131624169;
	public static int U0 = 2131624402;
	public static int V = 2131624171;
	public static int V0 = 2131624403;
	public static int W = 2131624172;
	/**
	 * Java names are case sensitive, so stringW0 here and stringw0 further down are separate
	 * fields with different values; a wrong letter case silently yields another ID.
	 */
	public static int stringW0 = 2131624404;
	public static int X = 2131624173;
	public static int stringX0 = 2131624407;
	public static int Y = 2131624190;
	public static int stringY0 = 2131624411;
	public static int stringZ = 2131624191;
	public static int stringZ0 = 2131624412;
	public static int stringa = 2131623978;
	public static int stringa0 = 2131624202;
	/**
	 * From here a few letters get a third member alongside the pair, a1, b1 and c1, and each of
	 * these holds its own literal.
	 */
	public static int a1 = 2131624413;
	public static int stringb = 2131623994;
	public static int stringb0 = 2131624203;
	public static int b1 = 2131624414;
	public static int stringc = 2131623998;
	public static int stringc0 = 2131624204;
	public static int c1 = 2131624420;
	public static int d = 2131623999;
	public static int d0 = 2131624209;
	public static int e = 2131624000;
	public static int stringe0 = 2131624210;
	public static int f = 2131624001;
	public static int stringf0 = 2131624211;
	public static int g = 2131624003;
	public static int stringg0 = 2131624212;
	public static int h = 2131624008;
	public static int h0 = 2131624213;
	public static int i = 2131624009;
	public static int i0 = 2131624215;
	public static int stringj = 2131624010;
	public static int j0 = 2131624216;
	public static int stringk = 2131624011;
	public static int k0 = 2131624217;
	public static int stringl = 2131624012;
	public static int l0 = 2131624218;
	public static int stringm = 2131624016;
	public static int stringm0 = 2131624219;
	public static int stringn = 2131624017;
	public static int stringn0 = 2131624220;
	public static int stringo = 2131624054;
	public static int stringo0 = 2131624221;
	public static int stringp = 2131624102;
	public static int stringp0 = 2131624222;
	public static int stringq = 2131624104;
	public static int stringq0 = 2131624223;
	public static int stringr = 2131624105;
	public static int stringr0 = 2131624226;
	public static int strings = 2131624107;
	public static int strings0 = 2131624227;
	public static int stringt = 2131624111;
	public static int stringt0 = 2131624228;
	public static int stringu = 2131624117;
	public static int stringu0 = 2131624229;
	public static int stringv = 2131624123;
	public static int stringv0 = 2131624230;
	public static int stringw = 2131624124;
	public static int stringw0 = 2131624236;
	public static int stringx = 2131624127;
	public static int stringx0 = 2131624238;
	public static int stringy = 2131624128;
	public static int stringy0 = 2131624239;
	public static int stringz = 2131624129;
	public static int stringz0 = 2131624241;
	/**
	 * From here each field copies an R.layout ID. The references are qualified with app.nav.R
	 * because the int field R declared above hides the class name, and removing the qualifier
	 * breaks compilation.
	 */
	public static int dualButton = app.nav.R.layout.dual_button;
	public static int webView = app.nav.R.layout.web_view_frame;
	public static int imageTextPair = app.nav.R.layout.image_text_pair;
	public static int imageTwoText = app.nav.R.layout.image_two_text;
	public static int imageTexts = app.nav.R.layout.image_texts_2;
	public static int imageButton = app.nav.R.layout.image_button_card;
	public static int appBarToolbar = app.nav.R.layout.app_bar_toolbar;
	public static int productDetail = app.nav.R.layout.shop_product_detail;
	/**
	 * productDetail above and product_detail here are different fields bound to different layouts,
	 * shop_product_detail and product_detail. Field names don't always mirror the layout name, so
	 * check the right-hand side.
	 */
	public static int product_detail = app.nav.R.layout.product_detail;
	public static int editTextButtons = app.nav.R.layout.edit_text_buttons;
	public static int dimensionLabel = app.nav.R.layout.dimension_label;
	public static int triple_text = app.nav.R.layout.triple_text;
	public static int textButton = app.nav.R.layout.text_button;
	public static int detailSection = app.nav.R.layout.detail_section;
	public static int image_text_guideline = app.nav.R.layout.image_text_guideline;
	public static int linearContainer = app.nav.R.layout.linear_container;
	public static int appBarRecycler = app.nav.R.layout.app_bar_recycler_list;
	public static int search_list = app.nav.R.layout.search_list;
	public static int singleText = app.nav.R.layout.single_text;
	public static int app_bar_list = app.nav.R.layout.app_bar_list;
	public static int composeFrame = app.nav.R.layout.compose_frame;
	public static int button_list = app.nav.R.layout.button_list;
	public static int radioButton = app.nav.R.layout.radio_button;
	public static int loading_list = app.nav.R.layout.loading_list;
	public static int coordinator_screen = app.nav.R.layout.coordinator_screen;
	public static int imageView = app.nav.R.layout.image_view;
	public static int pdpDatasheet = app.nav.R.layout.pdp_datasheet;
	public static int recyclerView = app.nav.R.layout.recycler_view;
	public static int topCropImage = app.nav.R.layout.top_crop_image;
	public static int simpleText = app.nav.R.layout.simple_text;
	public static int imageText = app.nav.R.layout.image_text_bubble;
	public static int linearCard = app.nav.R.layout.linear_card;
	public static int multiCard = app.nav.R.layout.multi_card;
	/**
	 * Numbered layouts sit under loosely matching names: loading_list_3 keeps its suffix,
	 * loadingList below points at loading_list_2, and loading_list above points at the layout with
	 * no suffix.
	 */
	public static int loading_list_3 = app.nav.R.layout.loading_list_3;
	public static int product_detail_4 = app.nav.R.layout.product_detail_4;
	public static int image_text_2 = app.nav.R.layout.image_text_2;
	public static int rangeSeek = app.nav.R.layout.range_seek;
	public static int buttonCard = app.nav.R.layout.button_card;
	public static int loadingList = app.nav.R.layout.loading_list_2;
	public static int pdpDatasheetPreview = app.nav.R.layout.pdp_datasheet_preview;
	public static int appBarRecyclerFrame = app.nav.R.layout.app_bar_recycler_frame;
}
