/*
 * Holds the login phone number, seeded from LoginStorage, and publishes changes through LiveData
 * while keeping a volatile copy for synchronous reads.
 */
package com.welteza.app.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.contracts.LoginStorage

class SharedLoginPhone(loginStorage: LoginStorage) {
    private val _phoneLiveData = MutableLiveData<String>(loginStorage.getLoginMethodModel().phone)
    val phoneLiveData: LiveData<String> = _phoneLiveData

    @Volatile
    private var currentPhone: String? = _phoneLiveData.value

    val phone: String get() = currentPhone.orEmpty()

    fun setPhone(phone: String) {
        // Equal values are skipped, so observers never get a repeat post.
        if (phone != currentPhone) {
            currentPhone = phone
            _phoneLiveData.postValue(phone)
        }
    }
}
