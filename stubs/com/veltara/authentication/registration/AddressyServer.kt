// Replacement for Addressy's address lookup service on 127.0.0.1.
package com.veltara.authentication.registration

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import org.json.JSONArray
import org.json.JSONObject

/**
 * Stand-in for Addressy's Capture Interactive service on 127.0.0.1: Find, Retrieve and GeoLocation
 * answered from the addresses it holds. A Find whose addresses share one postcode (one address or
 * several) answers that "Postcode" container, as the app expands a single result; a Find with that
 * Container lists its addresses.
 */
class AddressyServer(private val key: String) : AutoCloseable {
    data class Address(
        val id: String, val line1: String, val line2: String, val city: String, val county: String,
        val postcode: String, val countryIso2: String, val latitude: Double = 0.0, val longitude: Double = 0.0
    )

    val addresses = mutableListOf<Address>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { handle(it) }
        start()
    }
    val url = "http://127.0.0.1:${server.address.port}/"

    private fun item(a: Address) = JSONObject().put("Id", a.id).put("Type", "Address")
        .put("Text", a.line1).put("Highlight", "").put("Description", "${a.city}, ${a.postcode}")

    private fun handle(exchange: HttpExchange) = synchronized(this) {
        val query = exchange.requestURI.rawQuery.orEmpty().split("&").filter { "=" in it }
            .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        val path = exchange.requestURI.path
        val items = JSONArray()
        // A wrong Key gives status 401 with an empty Items list, whereas Loqate's service reports
        // a bad key as an item carrying Error, Description, Cause and Resolution fields.
        val status = if (query["Key"] != key) 401 else {
            when {
                path.endsWith("/Find/v1.10/json3.ws") -> {
                    val countries = query["Countries"]?.split(",")
                    val found = addresses.filter { countries == null || it.countryIso2 in countries }.filter { a ->
                        query["Container"]?.let { a.postcode == it } ?: query["Text"].orEmpty().let {
                            a.postcode.equals(it, true) || "${a.line1} ${a.postcode}".contains(it, true)
                        }
                    }.take(query["Limit"]?.toInt() ?: 10)
                    val postcodes = found.map { it.postcode }.distinct()
                    if (query["Container"] == null && postcodes.size == 1) {
                        items.put(JSONObject().put("Id", postcodes[0]).put("Type", "Postcode").put("Text", postcodes[0])
                            .put("Highlight", "").put("Description", "${found.size} Addresses"))
                    } else found.forEach { items.put(item(it)) }
                }
                path.endsWith("/Retrieve/v1.00/json3.ws") -> addresses.filter { it.id == query["Id"] }.forEach { a ->
                    val json = JSONObject()
                    listOf("AdminAreaCode", "Barcode", "Block", "BuildingName", "BuildingNumber", "Company", "CountryIso3",
                        "CountryName", "DataLevel", "Department", "District", "DomesticId", "Label", "Language",
                        "LanguageAlternatives", "Line3", "Line4", "Line5", "Neighbourhood", "POBoxNumber", "Province",
                        "ProvinceCode", "ProvinceName", "SecondaryStreet", "SortingNumber1", "SortingNumber2", "Street",
                        "SubBuilding").forEach { json.put(it, "") }
                    items.put(json.put("Id", a.id).put("Type", "Residential").put("Line1", a.line1).put("Line2", a.line2)
                        .put("City", a.city).put("AdminAreaName", a.county).put("PostalCode", a.postcode)
                        .put("CountryIso2", a.countryIso2).put("CountryIsoNumber", 0))
                }
                path.endsWith("/GeoLocation/v1/json3.ws") -> {
                    val lat = query["Latitude"]!!.toDouble()
                    val lon = query["Longitude"]!!.toDouble()
                    addresses.sortedBy { (it.latitude - lat) * (it.latitude - lat) + (it.longitude - lon) * (it.longitude - lon) }
                        .take(query["Items"]?.toInt() ?: 10).forEach {
                            items.put(item(it).put("Latitude", it.latitude.toString()).put("Longitude", it.longitude.toString()))
                        }
                }
            }
            200
        }
        val bytes = JSONObject().put("Items", items).toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    override fun close() = server.stop(0)
}
