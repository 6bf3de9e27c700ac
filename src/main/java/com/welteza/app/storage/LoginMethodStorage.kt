package com.welteza.app.storage

import com.welteza.app.model.LoginMethodModel

interface LoginMethodStorage {

    /**
     * Never null: unsaved fields read as empty strings.
     */
    fun getModel(): LoginMethodModel
    fun saveModel(obj: LoginMethodModel)

}
