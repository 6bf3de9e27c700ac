package com.work.api.exception

import com.work.networkext.exceptions.BaseNetworkException

/** Registration refused the promo code; the server's error is carried over unchanged. */
class IncorrectPromoCodeException(code: Int, msg: String, data: Any?, codeString: String?, extra: Any?) :
    BaseNetworkException(code, msg, data, codeString, extra)
