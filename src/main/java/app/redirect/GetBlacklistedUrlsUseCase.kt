/*
 * Returns the repository's blacklisted URLs synchronously and ignores its Unit parameter, so every
 * call behaves the same.
 */
package app.redirect

import de.draveria.shared.domain.base.usecase.UseCaseTypes

class GetBlacklistedUrlsUseCase(
    private val repository: BlacklistedUrlsRepository
) : UseCaseTypes<Unit, List<String>>() {

    fun getBlacklistedUrls(params: Unit): List<String> = repository.getBlacklistedUrls()
}
