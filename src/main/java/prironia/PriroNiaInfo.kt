/*
 * Bundles a nullable TypeParameterQualifiers with a list of them, defaulting to null and empty.
 */
package prironia

class PriroNiaInfo(
    val typeQualifier: TypeParameterQualifiers? = null,
    val parametersInfo: List<TypeParameterQualifiers> = emptyList(),
)
