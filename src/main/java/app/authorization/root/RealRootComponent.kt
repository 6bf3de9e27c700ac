/*
 * Hosts the authorization flow as a Decompose child stack whose configs are saved and restored
 * through their serializer. Screens are pushed and popped through stack, store turns each config
 * into a ComponentHolder via RootChildCreator, and RootFactory draws it. Construction starts two
 * coroutines that collect navigation and error events. Leaving the flow goes through
 * exitAuthorization, which gets no login and no bundle when back is pressed on the first screen.
 */
package app.authorization.root

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBindings
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.welteza.app.model.NewPasswordBundle
import com.welteza.app.model.RegistrationBundle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.errordialog.ErrorDialogView
import app.ui.base2.BaseComponent
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value

class RealRootComponent(
    componentContext: ComponentContext,
    deepLinkUri: Uri?,
    dataBundle: Bundle?,
    internal val openSupport: () -> Unit,
    internal val exitAuthorization: (String?, NewPasswordBundle?) -> Unit,
) : BaseComponent(componentContext), RootDependencies {

    /**
     * This is declared before store because store's initializer reads stack, and Kotlin runs
     * property initializers in source order.
     */
    internal val stack = StackNavigation<ChildConfig>()

    /**
     * Decompose uses the initial stack only when no saved state exists, and it otherwise rebuilds
     * the configs with this serializer.
     */
    override val store: Value<ChildStack<ChildConfig, RootDependencies.ComponentHolder>> = childStack(
        source = stack,
        serializer = ChildConfig.serializer(),
        initialStack = InitialChildConfigProvider(
            component = this,
            uri = deepLinkUri,
            bundle = dataBundle,
        ),
        childFactory = RootChildCreator(this),
    )

    /**
     * ErrorDialogProvider runs as the lazy initializer, so it is only built when router is first read.
     */
    override val router: ErrorDialogView by lazy(ErrorDialogProvider(this))

    /**
     * A child leaving its flow returns to the screen below it; from the first screen authorization
     * is left with no login.
     */
    fun handleBackClick() {
        stack.pop { isSuccess -> if (!isSuccess) exitAuthorization(null, null) }
    }

    /**
     * This block is placed after store so both collectors start once stack and store are set.
     * Navigation events are handled on the Main dispatcher, and error events use the scope's own
     * context.
     */
    init {
        scope.launch(Dispatchers.Main) {
            NavigationEventsCollector(rootComponent = this@RealRootComponent)(this)
        }
        scope.launch {
            ErrorEventsCollector(rootComponent = this@RealRootComponent)(this)
        }
    }

    /**
     * Saved state records these SerialName values. Changing one stops an older saved stack from
     * being read back, while renaming a class alone does not.
     */
    @Serializable
    @SerialName("com.welteza.app.ui.authorization.root.RealRootComponent.ChildConfig")
    sealed interface ChildConfig {
        @Serializable
        @SerialName("com.welteza.app.ui.authorization.root.RealRootComponent.ChildConfig.SignUpChild")
        data class SignUpChild(val registrationBundle: RegistrationBundle?) : ChildConfig

        /**
         * InitialChildConfigProvider never yields this config, so it reaches the stack only
         * through later navigation.
         */
        @Serializable
        @SerialName("com.welteza.app.ui.authorization.root.RealRootComponent.ChildConfig.SessionSignIn")
        data object SessionSignIn : ChildConfig

        @Serializable
        @SerialName("com.welteza.app.ui.authorization.root.RealRootComponent.ChildConfig.CredentialsSignInChild")
        data class CredentialsSignInChild(val phone: String) : ChildConfig

        @Serializable
        @SerialName("com.welteza.app.ui.authorization.root.RealRootComponent.ChildConfig.MessageSignInChild")
        data class MessageSignInChild(
            val phone: String,
            val needPasswordRecovery: Boolean,
        ) : ChildConfig

        @Serializable
        @SerialName("com.welteza.app.ui.authorization.root.RealRootComponent.ChildConfig.NewPasswordChild")
        data class NewPasswordChild(val newPasswordBundle: NewPasswordBundle) : ChildConfig
    }
}
