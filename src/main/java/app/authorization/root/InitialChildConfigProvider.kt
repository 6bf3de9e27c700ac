/*
 * Builds the one-screen starting stack for the authorization root from an optional deep link and
 * an optional extras bundle. RealRootComponent passes an instance to childStack as initialStack,
 * and each call returns a list holding exactly one ChildConfig. The link's last path segment
 * chooses the screen, and any branch that yields null ends on message sign-in.
 */
package app.authorization.root

import android.net.Uri
import android.os.Build
import android.os.Bundle
import app.navigation.AuthorizationPaths
import app.authorization.root.RealRootComponent.ChildConfig.CredentialsSignInChild
import app.authorization.root.RealRootComponent.ChildConfig.MessageSignInChild
import app.authorization.root.RealRootComponent.ChildConfig.NewPasswordChild
import app.authorization.root.RealRootComponent.ChildConfig.SignUpChild
import com.welteza.app.model.NewPasswordBundle
import com.welteza.app.model.RegistrationBundle

/**
 * getSerializable(String) is deprecated from API 33, and the branch for older devices below still
 * calls it.
 */
@Suppress("DEPRECATION")
internal class InitialChildConfigProvider(
    private val component: RealRootComponent,
    private val uri: Uri?,
    private val bundle: Bundle?,
) : () -> List<RealRootComponent.ChildConfig> {
    override fun invoke(): List<RealRootComponent.ChildConfig> {
        with(component) {
            val deepLink = uri

            // Without a deep link the stack starts at credentials sign-in; an unresolved deep link falls back to message sign-in.
            val newChild = if (deepLink != null) {
                // Matching uses the exact, case-sensitive enum name, so a link with no path
                // segment finds no entry.
                val authorizationPath = AuthorizationPaths.entries.find { it.name == deepLink.lastPathSegment }

                if (authorizationPath != null) {
                    when (authorizationPath) {
                        AuthorizationPaths.Registration -> {
                            // With promocode=ABC this gives SignUpChild(RegistrationBundle("", "",
                            // "", "", "ABC")), and without the parameter the child gets null.
                            val refCode = deepLink.getQueryParameter("promocode")
                            SignUpChild(refCode?.let { RegistrationBundle("", "", "", "", refCode) })
                        }

                        AuthorizationPaths.SignIn -> CredentialsSignInChild("")

                        AuthorizationPaths.ResetPassword -> {
                            MessageSignInChild("", false)
                        }

                        AuthorizationPaths.NewPassword -> {
                            // A NewPassword link without a bundle, or without a NewPasswordBundle
                            // under new_password_bundle, leaves newChild null.
                            bundle?.let {
                                // API 33 and above use the typed overload, which checks the class
                                // itself.
                                val newPasswordBundle = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                                    bundle.getSerializable("new_password_bundle", NewPasswordBundle::class.java)
                                } else {
                                    // Below API 33 this cast gives null if the key is absent or holds
                                    // another type.
                                    bundle.getSerializable("new_password_bundle") as? NewPasswordBundle
                                }

                                newPasswordBundle?.let { NewPasswordChild(it) }
                            }
                        }
                    }
                } else {
                    null
                }
            } else {
                CredentialsSignInChild("")
            }

            val finalChild = newChild ?: MessageSignInChild("", false)

            // The stack starts with one config, so handleBackClick on this first screen finds
            // nothing to pop and exits authorization.
            return listOf(finalChild)
        }
    }
}
