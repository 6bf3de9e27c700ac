package notification

import push.NotificationData

/**
 * Интерфейс для работы с пуш уведомлениями.
 */
interface NotificationHandler {

    /**
     * Отображение пуш уведомления.
     *
     * @param notification параметры пуша.
     *
     * @return булево значение результата выполнения
     */
    suspend fun displayNotification(notification: NotificationData): Boolean

}
