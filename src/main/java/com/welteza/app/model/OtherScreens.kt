/*
 * Shared Screen values for extra sections, the profile-editing steps and the identification flow,
 * plus a membership check for the identification group.
 */
package com.welteza.app.model

object OtherScreens {

    // Доп. разделы
    val SBA = Screen("sba")
    val RULES = Screen("rules")
    val LINK_TV = Screen("olimp_tv")
    val SBA_CHEST = Screen("sba_chest")
    val TWAIN_SPORT = Screen("twain")
    val BEST_EXPRESS = Screen("best_express")

    // Редактирование профиля пользователя
    val USER_EDIT_STEP_0 = Screen("user_edit_loading")
    val USER_EDIT_STEP_1 = Screen("user_edit_step_1")
    val USER_EDIT_STEP_2 = Screen("user_edit_step_2")

    // Идентификация
    val IDENTIFICATION_FORM = Screen("identification_form")
    val IDENTIFICATION_SELFIE = Screen("identification_selfie")
    val IDENTIFICATION_FORM_SENT = Screen("identification_form_sent")
    val IDENTIFICATION_SELFIE_SENT = Screen("identification_selfie_sent")

    val CHOOSE_SUPPORT = Screen("choose_support")

    /**
     * True only for the four identification screens. CHOOSE_SUPPORT and the others give false. The
     * == check uses Screen's equals, so a separately built Screen matches only if that equality
     * compares keys.
     */
    fun isIdentificationScreen(screen: Screen): Boolean {
        return screen == IDENTIFICATION_FORM ||
                screen == IDENTIFICATION_SELFIE ||
                screen == IDENTIFICATION_FORM_SENT ||
                screen == IDENTIFICATION_SELFIE_SENT
    }
}
