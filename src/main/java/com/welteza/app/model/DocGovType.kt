/*
 * Lists the document-issuing bodies, each pairing a string resource title with the key the server
 * uses. The companion resolves a value from an enum name or a server string, and builds the
 * localized title list.
 */
package com.welteza.app.model

import android.content.Context
import androidx.annotation.StringRes
import com.welteza.app.R
import com.welteza.app.util.getStringSafety

enum class DocGovType(@StringRes val titleResId: Int, val serverKey: String) {
    
    MJ_RK(R.string.ident_flow_mj_rk, "МЮ РК"),
    MVD_RK(R.string.ident_flow_mvd_rk, "МВД РК");
    
    companion object {
        
        /**
         * A null name, or any name that is not an exact constant name, yields null because the
         * valueOf failure is caught.
         */
        fun tryValueOf(name: String?): DocGovType? {
            if (name == null) return null
            
            return try {
                DocGovType.valueOf(name)
            } catch (t: Throwable) {
                null
            }
        }
        
        /**
         * Keys are compared ignoring case; a null or unknown str matches neither key and returns
         * null.
         */
        fun fromServerString(str: String?): DocGovType? {
            return when {
                str.equals(MJ_RK.serverKey, ignoreCase = true) -> MJ_RK
                str.equals(MVD_RK.serverKey, ignoreCase = true) -> MVD_RK
                else -> null
            }
        }
        
        /**
         * Titles follow values() order, so index i of the array corresponds to values()[i]; a null
         * context gives null.
         */
        fun getStringArray(context: Context?): Array<String>? {
            context ?: return null
            
            return DocGovType.values()
                .mapTo(arrayListOf()) { getStringSafety(context, it.titleResId) }
                .toTypedArray()
        }
        
        val default: DocGovType = MJ_RK
        
    }
    
}
