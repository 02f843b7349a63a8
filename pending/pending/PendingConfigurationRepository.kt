// PENDING stand-in for app.club.ClubConfigurationRepository, which needs the Club API client
// (app.shop.ShopApiProvider, ShopApi and its DTOs; left out). Nothing is fetched or stored: every
// call fails, so a start with a selected language stops at "configure features" until the real
// repository is joined. Delete when ClubConfigurationRepository compiles and the component uses it.
package pending

import app.config.Configuration
import app.repository.ConfigurationRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class PendingConfigurationRepository : ConfigurationRepository {
    private fun notJoined() = UnsupportedOperationException("configuration: the Club API client is not joined yet")

    override fun saveConfiguration(configuration: Configuration): Completable = Completable.error(notJoined())
    override fun getConfiguration(): Configuration = throw notJoined()
    override fun getLocalConfiguration(): Single<Configuration> = Single.error(notJoined())
    override fun getRemoteConfiguration(): Single<Configuration> = Single.error(notJoined())
}
