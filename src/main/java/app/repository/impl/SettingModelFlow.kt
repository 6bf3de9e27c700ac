/*
 * Merges many settings sources into one stream of SettingProperty values pushed into a producer's
 * channel. Each source flow is mapped through SettingsHelper and its results are sent to the
 * collector. Each source runs as its own coroutine in the collector's scope, so sources run
 * concurrently and their emissions interleave in no fixed order. The function then suspends until
 * the channel closes or the producer is cancelled, which also cancels every launched job. It needs
 * a ProducerScope, such as the one a channelFlow or callbackFlow block provides.
 */
package app.repository.impl

import com.welteza.app.model.SettingsHelper
import com.welteza.app.model.SettingProperty
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Every source is launched on the collector itself. The collecting jobs belong to the
 * producer's scope, not to the repository's, and end when the producer closes or is cancelled.
 */
internal suspend fun SettingsRepositoryImpl.settingModelFlow(collector: ProducerScope<SettingProperty>) {
    // When delegate is null, the safe calls skip this source entirely; otherwise its scope flow
    // already emits SettingProperty values, which are sent unchanged.
    this@settingModelFlow.delegate?.scope?.onEach { collector.send(it) }?.launchIn(collector)
    // send suspends while the channel cannot accept more, so a slow downstream holds back each
    // source on its own without blocking the others.
    this@settingModelFlow.proxySettingsStorage.proxyUrlFlow().onEach {
        collector.send(SettingsHelper.getSettingModel(it))
    }.launchIn(collector)

    this@settingModelFlow.uiSettingsStorage.themeFlow.onEach {
        collector.send(SettingsHelper.getSettingModel(it))
    }.launchIn(collector)

    this@settingModelFlow.uiSettingsStorage.animationsEnabledFlow.onEach {
        collector.send(SettingsHelper.displayBalance(it))
    }.launchIn(collector)

    this@settingModelFlow.uiSettingsStorage.matchCardTypeFlow.onEach {
        collector.send(SettingsHelper.getSettingModel(it))
    }.launchIn(collector)

    this@settingModelFlow.uiSettingsStorage.navigationStyleFlow.onEach {
        collector.send(SettingsHelper.getSettingModel(it))
    }.launchIn(collector)

    // The new year setting is built but never sent
    this@settingModelFlow.newYearRepository.stateFlow.onEach {
        SettingsHelper.isNewYearEnabledSettingsModel(false)
    }.launchIn(collector)

    this@settingModelFlow.languageSettingsStorage.getLanguageFlow().onEach {
        collector.send(SettingsHelper.getSettingModel(it))
    }.launchIn(collector)

    this@settingModelFlow.quickLoginStorage.quickLoginFlow().onEach {
        collector.send(SettingsHelper.getSettingModel(it))
    }.launchIn(collector)

    // The helpers used from here on may return null; a null result is dropped, so these sources
    // send only when the helper produces a model.
    this@settingModelFlow.gameSettingsStorage.updatingFlow.onEach {
        SettingsHelper.betStepPlus(it)?.let { settingModel -> collector.send(settingModel) }
    }.launchIn(collector)

    this@settingModelFlow.gameSettingsStorage.availableFlow.onEach {
        SettingsHelper.betStepMinus(it)?.let { settingModel -> collector.send(settingModel) }
    }.launchIn(collector)

    this@settingModelFlow.gameSettingsStorage.totalBalanceFlow.onEach {
        SettingsHelper.betAmount(it)?.let { settingModel -> collector.send(settingModel) }
    }.launchIn(collector)

    this@settingModelFlow.gameSettingsStorage.balanceFlow.onEach {
        SettingsHelper.fastBetAmount(it)?.let { settingModel -> collector.send(settingModel) }
    }.launchIn(collector)

    this@settingModelFlow.gameSettingsStorage.isBalanceLoadedFlow.onEach {
        SettingsHelper.fastBetStatus(it)?.let { settingModel -> collector.send(settingModel) }
    }.launchIn(collector)

    this@settingModelFlow.gameSettingsStorage.isBalanceUpdatingFlow.onEach {
        SettingsHelper.clearEventsAfterBet(it)?.let { settingModel -> collector.send(settingModel) }
    }.launchIn(collector)

    this@settingModelFlow.notificationsStorage.enabledFlow().onEach {
        collector.send(SettingsHelper.appNotificationsEnabled(it))
    }.launchIn(collector)

    this@settingModelFlow.gameSettingsStorage.isWithdrawalEnabledFlow.onEach {
        collector.send(SettingsHelper.coefficientUiFormat(it))
    }.launchIn(collector)

    this@settingModelFlow.betSettingsStorage.autoAcceptFlow.onEach {
        collector.send(SettingsHelper.betTotalHandicapChange(it))
    }.launchIn(collector)

    this@settingModelFlow.betSettingsStorage.coefficientFlow.onEach {
        collector.send(SettingsHelper.getSettingModel(it))
    }.launchIn(collector)

    // Keeps the function suspended so the collecting jobs above stay alive until the channel is
    // closed or the producer's scope is cancelled.
    collector.awaitClose()
}
