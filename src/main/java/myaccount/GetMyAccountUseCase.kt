/*
 * Returns the account by passing the call straight to the injected repository.
 */
package myaccount

import app.myaccount.MyAccountRepository

class GetMyAccountUseCase(private val repository: MyAccountRepository) {

    fun getMyAccount() = repository.getMyAccount()
}
