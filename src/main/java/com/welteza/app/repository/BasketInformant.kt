/*
 * Read-only basket count and express coefficient, each available directly or as LiveData.
 */
package com.welteza.app.repository

import androidx.lifecycle.LiveData

interface BasketInformant {

    fun basketCount(): Int
    fun basketCountLiveData(): LiveData<Int>
    fun expressCoefficientLiveData(): LiveData<String>
}
