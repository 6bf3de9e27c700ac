package testconfig

import app.error.ErrorMessageMapper

/** The test screen's error view settings: flags B to E show its four buttons. */
class TestConfig(val errorMessageMapper: ErrorMessageMapper) {
    var flagB: Boolean = false
    var flagC: Boolean = false
    var flagD: Boolean = false
    var flagE: Boolean = false
}
