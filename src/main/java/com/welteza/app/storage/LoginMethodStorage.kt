package com.welteza.app.storage

import com.welteza.app.model.LoginMethodModel

interface LoginMethodStorage {

    /**
     * Nullable on read; saveModel takes non-null and nothing here clears it.
     */
    fun getModel(): LoginMethodModel?
    fun saveModel(obj: LoginMethodModel)

}
