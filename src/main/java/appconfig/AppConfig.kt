/*
 * Declares the app configuration contract as an Endpoint. A ConfigProvider supplies a timeout and
 * optional AdminUser and AuthForm lookups. A ConfigListener is told when configuration starts and
 * receives the resulting AdminUser. Serializable data classes describe the device, OS, application
 * and the overall Config, with defaults only for the OS name, app version and bundle id. Fifteen
 * read-only properties each expose a concrete admin API implementation.
 */
package appconfig

import adminapi.impl.AuthorizationApiImpl
import adminapi.impl.BannersApiImpl
import adminapi.impl.BetaTestApiImpl
import adminapi.impl.ConfigApiImpl
import adminapi.impl.EventApiImpl
import adminapi.impl.GifApiImpl
import adminapi.impl.InfoApiImpl
import adminapi.impl.LiveChatApiImpl
import adminapi.impl.MainApiImpl
import adminapi.impl.PromoCodeApiImpl
import adminapi.impl.ReviewApiImpl
import adminapi.impl.SplashScreensApiImpl
import adminapi.impl.SubscriptionApiImpl
import adminapi.impl.TvApiImpl
import adminapi.impl.UserApiImpl
import adminapi.model.AdminUser
import adminapi.model.AuthForm
import java.io.Serializable
import network.storage.Endpoint

/**
 * Интерфейс для работы с конфигом пользователя.
 */
interface AppConfig : Endpoint {


    /**
     * Интерфейс для предоставления конфига приложения.
     */
    interface ConfigProvider{
        /**
         * Время ожидания.
         */
        val timeoutMs: Int

        /**
         * Both getters return nullable types, so callers must handle a missing policy or mode.
         */
        fun getPolicy(): AdminUser?

        fun getMode(): AuthForm?
    }

    /**
     * There is no failure callback, so a listener only hears of a successful result through
     * onResult, which always carries a non-null AdminUser.
     */
    interface ConfigListener {
        /**
         * Вызывается на старте конфигурации.
         */
        fun onStart()

        /**
         * Вызывается на результат конфигурации.
         *
         * @param user результат конфигурации, конфиг пользователя.
         */
        fun onResult(user: AdminUser)

    }

    /**
     * Информация об устройстве пользователя
     */
    data class Device(
        val id: String,
        val name: String,
        val uuid: String
    ) : Serializable

    /**
     * Информация об операционной системе пользователя
     */
    data class Os(
        val name: String = "Android",
        val version: String
    ) : Serializable

    /**
     * Информация об версии приложения пользователя
     */
    data class Application(
        val version: String = "107.1",
        val isDebug: Boolean,
        val bundleId: String = "com.example.app"
    ) : Serializable

    /**
     * Конфигурация
     */
    data class Config(
        val os: Os,
        val url: String,
        val device: Device,
        val secret: String,
        val platform: String,
        val application: Application,
        val configSecret: String,
        val configTimeoutMs: Long
    ) : Serializable

    /**
     * Each property is typed to a concrete implementation class rather than an interface, so
     * implementers must return exactly those classes; go by the declared type, not the property
     * name.
     */
    val settings: EventApiImpl
    val analytics: SplashScreensApiImpl
    val adsConfig: LiveChatApiImpl
    val subscription: SubscriptionApiImpl
    val sessionInfo: AuthorizationApiImpl
    val userInfo: ConfigApiImpl
    val platformInfo: GifApiImpl
    val storage: UserApiImpl
    val logger: PromoCodeApiImpl
    val network: InfoApiImpl
    val cache: ReviewApiImpl
    val preferences: BannersApiImpl
    val scheduler: TvApiImpl
    val auth: BetaTestApiImpl
    val tracker: MainApiImpl
}
