/*
 * Declares the Retrofit calls used by the chat screens. One call fetches categories, optionally
 * with their subcategories. The other fetches the topics of one category, addressed by its slug
 * and id.
 */
package com.alvetor.androidchat.api

import com.alvetor.androidchat.model.HomeTopicsResponse
import com.alvetor.androidchat.model.MainCategoryResponse

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ChatApiInterface {

    @GET("categories.json")
    fun getAllMainCategories(@Query("include_subcategories") include_subcategories:Boolean):Call<MainCategoryResponse>

    /**
     * Both path parts are filled in, so slug "news" and id "5" request c/news/5.json.
     */
    @GET("c/{category_slug}/{id}.json")
    fun getAllTopics(@Path("category_slug") category_slug:String,@Path("id") id:String):Call<HomeTopicsResponse>

}
