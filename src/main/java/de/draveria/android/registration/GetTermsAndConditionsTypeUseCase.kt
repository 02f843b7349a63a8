/*
 * Supplies the registration terms-and-conditions type as a parameterless Single use case by
 * delegating to the user repository.
 */
package de.draveria.android.registration

import de.draveria.domain.registration.TermsAndConditionsType
import de.draveria.domain.user.UserRepository
import de.draveria.shared.domain.base.SchedulersProvider
import de.draveria.shared.domain.base.usecase.SingleUnitUseCase
import io.reactivex.Single

class GetTermsAndConditionsTypeUseCase(
    private val userRepository: UserRepository,
    schedulersProvider: SchedulersProvider
) : SingleUnitUseCase<TermsAndConditionsType>(schedulersProvider) {

    override fun createUseCaseSingle(): Single<TermsAndConditionsType> {
        // The repository's Single is returned unchanged, with no mapping or fallback.
        return userRepository.getTermsAndConditionsType()
    }
}
