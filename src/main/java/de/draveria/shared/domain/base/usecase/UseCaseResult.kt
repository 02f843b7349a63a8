/*
 * Empty abstract base for result types, limited to non-null type arguments.
 */
package de.draveria.shared.domain.base.usecase

abstract class UseCaseResult<T : Any>
