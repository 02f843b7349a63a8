/*
 * A PdpAction carrying a simple product that may be null.
 */
package app.model2

import app.catalog.SimpleProduct

data class UpdateSimple(val simple: SimpleProduct?) : PdpAction()
