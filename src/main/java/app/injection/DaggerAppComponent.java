package app.injection;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

import api.ResetApiClientsUseCase;
import app.ar.ArManager;
import app.braze.SetBrazeTrackingEnabledUseCase;
import app.braze2.BrazeLoginUserUpdater;
import app.braze2.BrazeOptSwitcher;
import app.braze2.BrazeUserUpdater;
import app.cart2.UrlBuilder2Impl;
import app.club.ClubConfigurationRepository;
import app.club.ClubUrlChecker;
import app.data.api.ApiClient;
import app.core.mvi.TransformerFactory;
import app.deeplink4.DeeplinkRouteUseCase;
import app.deeplink4.DeeplinkSpaceUseCase;
import app.di.SharedPreferencesProvider;
import app.di2.RequestHandlerFactory;
import app.cookies.CookieDetailsViewModel2;
import app.cookies.details.CookieDetailsReducer;
import app.cookies.details.GetCookieDetailsListUseCase;
import app.di.ViewModelCreatorFactory;
import app.init.AppInitializer;
import app.init.ApplicationInitializer;
import app.init.CompositeAppInitializer;
import app.init.CompositeApplicationInitializer;
import app.locale.settings.LocaleSettingsProvider;
import app.locale4.LocaleConfigUseCase;
import app.navigation5.SplashReducer;
import app.preferences3.AppSettings;
import app.preferences3.OldClubDataPersistence;
import app.preferences3.SharedUserPersistence;
import app.rx.SchedulerProvider;
import app.sharing.LoginPromptState;
import app.shop.ShopApiProvider;
import app.shop.ShopUrlChecker;
import app.space.AppSpaceRepository;
import app.space.usecase.GetAppSpaceUseCase;
import app.space.usecase.SetAppSpaceUseCase;
import app.tracking.consent.FenlaVelGatewayImpl;
import app.tracking.consent.FenlaVelReducer;
import app.tracking.data.TrackingConsentRepository;
import app.tracking.usecase.GetTrackingAllowedUseCase;
import app.tracking.usecase.SetSeenUseCase;
import app.tracking.usecase.SetTrackingAllowedUseCase;
import app.user.usecase.IsLoggedInUseCase;
import app.usecase.ConfigurationCompletableUseCase;
import app.usecase.ConfigurationUseCase;
import appstart.AppStartViewModel;
import braze.BrazeProvider;
import braze.ContextBrazeProvider;
import braze2.BrazePropertiesProvider;
import braze2.ConsentAwareBrazeLogger;
import braze2.ConsentSwitchingLogger;
import calladapter.CallAdapterFactory;
import com.google.gson.Gson;
import config.ConfigWrapper;
import country.CountryCodePersistence;
import country.selection.CountrySelectionReducer;
import country.viewmodel.CountryViewModel;
import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import de.draveria.android.data.preferences.DraveriaAppPreferences_Factory;
import de.draveria.android.domain.authentication.IdentityManagerImpl;
import de.draveria.android.oneapplication.OneApp;
import de.draveria.android.oneapplication.features.country.CountrySelectionActivity;
import de.draveria.android.oneapplication.features.onboarding.OnboardingActivity;
import de.draveria.shared.view.cookies.CookieConsentBottomSheetFragment;
import de.draveria.android.oneapplication.features.splash.SplashActivity;
import de.draveria.shared.view.cookies.CookieDetailsActivity;
import de.draveria.shared.view.cookies.FenlaVelActivity;
import de.draveria.shared.ContextExtensionsKt;
import de.draveria.shared.base.SharedViewModelBottomSheetDialogFragment;
import de.draveria.shared.base.one.LocalizedBaseActivity;
import de.draveria.shared.base.one.OneSharedBaseActivity;
import de.draveria.shared.ContextExtensionsKt;
import de.draveria.shared.data.retrofit.cookies.WebViewProviderImpl;
import eldaLio.AppTracker;
import fenlavel.FenlaVelViewModel;
import di2.HostResolverProvider;
import di2.ResettableProvider;
import host.HostResolverImpl;
import language.GetSelectedLanguageUseCase;
import locale.AppLocaleManager;
import locale.LocaleManager;
import network.api.ApiClientResetter;
import network.api.RetrofitApiServiceProvider;
import onboarding.OnboardingViewModel;
import onboarding2.OnboardingReducer;
import shop.ShopUrlBuilder;
import repository.UserRepository;
import retrofit2.Retrofit;
import session.IncrementSessionCountUseCase;
import startup2.ConfigureFeaturesUseCase;
import startup2.StartupStateUseCase;
import text.CompletableTranslator;
import time.TimeProvider;
import time.TimeProviderImpl;
import ui.LocaleManagerProvider;
import url.UrlNormalizer;
import url.stream.UrlEventBus;
import user.session.UserSession;
import viewmodel.ViewModelBuilderFactory;

