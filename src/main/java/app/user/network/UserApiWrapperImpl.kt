/*
 * Implements UserStore by fetching user data through the provider from apiScope, and falls back to
 * the User's existing values whenever a call throws. loadUser combines an SBA status and the
 * accounts through the mapper. getUserType decides NEW or NOT_NEW through a chain of shortcuts
 * before it asks the server. It stores the server's answer as a per-login flag in FlagStorage, so
 * later calls can skip the server.
 */
package app.user.network

import app.actions.Logger
import app.contracts.FlagStorage
import app.drive.UserInfo
import app.mapping2.SbaInfoMapper
import app.leaderboard.contract.ServiceProvider
import app.leaderboard.contract.UserStore
import com.welteza.app.model.User
import com.welteza.app.model.UserAdditionalInfo
import com.welteza.app.model.UserType
import java.util.Calendar

private const val USER_MANIPULATION_DEBUG_TAG = "USER_MANIPULATION_DEBUG_TAG"
/**
 * Cache window for getUserType: a stored type whose timestamp is less than an hour old is returned
 * unchanged.
 */
private const val ONE_HOUR_MS = 3_600_000L

class UserApiWrapperImpl(
    private val logger: Logger,
    private val apiScope: ServiceProvider,
    private val sbaMapper: SbaInfoMapper,
    private val userAdditionalStorage: FlagStorage
) : UserStore {

    override suspend fun loadUser(user: User): UserAdditionalInfo {
        val sbaApi = apiScope.getCacheStore().load().parser
        // Either failed call returns the old info with a fresh timestamp, so the mapper only runs
        // when both calls succeed.
        val sbaScore = try {
            sbaApi.fetchSbaStatus()
        } catch (error: Throwable) {
            logger.logWithTag(error, USER_MANIPULATION_DEBUG_TAG)
            // Return existing info if smth went wrong
            return user.additionalInfo.copy(timestamp = System.currentTimeMillis())
        }
        val accounts = try {
            sbaApi.loadAccount()
        } catch (error: Throwable) {
            logger.logWithTag(error, USER_MANIPULATION_DEBUG_TAG)
            // Return existing info if smth went wrong
            return user.additionalInfo.copy(timestamp = System.currentTimeMillis())
        }
        val sbaInfo = sbaMapper.buildSbaInfo(sbaScore, accounts)
        return UserAdditionalInfo(
            sbaInfo = sbaInfo,
            timestamp = System.currentTimeMillis()
        )
    }

    /***
     *
     * Пользователь считается новым в течение 30 дней после регистрации,
     * пока у него нет депозитов (кроме специальных).
     * Статус, полученный с сервера, кэшируется на один час.
     */
    override suspend fun getUserType(user: User): UserType {
        if (user.type.status == UserType.Status.NOT_NEW) {
            return user.type // no reason to consider
        }
        val currentTimestamp = System.currentTimeMillis()
        // A true flag means a qualifying deposit was seen before, so the server is not asked
        // again.
        if (userAdditionalStorage.getFlag(user.info.login)) {
            return UserType(
                status = UserType.Status.NOT_NEW,
                timestamp = currentTimestamp
            )
        }
        // Without a registration date the age rule cannot be applied, so the old type is kept with
        // a new timestamp.
        val registrationDate = user.info.registrationDateMs ?: return user.type.copy(timestamp = currentTimestamp)
        // The check is strict: a user registered at day 0 is still in the window at exactly day 30
        // and becomes NOT_NEW after it.
        if (Calendar.getInstance().apply {
                timeInMillis = registrationDate
                add(Calendar.DAY_OF_YEAR, 30)
            }.timeInMillis < currentTimestamp) {
            return UserType(
                status = UserType.Status.NOT_NEW,
                timestamp = currentTimestamp
            )
        }
        // Reached only inside the 30 days and without a true flag. For example, a type stamped 20
        // minutes ago is returned without a new timestamp.
        if (user.type.timestamp + ONE_HOUR_MS > currentTimestamp) { // cache for an hour
            return user.type
        }
        return try {
            val api = apiScope.getCacheStore().load()
            // Any deposit that is not special is enough to end the NEW status.
            val myFirstTransaction = api.tokenProvider.getUserById(1).transactions
                .firstOrNull { it.isDeposit && !it.isSpecial }
            // The result is stored either way, but only a true value short-circuits later calls at
            // the flag check.
            userAdditionalStorage.setFlag(user.info.login, myFirstTransaction != null)
            if (myFirstTransaction != null) {
                UserType(
                    status = UserType.Status.NOT_NEW,
                    timestamp = currentTimestamp
                )
            } else {
                UserType(
                    status = UserType.Status.NEW,
                    timestamp = currentTimestamp
                )
            }
        } catch (error: Throwable) {
            // The old status is kept but stamped now, which restarts the one-hour window.
            user.type.copy(timestamp = currentTimestamp)
        }
    }

    override suspend fun getUserInfo(user: User): UserInfo {
        return try {
            val api = apiScope.getCacheStore().load()
            api.tokenProvider.logoutUser() as UserInfo
        } catch (e: Throwable) {
            logger.logWithTag(e, USER_MANIPULATION_DEBUG_TAG)
            // Any failure, including a failed cast to UserInfo, falls back to the info already
            // held on the user.
            user.info
        }
    }

}
