/*
 * Exposes the session's balance stream to the UI as LiveData through userState.
 */
package login

import androidx.lifecycle.asLiveData
import app.domain.auth.UserSession
import app.ui.base3.BaseViewModel

class LoginStateViewModel(
    userRepository: UserSession,
) : BaseViewModel() {

    val userState = userRepository
        .observeBalance()
        .asLiveData()

}
