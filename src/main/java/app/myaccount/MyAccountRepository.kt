/*
 * Declares access to the account data as a StateFlow, which always holds a current value, and an
 * update of item labels keyed by item type.
 */
package app.myaccount

import de.draveria.android.dragonfly.domain.entities.myaccount.MyAccount
import de.draveria.android.dragonfly.domain.entities.myaccount.MyAccountItemType
import kotlinx.coroutines.flow.StateFlow
import java.util.HashMap

interface MyAccountRepository {

    fun getMyAccount(): StateFlow<MyAccount>

    fun updateLabels(myAccountItemsLabels: HashMap<MyAccountItemType, String>)
}
