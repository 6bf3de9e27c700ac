package com.welteza.app.model.forScreens.othersFlow

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.welteza.app.model.PackageModel
import com.welteza.app.model.UpdateTypeDirection
import com.welteza.app.model.navCmd.NavCmd

/**
 * Opens the app's page in the store that updateTypeDirection names, in that store's app.
 */
data class UpdateLiteNavCmd(
    val packageModel: PackageModel,
    val updateTypeDirection: UpdateTypeDirection,
) : UpdateNavCmd {
    override val zone = NavCmd.Zone.NOT_AUTH
    override val uniqueLabel: String = "Update via ${updateTypeDirection.storeName}"

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        return executeWithActivity(fragment?.activity, args)
    }

    /**
     * False when there is no activity, the direction has no store address, or no app opens it.
     */
    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        activity ?: return false
        val uri = updateTypeDirection.formUri(packageModel.getPackageName(activity)) ?: return false
        val intent = Intent(Intent.ACTION_VIEW, uri).setPackage(updateTypeDirection.storePackageName)
        return runCatching { activity.startActivity(intent) }.isSuccess
    }
}
