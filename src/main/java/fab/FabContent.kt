/*
 * The contract for one kind of FAB content: an id, a view factory and a reset hook.
 */
package fab

import android.content.Context
import com.welteza.app.uiCore.widget.GiftFabContentView

interface FabContent {
    val id: String

    fun createView(context: Context): GiftFabContentView
    fun reset()
}
