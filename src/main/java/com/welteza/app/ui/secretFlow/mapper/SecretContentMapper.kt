/*
 * Turns the FCM token status, IP status and optional remote-settings load state into the ordered
 * list of items shown on the secret screen.
 */
package com.welteza.app.ui.secretFlow.mapper

import com.welteza.app.model.Event
import com.welteza.app.model.FcmTokenStatus
import com.welteza.app.model.IpStatus
import com.welteza.app.model.Resource
import com.welteza.app.uiCore.listCore.FlexibleItem

interface SecretContentMapper {
    fun mapContent(
        fcmTokenStatus: FcmTokenStatus,
        ipStatus: IpStatus,
        remoteSettingsStatus: Resource<Event>?
    ): List<FlexibleItem>
}
