package app.di2

import app.gardavio.GardaVioViewModel
import com.welteza.app.model.GardaVio
import org.koin.core.definition.Definition

/**
 * Requires a GardaVio supplied with parametersOf; resolving without one throws. The other
 * dependencies come from Koin.
 */
internal val qrCodeViewModelDefinition: Definition<GardaVioViewModel> = { (gardaVio: GardaVio) ->
    GardaVioViewModel(
        gardaVio = gardaVio,
        userRepository = get(),
        remoteSettingsGetter = get(),
    )
}
