package com.welteza.app.model

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welteza.app.remote.RemoteSettingsGetter
import com.welteza.app.report.OlimpReport
import com.welteza.app.storage.UserSettings
import com.welteza.app.storage.UserStorage
import com.welteza.app.storage.impl.UserSettingsImpl
import com.welteza.app.uiCore.LiveEvent
import com.welteza.app.util.getApplicationTimeShiftInMinutes
import com.work.api_v1.NetworkProvider
import com.work.api_videos.VideosApiParams
import com.work.api_videos.VideosApiParamsProvider

class OlimpAppEnvironment(
    private val userStorage: UserStorage,
    private val remoteSettingsGetter: RemoteSettingsGetter,
    private val olimpReport: OlimpReport,
    preferences: SharedPreferences,
) : NetworkProvider, VideosApiParamsProvider {
    @Volatile
    private var user: User? = null
    private val userStateLiveData = MutableLiveData<UserState>()
    private val logOutEvent = LiveEvent<Event>()
    /**
     * This must stay above init, which reads it, because Kotlin runs initializers in declaration
     * order.
     */
    private val userSettings: UserSettings = UserSettingsImpl.createImpl(this, preferences)

    init {
        val logged = userStorage.getUser()
        // With quick login set, any stored user is dropped on every start, and only login and
        // currency survive in the state.
        if (KoinHelper.quickLoginStorage.getQuickLogin() != null) {
            user = null
            userStateLiveData.postValue(UserState.NotLogged(logged?.login, logged?.currencyId))
            userStorage.removeUser()
        } else if (logged == null) {
            user = null
            userStateLiveData.postValue(UserState.NotLogged(null, null))
        } else {
            olimpReport.setLogin(logged.login)
            user = logged
            userStateLiveData.postValue(UserState.Logged(logged))
        }
    }

    fun user(): User? = user

    fun logOutEvent(): LiveData<Event> {
        return logOutEvent
    }

    fun userSettings(): UserSettings {
        return userSettings
    }

    fun isAuthorized(): Boolean = user != null

    fun remoteSettings(): RemoteSettingsGetter {
        return remoteSettingsGetter
    }

    fun userStateLiveData(): LiveData<UserState> {
        return userStateLiveData
    }

    override fun getSecret(): String = remoteSettingsGetter.APISettings.secret

    /**
     * This is null while logged out.
     */
    override fun getSession(): String? = user?.session

    override fun getPlatform(): String = remoteSettingsGetter.APISettings.platform

    override fun getTimeShift(): Int {
        return getApplicationTimeShiftInMinutes()
    }

    override fun getLanguageId(): Int = getLanguage().getServerId(
        remoteSettingsGetter.infoSettings.supportedLanguages
    )

    fun getLanguage(): Language = userSettings.languageSettings.getLanguage()

    override fun getParams(): VideosApiParams {
        return VideosApiParams(
            getLanguageId(),
            getPlatform(),
            getSession(),
        )
    }

    fun newBetBalance(balance: String) {
        // Does nothing while logged out. The balance is parsed with the current user's decimals,
        // then saved before observers hear of it. Read, write and post are one step under this
        // object's lock, as in onSessionUser, so a copy taken there before this write can't be
        // written over it.
        val updated = synchronized(this) {
            val current = user ?: return
            val newBetBalance = BetBalance.create(
                current.decimals,
                balance
            )
            // The bet balance is kept as the value of the user's balance, stamped now.
            val value = newBetBalance.value.toBigDecimalOrNull() ?: return
            current.copy(balance = current.balance.copy(value = value, timestamp = System.currentTimeMillis())).also {
                user = it
                userStorage.saveUser(it)
                userStateLiveData.postValue(UserState.Logged(it))
            }
        }
        // The newer generation's session holds the same balance, as logIn hands it the user.
        KoinHelper.userRepository.takeIf { it.user != updated }?.setUser(updated)
    }

    fun logIn(user: User) {
        var userToSave = user
        if (this.user != null) {
            // сохраняем баланс ставок предыдущего пользователя
            // and its bonus-club standing, which this generation's user info does not carry
            userToSave = userToSave.copy(
                balance = this.user!!.balance,
                additionalInfo = this.user!!.additionalInfo,
            )
        }
        // The newer generation's session (UserSession) signs in with the same user and hands it
        // back through onSessionUser, which saves, switches and posts it here; nothing is written
        // after the post, so a balance refreshed on it stays.
        KoinHelper.userRepository.setUser(userToSave)
    }

    /**
     * The user of the newer generation's session (UserSession), taken with the later of the two
     * balances (a copy made before newBetBalance still holds the older one), so both generations
     * hold one session and one balance; null ends this one silently.
     */
    fun onSessionUser(sessionUser: User?) {
        if (sessionUser == null) return silenceLogOut()
        // The choice of balance, the write and the post are one step under the lock, so a balance
        // that newBetBalance writes meanwhile is either seen here or written after this.
        val user = synchronized(this) {
            if (sessionUser == this.user) return
            val user = this.user?.balance?.takeIf { it.timestamp > sessionUser.balance.timestamp }
                ?.let { sessionUser.copy(balance = it) } ?: sessionUser
            userStorage.saveUser(user)
            this.user = user
            olimpReport.setLogin(user.login)
            userStateLiveData.postValue(UserState.Logged(user))
            user
        }
        // A later balance kept here goes back to the newer session, whose header shows it.
        if (user != sessionUser) KoinHelper.userRepository.setUser(user)
    }

    fun notifyAboutChanges() {
        // Re-posts the current state to wake observers. A postValue still pending may not show in
        // value yet.
        userStateLiveData.postValue(userStateLiveData.value)
    }

    fun logOut() {
        if (!isAuthorized()) {
            // то есть, если мы в не зарегистрированном режиме, то не будем отпроавлять репорт об этом
            return
        }
        olimpReport.sendLogout()
        // The report goes out first, and only a full log-out fires logOutEvent.
        silenceLogOut()
        logOutEvent.postValue(Event)
    }

    /**
     * Clears the user without a report or logOutEvent. It does nothing when already logged out.
     */
    fun silenceLogOut() {
        synchronized(this) {
            if (!isAuthorized()) {
                return
            }
            userStorage.removeUser()
            // Captured before user is cleared on the next line.
            val lastUserState = UserState.NotLogged(user?.login, user?.currencyId)
            user = null
            userStateLiveData.postValue(lastUserState)
        }
        // The newer generation's session (UserSession) ends with this one.
        KoinHelper.userRepository.takeIf { it.isLoggedIn() }?.resetUser()
    }
}
