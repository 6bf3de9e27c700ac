package com.welteza.app.util

import com.welteza.app.model.Language
import com.welteza.app.model.User

object LiveChatUtils {

    fun getChatGroup(user: User?, language: Language): Int {
        // A null user counts as non-VIP; languages other than KZ and RU share the EN group.
        val isVip = user?.isVip ?: false
        val lpGroup = when(language) {
            Language.KZ -> if (isVip) {13}else{11}
            Language.RU -> if (isVip) {14}else{10}
            else -> if (isVip) {15}else{12}
        }

        return lpGroup
    }

}
