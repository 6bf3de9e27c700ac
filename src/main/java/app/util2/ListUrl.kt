package app.util2

import retrofit2.Retrofit

fun <E : Enum<E>> List<E>.nextAfter(current: E): E {
    val index = indexOf(current)
    // A value missing from the list restarts at the first element; an empty list makes first()
    // throw.
    if (index == -1) return first()

    val next = index + 1
    // Wraps around: the last element is followed by the first.
    return if (next > lastIndex) first() else this[next]
}

// Falls back to a fixed URL when the given one is rejected.
fun createUrlBuilder(url: String): Retrofit.Builder {
    return runCatching {
        Retrofit.Builder().apply { baseUrl(url) }
    }.getOrElse {
        Retrofit.Builder().apply { baseUrl("https://google.com/") }
    }
}
