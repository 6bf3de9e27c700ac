/*
 * Keeps four helper objects for the test widgets screen, each created once per factory. On every
 * call, buildState copies their current values into a new TestWidgetsState. The error dialog part
 * uses fixed test texts and actions, and takes only its four visibility flags and its error mapper
 * from testConfig. The linkify texts come from linkify, the button fields and the optional button
 * model from buttonHolder, and the captcha text from testSettingsHolder. Callers change these
 * holders directly and then ask for a fresh state.
 */
package branorel

import android.app.Application
import app.ui.captcha.CaptchaViewState
import app.ui.captcha.EmptyTokenHolder
import com.welteza.app.kz.R
import com.welteza.app.model.exception.InternetConnectionException
import com.welteza.app.model.navCmd.ErrorDialogNavCmd
import com.welteza.app.model.navCmd.SupportNavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import cyclebutton.CycleButtonHolder
import cyclebutton.CycleButtonState
import app.error.ErrorMessageMapper
import actions.Action
import actions.ActionDispatcher
import actions.ErrorDialogParams
import linkify.InfoProvider
import linkify.LinkifyViewState
import app.ui.player.LoadingButtonModel
import testconfig.TestConfig
import testconfig.TestConfigContent
import app.common.util.errorMessageToDialog

/**
 * Owns the mutable holders behind the test screen and turns their current values into an immutable
 * TestWidgetsState.
 */
class TestWidgetsStateFactory(
    application: Application,
    errorMessageHandler: ErrorMessageMapper,
) {

    /**
     * Public so the view model can move selectedIndex; buildState reads isLoading, enabled,
     * viewClickable, selectedIndex and staticData from it.
     */
    val buttonHolder: CycleButtonHolder = CycleButtonHolder()
    /**
     * Built with the injected mapper. buildState reads flagB to flagE as the four button
     * visibilities and maps an error through its errorMessageMapper.
     */
    val testConfig = TestConfig(errorMessageHandler)
    /**
     * Only its emptyTokenTW is read, as the text handed to CaptchaViewState.
     */
    val testSettingsHolder = EmptyTokenHolder()
    /**
     * Supplies text and textWithHtml, which are used unchanged as the rounded and formatted
     * titles.
     */
    val linkify = InfoProvider(application = application)

    /**
     * Reads the holders at call time, so the result is a snapshot; later changes to the flags or
     * button appear only after another call.
     */
    fun buildState(): TestWidgetsState {
        // Each call maps a new InternetConnectionException into the primary action's dialog. It
        // groups the two resource actions for the tertiary button and the single support command
        // for the QR action. With no selected index the button model is
        // LoadingButtonModel.DEFAULT; otherwise the index picks an entry of staticData, so it must
        // lie within that list. For index 1 the label ends in 1, and the icon visibility and
        // colors come from the second entry. Enabled, loading and clickability repeat the holder's
        // flags in both the model and the outer state.
        return TestWidgetsState(
            testSettings = TestConfigContent(
                dialogParams = ErrorDialogParams(
                    title = "Test title".toTextWrapper(),
                    qrCodeContent = "Test qr code text",
                    message = "Test message".toTextWrapper(),
                    primaryButtonText = "ShowErrorDialogNavCmd".toTextWrapper(),
                    secondaryButtonText = "TEST_ERROR_ID".toTextWrapper(),
                    tertiaryButtonText = "TEST_ERROR_ID 2x".toTextWrapper(),
                    qrLinkButtonText = R.string.write_to_customer_support.toTextWrapper(),
                    primaryAction = ActionDispatcher.navCmdAction(
                        ErrorDialogNavCmd(
                            errorMessageToDialog(
                                errorMessage = testConfig.errorMessageMapper.map(InternetConnectionException())
                            )
                        )
                    ),
                    secondaryAction = Action.ResId(123456),
                    tertiaryAction = ActionDispatcher.actionGroup(listOf(
                        Action.ResId(123456),
                        Action.ResId(1234567),
                    )),
                    qrCodeAction = ActionDispatcher.actionGroup(listOf(
                        ActionDispatcher.navCmdAction(SupportNavCmd()),
                    )),
                    animationAttr = R.attr.lottieNotFound,
                    isPrimaryButtonVisible = testConfig.flagB,
                    isSecondaryButtonVisible = testConfig.flagC,
                    isTertiaryButtonVisible = testConfig.flagD,
                    isQrLinkButtonVisible = testConfig.flagE,
                )

            ),
            linkify = LinkifyViewState(
                roundedTitle = linkify.text,
                formattedTitle = linkify.textWithHtml,
            ),
            button = CycleButtonState(
                isLoading = buttonHolder.isLoading,
                isEnabled = buttonHolder.enabled,
                viewClickable = buttonHolder.viewClickable,
                loadingButtonModel = buttonHolder.selectedIndex?.let { index ->
                    LoadingButtonModel(
                        enabled = buttonHolder.enabled,
                        isLoading = buttonHolder.isLoading,
                        textWrapper = "Кнопка №$index".toTextWrapper(),
                        viewClickable = buttonHolder.viewClickable,
                        leftIconIsVisible = buttonHolder.staticData[index].leftIconIsVisible,
                        textColorAnyResId = buttonHolder.staticData[index].textColorAnyResId,
                        backgroundTintAnyResId = buttonHolder.staticData[index].backgroundTintAnyResId,
                        progressBarColorAnyResId = buttonHolder.staticData[index].progressBarColorAnyResId,
                    )
                } ?: LoadingButtonModel.DEFAULT,
            ),
            captchaViewState = CaptchaViewState(testSettingsHolder.emptyTokenTW),
        )
    }

}
