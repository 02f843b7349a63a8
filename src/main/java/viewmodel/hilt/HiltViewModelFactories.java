/*
 * Connects an activity or fragment to its HiltViewModelFactory. An entry point looked up on the
 * owner yields a FactoryComponent, which wraps the caller's delegate factory together with the
 * component's own view-model key set and subcomponent builder. The activity and fragment paths
 * differ only in which entry-point interface is used for the lookup.
 */
package viewmodel.hilt;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import builders.ActivitySubcomponentImpl2;
import checks.Arguments;
import entrypoints.ComponentEntryPoints;

import java.util.Set;

public final class HiltViewModelFactories {

  public static ViewModelProvider.Factory getActivityFactory(
      ComponentActivity activity, ViewModelProvider.Factory delegateFactory) {
    return ComponentEntryPoints.get(activity, ActivityFactoryEntryPoint.class).getFactoryComponent().createForActivity(activity, delegateFactory);
  }

  public static ViewModelProvider.Factory getFragmentFactory(
      Fragment fragment, ViewModelProvider.Factory delegateFactory) {
    return ComponentEntryPoints.get(fragment, FragmentFactoryEntryPoint.class).getFactoryComponent().createForFragment(fragment, delegateFactory);
  }

  public interface ActivityFactoryEntryPoint {
    FactoryComponent getFactoryComponent();
  }

  public interface FragmentFactoryEntryPoint {
    FactoryComponent getFactoryComponent();
  }

  /**
   * Holds the key set and subcomponent builder that every factory it creates shares; each create
   * call returns a new HiltViewModelFactory.
   */
  public static final class FactoryComponent {
    private final Set<String> viewModelKeys;
    private final ActivitySubcomponentImpl2 delegateFactory;

    FactoryComponent(Set<String> viewModelKeys, ActivitySubcomponentImpl2 delegateFactory) {
      this.viewModelKeys = viewModelKeys;
      this.delegateFactory = delegateFactory;
    }

    private ViewModelProvider.Factory createFactory(ViewModelProvider.Factory delegateFactory) {
      // The caller's delegate passes through Arguments.checkNotNull and becomes the fallback for
      // class names outside viewModelKeys.
      return new HiltViewModelFactory(viewModelKeys, Arguments.checkNotNull(delegateFactory),
          this.delegateFactory);
    }

    ViewModelProvider.Factory createForActivity(
        ComponentActivity activity, ViewModelProvider.Factory delegateFactory) {
      return createFactory(delegateFactory);
    }

    ViewModelProvider.Factory createForFragment(
        Fragment fragment, ViewModelProvider.Factory delegateFactory) {
      return createFactory(delegateFactory);
    }
  }
}
