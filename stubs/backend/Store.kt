// Stands in for the REST servers' database: the collections of data.json, loaded at start, plus what the app posts
// (kept in memory for the run), and the helpers the endpoints share: lookup, paging, sorting and the answer shapes.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class Store(file: File) {
    private val root: JsonObject = JsonParser.parseString(file.readText()).asJsonObject

    // A collection of data.json by name (created empty when the file has none, e.g. "orders")
    operator fun get(name: String): MutableList<JsonObject> = lists.getOrPut(name) {
        (root[name] as? JsonArray)?.map { it.asJsonObject }?.toMutableList() ?: ArrayList()
    }
    private val lists = HashMap<String, MutableList<JsonObject>>()

    // A single object of data.json (e.g. "config", "checkout")
    fun single(name: String): JsonObject = root[name] as? JsonObject ?: JsonObject()

    // Adds a record, numbering it under idKey after the highest id so far
    fun add(name: String, idKey: String, record: JsonObject): JsonObject {
        record.addProperty(idKey, (this[name].maxOfOrNull { it.i(idKey) } ?: 0) + 1)
        if (!record.has("InsertedOn")) record.addProperty("InsertedOn", now())
        this[name] += record
        return record
    }

    fun find(name: String, key: String, id: Int): JsonObject? = this[name].firstOrNull { it.i(key) == id }

    // Uploaded files by name, served back under files/
    val files = HashMap<String, Raw>()

    fun user(id: Int) = find("users", "Id", id)
    fun deal(id: Int) = find("deals", "DealId", id)
    fun merchant(id: Int) = find("merchants", "ProfileId", id)

    fun rating(dealId: Int): Double = this["ratings"].filter { it.i("DealId") == dealId }.map { it.i("Rating") }.average().let { if (it.isNaN()) 0.0 else it }

    fun sold(dealId: Int): Int = this["orders"].filter { it.i("DealId") == dealId && it.i("Status") != STATUS_CANCELLED }.sumOf { it.i("Quantity") }
    fun left(d: JsonObject): Int = d.i("DealQtn") - sold(d.i("DealId"))

    // The deals asked for: each filter left at 0 / empty means any
    fun deals(
        cat: Int = 0, sub: Int = 0, subSub: Int = 0, brand: Int = 0, merchant: Int = 0, keyword: String = "",
        min: Int = 0, max: Int = 0, sort: Int = 0, routing: String = ""
    ): List<JsonObject> {
        val routeCat = if (routing.isNotEmpty() && routing != "0") this["categories"].firstOrNull { it.s("RoutingName").equals(routing, true) } else null
        return this["deals"].filter { d ->
            (cat == 0 || d.i("CategoryId") == cat) && (sub == 0 || d.i("SubCategoryId") == sub) &&
                (subSub == 0 || d.i("SubSubCategoryId") == subSub) && (brand == 0 || d.i("BrandId") == brand) &&
                (merchant == 0 || d.i("ProfileId") == merchant) && (min == 0 || d.i("AppDiscountPrice") >= min) &&
                (max == 0 || d.i("AppDiscountPrice") <= max) && (keyword.isBlank() || matches(d, keyword)) &&
                (routeCat == null || routeCat.i("Id") in listOf(d.i("CategoryId"), d.i("SubCategoryId"), d.i("SubSubCategoryId")))
        }.sortDeals(sort)
    }

    fun matches(d: JsonObject, keyword: String) = keyword.trim().split(Regex("\\s+")).all { w ->
        listOf("DealTitle", "DealTitleEng", "Description").any { d.s(it).contains(w, ignoreCase = true) } ||
            merchant(d.i("ProfileId"))?.s("CompanyName")?.contains(w, true) == true ||
            // the deal's category at each level and its brand, by name, as the search screen's category and brand rows search them
            listOf("CategoryId", "SubCategoryId", "SubSubCategoryId").mapNotNull { k -> this["categories"].firstOrNull { it.i("Id") == d.i(k) } }
                .any { c -> c.s("Name").contains(w, true) || c.s("NameEng").contains(w, true) } ||
            this["brands"].any { b -> b.i("BrandId") == d.i("BrandId") && (b.s("BrandName").contains(w, true) || b.s("BrandNameEng").contains(w, true)) }
    }

    // 1 price low to high, 2 high to low, 3 newest, 4 discount, 5 rating, else best selling
    fun List<JsonObject>.sortDeals(sort: Int) = when (sort) {
        1 -> sortedBy { it.i("AppDiscountPrice") }
        2 -> sortedByDescending { it.i("AppDiscountPrice") }
        3 -> sortedByDescending { it.s("InsertedOn") }
        4 -> sortedByDescending { discount(it) }
        5 -> sortedByDescending { rating(it.i("DealId")) }
        else -> sortedByDescending { sold(it.i("DealId")) }
    }

    fun discount(d: JsonObject) = if (d.i("RegularPrice") == 0) 0 else (d.i("RegularPrice") - d.i("AppDiscountPrice")) * 100 / d.i("RegularPrice")

    // A deal in the shape of app.product.model.Product
    fun product(d: JsonObject) = obj(
        "DealId" to d.i("DealId"), "IsSoldOut" to if (left(d) <= 0) "1" else "0",
        "BasicInfo" to obj("DealTitle" to d.s("DealTitle"), "BrandId" to d.i("BrandId"), "DealQtn" to d.i("DealQtn"),
            "QtnAfterBooking" to left(d), "Sizes" to d.s("Sizes"), "ProductRating" to "%.1f".format(rating(d.i("DealId")))),
        "ProductPrice" to obj("RegularPrice" to d.i("RegularPrice"), "AppDiscountPrice" to d.i("AppDiscountPrice")),
        "ProductPriceDiscount" to obj("AppDiscountInPercent" to discount(d)),
        "ImageInfo" to images(d),
        "ProductCategoryDetails" to obj("CategoryId" to d.i("CategoryId"), "SubCategoryId" to d.i("SubCategoryId"), "SubSubCategoryId" to d.i("SubSubCategoryId")),
        "MerchantInfo" to merchantInfo(d.i("ProfileId"))
    )

    fun images(d: JsonObject) = d.strings("Images").let { obj("ImageCount" to it.size, "SmallImagesLink" to it, "LargeImagesLink" to it) }
    fun image(d: JsonObject) = d.strings("Images").firstOrNull().orEmpty()

    // A merchant in the shape of app.remote.model.MerchantInfo, with its order and review counts
    fun merchantInfo(id: Int): Map<String, Any?> {
        val m = merchant(id) ?: JsonObject()
        val dealIds = this["deals"].filter { it.i("ProfileId") == id }.map { it.i("DealId") }.toSet()
        val reviews = this["ratings"].filter { it.i("DealId") in dealIds }
        return obj("ProfileId" to id, "CompanyName" to m.s("CompanyName"), "Mobile" to m.s("Mobile"),
            "LogoImageLink" to m.s("LogoImageLink"), "BannerImageLink" to m.s("BannerImageLink"),
            "MerchantAwardName" to m.s("MerchantAwardName"), "MerchantRating" to reviews.map { it.i("Rating") }.average().let { if (it.isNaN()) 0 else it.toInt() },
            "TotalOrder" to this["orders"].count { it.i("DealId") in dealIds }, "TotalPoint" to reviews.size,
            "PositivePoint" to reviews.count { it.i("Rating") >= 3 }, "NegativePoint" to reviews.count { it.i("Rating") < 3 })
    }

    // app.product.model.ProductsThumbnail<Product> over one page of deals
    fun thumbs(all: List<JsonObject>, index: Int, count: Int) = ok(obj(
        "TotalCount" to all.size, "Count" to all.page(index, count).size,
        "MinPrice" to (all.minOfOrNull { it.i("AppDiscountPrice") } ?: 0), "MaxPrice" to (all.maxOfOrNull { it.i("AppDiscountPrice") } ?: 0),
        "AppProductResponseModel" to all.page(index, count).map(::product)
    ))

    // Price ranges (app.remote.model.PriceRange) splitting the deals' prices in four
    fun priceRanges(all: List<JsonObject>): List<Map<String, Any?>> {
        val prices = all.map { it.i("AppDiscountPrice") }.sorted()
        if (prices.isEmpty()) return emptyList()
        return (0 until 4).map { prices[it * prices.size / 4] to prices[((it + 1) * prices.size / 4 - 1).coerceAtLeast(it * prices.size / 4)] }
            .distinct().map { (lo, hi) -> obj("MinRange" to lo, "MaxRange" to hi, "MinRangeBng" to "$lo", "MaxRangeBng" to "$hi") }
    }

    companion object {
        const val STATUS_CANCELLED = 5
        fun now(): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(Date())
    }
}

