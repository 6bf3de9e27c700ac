package com.welteza.app.util

import com.welteza.app.model.Language
import com.welteza.app.model.User

object LiveChatUtils {

    fun getChatGroup(user: User?, language: Language): Int {
        // A null user counts as non-VIP; the when must cover every Language value.
        val isVip = user?.isVip ?: false
        val lpGroup = when(language) {
            Language.KZ -> if (isVip) {13}else{11}
            Language.EN -> if (isVip) {15}else{12}
            Language.RU -> if (isVip) {14}else{10}
        }

        return lpGroup
    }

}
