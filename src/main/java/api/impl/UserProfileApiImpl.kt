package api.impl

import app.api2.ApiV1Config
import app.api2.Labeled
import app.drive.UserEdit
import app.drive.UserEditQuestion
import api.UserProfileApi
import network.auth.AuthErrorHandler
import network.storage.HttpDataStorage

class UserProfileApiImpl(
    config: ApiV1Config,
    provider: Labeled,
    error401Handler: AuthErrorHandler,
    httpDataStorage: HttpDataStorage,
    user2RetrofitApi: UserProfileApi
) : BaseApiImpl(httpDataStorage, config, provider, error401Handler) {

    val userApi: UserProfileApi = user2RetrofitApi

    /**
     * The response is discarded, so callers only learn of failure through a thrown exception.
     */
    suspend fun editUser(userEdit: UserEdit, question: UserEditQuestion) {
        // Each call pairs a builder that makes the request from the session with a continuation
        // that sends it.
        makeRequestAuth(false, UserEditMapper(userEdit, question, this), EditUserCoroutine(this)::invoke)
    }

    suspend fun updateProfile(token: String) = makeRequestAuth(
        false,
        FinishEditUserRequest(
            this,
            token
        ),
        FinishEditUserContinuation(this)
    )

    suspend fun getUserById(userId: Int) = makeRequestAuth(
        false, SessionResultMapper(userId, this), TransactionsPageContinuation(
            this,
            userId
        )
    )

    /**
     * This is the only call here that goes through makeRequestNotAuth rather than makeRequestAuth.
     */
    suspend fun changePassword(token: String) =
        makeRequestNotAuth(TransactionsMapper(token, this), TransactionsPageContinuation2(this, 1))

    suspend fun getUserProfile() = makeRequestAuth(false, UserEditLambda(this), UserEditCoroutine(this)::invoke)

    suspend fun logoutUser() = makeRequestAuth(false, UserInfoRequestMapper(this), UserInfoContinuation(this))
}

/** The profile user service under the name the request helpers use. */
typealias User2ApiImpl = UserProfileApiImpl
