package fenriNor

import androidx.recyclerview.widget.GridLayoutManager
import com.welteza.app.ui.fenriNorFlow.FenriNorActivity

class GifScrollListener(
    private val activity: FenriNorActivity,
) : GridLayoutManager.SpanSizeLookup() {

    /**
     * Gif, placeholder and "no gif" cells take one of the three columns; any other item, such as
     * an error, takes the whole row.
     */
    override fun getSpanSize(position: Int): Int =
        when (activity.adapter.getItemViewType(position)) {
            activity.typeAKey, activity.typeBKey, activity.typeCKey -> 1
            else -> 3
        }
}
