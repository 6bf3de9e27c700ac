/*
 * Turns the user observed from the session into the email settings list and exposes it as
 * LiveData. EmailSettingsFlowMapper is a cold Flow: each collection subscribes to observeUser()
 * and passes every emitted user, null included, through UserEmailSettingsCollector. That collector
 * asks EmailItemsSource for items and forwards them downstream.
 */
package app.emailsettings

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.domain.auth.UserSession
import app.email.EmailItemsSource
import app.ui.base3.BaseViewModel
import com.welteza.app.model.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import adapter.ListItem
class EmailSettingsViewModel(
    userRepository: UserSession,
    emailSettingsContentMapper: EmailItemsSource,
) : BaseViewModel() {

    val content: LiveData<List<ListItem>>

    init {
        // With a 0L timeout, asLiveData stops collecting as soon as the last active observer goes.
        // It starts collecting again, so items are rebuilt, when an observer returns.
        content = EmailSettingsFlowMapper(
            userRepository.observeUser(),
            emailSettingsContentMapper
        ).asLiveData(viewModelScope.coroutineContext, 0L)
    }

    class EmailSettingsFlowMapper(
        private val upstream: Flow<User?>,
        private val mapper: EmailItemsSource,
    ): Flow<List<ListItem>> {
        override suspend fun collect(collector: FlowCollector<List<ListItem>>) {
            upstream.collect(
                UserEmailSettingsCollector(
                    collector,
                    mapper
                )
            )
        }

        class UserEmailSettingsCollector(
            private val collector: FlowCollector<List<ListItem>>,
            private val mapper: EmailItemsSource,
        ): FlowCollector<User?> {
            override suspend fun emit(value: User?) {
                collector.emit(mapper.buildItems(value))
            }
        }
    }
}
