/*
 * Empty abstract generic base with two type parameters and no members.
 */
package de.draveria.shared.domain.base.usecase

abstract class UseCaseTypes<T, R>
