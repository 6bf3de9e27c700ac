/*
 * Holds the state for the default-stake dialog and saves the chosen stake. Amount edits and
 * plus/minus taps go through amountValue into DefaultStakeViewStateImpl, which normalizes the text
 * and updates the button states. Each change posts that same mutable instance to viewState.
 * doAction checks the amount, then either sends a message-and-focus event through
 * amountEventComponent or stores the stake, tells the environment about the change and posts
 * dismissEvent.
 */
package com.welteza.app.ui.defaultStakeFlow

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welteza.app.model.Event
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.getUserRounder
import com.welteza.app.remote.RemoteSettingsGetter
import com.welteza.app.uiCore.BaseViewModel
import com.welteza.app.uiCore.LiveEvent
import com.welteza.app.uiCore.widget.amountViewController.AmountEventComponent
import com.welteza.app.uiCore.widget.amountViewController.AmountEventComponentImpl
import com.welteza.app.uiCore.widget.amountViewController.AmountViewController
import com.welteza.app.util.getBigDecimalOrZero

class DefaultStakeViewModel(
    private val olimpAppEnvironment: OlimpAppEnvironment,
    remoteSettingsGetter: RemoteSettingsGetter,
    application: Application,
) :
    BaseViewModel(),
    AmountViewController.Listener {

    private val _dismissEvent: LiveEvent<Event>
    val dismissEvent: LiveData<Event>

    private val viewStateImpl: DefaultStakeViewStateImpl
    private val _viewState: MutableLiveData<DefaultStakeViewState>
    val viewState: LiveData<DefaultStakeViewState>

    private val amountEventComponentImpl: AmountEventComponentImpl
    val amountEventComponent: AmountEventComponent

    init {
        _dismissEvent = LiveEvent()
        dismissEvent = _dismissEvent

        viewStateImpl = DefaultStakeViewStateImpl(application, olimpAppEnvironment, remoteSettingsGetter)
        _viewState = MutableLiveData()
        viewState = _viewState
        // The initial state is posted straight away, so the dialog can bind the stored stake as
        // soon as it observes.
        notifyViewState()

        amountEventComponentImpl = AmountEventComponentImpl()
        amountEventComponent = amountEventComponentImpl
    }

    override fun amountValue(value: String) {
        // This comparison skips work and skips re-posting when the incoming text already equals
        // the stored amount.
        if (viewStateImpl.amountViewState.amountValue == value) return

        viewStateImpl.newAmount(value)

        notifyViewState()
    }

    override fun amountPlusClicked() {
        // Unparseable text counts as zero. For example, "12.5" plus a step of 5 gives "17.5",
        // which still passes through newAmount's formatting.
        val newValue = viewStateImpl.amountViewState.amountValue.getBigDecimalOrZero() + viewStateImpl.betStepPlus()
        amountValue(newValue.toPlainString())
    }

    override fun amountMinusClicked() {
        // A result below zero is clamped to "0" in newAmount, so with an amount of 5 and a step of
        // 10, the -5 becomes "0".
        val newValue = viewStateImpl.amountViewState.amountValue.getBigDecimalOrZero() - viewStateImpl.betStepMinus()
        amountValue(newValue.toPlainString())
    }

    fun doAction() {
        val message = viewStateImpl.validationMessage()
        if (message != null) {
            amountEventComponentImpl.messageAndFocus(message)
            return
        }

        // The stake is saved only after validation passes, and it is formatted by the user's
        // rounder before it is stored.
        val newDefaultStake = olimpAppEnvironment.getUserRounder().formatFromString(viewStateImpl.amountViewState.amountValue)
        olimpAppEnvironment.userSettings().getGameSettings().setDefaultStake(newDefaultStake)

        olimpAppEnvironment.notifyAboutChanges()

        _dismissEvent.postValue(Event)
    }

    private fun notifyViewState() {
        // postValue delivers the update on the main thread later, and each call posts the same
        // object, so observers read whatever state it holds at delivery time.
        _viewState.postValue(viewStateImpl)
    }
}
