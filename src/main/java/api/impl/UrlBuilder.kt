package api.impl

import app.api2.RepeatEntry

object UrlBuilder : Function1<RepeatEntry, String> {
      /**
       * All fields are written as quoted strings, e.g. event 5, sports 1, coefficient 2,
       * liveStatus 0 give {"e":"5","sid":"1","sel":"2","l":"0"}.
       */
      override fun invoke(jalvedorData: RepeatEntry): String {
            return buildString {
                  append("""{"e":"""").append(jalvedorData.event).append(
                        "\",\"sid\":\"")
                        .append(jalvedorData.sports).append("\",\"sel\":\"")
                        .append(jalvedorData.coefficient).append("\",\"l\":\"")
                        .append(jalvedorData.liveStatus).append("\"}")
            }
      }
}
