/*
 * Produces DraveriaCollectionViewModel objects from three providers. create wraps the providers in
 * a factory, get pulls one value from each and passes them to newInstance, and newInstance runs
 * the constructor.
 */
package de.draveria.android.draveria.collection;

import dagger.internal.Factory;

import de.draveria.android.data.persistence.SettingsPersistence;
import de.draveria.domain.draveria.collection.GetDraveriaCollectionUseCase;
import de.draveria.domain.draveria.collection.DraveriaCollectionReducer;

import javax.inject.Provider;

public final class DraveriaCollectionViewModel_Factory implements Factory<DraveriaCollectionViewModel> {
  /**
   * The three provider fields are fixed at construction and read on every get call.
   */
  private final Provider<DraveriaCollectionReducer> reducerProvider;

  private final Provider<SettingsPersistence> settingsPersistenceProvider;

  private final Provider<GetDraveriaCollectionUseCase> getCollectionUseCaseProvider;

  public DraveriaCollectionViewModel_Factory(Provider<DraveriaCollectionReducer> reducerProvider,
      Provider<SettingsPersistence> settingsPersistenceProvider,
      Provider<GetDraveriaCollectionUseCase> getCollectionUseCaseProvider) {
    this.reducerProvider = reducerProvider;
    this.settingsPersistenceProvider = settingsPersistenceProvider;
    this.getCollectionUseCaseProvider = getCollectionUseCaseProvider;
  }

  @Override
  public DraveriaCollectionViewModel get() {
    // Providers are queried on each call in the order reducer, settings persistence, use case;
    // whether the same objects come back depends on the providers, not on this factory.
    return newInstance(reducerProvider.get(), settingsPersistenceProvider.get(), getCollectionUseCaseProvider.get());
  }

  public static DraveriaCollectionViewModel_Factory create(Provider<DraveriaCollectionReducer> reducerProvider,
      Provider<SettingsPersistence> settingsPersistenceProvider,
      Provider<GetDraveriaCollectionUseCase> getCollectionUseCaseProvider) {
    return new DraveriaCollectionViewModel_Factory(reducerProvider, settingsPersistenceProvider, getCollectionUseCaseProvider);
  }

  /**
   * Callable without providers when the three dependencies are already built; the arguments reach
   * the constructor unchanged.
   */
  public static DraveriaCollectionViewModel newInstance(DraveriaCollectionReducer reducer,
      SettingsPersistence settingsPersistence,
      GetDraveriaCollectionUseCase getCollectionUseCase) {
    return new DraveriaCollectionViewModel(reducer, settingsPersistence, getCollectionUseCase);
  }
}
