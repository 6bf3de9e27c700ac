/*
 * Page entry for one sport whose page id comes from the sport's id. Each call makes a new
 * favourites page fragment carrying that sport id in its arguments.
 */
package zenvizo

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.match.list.SportProvider
import app.drive.Sport
import quareNix.FavouriteMatchesPage
import adapter.PageItem
class SportFragmentProvider(override val sport: Sport) : PageItem(), SportProvider {
    override val id: Long = sport.id.toLong()

    override fun createFragment(): Fragment {
        val sportId = sport.id
        val fragment: Fragment = FavouriteMatchesPage()
        val bundle = Bundle()
        bundle.putInt("sport_id_key", sportId)
        fragment.arguments = bundle
        return fragment
    }

}
