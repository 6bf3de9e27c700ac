/*
 * One pager page per loyalty level, holding its level number and tab model. The created
 * SbaBonusFragment receives only the level number, under the "level_number" argument key, so it
 * must find the rest itself. The item id is the level number, while equality also compares the
 * model.
 */
package app.sba

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.welteza.app.model.SbaLevelTabModel
import adapter.PageItem
import app.renvavia.SbaBonusFragment

class SbaLevelPageItem(
    val levelNumber: Int,
    val sbaLevelTabModel: SbaLevelTabModel,
) : PageItem() {

    /**
     * A fresh fragment is built on each call, with the bundle set as its arguments before it is
     * returned.
     */
    override fun createFragment(): Fragment {
        return Bundle().apply {
            putInt("level_number", levelNumber)
        }.run {
            SbaBonusFragment().also {
                it.arguments = this
            }
        }
    }

    /**
     * Two pages with the same level number share an id even if their models differ.
     */
    override fun getItemId(): Long {
        return levelNumber.toLong()
    }

    /**
     * Equal only when both the level number and the tab model match, so a changed model for the
     * same level counts as a different item.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SbaLevelPageItem) return false

        if (levelNumber != other.levelNumber) return false
        if (sbaLevelTabModel != other.sbaLevelTabModel) return false

        return true
    }

    override fun hashCode(): Int {
        var result = levelNumber
        result = 31 * result + sbaLevelTabModel.hashCode()
        return result
    }

    override fun toString(): String {
        return "SbaLevelPageItem(levelNumber=$levelNumber, sbaLevelTabModel=$sbaLevelTabModel)"
    }
}
