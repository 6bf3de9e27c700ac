/*
 * Web games state: a NotLogged singleton, or Logged carrying optional string data.
 */
package com.welteza.app.model

import java.io.Serializable

sealed class WebGamesWrapper : Serializable {

    object NotLogged : WebGamesWrapper(), Serializable

    data class Logged(val data: String?) : WebGamesWrapper(), Serializable
}