/**
 * The app's object graph, written in the shape of the generated component: a builder taking the
 * application context module, app-wide singletons held in double-checked providers, one
 * subcomponent factory per injected activity, dispatched on the activity's class by a
 * DispatchingAndroidInjector, and a view-model factory with one creator per view model.
 */
public final class DaggerAppComponent {
  private DaggerAppComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public AppComponentImpl build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new AppComponentImpl(applicationContextModule);
    }
  }

  private static final class ActivitySubcomponentFactory<T extends OneSharedBaseActivity>
      implements AndroidInjector.Factory<T> {
    private final AppComponentImpl appComponentImpl;

    private ActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AndroidInjector<T> create(T arg0) {
      Preconditions.checkNotNull(arg0);
      return new ActivitySubcomponentImpl<>(appComponentImpl);
    }
  }

  private static final class ActivitySubcomponentImpl<T extends OneSharedBaseActivity>
      implements AndroidInjector<T> {
    private final AppComponentImpl appComponentImpl;

    private ActivitySubcomponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(T arg0) {
      injectOneSharedBaseActivity(arg0);
    }

    private void injectOneSharedBaseActivity(OneSharedBaseActivity instance) {
      instance.setDispatchingAndroidInjector(appComponentImpl.dispatchingAndroidInjector());
      instance.setSharedAppsDataPersistence(appComponentImpl.appSettingsProvider.get());
      instance.setSaveVisitedSpaceUseCase(appComponentImpl.setAppSpaceUseCase());
      instance.setBrazeInAppDeeplinkReceiver(appComponentImpl.urlEventBusProvider.get());
      instance.setAppUpdateManager(appComponentImpl.appUpdateManagerProvider.get());
      instance.setViewModelFactory(appComponentImpl.viewModelCreatorFactory());
      instance.setViewModelBuilderFactory(appComponentImpl.viewModelBuilderFactoryProvider.get());
      if (instance instanceof LocalizedBaseActivity) {
        ((LocalizedBaseActivity) instance).setLocaleManager(appComponentImpl.localeManagerProvider.get());
      }
      if (instance instanceof FenlaVelActivity) {
        ((FenlaVelActivity) instance).setShopUrlProvider(appComponentImpl.shopUrlBuilder());
      }
    }
  }

  public static final class AppComponentImpl implements GeneratedComponent, AppInjector,
      OneApp.OneAppInjectorFactory, LocaleManagerProvider.LocaleManagerEntryPoint {
    private final ApplicationContextModule applicationContextModule;

    private final di2.NetworkModule networkModule;

    private final app.di2.NetworkModule networkModule2;

    private final AppComponentImpl appComponentImpl = this;

    private Provider<TransformerFactory> schedulerProvider;

    private Provider<AppSettings> appSettingsProvider;

    private Provider<TimeProvider> timeProvider;

    private Provider<LocaleManager> localeManagerProvider;

    private Provider<UrlEventBus> urlEventBusProvider;

    private Provider<AppUpdateManager> appUpdateManagerProvider;

    private Provider<AppSpaceRepository> appSpaceRepositoryProvider;

    private Provider<ArManager> arManagerProvider;

    private Provider<ViewModelBuilderFactory> viewModelBuilderFactoryProvider;

    private Provider<Gson> gsonProvider;

    private Provider<UserSession> userSessionProvider;

    private Provider<LoginPromptState> loginPromptStateProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<ShopApiProvider> shopApiProvider;

    private Provider<Retrofit> provideRetrofitProvider2;

    private Provider<ApiClient> apiClientProvider;

    private Provider<RetrofitApiServiceProvider> retrofitApiServiceProvider;

    private Provider<app.repository.ConfigurationRepository> configurationRepositoryProvider;

    private Provider<AndroidInjector.Factory<?>> splashActivitySubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<?>> countrySelectionActivitySubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<?>> onboardingActivitySubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<?>> cookieDetailsActivitySubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<?>> fenlaVelActivitySubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<?>> cookieConsentBottomSheetFragmentSubcomponentFactoryProvider;

    private AppComponentImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      this.networkModule = new di2.NetworkModule();
      this.networkModule2 = new app.di2.NetworkModule();
      initialize();
    }

    private Context context() {
      return ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
    }

    private Application application() {
      return ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule);
    }

    private SharedPreferences sharedAppsPreferences() {
      return new SharedPreferencesProvider().getSharedAppsPreferences(context());
    }

    private OldClubDataPersistence oldClubDataPersistence() {
      return new OldClubDataPersistence(PreferenceManager.getDefaultSharedPreferences(context()),
          new SharedPreferencesProvider().getUserSettingsPreferences(context()));
    }

    private ConfigWrapper configWrapper() {
      return new ConfigWrapper(context());
    }

    private SetAppSpaceUseCase setAppSpaceUseCase() {
      return new SetAppSpaceUseCase(schedulerProvider.get(), appSpaceRepositoryProvider.get());
    }

    private HostResolverImpl hostResolverImpl() {
      return new HostResolverImpl(context(),
          DraveriaAppPreferences_Factory.newInstance(PreferenceManager.getDefaultSharedPreferences(context())));
    }

    private Retrofit retrofit() {
      return networkModule.provideRetrofit(networkModule.provideBaseOkHttpClient(configWrapper()),
          provideGsonProvider.get(), new CallAdapterFactory(),
          HostResolverProvider.provideHostResolver(networkModule, hostResolverImpl()));
    }

    private ShopUrlBuilder shopUrlBuilder() {
      return new ShopUrlBuilder(context(), localeManagerProvider.get(),
          ContextExtensionsKt.getDeviceType(context()), new UrlBuilder2Impl(), configWrapper(),
          appSettingsProvider.get());
    }

    private Retrofit retrofit2() {
      return networkModule2.provideRetrofit(networkModule2.provideOkHttpClient(configWrapper()),
          networkModule2.provideGson(), shopUrlBuilder(), new CallAdapterFactory());
    }

    private ResetApiClientsUseCase resetApiClientsUseCase() {
      return new ResetApiClientsUseCase(schedulerProvider.get(),
          new ApiClientResetter(retrofitApiServiceProvider.get()),
          ResettableProvider.provideResettable(networkModule, shopApiProvider.get()),
          RequestHandlerFactory.provideRequestHandler(networkModule2, apiClientProvider.get()));
    }

    private GetSelectedLanguageUseCase getSelectedLanguageUseCase() {
      return new GetSelectedLanguageUseCase(schedulerProvider.get(), appSettingsProvider.get());
    }

    private ConfigureFeaturesUseCase configureFeaturesUseCase() {
      return new ConfigureFeaturesUseCase(schedulerProvider.get(), getSelectedLanguageUseCase(),
          new ConfigurationUseCase(schedulerProvider.get(), configurationRepositoryProvider.get()),
          new ConfigurationCompletableUseCase(schedulerProvider.get(), configurationRepositoryProvider.get()),
          resetApiClientsUseCase());
    }

    private StartupStateUseCase startupStateUseCase() {
      return new StartupStateUseCase(schedulerProvider.get(),
          new IsLoggedInUseCase(schedulerProvider.get(), new UserRepository(userSessionProvider.get())),
          new GetAppSpaceUseCase(schedulerProvider.get(), appSpaceRepositoryProvider.get()),
          getSelectedLanguageUseCase());
    }

    private DeeplinkSpaceUseCase deeplinkSpaceUseCase() {
      return new DeeplinkSpaceUseCase(schedulerProvider.get(),
          new ClubUrlChecker(appSettingsProvider.get()), new ShopUrlChecker(appSettingsProvider.get()));
    }

    private String countryCode() {
      String code = appSettingsProvider.get().getSelectedLanguageCode();
      return code == null ? "" : code;
    }

    private BrazePropertiesProvider brazePropertiesProvider() {
      return new BrazePropertiesProvider(ContextExtensionsKt.getDeviceType(context()), countryCode(),
          configWrapper());
    }

    private AppTracker appTracker() {
      BrazeProvider brazeProvider = new ContextBrazeProvider(context());
      return new ConsentSwitchingLogger(() -> appSettingsProvider.get().getFenlaVelPreference(),
          new ConsentAwareBrazeLogger(true, brazeProvider, brazePropertiesProvider()),
          new ConsentAwareBrazeLogger(false, brazeProvider, brazePropertiesProvider()));
    }

    private SetBrazeTrackingEnabledUseCase setBrazeTrackingEnabledUseCase() {
      BrazeProvider brazeProvider = new ContextBrazeProvider(context());
      return new SetBrazeTrackingEnabledUseCase(schedulerProvider.get(), new BrazeOptSwitcher(
          new BrazeUserUpdater(brazeProvider, this::countryCode, appSettingsProvider.get()),
          new BrazeLoginUserUpdater(brazeProvider, this::countryCode, appSettingsProvider.get(),
              localeManagerProvider.get(), timeProvider.get()),
          appSettingsProvider.get()));
    }

    private FenlaVelViewModel fenlaVelViewModel() {
      TrackingConsentRepository consentRepository = new TrackingConsentRepository(appSettingsProvider.get());
      return new FenlaVelViewModel(new FenlaVelReducer(),
          new GetTrackingAllowedUseCase(schedulerProvider.get(), consentRepository),
          new SetTrackingAllowedUseCase(schedulerProvider.get(), consentRepository),
          new SetSeenUseCase(schedulerProvider.get(), consentRepository),
          setBrazeTrackingEnabledUseCase(), new FenlaVelGatewayImpl(), appTracker());
    }

    private AppStartViewModel appStartViewModel() {
      return new AppStartViewModel(new SplashReducer(), timeProvider.get(), configureFeaturesUseCase(),
          startupStateUseCase(),
          new IncrementSessionCountUseCase(schedulerProvider.get(), appSettingsProvider.get()),
          deeplinkSpaceUseCase(), new DeeplinkRouteUseCase(schedulerProvider.get()), appTracker());
    }

    private CountryViewModel countryViewModel() {
      return new CountryViewModel(new CountrySelectionReducer(),
          new LocaleConfigUseCase(schedulerProvider.get(), new LocaleSettingsProvider(configWrapper())),
          appSettingsProvider.get(), localeManagerProvider.get(), timeProvider.get());
    }

    private OnboardingViewModel onboardingViewModel() {
      return new OnboardingViewModel(new OnboardingReducer(), gsonProvider.get(), timeProvider.get());
    }

    private CookieDetailsViewModel2 cookieDetailsViewModel2() {
      return new CookieDetailsViewModel2(new CookieDetailsReducer(), new GetCookieDetailsListUseCase());
    }

    private ViewModelProvider.Factory viewModelCreatorFactory() {
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators = new LinkedHashMap<>(4);
      creators.put(AppStartViewModel.class, () -> appStartViewModel());
      creators.put(CountryViewModel.class, () -> countryViewModel());
      creators.put(OnboardingViewModel.class, () -> onboardingViewModel());
      creators.put(CookieDetailsViewModel2.class, () -> cookieDetailsViewModel2());
      creators.put(FenlaVelViewModel.class, () -> fenlaVelViewModel());
      return new ViewModelCreatorFactory(creators);
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>(4);
      map.put(SplashActivity.class, splashActivitySubcomponentFactoryProvider);
      map.put(CountrySelectionActivity.class, countrySelectionActivitySubcomponentFactoryProvider);
      map.put(OnboardingActivity.class, onboardingActivitySubcomponentFactoryProvider);
      map.put(CookieDetailsActivity.class, cookieDetailsActivitySubcomponentFactoryProvider);
      map.put(FenlaVelActivity.class, fenlaVelActivitySubcomponentFactoryProvider);
      map.put(CookieConsentBottomSheetFragment.class, cookieConsentBottomSheetFragmentSubcomponentFactoryProvider);
      return map;
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(
          mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
          Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    private CompositeAppInitializer compositeAppInitializer() {
      return new CompositeAppInitializer(Collections.<AppInitializer>emptySet());
    }

    private CompositeApplicationInitializer compositeApplicationInitializer() {
      return new CompositeApplicationInitializer(Collections.<ApplicationInitializer>emptySet());
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.schedulerProvider = DoubleCheck.provider(() -> new SchedulerProvider());
      this.appSettingsProvider = DoubleCheck.provider(
          () -> new AppSettings(oldClubDataPersistence(), sharedAppsPreferences()));
      this.timeProvider = DoubleCheck.provider(() -> new TimeProviderImpl());
      this.localeManagerProvider = DoubleCheck.provider(
          () -> new AppLocaleManager(context(), appSettingsProvider.get()));
      this.urlEventBusProvider = DoubleCheck.provider(() -> new UrlEventBus());
      this.appUpdateManagerProvider = DoubleCheck.provider(() -> AppUpdateManagerFactory.create(context()));
      this.appSpaceRepositoryProvider = DoubleCheck.provider(
          () -> new AppSpaceRepository(appSettingsProvider.get()));
      this.arManagerProvider = DoubleCheck.provider(() -> new ArManager());
      this.viewModelBuilderFactoryProvider = DoubleCheck.provider(() -> new ViewModelBuilderFactory());
      this.gsonProvider = DoubleCheck.provider(() -> new Gson());
      this.userSessionProvider = DoubleCheck.provider(() -> new IdentityManagerImpl(new WebViewProviderImpl(),
          new SharedUserPersistence(sharedAppsPreferences(), gsonProvider.get()), appSettingsProvider.get()));
      this.loginPromptStateProvider = DoubleCheck.provider(() -> new LoginPromptState(userSessionProvider.get()));
      this.provideGsonProvider = DoubleCheck.provider(() -> networkModule.provideGson());
      this.provideRetrofitProvider = () -> retrofit();
      this.shopApiProvider = DoubleCheck.provider(() -> new ShopApiProvider(provideRetrofitProvider));
      this.provideRetrofitProvider2 = () -> retrofit2();
      this.apiClientProvider = DoubleCheck.provider(() -> new ApiClient(provideRetrofitProvider2));
      this.retrofitApiServiceProvider = DoubleCheck.provider(
          () -> new RetrofitApiServiceProvider(provideRetrofitProvider2));
      this.configurationRepositoryProvider = DoubleCheck.provider(
          () -> new ClubConfigurationRepository(shopApiProvider.get(), provideGsonProvider.get(),
              new CompletableTranslator(), appSettingsProvider.get(), new UrlNormalizer()));
      this.splashActivitySubcomponentFactoryProvider =
          () -> new ActivitySubcomponentFactory<SplashActivity>(appComponentImpl);
      this.countrySelectionActivitySubcomponentFactoryProvider =
          () -> new ActivitySubcomponentFactory<CountrySelectionActivity>(appComponentImpl);
      this.onboardingActivitySubcomponentFactoryProvider =
          () -> new ActivitySubcomponentFactory<OnboardingActivity>(appComponentImpl);
      this.cookieDetailsActivitySubcomponentFactoryProvider =
          () -> new ActivitySubcomponentFactory<CookieDetailsActivity>(appComponentImpl);
      this.fenlaVelActivitySubcomponentFactoryProvider =
          () -> new ActivitySubcomponentFactory<FenlaVelActivity>(appComponentImpl);
      this.cookieConsentBottomSheetFragmentSubcomponentFactoryProvider =
          () -> (AndroidInjector.Factory<CookieConsentBottomSheetFragment>) fragment ->
              instance -> injectSharedViewModelBottomSheetDialogFragment(instance);
    }

    private void injectSharedViewModelBottomSheetDialogFragment(
        SharedViewModelBottomSheetDialogFragment instance) {
      instance.setViewModelFactory(viewModelCreatorFactory());
      instance.setViewModelBuilderFactory(viewModelBuilderFactoryProvider.get());
    }

    @Override
    public void inject(OneApp application) {
      injectOneApp(application);
    }

    @Override
    public LocaleManager localeManager() {
      return localeManagerProvider.get();
    }

    private OneApp injectOneApp(OneApp instance) {
      DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
      OneAppFieldInjector.injectFirstField(instance, loginPromptStateProvider.get());
      OneAppFieldInjector.injectGlobals(instance, arManagerProvider.get());
      OneAppFieldInjector.injectHandler(instance, compositeAppInitializer());
      OneAppFieldInjector.injectInstances(instance, compositeApplicationInitializer());
      return instance;
    }
  }
}
