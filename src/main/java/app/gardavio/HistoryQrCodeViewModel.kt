package app.gardavio

import androidx.lifecycle.asLiveData
import app.config.AppSettings
import app.domain.auth.UserSession
import app.ui.base3.BaseViewModel
import com.welteza.app.model.HistoryQrCode
import com.welteza.app.model.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HistoryQrCodeViewModel(
    historyQrCode: HistoryQrCode,
    userRepository: UserSession,
    val remoteSettingsGetter: AppSettings
) : BaseViewModel() {

    val qrCodeGenerator = QrCodeEncoder(historyQrCode)

    val qrCodeState = QrCodeFlow(
        source = userRepository.observeUser(),
        viewModel = this
    ).asLiveData(
        context = coroutineContext,
        timeoutInMs = 0L
    )

    class QrCodeFlow(
        private val source: Flow<User?>,
        private val viewModel: HistoryQrCodeViewModel
    ) : Flow<QrCodeViewState> {

        override suspend fun collect(collector: FlowCollector<QrCodeViewState>) {
            source.collect(QrCodeMapCollector(collector, viewModel))
        }

        class QrCodeMapCollector(
            private val collector: FlowCollector<QrCodeViewState>,
            private val viewModel: HistoryQrCodeViewModel
        ) : FlowCollector<User?> {
            override suspend fun emit(value: User?) {
                val generator = viewModel.qrCodeGenerator

                val apiSign = viewModel.remoteSettingsGetter.apiSign
                val buildedEncodedData = generator.buildEncodedData(
                    login = value?.info?.login,
                    matchId = generator.historyQrCode.matchId,
                    platform = apiSign.platform,
                    betAmount = generator.historyQrCode.bet.amount.toDouble(),
                    betNumber = generator.historyQrCode.bet.number,
                    currencyId = value?.info?.currencyId,
                    betDate = generator.historyQrCode.bet.date.div(1000L)
                )?.let { encodedData ->
                    encodedData
                        .replace("\n", "")
                        .ifBlank { "no data available" }
                } ?: "no data available"

                collector.emit(QrCodeViewState(buildedEncodedData))
            }
        }
    }
}
