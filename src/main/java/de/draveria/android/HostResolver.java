/*
 * Works out the shop web host for the shop country the user has selected. The choice comes from
 * SettingsPersistence and is looked up in a fixed country-to-host map. A selection missing from
 * the map falls back to the host stored under CountryCode.DE's code. Both maps are filled once in
 * the static initializer and only read afterwards. getHost is the only public entry and just
 * delegates to resolveHost.
 */
package de.draveria.android;

import android.content.Context;

import de.draveria.android.data.persistence.SettingsPersistence;
import de.draveria.domain.countries.CountryCode;

import java.util.HashMap;
import java.util.Map;

public final class HostResolver {
  /**
   * Keys are lowercase two-letter country codes. Several keys may share one host.
   */
  private static final Map<String, String> HOSTS_BY_COUNTRY = new HashMap<>();
  /**
   * Staging hosts per country, plus four extra keys ("de-mobile", "en-cap", "en-core",
   * "en-release") that are not country codes.
   */
  private static final Map<String, String> STAGE_HOSTS_BY_COUNTRY = new HashMap<>();

  static {
    // "at" deliberately maps to the same host as "de".
    HOSTS_BY_COUNTRY.put("at", "www.shop-de.example");
    HOSTS_BY_COUNTRY.put("ch", "www.shop-ch.example");
    HOSTS_BY_COUNTRY.put("cz", "www.shop-cz.example");
    HOSTS_BY_COUNTRY.put("de", "www.shop-de.example");
    HOSTS_BY_COUNTRY.put("es", "www.shop-es.example");
    HOSTS_BY_COUNTRY.put("fr", "www.shop-fr.example");
    HOSTS_BY_COUNTRY.put("it", "www.shop-it.example");
    HOSTS_BY_COUNTRY.put("nl", "www.shop-nl.example");
    HOSTS_BY_COUNTRY.put("pl", "www.shop-pl.example");
    HOSTS_BY_COUNTRY.put("sk", "www.shop-sk.example");

    // The four non-country keys come first. The country entries that follow mirror the production
    // map, again with "at" sharing the "de" host.
    STAGE_HOSTS_BY_COUNTRY.put("de-mobile", "www-stage-mobile.core.shop.example");
    STAGE_HOSTS_BY_COUNTRY.put("en-cap", "www-stage-cap.core.shop.example");
    STAGE_HOSTS_BY_COUNTRY.put("en-core", "www-stage.core.shop.example");
    STAGE_HOSTS_BY_COUNTRY.put("en-release", "www-stage-release.core.shop.example");
    STAGE_HOSTS_BY_COUNTRY.put("at", "www-stage-de.core.shop.example");
    STAGE_HOSTS_BY_COUNTRY.put("ch", "www-stage-ch.core.shop.example");
    STAGE_HOSTS_BY_COUNTRY.put("cz", "www-stage-cz.core.shop.example");
    STAGE_HOSTS_BY_COUNTRY.put("de", "www-stage-de.core.shop.example");
    STAGE_HOSTS_BY_COUNTRY.put("es", "www-stage-es.core.shop.example");
    STAGE_HOSTS_BY_COUNTRY.put("fr", "www-stage-fr.core.shop.example");
    STAGE_HOSTS_BY_COUNTRY.put("it", "www-stage-it.core.shop.example");
    STAGE_HOSTS_BY_COUNTRY.put("nl", "www-stage-nl.core.shop.example");
    STAGE_HOSTS_BY_COUNTRY.put("pl", "www-stage-pl.core.shop.example");
    STAGE_HOSTS_BY_COUNTRY.put("sk", "www-stage-sk.core.shop.example");
  }

  /**
   * The selection is re-read on every call, so a changed shop takes effect at once.
   */
  public static String getHost(Context context) {
    return resolveHost(context);
  }

  private static String resolveHost(Context context) {
    // A new SettingsPersistence is built per call. A null or unlisted selection such as "be"
    // returns null here, which triggers the fallback below.
    String host = HOSTS_BY_COUNTRY.get(new SettingsPersistence(context).getSelectedShop());

    // Fall back to the German shop for unknown countries
    return host == null ? HOSTS_BY_COUNTRY.get(CountryCode.DE.getCode()) : host;
  }

}
