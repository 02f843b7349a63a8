package de.draveria.android.oneapplication;

import component.ComponentMarker;
import app.fragment.FragmentFlags;
import app.injection.AppInjector;
import locale.LocaleSettings;
import managers.ComponentSupport;

/**
 * Declares no members and only combines these interfaces, so concrete subclasses must implement
 * all of them.
 */
public abstract class OneApplicationBase implements
  FragmentFlags.ContextFixFlag,
  ComponentSupport.EntryPoint,
  ComponentMarker,
  LocaleSettings.LocaleSettingsProvider,
  OneApp.OneAppInjectorFactory,
  AppInjector {
}
