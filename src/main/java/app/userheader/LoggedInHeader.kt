/*
 * Binds the signed-in user's header: a title, then either an SBA level subtitle with progress or a
 * login subtitle, plus the app logo and a seasonal hat. Taps on the header or its SBA button open
 * a profile tab. Only bindUser sets sbaAvailable, and the click handler built in init reads it at
 * tap time, so the destination and the analytics event follow the last bound user. Settings and
 * the hint store come from Koin-injected services. View lookups happen once at construction, and
 * hat dimensions are read from resources lazily on the first bind.
 */
package app.userheader

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import app.analytics.events.ClickBonusClubEvent
import app.analytics.events.MenuItemClickEvent
import app.callbacks3.UserEventListener
import app.common.util.applyText
import app.common.util.getStringOrEmpty
import app.common.util.resolveThemeAttrResourceId
import app.common.util.setImageRes
import app.common.util.setOnClickAction
import app.common.util.setProgressValue
import app.common.util.setRotationDegrees
import app.common.util.ViewUtils
import app.common.util.setViewVisibility
import app.common.util.setViewWidth
import app.common.util.setVisible
import app.config.AppSettings
import app.contracts.SbaButtonHintStore
import app.sba.getLevelProgress
import com.welteza.app.kz.R
import com.welteza.app.model.SbaLevelInfo
import com.welteza.app.model.Screen
import com.welteza.app.model.User
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LoggedInHeader(
    private val screen: Screen,
    private val rootView: View,
    private val navCmdEvents: NavCmdEvents,
) : KoinComponent {
    /**
     * Defaults to false, so a tap before the first bindUser logs a profile menu event and opens
     * the balance tab.
     */
    private var sbaAvailable = false

    private val titleTextView = rootView.findViewById<TextView>(R.id.title_text_view)
    private val subtitleSbaTextView = rootView.findViewById<TextView>(R.id.subtitle_sba_text_view)
    private val subtitleLoginTextView = rootView.findViewById<TextView>(R.id.subtitle_login_text_view)
    private val appLogoLoggedImageView = rootView.findViewById<ImageView>(R.id.app_logo_logged_image_view)
    private val sbaProgressGroup = rootView.findViewById<Group>(R.id.sba_progress_group)
    private val leftMoneyPercentTextView =
        rootView.findViewById<TextView>(R.id.left_money_for_next_level_percent_text_view)
    private val leftMoneyProgressBar =
        rootView.findViewById<ProgressBar>(R.id.left_money_for_next_level_progress_bar)
    private val moveToSbaButton: View = rootView.findViewById(R.id.move_to_sba_button)
    private val moveToSbaButtonText: TextView = rootView.findViewById(R.id.move_to_sba_button_text)

    private val newYearHatImageView: ImageView = rootView.findViewById(R.id.new_year_hat_image_view)

    /**
     * Hat geometry is read from resources once, on the first bind that needs it; the Sba variants
     * below apply while the SBA block is shown.
     */
    private val hatMarginStart: Int by lazy {
        rootView.resources.getDimensionPixelSize(R.dimen.hat_usi_margin_start)
    }

    private val hatMarginBottom: Int by lazy {
        rootView.resources.getDimensionPixelSize(R.dimen.hat_usi_margin_bottom)
    }

    private val hatWidth: Int by lazy {
        rootView.resources.getDimensionPixelSize(R.dimen.hat_usi_width)
    }

    private val hatRotation: Float by lazy {
        rootView.resources.getInteger(R.integer.hat_usi_rotation).toFloat()
    }

    private val hatSbaMarginStart: Int by lazy {
        rootView.resources.getDimensionPixelSize(R.dimen.hat_usi_sba_margin_start)
    }

    private val hatSbaMarginBottom: Int by lazy {
        rootView.resources.getDimensionPixelSize(R.dimen.hat_usi_sba_margin_bottom)
    }

    private val hatSbaWidth: Int by lazy {
        rootView.resources.getDimensionPixelSize(R.dimen.hat_usi_sba_width)
    }

    private val hatSbaRotation: Float by lazy {
        rootView.resources.getInteger(R.integer.hat_usi_sba_rotation).toFloat()
    }

    private val eventTracker: UserEventListener by inject()
    private val configProvider: SbaButtonHintStore by inject()
    private val infoSettingsHolder: AppSettings by inject()

    /**
     * The provider objects act as lazy initializers, so each command is built on the first tap
     * that needs it and reused for every later tap.
     */
    private val sbaNavCmd by lazy(SbaProfileNavCmdProvider)
    private val balanceNavCmd by lazy(BalanceProfileNavCmdProvider)

    init {
        // Shared by the whole header and the SBA button, so both log the same event and open the
        // same tab.
        val profileClickAction: () -> Unit = {
            if (sbaAvailable) {
                eventTracker.onEvent(ClickBonusClubEvent())
            } else {
                eventTracker.onEvent(
                    MenuItemClickEvent(
                        "profile",
                        screen,
                    )
                )
            }

            val cmd = if (sbaAvailable)
                sbaNavCmd
            else
                balanceNavCmd

            navCmdEvents.openNavCmd(null, cmd)
        }
        moveToSbaButton.setOnClickAction {
            profileClickAction()
        }
        rootView.setOnClickAction {
            profileClickAction()
        }
    }

    fun bindUser(user: User?, isNewYear: Boolean) {
        // A null user only hides the header, and all other views and sbaAvailable keep what the
        // last bind set.
        if (user == null) {
            rootView.setVisible(false)
            return
        }

        rootView.setVisible(true)

        val context = rootView.context

        // The title falls back to the login when the full name is empty, so hasLogin really
        // records whether a full name exists. For example, full name "" and login "abc" give the
        // title "abc" and no login subtitle.
        var title = user.info.fullName
        val hasLogin = title.isNotEmpty()
        if (!hasLogin) {
            title = user.info.login
        }

        // Availability combines the current settings value with the user's block flag and is read
        // once per bind, so a later settings change shows only on the next bindUser.
        sbaAvailable = infoSettingsHolder.infoFlow.value.additionalInfoSettings.sbaSettings
            .isSbaAvailable(user.info.isSbaBlocked)

        val sbaInfo = user.additionalInfo.sbaInfo
        val (sbaSubtitle, sbaProgress) = getLevelProgress(sbaInfo)

        var sbaLevel = ""
        var loginSubtitle: String = ""
        var isLoginVisible = false
        if (sbaAvailable) {
            // Only a real level shows its name. A synthetic zero level or missing SBA info shows
            // the no-level string.
            sbaLevel = when (val curLevelInfo = sbaInfo?.curLevelInfo) {
                is SbaLevelInfo.NotSynthetic -> curLevelInfo.levelStaticInfo.levelName
                is SbaLevelInfo.SyntheticZero, null -> context.getStringOrEmpty(R.string.no_level)
            }
        } else if (hasLogin) {
            // The login becomes a subtitle only when SBA is off and a full name took the title, so
            // the login never appears twice.
            loginSubtitle = user.info.login
            isLoginVisible = true
        }

        // Progress shows only when SBA is on and getLevelProgress returned non-empty text.
        val isLeftProgressMoneyVisible = sbaAvailable && sbaSubtitle != ""

        val isMoveToSbaButtonTextVisible = sbaAvailable &&
                configProvider.isTextMoveToSbaButtonVisible

        titleTextView.applyText(title)
        subtitleSbaTextView.applyText(sbaLevel)
        subtitleSbaTextView.setVisible(sbaAvailable)
        sbaProgressGroup.setVisible(isLeftProgressMoneyVisible)
        // While progress is shown, the logo turns INVISIBLE rather than GONE, so it keeps its
        // space in the layout.
        setViewVisibility(
            if (isLeftProgressMoneyVisible) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            },
            appLogoLoggedImageView
        )
        appLogoLoggedImageView.setImageRes(
            if (isNewYear) {
                // Falls back to the regular logo when the theme has no New Year icon.
                rootView.context.resolveThemeAttrResourceId(R.attr.appIconNewYear) ?: R.drawable.icc_app_logo
            } else {
                R.drawable.icc_app_logo
            }
        )
        leftMoneyProgressBar.setProgressValue(sbaProgress, false)
        leftMoneyPercentTextView.applyText(sbaSubtitle)
        subtitleLoginTextView.applyText(loginSubtitle)
        subtitleLoginTextView.setVisible(isLoginVisible)
        // The button appears whenever SBA is on, but its text also needs the hint store flag.
        moveToSbaButton.setVisible(sbaAvailable)
        moveToSbaButtonText.setVisible(isMoveToSbaButtonTextVisible)
        newYearHatImageView.setVisible(isNewYear)
        // The hat sits differently when the SBA block is shown
        ViewUtils.setMargins(newYearHatImageView,
            if (sbaAvailable) hatSbaMarginStart else hatMarginStart,
            null,
            null,
            if (sbaAvailable) hatSbaMarginBottom else hatMarginBottom
        )
        // Width and rotation use the same SBA switch as the margins above, so all the hat geometry
        // changes together.
        setViewWidth(if (sbaAvailable) hatSbaWidth else hatWidth, newYearHatImageView)
        newYearHatImageView.setRotationDegrees(if (sbaAvailable) hatSbaRotation else hatRotation)
    }
}
