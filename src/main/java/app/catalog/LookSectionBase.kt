/*
 * Every look section shares the fixed id IRRELEVANT_ID, and isEmpty is false even when it has no
 * content.
 */
package app.catalog

import app.startmessage2.AppStartSection

sealed class LookSectionBase : AppStartSection("IRRELEVANT_ID") {
    override fun isEmpty(): Boolean = false
}
