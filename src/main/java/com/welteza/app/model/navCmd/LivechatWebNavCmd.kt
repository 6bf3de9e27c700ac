/*
 * Opens the LiveChat SDK chat window for the web chat type. The license id from the remote info
 * settings gates the launch. When it is present, the visitor's session fields and a chat group
 * derived from the user and language settings are packed into the intent. A support-choice event
 * is then reported and the chat activity is started. Fragment calls go through the activity path.
 */
package com.welteza.app.model.navCmd

import app.analytics.events.ChooseSupportEvent
import android.app.Activity
import android.content.Intent
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.livechatinc.inappchat.ChatWindowActivity
import com.welteza.app.kz.R
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.SupportType
import com.welteza.app.model.createChatGroup
import com.welteza.app.model.livechat.ChatType
import com.welteza.app.remote.model.InfoSettings

class LivechatWebNavCmd : AbstractNavCmd() {
    override val zone: NavCmd.Zone
        get() = NavCmd.Zone.NOT_AUTH

    override val uniqueLabel: String
        get() = "Livechat Web"

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        if (activity == null) return false

        val infoSettings: InfoSettings = remoteSettingsGetter.infoFlow.value
        val chatLicenseId = infoSettings.livechatSettings.licenseId

        // An empty license id shows a long toast and returns false, so no event is reported and no
        // activity starts.
        if (chatLicenseId.isEmpty()) {
            Toast.makeText(activity, R.string.err_live_chat_license_empty, Toast.LENGTH_LONG).show()
            return false
        }

        activity.apply {
            val techInfoRepo = KoinHelper.techInfoRepository
            val sessionFields = techInfoRepo.createLiveChatSessionFields(ChatType.WEB)
            val chatGroupId = userRepository.user.createChatGroup(languageSettings)

            val intent = Intent(activity, ChatWindowActivity::class.java).apply {
                putExtra("KEY_LICENCE_NUMBER", chatLicenseId)
                // Name and email are added only when present, so those keys are absent otherwise.
                sessionFields.visitorName?.let {
                    putExtra("KEY_VISITOR_NAME", it)
                }
                sessionFields.visitorEmail?.let {
                    putExtra("KEY_VISITOR_EMAIL", it)
                }
                putExtra("KEY_GROUP_ID", chatGroupId)
                // Extra session fields are put last, so one whose key matches an earlier extra
                // replaces it.
                sessionFields.fields.forEach {
                    putExtra(it.key, it.value)
                }
            }

            appReport.report(ChooseSupportEvent(SupportType.CHAT_WEB_VIEW))

            startActivity(intent)
            return true
        }
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        return executeWithActivity(fragment?.activity, args)
    }
}
