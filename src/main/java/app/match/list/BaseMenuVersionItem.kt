/*
 * Abstract base that gives list items of any binding type a shared MenuVersion.
 */
package app.match.list

import androidx.viewbinding.ViewBinding
import com.welteza.app.model.MenuVersion
import adapter.BaseItem
abstract class BaseMenuVersionItem<VB : ViewBinding>(
    val menuVersion: MenuVersion
) : BaseItem<VB>()
