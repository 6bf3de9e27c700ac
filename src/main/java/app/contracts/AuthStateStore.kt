/*
 * Declares getters and setters for two separate state values, one typed CategoriesTags and one
 * typed CategoriesInfo.
 */
package app.contracts

import adminapi.model.CategoriesInfo
import adminapi.model.CategoriesTags

interface AuthStateStore {
    fun getLoginState(): CategoriesTags
    fun setLoginState(state: CategoriesTags)
    fun getRegistrationState(): CategoriesInfo
    fun setRegistrationState(state: CategoriesInfo)
}
