/*
 * Creates SecurityInfoViewModel, resolving all four collaborators from the container by the
 * constructor's declared parameter types.
 */
package app.di2

import app.securityinfo.SecurityInfoViewModel
import org.koin.core.definition.Definition

internal val securityInfoViewModelDefinition: Definition<SecurityInfoViewModel> = {
    SecurityInfoViewModel(
        uiSettings = get(),
        userRepository = get(),
        quickLoginStorage = get(),
        securityInfoContentMapper = get(),
    )
}
