/*
 * Shows the guest header with sign-in and registration when no user is bound, and turns its two
 * buttons into navigation commands. init wires each button once: a tap logs a menu click event
 * with the screen, then asks navCmdEvents to open the login or registration screen. bindUser
 * toggles the whole header and the seasonal hat and picks the logo each time the user state
 * changes.
 */
package app.userheader

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.events.MenuItemClickEvent
import app.callbacks3.UserEventListener
import app.common.util.resolveThemeAttrResourceId
import app.common.util.setImageRes
import app.common.util.setOnClickAction
import app.common.util.setVisible
import com.welteza.app.kz.R
import com.welteza.app.model.Screen
import com.welteza.app.model.User
import com.welteza.app.model.navCmd.LoginNavCmd
import com.welteza.app.model.navCmd.RegistrationNavCmd
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GuestHeader(
    private val screen: Screen,
    rootView: ConstraintLayout,
    private val navCmdEvents: NavCmdEvents,
) : KoinComponent {

    private val rootView: View = rootView
    private val eventTracker: UserEventListener by inject()
    private val newYearHatImageView = rootView.findViewById<View>(R.id.new_year_hat_image_view)
    private val appLogoImageView = rootView.findViewById<ImageView>(R.id.app_logo_not_logged_image_view)

    init {
        // Both buttons are looked up as nullable, so a layout without one simply gets no listener
        // for it and no crash.
        rootView.findViewById<View?>(R.id.login_button)?.let { loginButton ->
            loginButton.setOnClickAction {
                eventTracker.onEvent(
                    MenuItemClickEvent(
                        "login",
                        screen
                    )
                )

                navCmdEvents.openNavCmd(
                    null,
                    LoginNavCmd()
                )
            }
        }

        rootView.findViewById<View?>(R.id.register_button)?.let { registerButton ->
            registerButton.setOnClickAction {
                eventTracker.onEvent(
                    MenuItemClickEvent(
                        "registration",
                        screen
                    )
                )

                navCmdEvents.openNavCmd(
                    null,
                    RegistrationNavCmd(null, null, false)
                )
            }
        }
    }

    fun bindUser(user: User?, isNewYear: Boolean) {
        // The header is visible only when there is no user, and the hat needs that plus the New
        // Year flag.
        val isVisible = user == null
        rootView.setVisible(isVisible)
        newYearHatImageView.setVisible(isVisible && isNewYear)
        // The logo follows isNewYear even while the header is hidden, and a theme without the
        // attribute yields resource id 0.
        appLogoImageView.setImageRes(
            rootView.context.resolveThemeAttrResourceId(
                if (isNewYear) {
                    R.attr.appIconLogOutNewYear
                } else {
                    R.attr.appIconLogOut
                }
            ) ?: 0
        )
    }
}
