package app.contracts

import adminapi.model.MainModel

/**
 * getProfile may return null, but setProfile accepts only a non-null profile, so it cannot clear
 * one.
 */
interface UserProfileStore {
    fun getProfile(): MainModel?
    fun setProfile(profile: MainModel)
}
