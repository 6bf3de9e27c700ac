/*
 * Output side of the Ordinar bridge: a nullable OrdinarBundle LiveData, plus attaching and
 * detaching a bundle.
 */
package com.welteza.app.other

import androidx.lifecycle.LiveData

import com.welteza.app.model.OrdinarBundle

interface OrdinarBridgeOutput {
    fun getOrdinarBundleLiveData(): LiveData<OrdinarBundle?>
    fun attach(ordinarBundle: OrdinarBundle)
    fun detach()
}
