/*
 * Abstract type that only combines several interfaces: Hilt entry points, a generated component
 * marker, a locale settings provider, an injector factory and an app injector. Concrete subclasses
 * must implement their methods.
 */
package de.draveria.android.oneapplication;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.injection.AppInjector;
import locale.LocaleSettings;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;

public abstract class OneApplicationBase implements
  FragmentGetContextFix.FragmentGetContextFixEntryPoint,
  HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
  GeneratedComponent,
  LocaleSettings.LocaleSettingsProvider,
  OneApp.OneAppInjectorFactory,
  AppInjector {
}
