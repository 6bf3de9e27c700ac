package branorel

import app.ui.captcha.CaptchaViewState
import cyclebutton.CycleButtonState
import linkify.LinkifyViewState
import testconfig.TestConfigContent

/** Everything the test widgets screen shows, rebuilt by BranoRelStateFactory on each change. */
data class BranoRelState(
    val testSettings: TestConfigContent,
    val linkify: LinkifyViewState,
    val button: CycleButtonState,
    val captchaViewState: CaptchaViewState,
)
