package com.welteza.app.model

/**
 * What kind of event are we following?
 */
enum class FavouriteMatchType(val serverKey: String) {
    FAVOURITE("favorite"),
    
    LITE("lite"),
    
    FULL("full");
    
    companion object {
        /**
         * Case-insensitive, so "FULL" gives FULL; FAVOURITE's key is spelled "favorite", unlike
         * its name.
         */
        fun fromServerKey(serverKey: String?): FavouriteMatchType {
            for (type in values()) {
                if (type.serverKey.equals(serverKey, true)) return type
            }
            
            // Unknown keys fall back to the plain favourite type
            return FAVOURITE
        }
    }
    
}
