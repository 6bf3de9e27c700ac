/*
 * Renders a favourite entry as a JSON object holding its match and sport ids.
 */
package api.impl

import app.drive.FavouriteEntry

private object MatchIdJsonFormatter : (FavouriteEntry) -> String {
  override fun invoke(it: FavouriteEntry): String = "{\"match_id\":${it.matchId},\"sport_id\":${it.sportId}}"
}
