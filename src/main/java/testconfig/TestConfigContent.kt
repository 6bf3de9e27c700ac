package testconfig

import actions.ErrorDialogParams

/** What the test screen's error view shows. */
data class TestConfigContent(val dialogParams: ErrorDialogParams)
