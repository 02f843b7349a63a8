package app.club;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.di.SharedPreferencesProvider;
import app.preferences3.AppSettings;
import app.preferences3.OldClubDataPersistence;
import app.shop.ShopApiProvider;
import backend.BackendServer;
import calladapter.CallAdapterFactory;
import com.google.gson.Gson;
import config.ConfigWrapper;
import de.draveria.android.data.preferences.DraveriaAppPreferences_Factory;
import de.draveria.domain.preferences.AppPreferences;
import di2.NetworkModule;
import host.HostResolverImpl;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import retrofit2.Retrofit;
import text.CompletableTranslator;
import url.UrlNormalizer;

import static org.junit.Assert.assertEquals;

/** The Club configuration comes from the backend named by the app's host setting, through the Club network module. */
@RunWith(RobolectricTestRunner.class)
public class ClubConfigurationFromBackendTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        // The module builds its base URL with Uri.Builder.authority(host), which percent-encodes a ':', so the
        // host setting holds a bare host name and the stand-in answers on the HTTPS port.
        server = BackendServer.start(443);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void remoteConfigurationIsLoadedFromTheConfiguredHost() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences defaults = PreferenceManager.getDefaultSharedPreferences(context);
        AppPreferences appPreferences = DraveriaAppPreferences_Factory.newInstance(defaults);
        appPreferences.setHost("127.0.0.1");

        NetworkModule module = new NetworkModule();
        Gson gson = module.provideGson();
        Retrofit retrofit = module.provideRetrofit(module.provideBaseOkHttpClient(new ConfigWrapper(context)), gson,
                new CallAdapterFactory(), module.provideHostResolver(new HostResolverImpl(context, appPreferences)));
        AppSettings settings = new AppSettings(
                new OldClubDataPersistence(defaults, new SharedPreferencesProvider().getUserSettingsPreferences(context)),
                new SharedPreferencesProvider().getSharedAppsPreferences(context));
        ClubConfigurationRepository repository = new ClubConfigurationRepository(new ShopApiProvider(() -> retrofit), gson,
                new CompletableTranslator(), settings, new UrlNormalizer());

        repository.getRemoteConfiguration().blockingGet();

        // Only the backend's answer stores its club web base URL; the local fallback stores none.
        assertEquals("https://127.0.0.1:443", settings.getClubWebBaseUrl());
    }
}
