/*
 * Chooses and runs the navigation for a feature that may be hidden behind a password. If
 * item.needPassword is set and the password storage allows a check for checkPasswordTo, a
 * CheckPasswordDialogNavCmd with the item's passwords runs. In every other case, the command from
 * checkPasswordTo.createNavCmd() runs directly, and its result is returned.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.checkPasswordTo.CheckPasswordTo
import com.welteza.app.remote.model.InfoSettings

class FeatureWithPasswordNavCmd(
    private val item: InfoSettings.FeaturesWithPasswordsSettings.Item,
    private val checkPasswordTo: CheckPasswordTo
) : AbstractNavCmd() {

    override val zone: NavCmd.Zone
        get() = NavCmd.Zone.NOT_AUTH

    override val uniqueLabel = "\"${checkPasswordTo.wasAllowedKey}\" hidden by password"

    override fun description(): String {
        return "passwords: " + item.passwords.joinToString(separator = ",") { it }
    }

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Any {
        // Without an activity nothing can be shown, so false is returned instead of a command
        // result.
        if (activity == null) return false

        val navCmd = if (item.needPassword) {
            if (KoinHelper.checkPasswordStorage.isPasswordCheckAllowed(checkPasswordTo)) {
                CheckPasswordDialogNavCmd(
                    item.passwords,
                    checkPasswordTo
                )
            } else {
                checkPasswordTo.createNavCmd()
            }
        } else {
            checkPasswordTo.createNavCmd()
        }

        return navCmd.execute(activity, args)
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Any {
        // Fragment calls reuse the activity path, so a null fragment or one with no activity
        // yields false.
        return executeWithActivity(fragment?.activity, args)
    }
}
