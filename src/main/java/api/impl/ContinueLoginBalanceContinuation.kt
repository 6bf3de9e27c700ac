package api.impl

import api.request.SessionLangRequest
import app.drive.UserInfo
import app.mapping.DecimalParser

 class ContinueLoginBalanceContinuation(
       private val apiHolder: LoginApiImpl,
       private val userInfo: UserInfo,
) : suspend (SessionLangRequest, String) -> String {
      override suspend fun invoke(request: SessionLangRequest, langId: String): String {
            val balanceRaw = apiHolder.loginApi.getBalance(request, langId).data
            // The raw balance is formatted with userInfo.mask, so the returned string depends on
            // that mask.
            return DecimalParser.responseDecimal(userInfo.mask, balanceRaw)
      }
}
