package com.welteza.app.storage

interface EuroDriveStorage {

    /**
     * True until rulesWasShown is called, then false on every later read.
     */
    val isNeedShowRules: Boolean
    fun rulesWasShown()

}
