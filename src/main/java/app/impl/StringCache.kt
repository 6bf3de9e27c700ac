/*
 * Looks up strings by id, giving null for any id not stored.
 */
package app.impl

import app.actions.ValueLookup
import java.util.HashMap

class StringCache: ValueLookup {

    private val values = HashMap<String, String>()

    override fun get(cacheId: String): String? {
        return values[cacheId]
    }

}
