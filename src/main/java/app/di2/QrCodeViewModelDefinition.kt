/*
 * Creates the QR code view model for one HistoryQrCode supplied at resolution time.
 */
package app.di2

import app.gardavio.HistoryQrCodeViewModel
import com.welteza.app.model.HistoryQrCode
import org.koin.core.definition.Definition

/**
 * Callers must pass the HistoryQrCode through parametersOf, while the other two arguments come
 * from the container.
 */
internal val qrCodeViewModelDefinition: Definition<HistoryQrCodeViewModel> = { (historyQrCode: HistoryQrCode) ->
    HistoryQrCodeViewModel(
        historyQrCode = historyQrCode,
        userRepository = get(),
        remoteSettingsGetter = get(),
    )
}
