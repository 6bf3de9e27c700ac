/*
 * Abstract state type for the proxy URL dialog, adding nothing to ValidatedInputs.
 */
package app.ui.proxysettings

import app.ui.input2.ValidatedInput
import app.ui.input2.ValidatedInputs

abstract class ProxyUrlViewState(
    inputModels: List<ValidatedInput>
) : ValidatedInputs(inputModels) {
}