// The app's envelopes: ApiResponse / ResponseHeader and the models shaped like them
fun ok(data: Any?, total: Int? = null) = obj("MessageCode" to 200, "MessageText" to "Success", "DatabseTracking" to false, "Data" to data)
    .also { if (total != null) it["TotalCount"] = total }
fun fail(text: String, data: Any? = null) = obj("MessageCode" to 400, "MessageText" to text, "DatabseTracking" to false, "Data" to data)

fun obj(vararg pairs: Pair<String, Any?>): LinkedHashMap<String, Any?> = linkedMapOf(*pairs)

// One page: index is the offset of the first item (as the app counts), count <= 0 means all
fun <T> List<T>.page(index: Int, count: Int): List<T> = drop(index.coerceAtLeast(0)).let { if (count > 0) it.take(count) else it }

// Field access on records, by name in any case (the app's requests are not consistent)
fun JsonObject.field(name: String): JsonElement? = get(name) ?: entrySet().firstOrNull { it.key.equals(name, true) }?.value
fun JsonObject.s(name: String): String = field(name)?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
fun JsonObject.i(name: String): Int = s(name).toDoubleOrNull()?.toInt() ?: 0
fun JsonObject.strings(name: String): List<String> = (field(name) as? JsonArray)?.map { it.asString } ?: emptyList()
fun JsonObject.ints(name: String): List<Int> = (field(name) as? JsonArray)?.map { it.asInt } ?: emptyList()
fun JsonObject.put(name: String, value: Any?): JsonObject = apply {
    when (value) {
        null -> add(name, null)
        is Number -> addProperty(name, value)
        is Boolean -> addProperty(name, value)
        is JsonElement -> add(name, value)
        else -> addProperty(name, value.toString())
    }
}
fun JsonElement.ints(): List<Int> = (this as? JsonArray)?.map { it.asInt } ?: emptyList()
