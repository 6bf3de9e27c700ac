/*
 * Builds the rows of the email settings screen from the current user: an email row, a status row,
 * a divider, then action rows picked by the email status. The base settings view model is expected
 * to call mapContent whenever user state changes.
 */
package com.welteza.app.ui.emailFlow.emailInfo

import com.welteza.app.model.EmailStatus
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.ui.common.item.ListDividerItem
import com.welteza.app.ui.common.item.SettingItem
import com.welteza.app.ui.common.mapper.SettingsContentMapper
import com.welteza.app.ui.emailFlow.emailInfo.model.ApproveEmailModel
import com.welteza.app.ui.emailFlow.emailInfo.model.ChangeEmailModel
import com.welteza.app.ui.emailFlow.emailInfo.model.ChangeNotApprovedEmailModel
import com.welteza.app.ui.emailFlow.emailInfo.model.EmailModel
import com.welteza.app.ui.emailFlow.emailInfo.model.SpecifiedEmailModel
import com.welteza.app.ui.emailFlow.emailInfo.model.StatusModel
import com.welteza.app.uiCore.listCore.FlexibleItem

class EmailInfoContentMapper: SettingsContentMapper {
    override fun mapContent(olimpAppEnvironment: OlimpAppEnvironment): List<FlexibleItem> {
        // With no user the screen gets an empty list, not a partial one.
        val user = olimpAppEnvironment.user() ?: return emptyList()

        val mutableList = mutableListOf<FlexibleItem>()

        mutableList.add(SettingItem(EmailModel(
                email = user.email,
                status = user.emailStatus
        )))
        mutableList.add(SettingItem(StatusModel(
                status = user.emailStatus
        )))
        mutableList.add(ListDividerItem())

        // For NOT_APPROVED this adds two rows, so the list has five items: email, status, divider,
        // change, approve.
        mutableList.addAll(mapItemsForEmailStatus(user.emailStatus))

        return mutableList
    }

    /**
     * Because when is used as an expression over the enum, adding an EmailStatus constant fails to
     * compile until it is handled here.
     */
    private fun mapItemsForEmailStatus(emailStatus: EmailStatus): List<FlexibleItem> {
        return when (emailStatus) {
            EmailStatus.NOT_SPECIFIED -> SettingItem(SpecifiedEmailModel).asList()
            // The change row for an unconfirmed email opens the set-email screen, not the
            // change-email screen.
            EmailStatus.NOT_APPROVED -> listOf(SettingItem(ChangeNotApprovedEmailModel), SettingItem(ApproveEmailModel))
            EmailStatus.APPROVED -> SettingItem(ChangeEmailModel).asList()
        }
    }
}
