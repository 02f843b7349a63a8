/*
 * ViewModel factory that routes by class name: names in viewModelClassNames go to an inner Hilt
 * factory, and all others go to defaultFactory. For each Hilt creation, the inner factory builds a
 * fresh ViewModelScopeComponent with a SavedStateHandle and a new ViewModelCloseables. It then
 * looks the class name up in the plain and assisted provider maps and ties the closeables to the
 * new ViewModel.
 */
package viewmodel.hilt;

import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import builders.ActivitySubcomponentImpl2;
import components.ViewModelScopeComponent;
import entrypoints.ComponentEntryPoints;
import functions.Callback;
import injection.ValueProvider;

import java.io.Closeable;
import java.util.Map;
import java.util.Set;

public final class HiltViewModelFactory implements ViewModelProvider.Factory {
  public interface HiltViewModelEntryPoint {
    Map<String, ValueProvider<ViewModel>> getHiltProviders();

    Map<String, Object> getAssistedProviders();
  }

  /**
   * Callers put a Callback under this exact key in CreationExtras; it receives the assisted
   * factory and returns the ViewModel. The anonymous Key has no equals of its own, so lookup
   * matches only this object.
   */
  public static final CreationExtras.Key<Callback<Object, ViewModel>> CREATION_CALLBACK_KEY =
      new CreationExtras.Key<Callback<Object, ViewModel>>() {};

  /**
   * Fully qualified names, as given by Class.getName, of the view models that the Hilt path
   * builds.
   */
  private final Set<String> viewModelClassNames;
  private final ViewModelProvider.Factory defaultFactory;
  private final ViewModelProvider.Factory hiltFactory;

  public HiltViewModelFactory(
      Set<String> viewModelClassNames,
      ViewModelProvider.Factory defaultFactory,
      ActivitySubcomponentImpl2 componentBuilder) {
    this.viewModelClassNames = viewModelClassNames;
    this.defaultFactory = defaultFactory;
    this.hiltFactory =
        new ViewModelProvider.Factory() {
          private <T extends ViewModel> T createViewModel(
              ViewModelScopeComponent component, Class<T> modelClass, CreationExtras extras) {
            ValueProvider<ViewModel> hiltProvider =
                ComponentEntryPoints.get(component, HiltViewModelEntryPoint.class).getHiltProviders()
                    .get(modelClass.getName());

            // Null when the caller supplied no callback under CREATION_CALLBACK_KEY.
            Callback creationCallback = extras.get(CREATION_CALLBACK_KEY);
            Object assistedFactory =
                ComponentEntryPoints.get(component, HiltViewModelEntryPoint.class).getAssistedProviders()
                    .get(modelClass.getName());

            // Non-assisted case: a callback is rejected, and the class must be in the plain
            // provider map. For example, a name that is only in that map, with no callback,
            // returns hiltProvider.get().
            if (assistedFactory == null) {
              if (creationCallback != null) {
                  throw new IllegalStateException(
                    "Found creation callback but class "
                        + modelClass.getName()
                        + " does not have an assisted factory"
                        + " specified in @HiltViewModel.");
              }
              if (hiltProvider == null) {
                  throw new IllegalStateException(
                      "Expected the @HiltViewModel-annotated class "
                        + modelClass.getName()
                        + " to be available"
                        + " in the multi-binding of @HiltViewModelMap but none was found.");
              }

              return (T) hiltProvider.get();
            }

            // Assisted case: the class must not also be in the plain map, and a callback is
            // required to turn the assisted factory into the ViewModel.
            if (hiltProvider != null) {
                throw new AssertionError(
                  "Found the @HiltViewModel-annotated class "
                      + modelClass.getName()
                      + " in both the multi-bindings of @HiltViewModelMap and"
                      + " @HiltViewModelAssistedMap.");
            }
            if (creationCallback == null) {
                throw new IllegalStateException(
                  "Found @HiltViewModel-annotated class "
                      + modelClass.getName()
                      + " using @AssistedInject but no creation callback was provided"
                      + " in CreationExtras.");
            }

            return (T) creationCallback.invoke(assistedFactory);
          }

          @Override
          public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
            ViewModelCloseables closeables = new ViewModelCloseables();

            // A new component is built on each call, so each ViewModel gets its own
            // SavedStateHandle, created from the saved-state entries in extras, and its own
            // closeables.
            ViewModelScopeComponent component =
                componentBuilder.savedStateHandle(
                    SavedStateHandleSupport.createSavedStateHandle(extras))
                    .viewModelLifecycle(closeables)
                    .build();

            T viewModel = createViewModel(component, modelClass, extras);
            // A ViewModel closes its closeables when it is cleared, so notifyCleared then runs
            // every listener registered through this component's viewModelLifecycle.
            viewModel.addCloseable((Closeable) closeables::notifyCleared);
            return viewModel;
          }
        };
  }

  @Override
  public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
    // Routing compares Class.getName with the stored names; for example, a class named a.b.C goes
    // to hiltFactory only if "a.b.C" is in viewModelClassNames.
    if (viewModelClassNames.contains(modelClass.getName())) {
      return hiltFactory.create(modelClass, extras);
    }

    return defaultFactory.create(modelClass, extras);
  }

  @Override
  public <T extends ViewModel> T create(Class<T> modelClass) {
    // Same routing, for callers that pass no CreationExtras.
    if (viewModelClassNames.contains(modelClass.getName())) {
      return hiltFactory.create(modelClass);
    }

    return defaultFactory.create(modelClass);
  }
}
