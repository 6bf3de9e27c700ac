/*
 * Lists the identity document kinds, each pairing a string resource title with the key the server
 * sends. The companion resolves a type from an enum name or a server string and builds the
 * localized title list in declaration order.
 */
package com.welteza.app.model

import android.content.Context
import androidx.annotation.StringRes
import com.welteza.app.R
import com.welteza.app.util.getStringSafety

enum class DocType(@StringRes val titleResId: Int, val serverKey: String) {
    
    IDENTITY_CARD_RK(R.string.ident_flow_identity_card_rk, "УДЛ"),
    DOCUMENT_FOREIGNER(R.string.ident_flow_document_foreigner, "ДИГ"),
    RESIDENCE_PERMIT(R.string.ident_flow_residence_permit, "ВНЖ"),
    PASSPORT_RK(R.string.ident_flow_passport_rk, "ПАСПОРТ");
    
    companion object {
        
        /**
         * Returns null for a null name or for any name that is not an exact constant name, since
         * the valueOf failure is caught.
         */
        fun tryValueOf(name: String?): DocType? {
            if (name == null) return null
            
            return try {
                DocType.valueOf(name)
            } catch (t: Throwable) {
                null
            }
        }
        
        /**
         * Keys are checked in declaration order, ignoring case; a null or unknown string yields
         * null, not default.
         */
        fun fromServerString(str: String?): DocType? {
            return when {
                str.equals(IDENTITY_CARD_RK.serverKey, ignoreCase = true) -> IDENTITY_CARD_RK
                str.equals(DOCUMENT_FOREIGNER.serverKey, ignoreCase = true) -> DOCUMENT_FOREIGNER
                str.equals(RESIDENCE_PERMIT.serverKey, ignoreCase = true) -> RESIDENCE_PERMIT
                str.equals(PASSPORT_RK.serverKey, ignoreCase = true) -> PASSPORT_RK
                else -> null
            }
        }
        
        /**
         * Titles follow values() order, so array index i corresponds to values()[i]; a null
         * context returns null.
         */
        fun getStringArray(context: Context?): Array<String>? {
            context ?: return null
            
            return DocType.values()
                .mapTo(arrayListOf()) { getStringSafety(context, it.titleResId) }
                .toTypedArray()
        }
        
        val default: DocType = IDENTITY_CARD_RK
        
    }
    
}
