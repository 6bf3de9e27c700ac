/*
 * The message joins msg and code: msg "Bad" with code 400 gives "Bad (400)".
 */
package com.work.api_common.exceptions

public class OlimpNetworkException(
    public val code: Int = 0,
    public val msg: String = "",
    public val errorBody: String? = null,
    public val body: Any? = null
) : Throwable(message = "$msg ($code)")
