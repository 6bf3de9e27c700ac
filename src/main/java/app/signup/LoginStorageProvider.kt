/*
 * Supplies the login storage from KoinHelper each time it is invoked.
 */
package app.signup

import app.contracts.LoginStorage
import com.welteza.app.model.KoinHelper

private object LoginStorageProvider : () -> LoginStorage {

    override fun invoke(): LoginStorage = KoinHelper.loginStorage
}
