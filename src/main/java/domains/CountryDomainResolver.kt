/*
 * Maps a country code to a store host name. The stage table is used when the config wrapper
 * reports stage enabled, and the production table otherwise. Both tables are fixed when the object
 * is built, and unknown codes give null.
 */
package domains

import config.ConfigWrapper
class CountryDomainResolver(
        private val configWrapper: ConfigWrapper
) {
    /**
     * Production hosts by country code, where "at" shares the "de" host. Keys match exactly, so
     * "DE" finds nothing.
     */
    private val productionDomains: Map<String, String> = mapOf(
            "at" to "www.store-de.example",
            "ch" to "www.store-ch.example",
            "cz" to "www.store-cz.example",
            "de" to "www.store-de.example",
            "es" to "www.store-es.example",
            "fr" to "www.store-fr.example",
            "it" to "www.store-it.example",
            "nl" to "www.store-nl.example",
            "pl" to "www.store-pl.example",
            "sk" to "www.store-sk.example"
    )

    /**
     * Stage hosts, which hold four extra keys such as "en-core" that have no production entry. In
     * production those keys resolve to null.
     */
    private val stageDomains: Map<String, String> = mapOf(
            "de-mobile" to "www-stage-mobile.core.store.example",
            "en-cap" to "www-stage-cap.core.store.example",
            "en-core" to "www-stage.core.store.example",
            "en-release" to "www-stage-release.core.store.example",
            "at" to "www-stage-de.core.store.example",
            "ch" to "www-stage-ch.core.store.example",
            "cz" to "www-stage-cz.core.store.example",
            "de" to "www-stage-de.core.store.example",
            "es" to "www-stage-es.core.store.example",
            "fr" to "www-stage-fr.core.store.example",
            "it" to "www-stage-it.core.store.example",
            "nl" to "www-stage-nl.core.store.example",
            "pl" to "www-stage-pl.core.store.example",
            "sk" to "www-stage-sk.core.store.example"
    )

    /**
     * The stage flag is asked for on every call, not cached here.
     */
    fun resolveDomain(countryCode: String): String? =
            if (configWrapper.isStageEnabled()) getStageDomain(countryCode) else getProductionDomain(countryCode)

    /**
     * A null code returns null, the same as a missing key.
     */
    fun getProductionDomain(countryCode: String?) = countryCode?.let { productionDomains[it] }

    fun getStageDomain(countryCode: String?) = countryCode?.let { stageDomains[it] }
}
