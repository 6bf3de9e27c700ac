package com.work.api.model

import com.work.networkext.exceptions.BaseNetworkException

/** No user is registered for the phone the code was sent to (the server answers 404). */
class UserNotFoundException(
    code: Int = 0,
    msg: String = "",
    data: Any? = null,
    codeString: String? = null,
    extra: Any? = null,
) : BaseNetworkException(code, msg, data, codeString, extra)
