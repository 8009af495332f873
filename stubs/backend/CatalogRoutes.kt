// Stands in for the catalogue part of the app's REST servers: app config and server time, categories and brands,
// home and category product lists, deal details, search, events and campaigns, merchants, vouchers, notifications.
package backend

import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date

fun Routes.catalogRoutes() {
    val s = store

    fun children(parent: Int) = s["categories"].filter { it.i("ParentId") == parent }.sortedBy { it.i("ShowOrder") }
    fun category(id: Int) = s.find("categories", "Id", id)
    fun categoryIdOf(routing: String) = s["categories"].firstOrNull { it.s("RoutingName").equals(routing, true) }?.i("Id") ?: 0
    fun brandOf(id: Int) = s.find("brands", "BrandId", id)
    fun subSub(c: JsonObject) = obj("SubSubCategoryId" to c.i("Id"), "SubSubCategoryName" to c.s("Name"),
        "SubSubCategoryNameInEnglish" to c.s("NameEng"), "SubSubCategoryShowOrder" to c.i("ShowOrder"), "CategoryRoutingName" to c.s("RoutingName"))

    // App start: config and server time
    get("/AppConfig/GetAppConfig/{customerId}/{deviceId}/{appVersion}") {
        val c = s.single("config")
        obj("Data" to obj("ImageBaseUrl" to c.s("ImageBaseUrl"), "RulesOfPointModel" to c["RulesOfPointModel"], "SystemTime" to Store.now(),
            "SpinTotalCount" to s["events"].count { e -> e.s("StartTime") <= Store.now() && Store.now() <= e.s("EndTime") },
            "AppVersionUpdateModel" to obj("VersionCode" to c.i("VersionCode"), "CurrentVersion" to c.s("CurrentVersion"),
                "IsUpDateEnable" to c.i("IsUpDateEnable"), "DeliveryCacheVersion" to c.i("DeliveryCacheVersion"))))
    }
    get("/generator/datetime") {
        val now = Date()
        obj("dateTime" to Store.now(), "date" to SimpleDateFormat("yyyy-MM-dd").format(now),
            "time" to SimpleDateFormat("HH:mm:ss").format(now), "timeInMillis" to now.time)
    }
    get("/AppConfig/AppOpenBanner") { s.single("config")["AppOpenBanner"] }
    get("/Voucher/v2/GetAllVoucherTypeForVoiceSearch") { obj("Data" to s.single("config")["Voice"]) }
    get("/Voucher/GetAllVoucherTypeForVoiceSearchV2") { s.single("config")["Voice"].asJsonObject.deepCopy().put("CurrnetTime", Store.now()) }

    // Categories
    get("/AppApi/Categories/GetCategorieswithid/0/0") {
        children(0).map { c -> obj("CategoryId" to c.i("Id"), "CategoryName" to c.s("Name"), "ImageLink" to c.s("Image")) }
    }
    get("/AppApi/Categories/GetCategorieswithid/{categoryId}/{subCategoryId}/{routingName}") { r ->
        val top = r.int("categoryId").takeIf { it > 0 } ?: categoryIdOf(r.str("routingName"))
        children(top).filter { r.int("subCategoryId") == 0 || it.i("Id") == r.int("subCategoryId") }.map { c ->
            obj("SubCategoryId" to c.i("Id"), "SubCategoryName" to c.s("Name"), "SubSubCategoryNameInEnglish" to c.s("NameEng"),
                "SubSubcategory" to children(c.i("Id")).map(::subSub), "CategoryRoutingName" to c.s("RoutingName"), "SubCategoryShowOrder" to c.i("ShowOrder"))
        }
    }
    // The mega menu: 0 gives the top categories, an id gives that category; each with its sub categories and brands
    val categoryTree: (Req) -> Any? = { r ->
        val top = r.int("CategoryId")
        val tops = if (top == 0) children(0) else listOfNotNull(category(top)).filter { children(it.i("Id")).isNotEmpty() }
        ok(tops.map { t ->
            val brands = s.deals(cat = t.i("Id")).map { it.i("BrandId") }.distinct().mapNotNull(::brandOf)
            obj("CategoryId" to t.i("Id"), "CategoryName" to t.s("Name"), "CategoryNameInEnglish" to t.s("NameEng"),
                "RoutingName" to t.s("RoutingName"), "CategoryIcon" to t.s("Image"),
                "IsSubCategoryAvailable" to if (children(t.i("Id")).isEmpty()) 0 else 1,
                "SubCategory" to children(t.i("Id")).map { c -> obj("SubCategoryId" to c.i("Id"), "SubCategoryName" to c.s("Name"),
                    "SubCategoryNameInEnglish" to c.s("NameEng"), "CategoryId" to c.i("ParentId"), "RoutingName" to c.s("RoutingName"),
                    "SubSubCategory" to children(c.i("Id")).map(::subSub)) },
                "Brand" to brands.map { b -> obj("BrandId" to b.i("BrandId"), "BrandName" to b.s("BrandName"),
                    "BrandNameInEnglish" to b.s("BrandNameEng"), "BrandImage" to b.s("BrandImage")) })
        })
    }
    get("/AppApi/Categories/v2/GetAllCategoriesSubCategoiesAndSubSubCategories/{CategoryId}/{type}", categoryTree)
    get("/AppApi/Categories/GetAllCategoriesSubCategoiesAndSubSubCategoriesForClassified/{CategoryId}/{type}", categoryTree)
    get("/Classified/ClassifiedCategories") {
        children(0).map { c ->
            val kids = children(c.i("Id")).map { k -> obj("CategoryId" to c.i("Id"), "SubCategoryId" to k.i("Id"), "SubSubCategoryId" to 0,
                "ImageURL" to k.s("Image"), "BngTitle" to k.s("Name"), "CategoryRoutingName" to k.s("RoutingName")) }
            obj("CategoryId" to c.i("Id"), "SubCategoryId" to 0, "SubSubCategoryId" to 0, "ImageURL" to c.s("Image"), "BngTitle" to c.s("Name"),
                "CategoryRoutingName" to c.s("RoutingName"), "HasChild" to if (kids.isEmpty()) 0 else 1, "Child" to kids)
        }
    }
    get("/thirdparty/v2/getchaldalcategory") {
        children(0).map { c -> obj("BlockNameBangla" to c.s("Name"), "MobileMenuId" to c.i("Id"), "ImageUrl" to c.s("Image"), "ThirdPartyName" to "") }
    }
    get("/thirdparty/getcategoryinfoforchaldal/{MobileMenuId}") { r ->
        children(r.int("MobileMenuId")).map { c -> obj("CategoryId" to c.i("ParentId"), "SubCategoryId" to c.i("Id"), "SubSubCategoryId" to 0, "BlockNameBangla" to c.s("Name"),
            "RoutingName" to c.s("RoutingName"), "ImageUrl" to c.s("Image"), "Count" to s.deals(sub = c.i("Id")).size) }
    }

    // Brands
    get("/AppApi/Brand/AppLoadBrand/{index}/{count}") { r -> s["brands"].page(r.int("index"), r.int("count")).map { obj("BrandId" to it.i("BrandId"), "BrandName" to it.s("BrandName")) } }
    post("/AppApi/Brand/LoadBrandBySearchString") { r ->
        val found = s["brands"].filter { b -> listOf("BrandName", "BrandNameEng").any { b.s(it).contains(r.b("SearchText"), true) } }
        ok(found.page(r.bi("Offset"), r.bi("Limit")).map { obj("BrandId" to it.i("BrandId"), "BrandName" to it.s("BrandName")) }, found.size)
    }
    get("/AppApi/Brand/v2/GetProductBrandWise/{brandId}/{index}/{count}") { r ->
        val all = s.deals(brand = r.int("brandId"))
        ok(all.page(r.int("index"), r.int("count")).map(s::product), all.size)
    }

    // Home and category product lists
    // The app's sort: SortingOption 1 trending, 2 top selling (best selling), 3 newest, 4 price in the order of SortType ("asc"/"desc"), 5 rating;
    // the shop's OrderBy "deal" newest, "popular" rating, "order" best selling
    fun sortOf(option: Int, order: String) = when (option) { 3 -> 3; 4 -> if (order.equals("desc", true)) 2 else 1; 5 -> 5; else -> 0 }
    post("/Deal/FeaturedDeals") { r -> s.thumbs(s["deals"].filter { it.i("Featured") == 1 }.let { with(s) { it.sortDeals(3) } }, r.bi("Index"), r.bi("Count")) }
    post("/AppApi/Categories/v3/CategoryWiseProducts") { r ->
        val b = r.obj
        val all = s.deals(b.i("CategoryId"), b.i("SubCategoryId"), b.i("SubSubCategoryId"), b.i("BrandId"), b.i("MerchantId"),
            b.s("SearchKey"), b.i("MinPrice"), b.i("MaxPrice"), sortOf(b.i("SortingOption"), b.s("SortType")), b.s("CategoryRoutingName"))
        ok(obj("TotalCount" to all.size, "AppProductResponseModel" to all.page(b.i("Index"), b.i("Count")).map(s::product)), all.size)
    }
    post("/AppApi/Categories/v3/MerchantProductCount") { r ->
        val b = r.obj
        obj("TotalProduct" to s.deals(b.i("CategoryId"), b.i("SubCategoryId"), b.i("SubSubCategoryId"), b.i("BrandId"), b.i("MerchantId"), min = b.i("MinPrice"), max = b.i("MaxPrice")).size)
    }
    post("/AppApi/Categories/v2/LoadPricewiseProducts") { r ->
        val desc = r.b("SortOrder").equals("desc", true)
        s.thumbs(s.deals(min = r.bi("MinPrice"), max = r.bi("MaxPrice"), sort = if (r.b("SortBy").contains("price", true)) (if (desc) 2 else 1) else 0), r.bi("Index"), r.bi("Count"))
    }
    post("/Filter/v2/GetPriceRangeForFilter/{categoryId}/{subCategoryId}/{subSubCategoryId}") { r -> s.priceRanges(s.deals(r.int("categoryId"), r.int("subCategoryId"), r.int("subSubCategoryId"))) }
    get("/search/PriceGetPriceRangeForFilter/{categoryId}/{subCategoryId}/{subSubCategoryId}/{catName}") { r ->
        s.priceRanges(s.deals(r.int("categoryId"), r.int("subCategoryId"), r.int("subSubCategoryId"), routing = r.str("catName")))
    }
    get("/filter/GetPriceRangeForFilter/{categoryId}/{subCategoryId}/{appId}/{deviceId}/{firebaseId}/{cusId}") { r -> s.priceRanges(s.deals(r.int("categoryId"), r.int("subCategoryId"))) }
    get("/Filter/GetPriceRangeForMerchant/{merchantId}/{appId}/{deviceId}/{firebaseId}/{cusId}") { r -> s.priceRanges(s.deals(merchant = r.int("merchantId"))) }

    // Deal details
    get("/DealDetails/DealInformation/{DealId}") { r ->
        val d = s.deal(r.int("DealId")) ?: return@get fail("No deal ${r.int("DealId")}")
        // DealDetailsApi reads it as ProductsThumbnail<Product>, VideoShoppingApi as ResponseHeader<ProductDetail>: both in one
        s.thumbs(listOf(d), 0, 1).also { (it["Data"] as MutableMap<String, Any?>).putAll(s.product(d) + obj("Description" to d.s("Description"))) }
    }
    get("/DealDetails/V2/GetCateroryRelatedDeals/{dealId}/{categoryId}/{subcategoryId}/{dealLimit}/{appId}/{deviceId}/{firebaseId}/{cusId}") { r ->
        s.thumbs(s.deals(r.int("categoryId"), r.int("subcategoryId")).filter { it.i("DealId") != r.int("dealId") }, 0, r.int("dealLimit"))
    }
    get("/DealDetails/V2/GetOtherDealsOfMerchant/{dealId}/{merchantId}/{count}") { r ->
        s.thumbs(s.deals(merchant = r.int("merchantId")).filter { it.i("DealId") != r.int("dealId") }, 0, r.int("count"))
    }
    get("/ProductRating/GetRating/{dealId}") { r ->
        val rs = s["ratings"].filter { it.i("DealId") == r.int("dealId") }
        (5 downTo 1).map { star -> obj("Rating" to star, "CountRating" to rs.count { it.i("Rating") == star }, "TotalCount" to rs.size) }
    }
    get("/dealdetails/v2/checkisdeallive/{dealId}/{source}/{eventId}/{eventType}/{thirdPartyProductId}/{thirdPartyMerchantId}") { r ->
        val d = s.deal(r.int("dealId")) ?: return@get fail("No deal ${r.int("dealId")}")
        val m = s.merchant(d.i("ProfileId")) ?: JsonObject()
        val eventPrice = s.find("events", "EventId", r.int("eventId"))?.get("Deals")?.asJsonArray?.map { it.asJsonObject }?.firstOrNull { it.i("DealId") == d.i("DealId") }?.i("EventPrice")
        val c = s.single("checkout")["PaymentMediums"].asJsonArray[0].asJsonObject["deliveryCharges"].asJsonObject
        // CartGroup: the product's group as the app's ProductType numbers it (0 non-perishable, 1 perishable)
        ok(obj("AvailabilityInLiveModel" to obj("IsDealLive" to if (s.left(d) > 0) 1 else 0, "IsDealInGroupBuy" to 0, "GroupType" to 0, "IsEMIAvailable" to if (d.i("AppDiscountPrice") >= 5000) 1 else 0),
            "MerchantId" to d.i("ProfileId"), "IsDealPerishable" to d.i("IsPerishable"), "IsThirdPartyProductLive" to 0,
            "ProductPrice" to obj("RegularPrice" to d.i("RegularPrice"), "AppDiscountPrice" to (eventPrice ?: d.i("AppDiscountPrice"))),
            "ProductPriceDiscount" to obj("AppDiscountInPercent" to s.discount(d)), "DealTitle" to d.s("DealTitle"), "MerchantName" to m.s("CompanyName"),
            "UnlockCommission" to 0, "WebViewUrl" to "", "QuantityAfterBooking" to s.left(d),
            "TotalQuestions" to s["questions"].count { it.i("DealId") == d.i("DealId") }, "TotalMicroBlog" to s["blogs"].count { d.i("DealId") in it.ints("DealIds") },
            "DeliveryType" to d.i("DeliveryType"), "DeliveryInfo" to obj("ProductSize" to 1, "DeliveryPaymentType" to 1, "DeliveryImageLink" to "",
                "InsideDhakaAdvPaymentDeliveryCharge" to c.i("RegularDeliveryCharge"), "InsideDhakaCodPaymentDeliveryCharge" to c.i("RegularDeliveryCharge"),
                "OutsideDhakaAdvPaymentDeliveryCharge" to c.i("ExpressDeliveryCharge"), "OutsideDhakaCodPaymentDeliveryCharge" to c.i("ExpressDeliveryCharge"),
                "IsMerchantMobileNumberShow" to 0),
            "CommissionPerCoupon" to d.i("Commission"), "DistrictExists" to 1, "DealOptions" to d.s("Colors"), "CartGroup" to d.i("IsPerishable"), "VSCatalogId" to
                (s["videos"].firstOrNull { d.i("DealId") in it.ints("DealIds") }?.i("CatalogId") ?: 0)))
    }
    get("/api/UserWhoViewedThisAlsoViewedThis/{dealId}/{deviceId}") { r -> related(s, listOf(r.int("dealId"))) }
    get("/api/v2/customerWhoBought/{dealId}/{deviceId}") { r ->
        val buyers = s["orders"].filter { it.i("DealId") == r.int("dealId") }.map { it.i("CustomerId") }.toSet()
        val ids = s["orders"].filter { it.i("CustomerId") in buyers && it.i("DealId") != r.int("dealId") }.map { it.i("DealId") }.distinct()
        s.thumbs(ids.mapNotNull(s::deal).ifEmpty { s.deals(cat = s.deal(r.int("dealId"))?.i("CategoryId") ?: -1).filter { it.i("DealId") != r.int("dealId") } }, 0, 10)
    }
    post("/api/FrequentlyBoughtTogether") { r -> related(s, r.obj.ints("dealid")) }

    // Search
    post("/search/SuggestionV3") { r ->
        val found = s.deals(keyword = r.b("Keyword"))
        val cats = found.map { it.i("SubCategoryId") }.distinct().mapNotNull(::category)
        obj("CategorySuggestion" to cats.map { c -> obj("CategoryName" to c.s("Name"), "ProductCount" to found.count { it.i("SubCategoryId") == c.i("Id") },
            "CategoryId" to c.i("ParentId"), "SubCategoryId" to c.i("Id"), "SubSubCategoryId" to 0) },
            "ProductSuggestion" to s.thumbs(found, 0, 10))
    }
    post("/search/ProductsV3") { r ->
        val b = r.obj
        s.thumbs(s.deals(b.i("CategoryId"), b.i("SubCategoryId"), b.i("SubSubCategoryId"), b.i("BrandId"), b.i("MerchantId"), b.s("Keyword")), b.i("From"), b.i("Size"))
    }
    post("/v1/suggestion") { r ->
        val found = s.deals(keyword = r.b("keyword"))
        val suggestion = { d: JsonObject -> obj("DealTitle" to d.s("DealTitle"), "DealTitleEng" to d.s("DealTitleEng"), "DealDiscount" to s.discount(d), "ImageLink" to s.image(d),
            "DealPrice" to d.i("RegularPrice"), "AppPrice" to d.i("AppDiscountPrice"), "AppDiscountPrice" to d.i("AppDiscountPrice"), "FolderName" to d.s("FolderName"),
            "id" to "${d.i("DealId")}", "DealId" to "${d.i("DealId")}", "text" to d.s("DealTitleEng")) }
        val cats = found.map { it.i("SubSubCategoryId") }.distinct().mapNotNull(::category)
        val brands = found.map { it.i("BrandId") }.distinct().mapNotNull(::brandOf)
        val merchants = found.map { it.i("ProfileId") }.distinct().mapNotNull(s::merchant)
        obj("statusCode" to 200, "body" to obj("ProductSuggestion" to found.take(10).map(suggestion),
            "CategorySuggestion" to cats.map { c -> obj("categoryName" to c.s("Name"), "categoryNameEng" to c.s("NameEng"), "RoutingName" to c.s("RoutingName"),
                "ProductCount" to found.count { it.i("SubSubCategoryId") == c.i("Id") }, "id" to "${c.i("Id")}", "CategoryId" to "${category(category(c.i("ParentId"))?.i("ParentId") ?: 0)?.i("Id") ?: 0}",
                "SubCategoryId" to "${c.i("ParentId")}", "SubSubCategoryId" to "${c.i("Id")}", "text" to c.s("NameEng")) },
            "MerchantSuggestion" to merchants.map { m -> obj("RoutingName" to m.s("CompanyName"), "id" to "${m.i("ProfileId")}", "ProfileId" to "${m.i("ProfileId")}", "text" to m.s("CompanyName")) },
            "BrandSuggestion" to brands.map { b -> obj("BrandName" to b.s("BrandName"), "BrandNameEng" to b.s("BrandNameEng"), "BrandRoutingName" to b.s("BrandRoutingName"),
                "ProductCount" to found.count { it.i("BrandId") == b.i("BrandId") }, "id" to "${b.i("BrandId")}", "BrandId" to "${b.i("BrandId")}", "text" to b.s("BrandNameEng")) }))
    }
    post("/v1/suggestionupdate") { r -> s["searchWeights"] += r.obj; obj("statusCode" to 200) }
    post("/v1/search") { r ->
        val found = s.deals(keyword = r.b("keyword"), min = r.bi("priceLowerLim"), max = r.bi("priceUpperLim"))
        obj("Total" to found.size, "Products" to found.page(r.bi("from"), 20).map { d ->
            val m = s.merchantInfo(d.i("ProfileId"))
            obj("ProfileID" to d.i("ProfileId"), "DealId" to d.i("DealId"), "merchantTotalPoint" to m["TotalPoint"], "ImageLink" to s.image(d),
                "ProductRating" to s.rating(d.i("DealId")).toInt(), "AppPrice" to d.i("AppDiscountPrice"), "AppDiscountPrice" to d.i("AppDiscountPrice"),
                "FolderName" to d.s("FolderName"), "AwardValue" to m["MerchantRating"], "CompanyName" to m["CompanyName"], "DealTitle" to d.s("DealTitle"),
                "DealTitleEng" to d.s("DealTitleEng"), "DealPrice" to d.i("RegularPrice"), "AwardName" to m["MerchantAwardName"])
        })
    }

    // Events and campaigns
    fun eventDeals(e: JsonObject?) = e?.get("Deals")?.asJsonArray?.map { it.asJsonObject }.orEmpty().mapNotNull { ed -> s.deal(ed.i("DealId"))?.let { it to ed.i("EventPrice") } }
    get("/Event/EventDeals/{eventId}/{appId}/{deviceId}/{firebaseId}/{cusId}") { r ->
        val e = s.find("events", "EventId", r.int("eventId"))
        val events = if (e == null) s["events"] else listOf(e)
        obj("EventTitleBanner" to (e ?: events.firstOrNull())?.s("Banner"), "TitleBng" to (e ?: events.firstOrNull())?.s("TitleBng"),
            "EventHopageListPayloads" to events.map { ev -> val ds = eventDeals(ev)
                obj("EventId" to ev.i("EventId"), "EventName" to ev.s("EventName"), "ImageUrl" to ev.s("Banner"), "TotalDeals" to ds.size,
                    "Percentage" to (ds.maxOfOrNull { (d, p) -> (d.i("RegularPrice") - p) * 100 / d.i("RegularPrice") } ?: 0)) })
    }
    // EventFragment sends the event's id as ProductCount, the offset of the page as MinPrice and its size as Limit
    fun eventDealsOf(b: JsonObject) = (s.find("events", "EventId", b.i("ProductCount"))?.let(::listOf) ?: s["events"]).flatMap(::eventDeals).filter { (d, _) ->
        (b.s("Brand").isEmpty() || b.s("Brand") == "0" || "${d.i("BrandId")}" in b.s("Brand").split(',')) && (b.s("FilterText").isEmpty() || b.s("FilterText") == "0" || s.matches(d, b.s("FilterText")))
    }
    post("/Event/EventDeals/{appId}/{deviceId}/{firebaseId}/{cusId}") { r ->
        val b = r.obj
        var ds = eventDealsOf(b)
        if (b.s("SortingData").contains("price", true)) ds = ds.sortedBy { it.second }.let { if (b.s("AscDesc").equals("desc", true)) it.reversed() else it }
        ds.page(b.i("MinPrice"), b.i("Limit")).map { (d, p) ->
            obj("DealId" to d.i("DealId"), "DealTitle" to d.s("DealTitle"), "ImageLink" to s.image(d), "OfferTag" to "${(d.i("RegularPrice") - p) * 100 / d.i("RegularPrice")}%",
                "DealPrice" to d.i("RegularPrice"), "EventPrice" to p, "AdDiscountPrice" to d.i("AppDiscountPrice"), "AdDiscountPercentage" to s.discount(d))
        }
    }
    post("/Event/EventDealsCount/{appId}/{deviceId}/{firebaseId}/{cusId}") { r -> obj("Count" to eventDealsOf(r.obj).size) }
    fun brivaTro(d: JsonObject, price: Int) = s.product(d).also {
        it["ProductPrice"] = obj("RegularPrice" to d.i("RegularPrice"), "AppDiscountPrice" to price)
        it["BrivaTroOrderInfo"] = obj("PlaceOrder" to s.sold(d.i("DealId")), "ConfirmOrder" to s["orders"].count { o -> o.i("DealId") == d.i("DealId") && o.i("Status") in 2..4 })
    }
    // The flash events not yet over, the one ending first first: event 0 asks for that one
    fun flashEvents() = s["events"].filter { it.s("EndTime") >= Store.now() }.sortedBy { it.s("EndTime") }
    fun flashEvent(id: Int) = if (id == 0) flashEvents().firstOrNull() else s.find("events", "EventId", id)
    // BrivaTroFragment2 reads the times as "yyyy-MM-dd HH:mm:ss"
    fun flashTime(t: String?) = t.orEmpty().replace('T', ' ')
    post("/Event/EventInfoV2") { r ->
        val b = r.obj
        val e = flashEvent(b.i("eventId"))
        val ds = eventDeals(e).filter { (d, p) -> (b.i("catId") == 0 || d.i("CategoryId") == b.i("catId")) && (b.i("subCatId") == 0 || d.i("SubCategoryId") == b.i("subCatId")) &&
            (b.i("lowestPrice") == 0 || p >= b.i("lowestPrice")) && (b.i("highestPrice") == 0 || p <= b.i("highestPrice")) && (b.s("search").isEmpty() || b.s("search") == "0" || s.matches(d, b.s("search"))) }
            .let { l -> if (b.s("sortBy").contains("price", true)) l.sortedBy { it.second }.let { if (b.s("orderBy").equals("desc", true)) it.reversed() else it } else l }
        val page = ds.drop(b.i("lowerLimit")).take(if (b.i("upperlimit") > 0) b.i("upperlimit") - b.i("lowerLimit") else Int.MAX_VALUE)
        ok(obj("TotalCount" to ds.size, "Count" to page.size, "Duration" to obj("StartTime" to flashTime(e?.s("StartTime")), "EndTime" to flashTime(e?.s("EndTime")),
            "NextEventStartTime" to flashTime(s["events"].map { it.s("StartTime") }.filter { it > Store.now() }.minOrNull())), "BannerUrl" to e?.s("Banner"),
            "AppProductResponseModel" to page.map { (d, p) -> brivaTro(d, p) }))
    }
    get("/Event/EventBrivaTro/{eventId}/{index}/{count}") { r ->
        val e = flashEvent(r.int("eventId"))
        ok(obj("ListOfEventSequence" to flashEvents().map { obj("EventId" to it.i("EventId"), "EventText" to it.s("EventName"), "EventImage" to it.s("Banner"), "StartTime" to it.s("StartTime"), "EndTime" to it.s("EndTime")) },
            "ResponseData" to eventDeals(e).page(r.int("index"), r.int("count")).map { (d, p) -> brivaTro(d, p) },
            "EventId" to (e?.i("EventId") ?: 0), "EventText" to e?.s("EventName").orEmpty(), "EventImage" to e?.s("Banner")))
    }
    get("/AppConfig/SpinInfoV2") { ok(s["events"].map { e -> obj("EventId" to e.i("EventId"), "EventName" to e.s("EventName"), "ImageUrl" to e.s("Banner"), "ColorCode" to e.s("ColorCode"),
        "LowestPrice" to (eventDeals(e).minOfOrNull { it.second } ?: 0), "HighestPrice" to (eventDeals(e).maxOfOrNull { it.second } ?: 0), "ValidPayment" to listOf(1, 2)) }) }
    get("/AppConfig/BogoInfoV4") { ok(s["events"].map { e -> obj("EventId" to e.i("EventId"), "EventName" to e.s("EventName"), "ImageUrl" to e.s("Banner"),
        "MinPrice" to (eventDeals(e).minOfOrNull { it.second } ?: 0), "MaxPrice" to (eventDeals(e).maxOfOrNull { it.second } ?: 0), "ValidPayments" to listOf(1, 2)) }) }
    get("/AppConfig/ShakeInfo") { ok(s["events"].map { e -> obj("EventId" to e.i("EventId"), "EventName" to e.s("EventName"), "ImageUrl" to e.s("Banner"),
        "MinPrice" to (eventDeals(e).minOfOrNull { it.second } ?: 0), "MaxPrice" to (eventDeals(e).maxOfOrNull { it.second } ?: 0), "ValidPayments" to listOf(1, 2)) }) }

    // Merchants
    get("/Merchant/GetMerchant/{merchantId}") { r -> listOfNotNull(s.merchant(r.int("merchantId"))?.let { s.merchantInfo(it.i("ProfileId")) }) }
    val merchantDetails: (Req) -> Any? = { r ->
        val id = r.int("merchantId")
        val m = s.merchant(id)
        if (m == null) fail("No merchant $id") else s.merchantInfo(id) + obj("Address" to m.s("Address"), "TotalProduct" to s.deals(merchant = id).size,
            "TotalFollowers" to s["follows"].count { it.i("MerchantId") == id }, "IsFollowed" to s["follows"].any { it.i("MerchantId") == id && it.i("CustomerId") == r.int("customerId") })
    }
    get("/Merchant/MerchantDetails/{merchantId}/{customerId}", merchantDetails)
    get("/Merchant/MerchantProfile/{merchantId}/{customerId}", merchantDetails)
    get("/Merchant/UpdateFollow/{merchantId}/{customerId}/{appId}/{deviceId}/{firebaseId}/{cusId}") { r -> follow(s, r.int("merchantId"), r.int("customerId")) }
    get("/Merchant/ChannelFollow/{channelId}/{customerId}") { r -> follow(s, r.int("channelId"), r.int("customerId")) }
    get("/Merchant/MerchantCategory/{merchantId}/{appId}/{deviceId}/{firebaseId}/{cusId}") { r ->
        s.deals(merchant = r.int("merchantId")).groupBy { it.i("SubSubCategoryId") }.map { (ssId, ds) ->
            val ss = category(ssId); val sub = category(ss?.i("ParentId") ?: 0); val cat = category(sub?.i("ParentId") ?: 0)
            obj("TotalDeal" to ds.size, "TotalSubCatCount" to ds.size, "CategoryId" to cat?.i("Id"), "SubCategoryId" to sub?.i("Id"), "SubSubCategoryId" to ssId,
                "Category" to cat?.s("Name"), "CategoryEng" to cat?.s("NameEng"), "SubCategory" to sub?.s("Name"), "SubCategoryEng" to sub?.s("NameEng"),
                "SubSubCategory" to ss?.s("Name"), "SubSubCategoryEng" to ss?.s("NameEng"), "ImageUrl" to s.image(ds[0]))
        }
    }
    post("/Merchant/MerchantProductCount/{appId}/{deviceId}/{firebaseId}/{cusId}") { r ->
        val b = r.obj
        obj("TotalProduct" to s.deals(b.i("CategoryId"), b.i("SubCategoryId"), b.i("SubSubCategoryId"), merchant = b.i("MerchantId").takeIf { it > 0 } ?: b.i("ProfileId")).size)
    }
    post("/Merchant/ShopTotalCount/{appId}/{deviceId}/{firebaseId}/{cusId}") { r ->
        val id = r.bi("MerchantId").takeIf { it > 0 } ?: r.bi("ProfileId")
        obj("TotalProduct" to s.deals(merchant = id).size, "TotalFollower" to s["follows"].count { it.i("MerchantId") == id }, "TotalOrder" to s.merchantInfo(id)["TotalOrder"])
    }
    val merchantProducts: (Req) -> Any? = { r ->
        val b = r.obj
        s.thumbs(s.deals(b.i("CategoryId"), b.i("SubCategoryId"), b.i("SubSubCategoryId"), b.i("BrandId"), b.i("MerchantId").takeIf { it > 0 } ?: b.i("ProfileId"),
            b.s("SearchKey"), b.i("MinPrice"), b.i("MaxPrice"), sortOf(when (b.s("OrderBy")) { "deal" -> 3; "popular" -> 5; else -> 0 }, b.s("SortBy"))), b.i("Index"), b.i("Count"))
    }
    post("/Merchant/MerchantProducts", merchantProducts)
    post("/Merchant/ShopProducts", merchantProducts)

    // Vouchers
    fun voucherItem(v: JsonObject) = obj("VoucherId" to v.i("VoucherId"), "DiscountPercentage" to v.i("DiscountInPercentage"), "DiscountAmount" to v.i("DiscountAmount"),
        "ValidationDate" to v.s("ValidationDate"), "ValidDate" to v.s("ValidationDate"), "MinimumPurchase" to v.i("MinimumPurchaseAmount"), "UptoAmount" to v.i("UpToAmount"),
        "VoucherPrice" to v.i("VoucherPrice"), "Message" to v.s("Message"), "VoucherTitle" to v.s("Title"), "VoucherSubTitle" to v.s("SubTitle"))
    get("/Coupon/GetSellableVoucherList/{type}/{index}/{count}") { r ->
        val all = s["vouchers"].filter { it.i("Sellable") == 1 && it.s("ValidationDate") >= Store.now() }
        ok(all.page(r.int("index"), r.int("count")).map(::voucherItem), all.size)
    }
    get("/Coupon/GetScratchVoucherList") { ok(s["vouchers"].filter { it.i("Scratch") == 1 }.map { obj("VoucherCode" to it.s("VoucherCode"), "Message" to it.s("Message")) }) }
    get("/Voucher/v2/GetDealDataByVoucherId/{VoucherId}/{Index}/{Count}/{Category}/{SubCategory}/{subsubCategory}") { r ->
        val v = s.find("vouchers", "VoucherId", r.int("VoucherId"))
        s.thumbs(s.deals(r.int("Category"), r.int("SubCategory"), r.int("subsubCategory"), min = v?.i("MinimumPurchaseAmount") ?: 0), r.int("Index"), r.int("Count"))
    }

    // Notifications: each row is one user's copy of a notification (its notificationAssignedId, and notificationStatus 2 sent, 3 seen);
    // one sent to everyone (receiver 0) is assigned to a user when his list first loads
    fun assign(n: JsonObject, user: Int) = s.add("notifications", "notificationAssignedId",
        n.deepCopy().put("receiverId", user).put("notificationStatus", 2).put("isDeleted", 0).apply { remove("notificationSeenDate") })
    fun assigned(id: Int) = s["notifications"].firstOrNull { it.i("receiverId") != 0 && it.i("notificationAssignedId") == id }
    fun notificationsOf(user: Int): List<JsonObject> {
        s["notifications"].filter { n -> n.i("receiverId") == 0 && s["notifications"].none { it.i("receiverId") == user && it.i("notificationId") == n.i("notificationId") } }.forEach { assign(it, user) }
        return s["notifications"].filter { it.i("receiverId") == user && it.i("isDeleted") == 0 }.sortedByDescending { it.s("sendDate") }
    }
    post("/notification/load") { r ->
        val all = notificationsOf(r.bi("ReceiverId"))
        obj("Total" to all.size, "Notifications" to all.page(r.bi("Index"), r.bi("Count")).map { n -> n.deepCopy().put("sendDate", sendDate(n.s("sendDate"))) })
    }
    post("/notification/makedeleted") { r -> assigned(r.body.asInt)?.put("isDeleted", 1); true }
    post("/notification/makeseen") { r -> assigned(r.body.asInt)?.put("notificationStatus", 3)?.put("notificationSeenDate", Store.now()); true }
    post("/notification/assign/send") { r ->
        r.body.asJsonArray.map { it.asJsonObject }.forEach { a ->
            s.find("notifications", "notificationId", a.i("NotificationId"))?.let { n -> assign(n, a.i("ReceiverId")).put("sendDate", Store.now()) }
        }
        true
    }
    post("/fcm/send") { r -> s["pushes"] += r.obj; obj("success" to 1, "failure" to 0) }

    // The medicine catalogue API (app.network.api.CategoryApi): the app reads each answer as a String (Call<String>) and
    // parses it itself, so each document goes out as one JSON string
    fun doc(value: Any?) = BackendServer.gson.toJson(value)
    // (BMProduct and BMCategory read snake_case keys, numbers as strings, inside "data")
    fun item(d: JsonObject) = obj("product_id" to "${d.i("DealId")}", "product_name" to d.s("DealTitle"), "sku" to "${d.i("DealId")}", "generic_name" to d.s("DealTitleEng"),
        "company_name" to s.merchant(d.i("ProfileId"))?.s("CompanyName"), "packsize" to "1", "price" to "${d.i("AppDiscountPrice")}")
    get("/api/rest/categories") { r ->
        if (r.int("category") == 0) doc(obj("data" to children(0).map { obj("entity_id" to "${it.i("Id")}", "name" to it.s("Name"), "url_key" to it.s("RoutingName"),
            "position" to "${it.i("ShowOrder")}", "product_count" to "${s.deals(cat = it.i("Id")).size}") }))
        else doc(obj("data" to s.deals(cat = r.int("category"), keyword = r.str("name")).page((r.int("page").coerceAtLeast(1) - 1) * 20, 20).map(::item)))
    }
    get("/api/rest/settings") { doc(s.single("config")) }
    get("/api/rest/districts") { doc(obj("data" to s["districts"].filter { it.i("ParentId") == 0 }.map { obj("id" to it.i("Id"), "name" to it.s("Name")) })) }
    get("/api/rest/areas/{district_id}") { r -> doc(obj("data" to s["districts"].filter { it.i("ParentId") == r.int("district_id") }.map { obj("id" to it.i("Id"), "name" to it.s("Name")) })) }
    get("/api/rest/productlist") { r ->
        doc(obj("data" to s.deals(cat = r.int("category"), keyword = r.str("name")).page((r.int("page").coerceAtLeast(1) - 1) * 20, 20).map(::item)))
    }
    post("/api/rest/customcheckout") { r ->
        val items = r.obj.entrySet().firstOrNull { it.value.isJsonArray }?.value?.asJsonArray?.map { it.asJsonObject }.orEmpty()
        val order = s.add("customOrders", "OrderId", r.obj.deepCopy())
        doc(obj("success" to true, "order_id" to order.i("OrderId"), "total" to items.sumOf { it -> (it.s("productPrice").toDoubleOrNull() ?: s.deal(it.i("productId"))?.i("AppDiscountPrice")?.toDouble() ?: 0.0) * it.i("productQuantity").coerceAtLeast(1) }))
    }

    // Home page rows (HomeNewFragment): the slider's banners, and a block of deals ("crazy": the biggest discounts)
    // answered with the row's index, which the row's callback reads back
    get("/AppHome/SliderBanners") {
        s["banners"].filter { it.s("PageName") == "home" }.sortedBy { it.i("OrderBy") }.map { b -> obj("ImageUrl" to b.s("BannerImage"), "RedirectionFlag" to 0) }
    }
    get("/AppHome/BlockDeals/{category}/{index}") { r ->
        val block = s["deals"].filter { r.str("category") != "crazy" || it.i("RegularPrice") > it.i("AppDiscountPrice") }
            .sortedByDescending { it.i("RegularPrice") - it.i("AppDiscountPrice") }
        ok(obj("TotalCount" to block.size, "IsCheck" to r.int("index"), "AppProductResponseModel" to block.page(0, 10).map(s::product)))
    }
    get("/AppHome/ShebaCategories") { ok(obj("data" to s["serviceCategories"].filter { it.i("parent") == 0 })) }
    get("/AppHome/SubCategories/{categoryId}") { r ->
        ok(s["categories"].filter { c -> if (r.int("categoryId") == 0) category(c.i("ParentId"))?.i("ParentId") == 0 else c.i("ParentId") == r.int("categoryId") }
            .sortedBy { it.i("ShowOrder") }.map { c -> obj("CategoryId" to c.i("Id"), "CategoryName" to c.s("NameEng"), "CategoryNameBangla" to c.s("Name"), "ImageLink" to c.s("Image")) })
    }
    // Recommended for a customer: deals of the categories they bought from first, then the newest, leaving out what they bought
    get("/AppHome/RecommendedDeals/{customerId}/{index}/{count}") { r ->
        val bought = s["orders"].filter { it.i("CustomerId") == r.int("customerId") }.mapNotNull { s.find("deals", "DealId", it.i("DealId")) }
        val cats = bought.map { it.i("CategoryId") }.toSet()
        s.thumbs(s["deals"].filter { d -> bought.none { it.i("DealId") == d.i("DealId") } }
            .sortedWith(compareBy<JsonObject> { it.i("CategoryId") !in cats }.thenByDescending { it.s("InsertedOn") }), r.int("index"), r.int("count"))
    }
    get("/AppHome/PromotionPopup") {
        s["banners"].filter { it.s("PageName") == "popup" }.maxByOrNull { it.i("OrderBy") }?.let { ok(obj("PopupImage" to it.s("BannerImage"))) }
            ?: Status(404, fail("No promotion"))
    }
    // Group buys (GroupBuyListingPage): the price range picked in its filter goes as SortId (from) and SubCategoryId (to)
    post("/GroupBuy/v2/GroupBuyList") { r ->
        val all = s["groupBuys"].mapNotNull { g -> s.deal(g.i("DealId"))?.let { g to it } }
        val found = all.filter { (g, d) -> (r.bi("SubCategoryId") == 0 || g.i("MemberPrice") in r.bi("SortId")..r.bi("SubCategoryId")) &&
            r.b("SearchText").let { it.isEmpty() || it == "0" || s.matches(d, it) } }
        ok(found.page(r.bi("Index"), r.bi("Count")).map { (g, d) -> obj("GroupBuyId" to g.i("GroupBuyId"), "DealId" to d.i("DealId"), "DealTitle" to d.s("DealTitle"),
            "FolderName" to d.s("FolderName"), "Image" to s.image(d), "ProductSize" to d.s("Sizes"), "DealPrice" to d.i("AppDiscountPrice"), "MemberPrice" to g.i("MemberPrice"),
            "MemberPercent" to (d.i("AppDiscountPrice") - g.i("MemberPrice")) * 100 / d.i("AppDiscountPrice"), "MerchantId" to d.i("ProfileId"), "TotalCount" to g.i("MemberCount")) }, found.size)
            .also { it["MinPrice"] = all.minOfOrNull { (g, _) -> g.i("MemberPrice") } ?: 0; it["MaxPrice"] = all.maxOfOrNull { (g, _) -> g.i("MemberPrice") } ?: 0 }
    }
}

// Deals in the same categories as the given ones
private fun related(s: Store, ids: List<Int>) = s.thumbs(ids.mapNotNull(s::deal).flatMap { d -> s.deals(sub = d.i("SubCategoryId")) + s.deals(cat = d.i("CategoryId")) }
    .distinct().filter { it.i("DealId") !in ids }, 0, 10)

// Follows or unfollows a merchant / channel; answers the state and the follower count
private fun follow(s: Store, id: Int, customer: Int): Any {
    val existing = s["follows"].firstOrNull { it.i("MerchantId") == id && it.i("CustomerId") == customer }
    if (existing != null) s["follows"].remove(existing) else s["follows"] += JsonObject().put("MerchantId", id).put("CustomerId", customer)
    return obj("MessageCode" to 200, "IsFollow" to if (existing == null) 1 else 0, "Data" to (existing == null), "FollowerCount" to s["follows"].count { it.i("MerchantId") == id })
}

// Notifications (area M): the send time as the server writes it ("12/5/2026 11:00:00 AM"), which the list splits on spaces
private fun sendDate(iso: String) = java.text.SimpleDateFormat("M/d/yyyy h:mm:ss a", java.util.Locale.US).format(java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(iso))
