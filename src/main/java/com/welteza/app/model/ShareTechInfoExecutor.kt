/*
 * Builds a tech-info share action in the background. It fetches the text from TechInfoRepository,
 * encrypts it with RC4 using the companion key, Base64-encodes it, and sends a ShareTextNavCmd
 * through NavCmdPipeline. A separate 500 ms delay runs alongside this work, and the command goes
 * out only after both finish. Missing text or an encryption error ends the work without sending;
 * other failures are logged.
 */
package com.welteza.app.model

import android.util.Base64
import android.util.Log
import app.actions.Logger
import app.actions.NavCmdPipeline
import app.domain.auth.TechInfoRepository
import com.welteza.app.kz.R
import com.welteza.app.model.navCmd.ShareTextNavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class ShareTechInfoExecutor(
    private val logger: Logger,
    private val navCmdPipeline: NavCmdPipeline,
    private val techInfoRepository : TechInfoRepository
) : CoroutineScope {

    /**
     * The context holds only a dispatcher, so each execute call runs its work on the shared
     * Default pool.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Default

    fun execute() {
        launch {
            runCatching {
                // the share command is sent no sooner than 500 ms after start
                val minWaitingScope = CoroutineScope(SupervisorJob())
                // Started before the fetch so the wait overlaps it: if fetching and encrypting
                // take 200 ms, the await below adds only about 300 ms more.
                val minWaitingDeferred = minWaitingScope.async { delay(500) }

                val unhashedTechInfo = techInfoRepository.getTechInfo()

                val hashedTechInfo = if (unhashedTechInfo == null) {
                    null
                } else {
                    runCatching {
                        val rc4Key = SecretKeySpec(rc4KeyKss.toByteArray(Charsets.UTF_8), "RC4")

                        val cipher: Cipher = Cipher.getInstance("RC4")

                        cipher.init(
                            Cipher.ENCRYPT_MODE,
                            rc4Key,
                            cipher.parameters
                        )

                        val cryptedData = cipher.doFinal(unhashedTechInfo.toByteArray(Charsets.UTF_8))

                        Base64.encodeToString(cryptedData, Base64.DEFAULT)
                    }.onFailure {
                        it.printStackTrace()
                    }.getOrNull()
                }
                // A null from the repository and a caught encryption error both arrive here as
                // null, so no command is sent.
                if (hashedTechInfo == null) return@launch

                val navCmd = ShareTextNavCmd(hashedTechInfo, R.string.tech_information.toTextWrapper())

                minWaitingDeferred.await()
                navCmdPipeline.sendNavCmd(navCmd)
            }.onFailure {
                Log.e("ShareTechInfoExecutor", "Failed to share tech info", it)
            }
        }
    }

    companion object {
        private const val rc4KeyKss: String = "RC4_KEY_PLACEHOLDER"
    }
}
