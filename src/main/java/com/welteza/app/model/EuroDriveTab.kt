/*
 * Identifies two tabs by fixed positional index and resolves a tab back from an index.
 */
package com.welteza.app.model

enum class EuroDriveTab(val index: Int) {
    WINNERS_TABLE(0),
    MY_TICKETS(1);
    
    companion object {
        /**
         * A null index, or an unmatched one such as 2, returns null.
         */
        fun getByIndex(index: Int?): EuroDriveTab? {
            if (index == null) return null
            
            for (tab in values()) {
                if (tab.index == index) return tab
            }
            
            return null
        }
    }
}
