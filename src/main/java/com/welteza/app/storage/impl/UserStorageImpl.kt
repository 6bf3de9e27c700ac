package com.welteza.app.storage.impl

import android.content.SharedPreferences
import com.welteza.app.model.BetBalance
import com.welteza.app.model.BonusBalance
import com.welteza.app.model.IdentificationLevel
import com.welteza.app.model.IdentificationOrderStatus
import com.welteza.app.model.User
import com.welteza.app.model.unknownCurrency
import com.welteza.app.storage.UserStorage

class UserStorageImpl(private val preferences: SharedPreferences) : UserStorage {

    companion object {
        private const val LOGIN_KEY = "user_login"
        private const val PASSWORD_KEY = "user_password"
        private const val SESSION_KEY = "user_session"
        private const val NAME_KEY = "user_name"
        private const val SECOND_NAME_KEY = "user_second_name"
        private const val EMAIL_KEY = "user_email"
        private const val PHONE_KEY = "user_phone"
        private const val CAN_WATCH_VIDEO_KEY = "user_can_watch_video"
        private const val CURRENCY_ID_KEY = "user_currency_id"
        private const val CURRENCY_NAME_KEY = "user_currency_name"
        private const val DECIMALS_KEY = "user_decimals"
        private const val IS_VIP_KEY = "user_is_vip"
        private const val IDENTIFICATION_LEVEL_KEY = "user_identification_level"
        private const val IDENTIFICATION_ORDER_STATUS_KEY = "user_identification_order_status"
        private const val ACCOUNT_APPROVED_KEY = "user_account_approved"
        private const val PHONE_APPROVED_KEY = "user_phone_approved"
        private const val EMAIL_APPROVED_KEY = "user_email_approved"
        private const val BET_BALANCE_GSON_KEY = "user_bet_balance"
        private const val BONUS_BALANCES_JSON_KEY = "user_bonus_balances"
    }

    override fun saveUser(user: User) {
        if (user.password.isEmpty()) {
            removeUser()
            return
        }

        if (user.login.isEmpty()) {
            removeUser()
            return
        }

        preferences.edit()
            .putString(LOGIN_KEY, user.login)
            .putString(PASSWORD_KEY, user.password)
            .putString(SESSION_KEY, user.session)
            .putString(NAME_KEY, user.name)
            .putString(SECOND_NAME_KEY, user.secondName)
            .putString(EMAIL_KEY, user.email)
            .putString(PHONE_KEY, user.phone)
            .putBoolean(CAN_WATCH_VIDEO_KEY, user.canWatchVideo)
            .putInt(CURRENCY_ID_KEY, user.currencyId)
            .putString(CURRENCY_NAME_KEY, user.currencyName)
            .putInt(DECIMALS_KEY, user.decimals)
            .putBoolean(IS_VIP_KEY, user.isVip)
            .putString(IDENTIFICATION_LEVEL_KEY, user.identificationLevelName)
            .putString(IDENTIFICATION_ORDER_STATUS_KEY, user.identificationOrderStatusName)
            .putBoolean(ACCOUNT_APPROVED_KEY, user.accountApproved)
            .putBoolean(PHONE_APPROVED_KEY, user.phoneApproved)
            .putBoolean(EMAIL_APPROVED_KEY, user.emailApproved)
            .putString(BET_BALANCE_GSON_KEY, BetBalance.toJson(user.betBalance))
            .putString(BONUS_BALANCES_JSON_KEY, BonusBalance.toJson(user.bonusBalances))
            .apply()
    }

    override fun getUser(): User? {
        val login = preferences.getString(LOGIN_KEY, null) ?: return null
        val password = preferences.getString(PASSWORD_KEY, null) ?: return null
        val session = preferences.getString(SESSION_KEY, null) ?: return null
        val name = preferences.getString(NAME_KEY, null) ?: return null
        val secondName = preferences.getString(SECOND_NAME_KEY, null) ?: return null
        val email = preferences.getString(EMAIL_KEY, null) ?: return null
        val phone = preferences.getString(PHONE_KEY, null) ?: return null
        val canWatchVideo = preferences.getBoolean(CAN_WATCH_VIDEO_KEY, true)
        val currencyId = preferences.getInt(CURRENCY_ID_KEY, unknownCurrency.id)
        val currencyName = preferences.getString(CURRENCY_NAME_KEY, null) ?: return null
        val decimals = preferences.getInt(DECIMALS_KEY, 0)
        val isVip = preferences.getBoolean(IS_VIP_KEY, false)
        val identificationLevel = IdentificationLevel.tryValueOf(preferences.getString(IDENTIFICATION_LEVEL_KEY, null))
        val identificationOrderStatus = IdentificationOrderStatus.tryValueOf(preferences.getString(IDENTIFICATION_ORDER_STATUS_KEY, null))
        val accountApproved = preferences.getBoolean(ACCOUNT_APPROVED_KEY, false)
        val phoneApproved = preferences.getBoolean(PHONE_APPROVED_KEY, false)
        val emailApproved = preferences.getBoolean(EMAIL_APPROVED_KEY, false)
        val betBalance = BetBalance.fromJson(preferences.getString(BET_BALANCE_GSON_KEY, null))
        val bonusBalances = BonusBalance.fromJson(preferences.getString(BONUS_BALANCES_JSON_KEY, null))

        return User(
            login,
            password,
            session,
            name,
            secondName,
            email,
            phone,
            canWatchVideo,
            currencyId,
            currencyName,
            decimals,
            isVip,
            identificationLevel,
            identificationOrderStatus,
            accountApproved,
            phoneApproved,
            emailApproved,
            betBalance,
            bonusBalances,
            null,
            null,
            null
        )
    }

    override fun removeUser() {
        preferences.edit()
            .remove(LOGIN_KEY)
            .remove(PASSWORD_KEY)
            .remove(SESSION_KEY)
            .remove(NAME_KEY)
            .remove(SECOND_NAME_KEY)
            .remove(EMAIL_KEY)
            .remove(PHONE_KEY)
            .remove(CAN_WATCH_VIDEO_KEY)
            .remove(CURRENCY_ID_KEY)
            .remove(CURRENCY_NAME_KEY)
            .remove(DECIMALS_KEY)
            .remove(IS_VIP_KEY)
            .remove(IDENTIFICATION_LEVEL_KEY)
            .remove(IDENTIFICATION_ORDER_STATUS_KEY)
            .remove(ACCOUNT_APPROVED_KEY)
            .remove(PHONE_APPROVED_KEY)
            .remove(EMAIL_APPROVED_KEY)
            .remove(BET_BALANCE_GSON_KEY)
            .remove(BONUS_BALANCES_JSON_KEY)
            .apply()
    }
}
