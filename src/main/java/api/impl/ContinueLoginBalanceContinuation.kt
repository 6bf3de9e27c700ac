package api.impl

import api.request.SessionLangRequest
import app.drive.UserInfo
import app.mapping.parseDecimal
import java.math.BigDecimal

 class ContinueLoginBalanceContinuation(
       private val apiHolder: LoginApiImpl,
       private val userInfo: UserInfo,
) : suspend (SessionLangRequest, String) -> BigDecimal {
      override suspend fun invoke(request: SessionLangRequest, langId: String): BigDecimal {
            val balanceRaw = apiHolder.loginApi.getBalance(request, langId).data
            // The raw balance is formatted with userInfo.decimals, so the returned string depends on
            // that mask.
            return parseDecimal(userInfo.decimals, balanceRaw)
      }
}
