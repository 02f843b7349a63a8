/*
 * Lists the two device kinds with their URL parameter and API header values.
 */
package de.draveria.shared.data.config

enum class DeviceType(val urlParam: String, val deviceTypeApiHeader: String, private val isPhone: Boolean) {
    PHONE("androidapp", "phone", true),
    TABLET("androidapptablet", "tablet", false)
}
