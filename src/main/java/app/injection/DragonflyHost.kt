package app.injection

import config.Configuration

/**
 * The configure-host setting (the one the Club host resolver reads) points the Dragonfly API at
 * that host too; without it the configuration's own host stays.
 */
fun Configuration.withConfiguredHost(host: String?): Configuration =
    if (host.isNullOrEmpty()) this else copy(urls = urls.copy(host = host))
