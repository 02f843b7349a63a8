/*
 * Content item kinds with their type strings; no lookup method is defined.
 */
package de.draveria.shared.domain.sdui

enum class ContentItemType(val type: String) {
    BUTTON(type = "button"),
    LINK_BUTTON(type = "linkButton"),
    LABEL(type = "label");
}
