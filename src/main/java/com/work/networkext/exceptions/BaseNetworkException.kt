package com.work.networkext.exceptions

/**
 * An error the server reported: its code, its message and whatever else the reply carried.
 */
open class BaseNetworkException(
    val code: Int = 0,
    val msg: String = "",
    val data: Any? = null,
    val codeString: String? = null,
    val extra: Any? = null,
) : Exception("$msg ($code)")
