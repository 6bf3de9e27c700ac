package branorel

import app.ui.captcha.CaptchaViewState
import cyclebutton.CycleButtonState
import linkify.LinkifyViewState
import testconfig.TestConfigContent

/** Everything the test widgets screen shows, rebuilt by TestWidgetsStateFactory on each change. */
data class TestWidgetsState(
    val testSettings: TestConfigContent,
    val linkify: LinkifyViewState,
    val button: CycleButtonState,
    val captchaViewState: CaptchaViewState,
)
