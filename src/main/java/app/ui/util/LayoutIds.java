package app.ui.util;

import de.draveria.android.R;

/**
 * Layout ids by name; each field points at the layout of the same meaning in the app's R class.
 */
public final class LayoutIds {

    public static int adapterItem = R.layout.adapter_item;
    public static int appBarScreen = R.layout.app_bar_screen;
    public static int buttonTextScroll = R.layout.button_text_scroll;
    public static int coordinatorProgress = R.layout.coordinator_progress;
    public static int recyclerScreen = R.layout.selection_sheet;

    public static int radioWebView = R.layout.radio_web_view;

    public static int textInputForm = R.layout.text_input_form;

    public static int textInputSimple = R.layout.text_input_simple;

}
