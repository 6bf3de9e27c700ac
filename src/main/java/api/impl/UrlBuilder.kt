package api.impl

import app.api2.RepeatEntry

object UrlBuilder : Function1<RepeatEntry, String> {
      /**
       * All fields are written as quoted strings, e.g. id 5, sportId 1, coeffNum 2, isLive 0 give
       * {"e":"5","sid":"1","sel":"2","l":"0"}.
       */
      override fun invoke(repeatEntry: RepeatEntry): String {
            return buildString {
                  append("""{"e":"""").append(repeatEntry.id).append(
                        "\",\"sid\":\"")
                        .append(repeatEntry.sportId).append("\",\"sel\":\"")
                        .append(repeatEntry.coeffNum).append("\",\"l\":\"")
                        .append(repeatEntry.isLive).append("\"}")
            }
      }
}
