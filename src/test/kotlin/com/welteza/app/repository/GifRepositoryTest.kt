/*
 * Runs GifRepositoryImpl with GifMapperImpl over a fake API that returns fixed JSON and records
 * each query. The expected result traces the filter: images must be gifs, have a link, and have a
 * width over 1.2 times their height; null image lists are skipped, and the service's order is
 * kept.
 */
package com.welteza.app.repository

import com.google.gson.Gson
import com.welteza.app.mapper.impl.GifMapperImpl
import com.welteza.app.model.GifEmotion
import com.welteza.app.network.GifApiProvider
import com.welteza.app.repository.impl.GifRepositoryImpl
import com.work.gif_api.GifApi
import com.work.gif_api.model.GifResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The gif search as Koin wires it (GifRepositoryDefinition: the API provider and GifMapperImpl):
 * only complete gif images wider than 1.2 x their height come back, in the service's order.
 */
class GifRepositoryTest {

    /**
     * Traced: a 480/200 = 2.4 is kept; b is a png; c 480/400 = 1.2 is not over 1.2; d has height
     * 0; e has no link; the third item's images are null; f 121/100 = 1.21 is kept.
     */
    private val answer = """{"data":[
        {"images":[{"id":"a","type":"image/gif","width":480,"height":200,"link":"https://gif.example/a.gif"},
                   {"id":"b","type":"image/png","width":480,"height":200,"link":"https://gif.example/b.png"}]},
        {"images":[{"id":"c","type":"image/gif","width":480,"height":400,"link":"https://gif.example/c.gif"},
                   {"id":"d","type":"image/gif","width":300,"height":0,"link":"https://gif.example/d.gif"},
                   {"id":"e","type":"image/gif","width":500,"height":100}]},
        {"images":null},
        {"images":[{"id":"f","type":"image/gif","width":121,"height":100,"link":"https://gif.example/f.gif"}]}
    ]}"""

    /**
     * Stands in for the service: every findGif call is logged in queries and answered by parsing
     * the same JSON.
     */
    private class ServerGifs(private val json: String) : GifApi {
        val queries = mutableListOf<String>()
        override suspend fun findGif(query: String): GifResponse {
            queries += query
            return Gson().fromJson(json, GifResponse::class.java)
        }
        override fun getUrl() = "https://gif.example/"
    }

    @Test
    fun searchKeepsOnlyCompleteWideGifs() = runBlocking {
        val server = ServerGifs(answer)
        val repository = GifRepositoryImpl(object : GifApiProvider {
            override suspend fun providerGifApi(): GifApi = server
        }, GifMapperImpl())

        val gifs = repository.findGif("goal")

        assertEquals(listOf("goal"), server.queries)
        // Only a and f survive, in the order the service listed them.
        assertEquals(listOf("a", "f"), gifs.map { it.id })
        assertEquals(listOf(480 to 200, 121 to 100), gifs.map { it.width to it.height })
        assertEquals("https://gif.example/f.gif", gifs[1].url)
        // Each kept gif carries every emotion kind.
        assertEquals(GifEmotion.allKinds, gifs[0].emotions)
    }
}
