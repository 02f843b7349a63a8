/*
 * Static factory for HiltViewModelFactories.FactoryComponent; it passes the view-model key set and
 * the ActivitySubcomponentImpl2 straight to the package-private constructor, which stores both as
 * given.
 */
package viewmodel.hilt;

import builders.ActivitySubcomponentImpl2;
import injection.ValueProvider;

import java.util.Set;

public final class FactoryComponentProvider implements ValueProvider<HiltViewModelFactories.FactoryComponent> {    public static HiltViewModelFactories.FactoryComponent newFactoryComponent(Set<String> viewModelKeys, ActivitySubcomponentImpl2 delegateFactory) {
    return new HiltViewModelFactories.FactoryComponent(viewModelKeys, delegateFactory);
  }
}
