/*
 * Debug environments, each with a public envName and a private, optional host.
 */
package de.draveria.shared.domain.locale.country

enum class DebugAppEnvironment(val envName: String, private val host: String? = null) {
    MOBILE(envName = "de-mobile", host = "mobile.stage.example"),
    CAP(envName = "en-cap", host = "cap.stage.example"),
    CORE(envName = "en-core", host = "core.stage.example"),
    DEMO(envName = "en-demo", host = "demo.stage.example"),
    RELEASE(envName = "en-release", host = "release.stage.example"),
    /**
     * CUSTOM is the only constant without a host, so its host takes the null default.
     */
    CUSTOM(envName = "en-custom"),
    LOCAL(envName = "en-local", host = "local.example")
}
