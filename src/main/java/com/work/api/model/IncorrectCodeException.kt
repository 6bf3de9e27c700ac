package com.work.api.model

import com.work.networkext.exceptions.BaseNetworkException

/** The confirmation code the user entered is wrong (the server answers 403). */
class IncorrectCodeException(
    code: Int = 0,
    msg: String = "",
    data: Any? = null,
    codeString: String? = null,
    extra: Any? = null,
) : BaseNetworkException(code, msg, data, codeString, extra)
