/*
 * Builds a User from a server login in three ways: directly by session, by a session first checked
 * through the auth client, or by a credential plus password. Each path loads the API bundle from
 * the cache store and posts any non-blank server message as a toast. It then derives the user
 * type, maps bonuses keyed by login and fetches SBA info, which may be null. The user type check
 * reads and writes a per-login flag in FlagStorage, so later logins can skip the deposit request.
 */
package app.user.network

import app.actions.Logger
import app.actions.NavCmdPipeline
import app.api2.RemoteAccount
import app.contracts.FlagStorage
import app.drive.UserInfo
import app.leaderboard.contract.CredentialStore
import app.leaderboard.contract.TokenFetcher
import app.leaderboard.contract.ServiceProvider
import app.mapping2.KeyedListMapper
import app.mapping2.SbaInfoMapper
import app.util2.getErrorMessage
import com.welteza.app.model.AuthCredential
import com.welteza.app.model.SbaInfo
import com.welteza.app.model.User
import com.welteza.app.model.UserAdditionalInfo
import com.welteza.app.model.UserType
import com.welteza.app.model.navCmd.ToastNavCmd
import com.welteza.app.model.toServerAuthCredential
import java.util.Calendar

class UserRepositoryImpl(
    private val logger: Logger,
    private val apiScope: ServiceProvider,
    private val sbaMapper: SbaInfoMapper,
    private val bonusesMapper: KeyedListMapper,
    private val deviceTokenApi: TokenFetcher,
    private val navCmdPipeline: NavCmdPipeline,
    private val userAdditionalStorage: FlagStorage,
) : CredentialStore {

    /**
     * Logs in with the given session, but the device token and SBA lookups use the session
     * returned in userInfo, not the argument.
     */
    override suspend fun loadCredential(session: String): User {
        val api = apiScope.getCacheStore().load()
        val data = api.networkClient.login(session)

        // The toast is sent before the rest of the user is built, so it still shows if a later
        // step throws.
        data.message?.takeIf { it.isNotBlank() }?.let { navCmdPipeline.sendNavCmd(ToastNavCmd(it)) }
        val info = data.userInfo
        val type = resolveUserType(info)
        val balance = data.balance

        val bonuses = bonusesMapper.convertWithKey(
            prefix = info.login,
            source = info.bonuses,
        )
        val deviceToken = deviceTokenApi.fetchToken(info.session)
        val sba = loadSbaInfo(api.parser, info.session)
        val additionalInfo = UserAdditionalInfo(
            sbaInfo = sba,
            timestamp = info.timestamp,
        )

        return User(
            info = info,
            type = type,
            balance = balance,
            bonuses = bonuses,
            deviceToken = deviceToken,
            adminUser = null,
            additionalInfo = additionalInfo,
        )
    }

    /**
     * Passes the session through checkSession and logs in with the result. Unlike the other paths
     * it fetches no device token and stores the incoming session as deviceToken.
     */
    override suspend fun removeCredential(session: String): User {
        val api = apiScope.getCacheStore().load()
        val auth = api.authClient.checkSession(session)
        val data = api.networkClient.login(auth)

        data.message?.takeIf { it.isNotBlank() }?.let { navCmdPipeline.sendNavCmd(ToastNavCmd(it)) }
        val info = data.userInfo
        val type = resolveUserType(info)
        val balance = data.balance

        val bonuses = bonusesMapper.convertWithKey(
            prefix = info.login,
            source = info.bonuses,
        )

        val sba = loadSbaInfo(api.parser, info.session)
        val additionalInfo = UserAdditionalInfo(
            sbaInfo = sba,
            timestamp = info.timestamp,
        )

        return User(
            info = info,
            type = type,
            balance = balance,
            bonuses = bonuses,
            deviceToken = session,
            adminUser = null,
            additionalInfo = additionalInfo,
        )
    }

    override suspend fun saveCredential(
        session: String,
        data: AuthCredential,
    ): User {
        val api = apiScope.getCacheStore().load()
        // The credential is converted to its server form before it is used as the login.
        val auth = data.toServerAuthCredential()
        // The entity id here is the password, the credential names the account.
        val result = api.networkClient.login(
            login = auth,
            password = session,
        )

        result.message?.takeIf { it.isNotBlank() }?.let { navCmdPipeline.sendNavCmd(ToastNavCmd(it)) }
        val userInfo = result.userInfo
        val userType = resolveUserType(userInfo)
        val balance = result.balance

        val bonuses = bonusesMapper.convertWithKey(
            prefix = userInfo.login,
            source = userInfo.bonuses,
        )
        // Uses the session from the login response, as in loadCredential.
        val deviceToken = deviceTokenApi.fetchToken(userInfo.session)

        val sba = loadSbaInfo(api.parser, userInfo.session)
        val additionalInfo = UserAdditionalInfo(
            sbaInfo = sba,
            timestamp = userInfo.timestamp,
        )

        return User(
            info = userInfo,
            type = userType,
            balance = balance,
            bonuses = bonuses,
            deviceToken = deviceToken,
            adminUser = null,
            additionalInfo = additionalInfo,
            // the password signed in with, as the security screen's change-password row asks for it
            password = session,
        )
    }

    // Request failures yield null; mapping errors are not swallowed.
    private suspend fun loadSbaInfo(
        api: RemoteAccount,
        session: String,
    ): SbaInfo? {
        // Both requests share one runCatching, so if updateAccount fails the score already fetched
        // is dropped too. The return inside getOrElse leaves loadSbaInfo, which works because
        // getOrElse is inline.
        val (score, table) = runCatching {
            val score = api.validateAccount(session)
            val table = api.updateAccount(session)
            score to table
        }.getOrElse { return null }
        return sbaMapper.buildSbaInfo(
            sba = score,
            levels = table,
        )
    }

    /**
     * Checks in order: no registration date gives UNKNOWN, then more than 30 days since
     * registration gives NOT_NEW, then a cached flag gives NOT_NEW, and only otherwise makes a
     * network request.
     */
    private suspend fun resolveUserType(info: UserInfo): UserType {
        // Every result's timestamp is the moment this check ran, not the registration time.
        val today = System.currentTimeMillis()
        val regDateMillis = info.registrationDateMs
        if (regDateMillis == null) {
            val type = UserType(
                status = UserType.Status.UNKNOWN,
                timestamp = today,
            )
            logger.logWithTag("no registration date", "NEW_USER_DEBUG_TAG")

            return type
        }
        // Example: registered on day 0 and checked on day 31, the shifted date is day 30, which is
        // before today, so the result is NOT_NEW. Checked on day 10, the shifted date is still
        // ahead, so the later branches decide. Calendar uses the default time zone.
        val regDate = Calendar.getInstance().apply {
            timeInMillis = regDateMillis

            add(Calendar.DAY_OF_YEAR, 30)
        }

        return when {
            // The comparison is strict, so a shifted date equal to now to the millisecond falls
            // through to the flag check.
            regDate.timeInMillis < today -> {
                val type = UserType(
                    status = UserType.Status.NOT_NEW,
                    timestamp = today,
                )
                logger.logWithTag("registered more than 30 days ago", "NEW_USER_DEBUG_TAG")

                type
            }
            // A true flag means a qualifying deposit was seen earlier for this login, so no
            // request is made.
            userAdditionalStorage.getFlag(info.login) -> {
                logger.logWithTag("has cached deposit", "NEW_USER_DEBUG_TAG")

                UserType(
                    status = UserType.Status.NOT_NEW,
                    timestamp = today,
                )
            }
            else -> {
                runCatching {
                    logger.logWithTag("make deposit request", "NEW_USER_DEBUG_TAG")

                    val api = apiScope.getCacheStore().load()
                    val data = api.tokenProvider.changePassword(info.session)

                    // New means no transaction is both a deposit and not special. An empty list,
                    // or one with only special deposits, counts as new.
                    val isNew = data.transactions
                        .firstOrNull { it.isDeposit && !it.isSpecial } == null
                    // Only a found deposit stores true. New users store false and are checked
                    // again on every login until a deposit appears.
                    userAdditionalStorage.setFlag(info.login, !isNew)

                    UserType(
                        status = if (isNew) UserType.Status.NEW else UserType.Status.NOT_NEW,
                        timestamp = today,
                    )
                }.getOrElse { exception ->
                    logger.logWithTag("deposit request error ${exception.getErrorMessage()}", "NEW_USER_DEBUG_TAG")

                    // Any failure in the load, the request or the flag write gives UNKNOWN and
                    // logs the error. Nothing new is cached in that case.
                    UserType(
                        status = UserType.Status.UNKNOWN,
                        timestamp = today,
                    )
                }
            }
        }
    }
}
