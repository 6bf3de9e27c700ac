/*
 * Reports whether a Uri should be treated as a support-chat link. The result is true only when the
 * deep-link analyzer returns a SupportChatNavCmd and the stored live-chat state is USING; a null
 * result, any other command, or NOT_USING gives false.
 */
package app.push2

import android.net.Uri
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.livechat.LCUsingState
import com.welteza.app.model.navCmd.SupportChatNavCmd

object SupportChatLinkChecker {

    fun isSupportChatLink(uri: Uri): Boolean {
        val cmd = KoinHelper.deepLinkAnalyzer.analyze(uri) ?: return false

        return if (cmd is SupportChatNavCmd) {
            when (KoinHelper.livechatUsingStateStorage.usingState) {
                LCUsingState.USING -> true
                LCUsingState.NOT_USING -> false
            }
        } else {
            false
        }
    }
}
