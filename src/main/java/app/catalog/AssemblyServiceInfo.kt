package app.catalog

/**
 * Link of the assembly-service popup shown on a product.
 */
data class AssemblyServiceInfo(val popupLink: String)
