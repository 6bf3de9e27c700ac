package com.welteza.app.ui.balanceFlow

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.welteza.app.model.MessagesWithCount
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.UserState
import com.welteza.app.repository.UserRepository
import com.welteza.app.ui.balanceFlow.mapper.BalanceContentMapper
import com.welteza.app.uiCore.BaseViewModel
import com.welteza.app.uiCore.listCore.FlexibleItem

class BalanceViewModel(
    olimpAppEnvironment: OlimpAppEnvironment,
    userRepository: UserRepository,
    private val mapper: BalanceContentMapper
) : BaseViewModel() {

    val viewItems: LiveData<List<FlexibleItem>> =
        olimpAppEnvironment.userStateLiveData().map { userState ->
            when (userState) {
                is UserState.Logged -> mapper.mapToolbarContent(userState.user)
                is UserState.NotLogged -> emptyList()
                else -> emptyList()
            }
        }

    val messages: LiveData<MessagesWithCount> = userRepository.messagesLiveData
}
