/*
 * Applies the app's bundled fonts to menus, toolbar titles and text spans. Menu and toolbar
 * methods load the font_regular resource through ResourcesCompat. They then either set it straight
 * on a TextView or wrap the text in a SpannableString with a WTypefaceSpan covering all of it. A
 * static map turns backend font family names into font resource ids for the String overload of
 * loadFont. Several public methods (loadFont with an int, applyTextTypeFace,
 * applyFontForMenuItems, applyMenuFont) only delegate to other members. No state is shared beyond
 * that read-only map.
 */
package de.draveria.android;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;

import de.draveria.shared.view.WTypefaceSpan;

import java.util.HashMap;

public class FontUtils {

  /**
   * Filled once in the static block and only read afterwards. Lookups are exact and
   * case-sensitive, so "Brandon_light" matches but "brandonlight" does not.
   */
  private static HashMap<String, Integer> fontsByName = new HashMap<>();

  static {
    fontsByName.put("Brandon_light", R.font.brandon_grotesque_light);
    fontsByName.put("brandonregular", R.font.brandon_grotesque_regular);
    fontsByName.put("brandonmedium", R.font.brandon_grotesque_medium);
    fontsByName.put("brandontextregular", R.font.brandon_text_regular);
    fontsByName.put("brandontextmedium", R.font.brandon_text_medium);
    fontsByName.put("cardo", R.font.cardo);
    fontsByName.put("cardoitalic", R.font.cardo_italic);
  }

  /**
   * Goes only one level deep: the items of each submenu get the span before their parent item
   * does, and sub-submenus are not visited.
   */
  public static void applyToMenu(Context context, Menu menu) {
    for (int i = 0; i < menu.size(); i++) {
      MenuItem item = menu.getItem(i);

      SubMenu subMenu = item.getSubMenu();
      if (subMenu != null && subMenu.size() > 0) {
        for (int j = 0; j < subMenu.size(); j++) {
          MenuItem subMenuItem = subMenu.getItem(j);
          applyToMenuItem(context, subMenuItem);
        }
      }
      applyToMenuItem(context, item);
    }
  }

  /**
   * Sets the typeface on the first TextView child whose text equals the toolbar's title, then
   * stops. If nothing matches, nothing changes.
   */
  public static void applyToToolbar(Toolbar toolbar) {
    Context context = toolbar.getContext();
    for (int i = 0; i < toolbar.getChildCount(); i++) {
      View child = toolbar.getChildAt(i);
      if (child instanceof TextView) {
        TextView tv = (TextView) child;
        // Looked up again for each TextView child, until one matches.
        Typeface typeface = getTypeface(context, R.font.font_regular);

        if (tv.getText().equals(toolbar.getTitle())) {
          tv.setTypeface(typeface);
          break;
        }
      }
    }
  }

  /**
   * An item without a title is left as it is. Otherwise its title is replaced by a spanned copy.
   */
  private static void applyToMenuItem(Context context, MenuItem menuItem) {
    CharSequence title = menuItem.getTitle();
    if (title == null) {
      return;
    }

    final Typeface font = FontUtils.getTypeface(context, R.font.font_regular);
    final SpannableString spannableTitle = FontUtils.createTypefaceSpannable(font, title);
    menuItem.setTitle(spannableTitle);
  }

  public static SpannableString createTypefaceSpannable(Typeface font, CharSequence spannableString) {
    // Null or empty text gives a new empty SpannableString, never null, and no span is attached.
    if (TextUtils.isEmpty(spannableString)) {
      return new SpannableString("");
    }

    SpannableString typefaceSpannable = new SpannableString(spannableString);
    final WTypefaceSpan typefaceSpan = new WTypefaceSpan(font);
    // The span runs from 0 to the full length and is inclusive at both ends, so text later
    // inserted at either edge also takes the typeface.
    typefaceSpannable.setSpan(typefaceSpan, 0, typefaceSpannable.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

    return typefaceSpannable;
  }

  /**
   * Blocking load of a font resource through ResourcesCompat.
   */
  public static Typeface getTypeface(Context context, int fontRes) {
    return ResourcesCompat.getFont(context, fontRes);
  }

  public static Typeface loadFont(Context context, int fontRes) {
    return getTypeface(context, fontRes);
  }

  /**
   * A backend font family name, looked up in fontsByName; an unknown name gives null (the
   * view's default typeface).
   */
  public static Typeface loadFont(Context context, String fontFamily) {
    // A null or unknown family name misses the map and skips loading entirely.
    Integer fontRes = fontsByName.get(fontFamily);
    return fontRes == null ? null : getTypeface(context, fontRes);
  }

  public static SpannableString applyTextTypeFace(Typeface font, CharSequence text) {
    return createTypefaceSpannable(font, text);
  }

  /**
   * applyToToolbar for the support library's Toolbar, which the older screens use.
   */
  public static void applyFontForToolbarTitle(android.support.v7.widget.Toolbar toolbar) {
    // Same matching as applyToToolbar, but the typeface is loaded once before the loop.
    Typeface typeface = getTypeface(toolbar.getContext(), R.font.font_regular);
    for (int i = 0; i < toolbar.getChildCount(); i++) {
      View child = toolbar.getChildAt(i);
      if (child instanceof TextView && ((TextView) child).getText().equals(toolbar.getTitle())) {
        ((TextView) child).setTypeface(typeface);
        break;
      }
    }
  }

  public static void applyFontForMenuItems(Context context, Menu menu) {
    applyToMenu(context, menu);
  }

  public static void applyMenuFont(Context context, Menu menu) {
    applyToMenu(context, menu);
  }

}
