/*
 * Static setters that give a connectivity activity, declared in this same package, its
 * connectivity event sink and its share handler, one field per call.
 */
package app.base.ui;

import app.connectivity.ConnectivityEventSink;

import app.sharing.ShareHandler;

public final class TargetFieldInjector {
  public static void injectConnectivityStatusPublisher(ConnectivityActivity instance,
      ConnectivityEventSink connectivityStatusPublisher) {
    instance.connectivityStatusPublisher = connectivityStatusPublisher;
  }

  public static void injectShareHandler(ConnectivityActivity instance, ShareHandler shareHandler) {
    instance.shareHandler = shareHandler;
  }
}
