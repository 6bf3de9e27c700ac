package app.ui.card

import android.content.Context
import com.welteza.app.kz.R
import com.welteza.app.model.UISpace

/**
 * Утилита для получения размеров из dimens.xml
 *
 * Все размеры загружаются из Resources и не требуют жесткого кодирования.
 *
 * @param context Контекст для доступа к Resources
 */
class SpaceSizes(context: Context) {

    /**
     * Sizes are read once at construction, so new resources need a new instance.
     * getDimensionPixelSize rounds to whole pixels and gives at least 1 for any nonzero size.
     */
    val oneSpace: Int = context.resources.getDimensionPixelSize(R.dimen.oneSpace)
    val twoSpace: Int = context.resources.getDimensionPixelSize(R.dimen.twoSpace)
    val thinSpace: Int = context.resources.getDimensionPixelSize(R.dimen.thinSpace)
    val smallSpace: Int = context.resources.getDimensionPixelSize(R.dimen.smallSpace)
    val normalSpace: Int = context.resources.getDimensionPixelSize(R.dimen.normalSpace)
    val mediumSpace: Int = context.resources.getDimensionPixelSize(R.dimen.mediumSpace)
    val kseniaSpecialSpace: Int = context.resources.getDimensionPixelSize(R.dimen.kseniaSpecialSpace)
    
    /**
     * Преобразует UISpace в размер пикселей (int)
     */
    fun getPixelSize(uiSpace: UISpace): Int {
        // NONE maps to 0 with no resource, and every other value returns its preloaded size.
        return when (uiSpace) {
            UISpace.NONE -> 0
            UISpace.ONE -> oneSpace
            UISpace.TWO -> twoSpace
            UISpace.THIN -> thinSpace
            UISpace.SMALL -> smallSpace
            UISpace.KSENIA_SPECIAL -> kseniaSpecialSpace
            UISpace.NORMAL -> normalSpace
            UISpace.MEDIUM -> mediumSpace
        }
    }
}
