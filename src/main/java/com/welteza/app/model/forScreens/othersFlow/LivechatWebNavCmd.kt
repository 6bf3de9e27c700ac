/*
 * Opens the chat window activity from the bundled live chat library. Its intent carries the
 * licence number from remote settings, a visitor name and session fields from the tech-info
 * repository, and a chat group chosen from the current user and language. An empty licence shows a
 * long toast and returns false instead. Fragment calls go through their host activity.
 */
package com.welteza.app.model.forScreens.othersFlow

import android.app.Activity
import android.content.Intent
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.livechatinc.inappchat.ChatWindowActivity
import com.welteza.app.R
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.livechat.ChatType
import com.welteza.app.network.NetworkScopeV1Informant
import com.welteza.app.remote.RemoteSettingsGetter
import com.welteza.app.storage.AppInstanceUniqueIdStorage
import com.welteza.app.util.LiveChatUtils

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LivechatWebNavCmd(
    override val uniqueLabel: String = "Livechat Web"
) : NavCmd, KoinComponent {

    private val olimpAppEnvironment: OlimpAppEnvironment by inject()
    private val remoteSettingsGetter: RemoteSettingsGetter by inject()
    private val networkScopeV1Informant: NetworkScopeV1Informant by inject()
    private val appInstanceUniqueIdStorage: AppInstanceUniqueIdStorage by inject()

    override val zone get() = NavCmd.Zone.NOT_AUTH

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        if (activity == null) return false
        // The licence is read from the environment's remote settings on every call, not from the
        // injected settings getter.
        val licenceNumber =
            olimpAppEnvironment.remoteSettings().infoSettings.livechatSettings.licenseId
        if (licenceNumber.isEmpty()) {
            Toast.makeText(activity, R.string.err_live_chat_license_empty, Toast.LENGTH_LONG).show()
        } else {
            val lcSessionFields = KoinHelper.techInfoRepository.createLiveChatSessionFields(ChatType.WEB)
            val chatGroup = LiveChatUtils.getChatGroup(
                olimpAppEnvironment.user(),
                olimpAppEnvironment.getLanguage()
            )
            val intent = Intent(activity, ChatWindowActivity::class.java)
            intent.putExtra("KEY_LICENCE_NUMBER", licenceNumber)
            intent.putExtra("KEY_VISITOR_NAME", lcSessionFields.visitorName)
            intent.putExtra("KEY_GROUP_ID", chatGroup)
            // Each session field becomes its own extra under its own key, so a key matching one of
            // the three extras above overwrites that extra.
            lcSessionFields.fields.forEach { entry ->
                intent.putExtra(entry.key, entry.value)
            }
            activity.startActivity(intent)
            return true
        }
        // Reached only after the empty-licence toast.
        return false
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        return executeWithActivity(fragment?.activity, args)
    }
}
