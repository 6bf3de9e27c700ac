/*
 * Singleton gift content whose id is its class name. The controller rebuilds its view only when
 * the FAB's label changes, and reset does nothing.
 */
package fab

import android.content.Context
import com.welteza.app.uiCore.widget.GiftFabContentView

object GiftFabContent : FabContent {

    private val className = this.javaClass.name

    override val id: String get() = className

    override fun createView(context: Context) : GiftFabContentView = GiftFabContentView(context, null, 0)

    override fun reset() {
    }
}
