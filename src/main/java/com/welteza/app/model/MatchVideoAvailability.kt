package com.welteza.app.model

enum class MatchVideoAvailability {
    NOT, // IS NOT AVAILABLE
    WILL_BE, // WILL BE AVAILABLE
    IS_ON_NOW, // IS AVAILABLE
}
