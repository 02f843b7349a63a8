/*
 * Assigns the OkHttp client onto a Glide module instance's field.
 */
package de.draveria.android;

import okhttp3.OkHttpClient;

public final class ApplicationGlideModule_MembersInjector {
  public static void injectOkHttpClient(ApplicationGlideModule instance, OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }
}
