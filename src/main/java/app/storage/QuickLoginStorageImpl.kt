/*
 * Keeps the quick-login record as JSON in a file and mirrors it in a StateFlow that is filled at
 * construction. setQuickLogin writes or removes the file, then updates the state. The flow handed
 * to callers is that same state. Construction also deletes a legacy file, and isQuickLoginEnabled
 * reports whether that file existed.
 */
package app.storage

import android.app.Application
import com.welteza.app.model.QuickLogin
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import app.contracts.QuickLoginStore
import app.common.util.FileCleaner
import java.io.File

internal class QuickLoginStorageImpl(
    private val application: Application,
) : QuickLoginStore {

    private val quickLoginState = MutableStateFlow(loadQuickLogin())
    private val quickLoginFlow: MutableStateFlow<QuickLogin?> = quickLoginState

    /**
     * Properties initialise in declaration order, so this runs after quickLoginState. It is
     * computed once, so isQuickLoginEnabled is true only if the legacy file existed when this
     * instance was built.
     */
    private val legacyFileDeleted: Boolean = File(application.filesDir, "ansi_quick_login").let {
        if (it.exists()) {
            it.delete()
            true
        } else {
            false
        }
    }

    override fun getQuickLogin(): QuickLogin? {
        return quickLoginState.value
    }

    override fun setQuickLogin(quickLogin: QuickLogin?) {
        if (quickLoginState.value == quickLogin) return

        val fpFieldName = "ansi_quick_login_v2"
        if (fpFieldName.isNotBlank()) {
            // Null clears the stored record through FileCleaner. Any other value is encoded and
            // overwrites the file. Failures are only printed, so the in-memory state below is
            // updated either way.
            if (quickLogin == null) {
                FileCleaner.delete(application, fpFieldName)
            } else {
                runCatching {
                    val fileContent = Json.encodeToString(QuickLogin.serializer(), quickLogin)
                    File(application.filesDir, fpFieldName).writeText(fileContent)
                }.onFailure {
                    it.printStackTrace()
                }
            }
        }

        quickLoginState.value = quickLogin
    }

    override fun isQuickLoginEnabled(): Boolean {
        return legacyFileDeleted
    }

    override fun quickLoginFlow(): MutableStateFlow<QuickLogin?> {
        return quickLoginFlow
    }

    private fun loadQuickLogin(): QuickLogin? {
        return run {
            val fpFieldName = "ansi_quick_login_v2"
            if (fpFieldName.isNotBlank()) {
                val fpFile = File(application.filesDir, fpFieldName)
                if (fpFile.exists()) {
                    val string = fpFile.readText()
                    if (string.isNotBlank()) {
                        kotlin.runCatching {
                            // The nullable serializer lets a stored JSON null decode to null.
                            // Content that cannot be read is printed and treated as no record.
                            Json.decodeFromString(QuickLogin.serializer().nullable, string)
                        }.onFailure {
                            it.printStackTrace()
                        }.getOrNull()
                    } else {
                        null
                    }
                } else {
                    null
                }
            } else {
                null
            }
        }
    }
}
