package api.impl

import app.drive.FavouriteEntry

object FavouriteEntryFormatter : (FavouriteEntry) -> String {
    /**
     * An entry with matchId 12 and sportId 1 becomes "[12,1]".
     */
    override fun invoke(entry: FavouriteEntry) = "[${entry.matchId},${entry.sportId}]"
}
