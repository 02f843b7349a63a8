/*
 * Parameterless use case that supplies the terms-and-conditions type as a Single, taken straight
 * from the user repository's property.
 */
package account

import de.draveria.shared.domain.base.usecase.NoParamSingleUseCase
import de.draveria.shared.domain.registration.entity.TermsAndConditionsType
import io.reactivex.rxjava3.core.Single
import userdata.UserRepository
import app.core.mvi.TransformerFactory

class TermsAndConditionsUseCase(
        private val userRepository: UserRepository,
        schedulersProvider: TransformerFactory
) : NoParamSingleUseCase<TermsAndConditionsType>(schedulersProvider) {

    /**
     * Nothing is cached or mapped here, so each call reads the repository property again.
     */
    override fun createUseCaseSingle(): Single<TermsAndConditionsType> =
            userRepository.termsAndConditionsType
}
