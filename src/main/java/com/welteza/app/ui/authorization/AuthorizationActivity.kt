/*
 * Launches the authorization screen. It gives the shared base activity a host bound to this
 * activity and a view model obtained through Koin's viewModel delegate.
 */
package com.welteza.app.ui.authorization

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import base.ActivityHost
import com.welteza.app.model.NewPasswordBundle
import org.koin.androidx.viewmodel.ext.android.viewModel

class AuthorizationActivity : BaseAuthorizationActivity() {

    override val host: ActivityHost = ActivityHost(this)
    override val viewModel: AuthorizationViewModel by viewModel()

    object Starter {
        // The deep link becomes the intent data, and the bundle is nested under
        // "arguments_bundle", where the base activity reads both back. Either argument may be
        // null.
        fun start(activity: Activity, deepLink: Uri?, newPasswordBundle: NewPasswordBundle?) {
            val intent = Intent(activity, AuthorizationActivity::class.java).apply {
                data = deepLink
                val bundle = Bundle().apply {
                    putSerializable("new_password_bundle", newPasswordBundle)
                }
                putExtra("arguments_bundle", bundle)
            }
            activity.startActivity(intent)
        }
    }
}
