// Replacement for the forum server (a Discourse-like JSON API) on 127.0.0.1.
package com.alvetor.androidchat

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress

/**
 * Replacement for the forum server (a Discourse-like JSON API) on 127.0.0.1: holds categories,
 * subcategories, topics and their posters, and answers the two calls of ChatApiInterface.
 */
class ForumServer {

    data class Category(val id: Int, val name: String, val slug: String, val parentId: Int? = null)
    data class User(val id: Int, val username: String)
    data class Topic(val id: Int, val title: String, val categoryId: Int, val posterIds: List<Int>,
                     val postsCount: Int, val likeCount: Int, val imageUrl: String? = null)

    val categories = mutableListOf<Category>()
    val users = mutableListOf<User>()
    val topics = mutableListOf<Topic>()

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    val url get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/") { ex -> synchronized(this) { answer(ex) } }
        server.start()
        port = server.address.port
    }

    companion object {
        // The forum client keeps the URL it first reads, so each new instance takes the port of the
        // one before (stopped first).
        private var port = 0
    }

    fun stop() = server.stop(0)

    private fun answer(ex: HttpExchange) {
        val path = ex.requestURI.path
        val topicPath = Regex("/c/([^/]+)/(\\d+)\\.json").matchEntire(path)
        val body: Any? = when {
            path == "/categories.json" -> {
                val withSubs = ex.requestURI.query.orEmpty().contains("include_subcategories=true")
                mapOf("category_list" to mapOf("can_create_category" to false, "can_create_topic" to true,
                    "categories" to categories.filter { it.parentId == null }.map { top ->
                        json(top) + if (withSubs) mapOf("subcategory_list" to categories.filter { it.parentId == top.id }.map(::json)) else mapOf()
                    }))
            }
            // Every matching topic comes back in one answer whatever page is asked for, even
            // though per_page says 30. Discourse, unlike this stub, splits longer lists into pages
            // linked by more_topics_url.
            topicPath != null -> categories.find { it.id == topicPath.groupValues[2].toInt() && it.slug == topicPath.groupValues[1] }?.let { c ->
                // A category's list holds its own topics and those of its subcategories.
                val listed = topics.filter { t -> t.categoryId == c.id || categories.any { it.id == t.categoryId && it.parentId == c.id } }
                mapOf("users" to users.filter { u -> listed.any { u.id in it.posterIds } }.map {
                        mapOf("id" to it.id, "username" to it.username, "avatar_template" to "/user_avatar/${it.username}/{size}/1.png")
                    },
                    "topic_list" to mapOf("can_create_topic" to true, "per_page" to 30, "top_tags" to listOf<String>(),
                        "topics" to listed.map { t ->
                            mapOf("id" to t.id, "title" to t.title, "category_id" to t.categoryId, "posts_count" to t.postsCount,
                                "like_count" to t.likeCount, "image_url" to t.imageUrl,
                                "last_poster_username" to users.first { it.id == t.posterIds.last() }.username,
                                "posters" to t.posterIds.mapIndexed { i, id ->
                                    mapOf("extras" to if (i == t.posterIds.lastIndex) "latest" else null,
                                        "description" to if (i == 0) "Original Poster" else "Frequent Poster", "user_id" to id)
                                })
                        }))
            }
            else -> null
        }
        val bytes = (if (body == null) "{\"errors\":[\"not found\"]}" else Gson().toJson(body)).toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json")
        ex.sendResponseHeaders(if (body == null) 404 else 200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun json(c: Category) = mapOf("id" to c.id, "name" to c.name, "slug" to c.slug, "parent_category_id" to c.parentId,
        "uploaded_logo" to mapOf("url" to "/uploads/logo/${c.slug}.png"),
        "uploaded_background" to mapOf("url" to "/uploads/background/${c.slug}.png"))
}
