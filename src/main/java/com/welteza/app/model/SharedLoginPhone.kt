package com.welteza.app.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.contracts.LoginStorage

class SharedLoginPhone(loginStorage: LoginStorage) {
    private val _phoneLiveData = MutableLiveData<String>(loginStorage.getLoginMethodModel().phone)
    val phoneLiveData: LiveData<String> = _phoneLiveData

    val phone: String get() = _phoneLiveData.value.orEmpty()

    fun setPhone(phone: String) {
        if (phone != _phoneLiveData.value) {
            _phoneLiveData.postValue(phone)
        }
    }
}
