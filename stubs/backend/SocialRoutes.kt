// Stands in for the community part of the app's REST servers: reviews with images, product comments, questions and
// answers, the feed (blogs, likes, comments, posts), video shopping and live shows, classified ads and the partner
// service-booking API (vendors).
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

fun Routes.socialRoutes() {
    val s = store
    fun name(id: Int) = s.user(id)?.s("Name").orEmpty()
    fun uploads(r: Req) = JsonArray().also { a -> r.files.forEach { a.add(upload(it)) } }
    fun dealInfo(id: Int) = s.deal(id) ?: JsonObject()

    // Reviews: a rating with up to five images; listed newest first
    post("/Product/SetRatingNew") { r ->
        if (s.deal(r.bi("RatingId")) == null) return@post obj("success" to false, "Point" to 0)
        s.add("ratings", "Id", JsonObject().put("DealId", r.bi("RatingId")).put("RaterId", r.bi("RaterId")).put("Rating", r.bi("Rating"))
            .put("Comments", r.b("Comments")).put("Images", uploads(r)))
        val point = credit(s, r.bi("RaterId"), "point", if (r.files.isEmpty()) 5 else 10, "Review", "Credit").i("Amount")
        obj("success" to true, "Point" to point)
    }
    // A review helps other buyers when it says something: a written comment or a photo
    fun helpful(v: JsonObject) = if (v.s("Comments").isNotBlank() || v.strings("Images").isNotEmpty()) 1 else 0
    post("/Product/RatingDetails/{DealId}") { r ->
        s["ratings"].filter { it.i("DealId") == r.int("DealId") }.sortedByDescending { it.s("InsertedOn") }.page(r.bi("Index"), r.bi("Count")).map { v ->
            obj("Rating" to v.i("Rating"), "RaterId" to v.i("RaterId"), "Images" to v.strings("Images"), "RatingDate" to v.s("InsertedOn"),
                "ProfileImage" to s.user(v.i("RaterId"))?.s("ProfileImage"), "Comments" to v.s("Comments"), "Rater" to name(v.i("RaterId")), "IsHelpful" to helpful(v))
        }
    }

    // Product comments
    get("/ProductComment/GetAllComments/{DealId}/{CustomerId}/{Index}/{Count}") { r ->
        val d = dealInfo(r.int("DealId"))
        val all = s["comments"].filter { it.i("DealId") == r.int("DealId") }.sortedByDescending { it.s("InsertedOn") }
        obj("DealInformation" to obj("Foldername" to d.s("FolderName"), "DealTitle" to d.s("DealTitle"), "MerchantName" to s.merchant(d.i("ProfileId"))?.s("CompanyName"), "TotalComment" to all.size),
            "GetCommentsModel" to all.page(r.int("Index"), r.int("Count")).map { c -> obj("Id" to c.i("Id"), "ProductComments" to c.s("ProductComments"), "DealId" to c.i("DealId"),
                "CustomerId" to c.i("CustomerId"), "CustomerName" to name(c.i("CustomerId")), "PostedDate" to c.s("InsertedOn")) })
    }
    post("/ProductComment/InsertComment") { r -> if (s.deal(r.bi("DealId")) == null) 0 else s.add("comments", "Id", r.obj.deepCopy()).i("Id") }

    // Questions and answers
    get("/QuestionAnswer/GetDealQuestions/{DealId}/{CustomerId}/{index}/{count}") { r ->
        val d = dealInfo(r.int("DealId"))
        val all = s["questions"].filter { it.i("DealId") == r.int("DealId") }.sortedByDescending { it.s("InsertedOn") }
        obj("DealInformation" to obj("Foldername" to d.s("FolderName"), "DealTitle" to d.s("DealTitle"), "MerchantName" to s.merchant(d.i("ProfileId"))?.s("CompanyName"), "TotalQuestion" to "${all.size}"),
            "QuestionInformation" to all.page(r.int("index"), r.int("count")).map { q ->
                val answers = s["answers"].filter { it.i("QuestionId") == q.i("Id") }.sortedBy { it.s("InsertedOn") }
                val votes = s["votes"].filter { it.i("QuestionId") == q.i("Id") && it.i("IsUpVote") == 1 }
                obj("Id" to q.i("Id"), "Question" to q.s("Question"), "CustomerId" to q.i("CustomerId"), "CustomerName" to name(q.i("CustomerId")), "PositiveCount" to "${votes.size}",
                    "TotalUpVote" to votes.size, "DealId" to q.i("DealId"), "InsertedDate" to q.s("InsertedOn"), "IsUpVote" to if (votes.any { it.i("CustomerId") == r.int("CustomerId") }) 1 else 0,
                    "IsActive" to (if (q.has("IsActive")) q.i("IsActive") else 1), "AnswerCount" to "${answers.size}", "FirstAnswer" to answers.firstOrNull()?.s("Answer"), "FirstAnswerDate" to answers.firstOrNull()?.s("InsertedOn"))
            })
    }
    post("/QuestionAnswer/InsertQuestionNew") { r ->
        if (s.deal(r.bi("dealId")) == null) return@post obj("QuestionId" to 0, "Point" to 0)
        val q = s.add("questions", "Id", JsonObject().put("DealId", r.bi("dealId")).put("CustomerId", r.bi("customerId")).put("Question", r.b("question")))
        obj("QuestionId" to q.i("Id"), "Point" to credit(s, r.bi("customerId"), "point", 2, "Question", "Credit").i("Amount"))
    }
    get("/QuestionAnswer/v2/GetAnswers/{questionid}/{index}/{count}") { r ->
        val all = s["answers"].filter { it.i("QuestionId") == r.int("questionid") }
        obj("TotalAnswer" to obj("TotalAnswerCount" to "${all.size}"), "AllAnswer" to all.page(r.int("index"), r.int("count")).map { a ->
            val useful = s["answerFeedback"].filter { it.i("AnswerId") == a.i("Id") }
            obj("Id" to a.i("Id"), "Answer" to a.s("Answer"), "UserId" to a.i("CustomerId"), "CustomerId" to a.i("CustomerId"), "AnsweredBy" to name(a.i("CustomerId")),
                "PositiveCount" to "${useful.count { it.i("IsUseFul") == 1 }}", "QuestionId" to a.i("QuestionId"), "InsertedDate" to a.s("InsertedOn"), "IsUseful" to 0, "IsActive" to (if (a.has("IsActive")) a.i("IsActive") else 1))
        })
    }
    post("/QuestionAnswer/InsertAnswerNew") { r ->
        if (s.find("questions", "Id", r.bi("QuestionId")) == null) return@post obj("Answer" to 0, "Point" to 0)
        val a = s.add("answers", "Id", JsonObject().put("QuestionId", r.bi("QuestionId")).put("CustomerId", r.bi("CustomerId")).put("Answer", r.b("Answer")))
        obj("Answer" to a.i("Id"), "Point" to credit(s, r.bi("CustomerId"), "point", 2, "Answer", "Credit").i("Amount"))
    }
    post("/QuestionAnswer/InsertQuestionVote") { r ->
        s["votes"].removeAll { it.i("QuestionId") == r.bi("QuestionId") && it.i("CustomerId") == r.bi("CustomerId") }
        s["votes"] += r.obj.deepCopy()
        s["votes"].count { it.i("QuestionId") == r.bi("QuestionId") && it.i("IsUpVote") == 1 }
    }
    post("/QuestionAnswer/InsertCustomerFeedbackOfAnswer") { r ->
        s["answerFeedback"].removeAll { it.i("AnswerId") == r.bi("AnswerId") && it.i("CustomerId") == r.bi("CustomerId") }
        s["answerFeedback"] += r.obj.deepCopy()
        s["answerFeedback"].count { it.i("AnswerId") == r.bi("AnswerId") && it.i("IsUseFul") == 1 }
    }

    // Feed: blogs with their deals, likes and answers (comments)
    fun likes(blog: Int) = s["likes"].filter { it.i("BlogId") == blog }
    fun blog(b: JsonObject, customer: Int) = obj("BlogId" to b.i("BlogId"), "ActionUrl" to "", "IsWebView" to 0, "BannerImage" to b.s("BannerImage"), "Title" to b.s("Title"),
        "ShortDescription" to b.s("ShortDescription"), "BlogType" to b.i("BlogType"), "IsActive" to 1, "IsTrending" to b.i("IsTrending"), "BlogCategoryId" to b.i("BlogCategoryId"),
        "CustomerId" to b.i("CustomerId"), "CustomerName" to b.s("CustomerName").ifEmpty { name(b.i("CustomerId")) }, "ProfileImage" to s.user(b.i("CustomerId"))?.s("ProfileImage").orEmpty(),
        "TimeSpan" to b.s("InsertedOn"), "BlogText" to b.s("BlogText"), "IsLike" to if (likes(b.i("BlogId")).any { it.i("CustomerId") == customer }) 1 else 0,
        "TotalLike" to likes(b.i("BlogId")).size, "TotalAnswerCount" to s["feedAnswers"].count { it.i("BlogId") == b.i("BlogId") },
        "CategoryInfo" to obj("CategoryId" to b.i("CategoryId"), "SubCategoryId" to 0, "SubSubCategoryId" to 0, "CategoryRoutingName" to s.find("categories", "Id", b.i("CategoryId"))?.s("RoutingName")),
        "DealDetails" to b.ints("DealIds").mapNotNull(s::deal).map { d -> obj("DealId" to d.i("DealId"), "DealTitle" to d.s("DealTitle"), "BulletDescription" to d.s("Description"),
            "RegularPrice" to d.i("RegularPrice"), "CategoryId" to d.i("CategoryId"), "SubCategoryId" to d.i("SubCategoryId"), "SubSubCategoryId" to d.i("SubSubCategoryId"),
            "DealDiscount" to s.discount(d), "FolderName" to d.s("FolderName"), "ImageCount" to d.strings("Images").size, "Commission" to d.i("Commission"), "ProfileId" to d.i("ProfileId"),
            "CompanyName" to s.merchant(d.i("ProfileId"))?.s("CompanyName"), "AppPrice" to d.i("AppDiscountPrice"), "Sizes" to d.s("Sizes"),
            "SmallImageList" to d.strings("Images"), "BigImageList" to d.strings("Images")) })
    val blogs = { s["blogs"].filter { it.i("IsActive") != -1 }.sortedByDescending { it.s("InsertedOn") } }
    get("/Feed/v2/FeedHome/{cusId}/{index}/{count}/{BlogId}") { r ->
        val all = blogs().filter { r.int("BlogId") == 0 || it.i("BlogId") == r.int("BlogId") }
        obj("MessageCode" to 200, "MessageText" to "Success", "DatabseTracking" to false, "Data" to obj("TotalCount" to all.size,
            "FeedData" to all.page(r.int("index"), r.int("count")).map { b -> obj("ViewType" to b.i("BlogType"), "Details" to blog(b, r.int("cusId")),
                "likeCount" to likes(b.i("BlogId")).size, "commentsCount" to s["feedAnswers"].count { it.i("BlogId") == b.i("BlogId") },
                "isLiked" to if (likes(b.i("BlogId")).any { it.i("CustomerId") == r.int("cusId") }) 1 else 0) }))
    }
    get("feed/LoadAllBlogs/{index}/{count}/{channelId}") { r ->
        val all = blogs().filter { r.int("channelId") == 0 || it.i("ChannelId") == r.int("channelId") }
        ok(all.page(r.int("index"), r.int("count")).map { blog(it, 0) }, all.size)
    }
    get("Feed/V2/BlogFeedLike/{blogId}/{videoCatalogId}/{customerId}") { r ->
        val key = { l: JsonObject -> l.i("BlogId") == r.int("blogId") && l.i("CatalogId") == r.int("videoCatalogId") && l.i("CustomerId") == r.int("customerId") }
        if (!s["likes"].removeAll(key)) s["likes"] += JsonObject().put("BlogId", r.int("blogId")).put("CatalogId", r.int("videoCatalogId")).put("CustomerId", r.int("customerId"))
        ok(s["likes"].count { it.i("BlogId") == r.int("blogId") && it.i("CatalogId") == r.int("videoCatalogId") })
    }
    // Each answer with its replies (answers naming it as BlogAnswerId)
    fun answer(a: JsonObject) = obj("Id" to a.i("Id"), "BlogId" to a.i("BlogId"), "BlogAnswerId" to a.i("BlogAnswerId"), "CustomerId" to a.i("CustomerId"),
        "CustomerName" to name(a.i("CustomerId")), "ProfileImage" to s.user(a.i("CustomerId"))?.s("ProfileImage"), "BlogAnswer" to a.s("BlogAnswer"), "InsertedOn" to a.s("InsertedOn"))
    fun feedComments(r: Req, byCatalog: Boolean) = s["feedAnswers"].filter { (if (byCatalog) it.i("VSCatalogId") == r.int("blogId") else it.i("BlogId") == r.int("blogId")) && it.i("BlogAnswerId") == 0 }
        .sortedByDescending { it.s("InsertedOn") }.let { all -> ok(all.page(r.int("index"), r.int("count")).map { a -> obj("BlogCommentModel" to answer(a),
            "BlogCommentModelList" to s["feedAnswers"].filter { it.i("BlogAnswerId") == a.i("Id") }.sortedBy { it.s("InsertedOn") }.map(::answer)) }, all.size) }
    get("/Feed/FeedCommentList/{blogId}/{index}/{count}") { r -> feedComments(r, false) }
    get("/Feed/FeedVSCommentList/{blogId}/{index}/{count}") { r -> feedComments(r, true) }
    post("/Feed/CustomerFeedAnswer") { r -> s.add("feedAnswers", "Id", r.obj.deepCopy()); ok(1) }
    post("/Blog/InsertMainBlogPost") { r ->
        val b = r.obj
        val images = uploads(r)
        s.add("blogs", "BlogId", b.deepCopy().put("BlogType", b.i("BlogType").takeIf { it > 0 } ?: 2).put("BannerImage", if (images.size() > 0) images[0].asString else b.s("BannerImage"))
            .put("CustomerName", name(b.i("CustomerId"))).put("DealIds", b["DealIds"] as? JsonArray ?: JsonArray()))
        true
    }

    // Video shopping: videos by catalogue, channels, favourites, comments; live shows and their products
    fun video(v: JsonObject): Map<String, Any?> {
        val ch = s.find("channels", "ChannelId", v.i("ChannelId")) ?: JsonObject()
        val ds = v.ints("DealIds").mapNotNull(s::deal)
        val cat = s.find("categories", "Id", v.i("CategoryId"))
        return obj("Id" to v.i("Id"), "CatalogId" to v.i("CatalogId"), "CustomerId" to v.i("ChannelId"), "VideoTitle" to v.s("VideoTitle"), "CoverPhoto" to v.s("CoverPhoto"),
            "VideoLink" to v.s("VideoLink"), "ChannelLogo" to ch.s("ChannelLogo"), "ChannelId" to v.i("ChannelId"), "ChannelName" to ch.s("ChannelName"), "Type" to 1,
            "TotalView" to v.i("TotalView") + s["videoViews"].count { it.i("CatalogId") == v.i("CatalogId") }, "FavCount" to s["favs"].count { it.i("CatalogId") == v.i("CatalogId") },
            "DealPrice" to (ds.minOfOrNull { it.i("AppDiscountPrice") } ?: 0), "RegularPrice" to (ds.minOfOrNull { it.i("RegularPrice") } ?: 0), "StartFrom" to (ds.minOfOrNull { it.i("AppDiscountPrice") } ?: 0),
            "HomeFlag" to v.i("HomeFlag"), "CategoryId" to v.i("CategoryId"), "CategoryName" to cat?.s("Name"), "CategoryImage" to cat?.s("Image"),
            "TotalAnswerCount" to s["feedAnswers"].count { it.i("VSCatalogId") == v.i("CatalogId") })
    }
    fun videos(r: Req, only: (JsonObject) -> Boolean): Any {
        val b = r.obj
        val all = s["videos"].filter { v -> only(v) && (b.i("CatId") == 0 || v.i("CategoryId") == b.i("CatId")) && (b.i("CatalogId") == 0 || v.i("CatalogId") == b.i("CatalogId")) &&
            (b.s("SearchText").isBlank() || v.s("VideoTitle").contains(b.s("SearchText"), true)) }
            .let { l -> if (b.i("SortType") == 1) l.sortedByDescending { video(it)["TotalView"] as Int } else l.sortedByDescending { it.s("InsertedOn") } }
        val limit = b.i("Limit")
        return ok(all.page(b.i("Offset").takeIf { it > 0 } ?: (b.i("Page").coerceAtLeast(1) - 1) * limit, limit).map(::video), all.size)
    }
    post("api/videoshopping/LoadVideoShoppingList") { r -> videos(r) { true } }
    post("feed/LoadListChannelWise") { r -> videos(r) { it.i("ChannelId") == r.bi("Id") } }
    post("api/videoshopping/LoadVideoShoppingFavList") { r -> videos(r) { v -> s["favs"].any { it.i("CatalogId") == v.i("CatalogId") && it.i("CustomerId") == r.bi("CustomerId") } } }
    get("api/videoshopping/LoadCatalogInfo/{catalogId}") { r -> ok(s["videos"].filter { it.i("CatalogId") == r.int("catalogId") }.map(::video)) }
    get("api/videoshopping/LoadCatalogDeals/{catalogId}") { r ->
        ok(s["videos"].filter { it.i("CatalogId") == r.int("catalogId") }.flatMap { it.ints("DealIds") }.distinct().mapNotNull(s::deal).map { d ->
            obj("DealId" to d.i("DealId"), "DealTitle" to d.s("DealTitle"), "ImageLink" to s.image(d), "DealPrice" to d.i("AppDiscountPrice"), "RegularPrice" to d.i("RegularPrice"),
                "DealDiscount" to s.discount(d), "BulletDescription" to d.s("Description"), "QtnAfterBooking" to s.left(d), "Sizes" to d.s("Sizes"), "ImageInfo" to s.images(d))
        })
    }
    get("api/videoshopping/VideoShoppingCategoryList") { ok(s["videoCategories"]) }
    get("api/videoshopping/LoadVSBanner") {
        val top = s["videos"].maxByOrNull { video(it)["TotalView"] as Int }
        ok(obj("IsTopBannerActive" to if (top != null) 1 else 0, "BannerTop" to top?.s("CoverPhoto"), "IsFooterBannerActive" to 0, "BannerFooter" to ""))
    }
    get("api/videoshopping/FavInsert/{channelId}/{customerId}/{catalogId}/{isFav}") { r ->
        s["favs"].removeAll { it.i("CatalogId") == r.int("catalogId") && it.i("CustomerId") == r.int("customerId") }
        if (r.int("isFav") == 1) s["favs"] += JsonObject().put("ChannelId", r.int("channelId")).put("CatalogId", r.int("catalogId")).put("CustomerId", r.int("customerId"))
        ok(s["favs"].count { it.i("CatalogId") == r.int("catalogId") })
    }
    get("api/videoshopping/LoadFavCustomerWise/{channelId}/{customerId}/{catalogId}") { r -> ok(if (s["favs"].any { it.i("CatalogId") == r.int("catalogId") && it.i("CustomerId") == r.int("customerId") }) 1 else 0) }
    get("feed/LoadChannelInfo/{channelId}/{customerId}") { r ->
        val ch = s.find("channels", "ChannelId", r.int("channelId")) ?: return@get fail("No channel")
        ok(obj("ChannelId" to ch.i("ChannelId"), "ChannelName" to ch.s("ChannelName"), "ChannelLogo" to ch.s("ChannelLogo"),
            "CountVideo" to s["videos"].count { it.i("ChannelId") == ch.i("ChannelId") }, "CountBlog" to s["blogs"].count { it.i("ChannelId") == ch.i("ChannelId") },
            "CountFollower" to s["follows"].count { it.i("MerchantId") == ch.i("ChannelId") },
            "FollowStatus" to if (s["follows"].any { it.i("MerchantId") == ch.i("ChannelId") && it.i("CustomerId") == r.int("customerId") }) 1 else 0))
    }
    fun comments(catalog: Int, parent: Int): List<Map<String, Any?>> = s["videoComments"].filter { it.i("CatalogId") == catalog && it.i("ParentId") == parent }
        .sortedByDescending { it.s("InsertedOn") }.map { c -> obj("CommentId" to c.i("Id"), "CustomerName" to name(c.i("CustomerId")).ifEmpty { c.s("CustomerName") },
            "Comment" to c.s("Comment"), "InsertedOn" to c.s("InsertedOn"), "ReplyComments" to comments(catalog, c.i("Id"))) }
    get("api/videoshopping/LoadComments/{catalogId}/{index}/{count}") { r -> comments(r.int("catalogId"), 0).let { ok(it.page(r.int("index"), r.int("count")), it.size) } }
    post("api/videoshopping/InsertComments") { r -> ok(s.add("videoComments", "Id", r.obj.deepCopy().put("ParentId", 0).put("CatalogId", r.bi("CatalogId"))).i("Id")) }
    post("api/videoshopping/InsertReplyComments") { r ->
        val parent = r.bi("CommentId").takeIf { it > 0 } ?: r.bi("ParentId")
        val p = s.find("videoComments", "Id", parent) ?: return@post fail("No comment $parent", 0)
        ok(s.add("videoComments", "Id", r.obj.deepCopy().put("ParentId", parent).put("CatalogId", p.i("CatalogId"))).i("Id"))
    }
    post("api/catalogueVideoViews") { r -> s["videoViews"] += r.obj.deepCopy(); obj("Views" to s["videoViews"].count { it.i("CatalogId") == r.bi("CatalogId") }) }
    post("api/videoshopping/LoadAllLives") { r ->
        val b = r.obj
        val all = s["lives"].filter { (b.i("ChannelId") == 0 || it.i("ChannelId") == b.i("ChannelId")) && (b.i("Id") == 0 || it.i("Id") == b.i("Id")) }.sortedByDescending { it.s("LiveDate") }
        ok(all.page(b.i("Offset"), b.i("Limit")).map { l -> val ch = s.find("channels", "ChannelId", l.i("ChannelId")) ?: JsonObject()
            obj("Id" to l.i("Id"), "VideoTitle" to l.s("VideoTitle"), "CoverPhoto" to l.s("CoverPhoto"), "ChannelId" to l.i("ChannelId"), "ChannelName" to ch.s("ChannelName"),
                "ChannelLogo" to ch.s("ChannelLogo"), "VideoChannelLink" to l.s("VideoChannelLink"), "StatusName" to l.s("StatusName"), "LiveDate" to l.s("LiveDate"),
                "FromTime" to l.s("FromTime"), "PaymentMode" to l.i("PaymentMode")) }, all.size)
    }
    post("api/videoshopping/LoadAllLiveVideoProducts") { r -> ok(s.find("lives", "Id", r.bi("VideoId"))?.get("Products") ?: JsonArray()) }
    post("api/videoshopping/InsertLiveProductDeal") { r ->
        ok(r.body.asJsonArray.map { it.asJsonObject }.map { p ->
            val d = s["deals"].firstOrNull { it.i("LiveProductId") == p.i("LiveProductId") } ?: s.add("deals", "DealId", JsonObject().put("LiveProductId", p.i("LiveProductId"))
                .put("DealTitle", p.s("ProductTitle")).put("RegularPrice", p.i("ProductPrice")).put("AppDiscountPrice", p.i("ProductPrice")).put("ProfileId", p.i("MerchantId"))
                .put("FolderName", p.s("FolderName")).put("DealQtn", 1).put("Images", JsonArray()))
            obj("DealId" to d.i("DealId"), "LiveMerchantId" to p.i("MerchantId"))
        })
    }

    // Classified ads
    fun classified(c: JsonObject) = obj("ClassifiedId" to c.i("ClassifiedId"), "Priority" to c.i("Priority"), "FolderName" to c.s("FolderName"), "ImageCount" to c.strings("Images").size,
        "CustomerId" to c.i("CustomerId"), "CustomerName" to name(c.i("CustomerId")), "DistrictEng" to s.find("districts", "Id", c.i("DistrictId"))?.s("NameEng"),
        "DistrictBng" to s.find("districts", "Id", c.i("DistrictId"))?.s("Name"),
        "ProductCategoryDetails" to obj("CategoryId" to c.i("CategoryId"), "SubCategoryId" to c.i("SubCategoryId"), "SubSubCategoryId" to c.i("SubSubCategoryId")),
        "ProductInfo" to obj("ProductTitle" to c.s("ProductTitle"), "ProductDescription" to c.s("ProductDescription"), "ProductType" to c.i("ProductType"),
            "CustomerMobile" to s.user(c.i("CustomerId"))?.s("Mobile"), "PolicyUrl" to ""),
        "PriceInfo" to obj("SellingPrice" to c.i("SellingPrice")), "ImageInfo" to s.images(c))
    fun classifiedList(all: List<JsonObject>, index: Int, count: Int, cat: Int = 0, sub: Int = 0, subSub: Int = 0) = ok(obj("TotalCount" to all.size,
        "MaxPrice" to (all.maxOfOrNull { it.i("SellingPrice") } ?: 0), "MinPrice" to (all.minOfOrNull { it.i("SellingPrice") } ?: 0), "Flag" to 1,
        "CategoryName" to s.find("categories", "Id", cat)?.s("Name").orEmpty(), "SubCategoryName" to s.find("categories", "Id", sub)?.s("Name").orEmpty(),
        "SubSubCategoryName" to s.find("categories", "Id", subSub)?.s("Name").orEmpty(), "ClassifiedProductResponseModel" to all.page(index, count).map(::classified)), all.size)
    // The list as AllClassifiedFragment asks for it: FilterSelectedListener keeps the price range in brandId (min) and sellerId (max),
    // the price sort in sizeId (1 high to low, 2 low to high) and new or used in colorId (the ad's ProductType); a category link's
    // routing name stands for its category, sub-category or sub-sub-category
    fun lineage(c: JsonObject?): List<Int> = if (c == null) emptyList() else lineage(s.find("categories", "Id", c.i("ParentId"))) + c.i("Id")
    val classifiedProducts = { r: Req ->
        val key = r.str("searchKey").takeUnless { it == "0" || it == "null" }.orEmpty()
        val routed = r.str("routingName").takeIf { it.isNotEmpty() }?.let { n -> s["categories"].firstOrNull { it.s("RoutingName").equals(n, true) } }
        val (cat, sub, subSub) = if (routed == null) listOf(r.int("categoryId"), r.int("subCategoryId"), r.int("subSubCategoryId")) else (lineage(routed) + listOf(0, 0)).take(3)
        val all = s["classifieds"].filter { c -> c.i("IsActive") == 1 && c.i("IsClosed") == 0 &&
            (cat == 0 || c.i("CategoryId") == cat) && (sub == 0 || c.i("SubCategoryId") == sub) && (subSub == 0 || c.i("SubSubCategoryId") == subSub) &&
            (r.int("brandId") == 0 || c.i("SellingPrice") >= r.int("brandId")) && (r.int("sellerId") == 0 || c.i("SellingPrice") <= r.int("sellerId")) &&
            (r.int("colorId") == 0 || c.i("ProductType") == r.int("colorId")) &&
            (key.isBlank() || c.s("ProductTitle").contains(key, true) || c.s("ProductDescription").contains(key, true)) }
            .let { l -> when (r.int("sizeId")) { 2 -> l.sortedBy { it.i("SellingPrice") }; 1 -> l.sortedByDescending { it.i("SellingPrice") }; else -> l.sortedByDescending { it.s("InsertedOn") } } }
        classifiedList(all, r.int("index"), r.int("count"), cat, sub, subSub)
    }
    get("/Classified/ClassifiedProducts/{categoryId}/{subCategoryId}/{subSubCategoryId}/{brandId}/{sellerId}/{colorId}/{index}/{count}/{sizeId}/{searchKey}/{minPrice}/{maxPrice}/{sortType}/{routingName}", classifiedProducts)
    // The home page's classified row: a category's newest open ads
    get("/AppHome/ClassifiedDeals/{categoryId}") { r ->
        classifiedList(s["classifieds"].filter { c -> c.i("IsActive") == 1 && c.i("IsClosed") == 0 && (r.int("categoryId") == 0 || c.i("CategoryId") == r.int("categoryId")) }
            .sortedByDescending { it.s("InsertedOn") }, 0, 10, r.int("categoryId"))
    }
    post("/api/Classified/LoadClassifiedDealDetails") { r -> r.obj.ints("ProductIds").mapNotNull { s.find("classifieds", "ClassifiedId", it) }.let { classifiedList(it, 0, 0) } }
    post("/Classified/ClassifiedDetailsCustomerWise") { r ->
        val b = r.obj
        // OrderType 1: the seller's live ads, 0: his pending ones (not yet made active); closed ads are in neither
        val all = s["classifieds"].filter { it.i("CustomerId") == b.i("CustomerId") && it.i("IsClosed") == 0 && it.i("IsActive") == b.i("OrderType") }.sortedByDescending { it.s("InsertedOn") }
        ok(obj("TotalCount" to all.size, "WebPClassifiedDetailsModel" to all.page(b.i("Index"), b.i("Count")).map { c ->
            obj("Total_Rows" to all.size, "ClassifiedId" to c.i("ClassifiedId"), "ProductTitle" to c.s("ProductTitle"), "ProductDescription" to c.s("ProductDescription"),
                "IsActive" to c.i("IsActive"), "CustomerId" to c.i("CustomerId"), "DiscountInPercent" to 0, "SellingPrice" to c.i("SellingPrice"), "Quantity" to c.i("Quantity"),
                "FolderName" to c.s("FolderName"), "Priority" to c.i("Priority"), "CategoryId" to c.i("CategoryId"), "SubCategoryId" to c.i("SubCategoryId"),
                "SubSubCategoryId" to c.i("SubSubCategoryId"), "CustomerMobile" to s.user(c.i("CustomerId"))?.s("Mobile"), "IsClosed" to c.i("IsClosed"), "Sizes" to c.s("Sizes"),
                "ProductType" to c.i("ProductType"), "ImageCount" to c.strings("Images").size, "Colors" to c.s("Colors"), "ClassifiedButtonInfo" to emptyList<Any>(), "ImageInfo" to s.images(c))
        }))
    }
    post("/Classified/UpdateClassifiedDeal") { r ->
        val c = s.find("classifieds", "ClassifiedId", r.bi("ProductId")) ?: return@post fail("No ad", 0)
        c.put(r.b("FieldType").ifEmpty { "IsClosed" }, r.bi("Flag")).put("CustomerComment", r.b("CustomerComment"))
        ok(c.i("ClassifiedId"))
    }
    // An uploaded ad waits for review: pending (IsActive 0), where the upload's success screen points (its pending list)
    post("/api/Classified/V1/ProductUpload") { r ->
        val c = s.add("classifieds", "ClassifiedId", r.obj.deepCopy().put("IsActive", 0).put("IsClosed", 0).put("Images", uploads(r)))
        ok(c.i("ClassifiedId"))
    }

    // Partner service booking (the vendors API): categories by parent, services, partners offering them, free slots, orders
    fun category(c: JsonObject) = obj("id" to c.i("id"), "name" to c.s("name"), "icon" to c.s("icon"), "slug" to c.s("slug"), "picture" to c.s("picture"))
    get("/v1/vendors/categories") { obj("data" to s["serviceCategories"].filter { it.i("parent") == 0 }.map(::category)) }
    get("/v1/vendors/categories/{categoryId}/secondaries") { r -> obj("data" to s["serviceCategories"].filter { it.i("parent") == r.int("categoryId") }.map(::category)) }
    get("/v1/vendors/categories/{subCategoryId}/services") { r ->
        obj("data" to s["services"].filter { it.i("category") == r.int("subCategoryId") }.map { v -> obj("id" to v.i("id"), "name" to v.s("name"), "picture" to v.s("picture"),
            "description" to v.s("description"), "faqs" to emptyList<Any>(), "type" to v.s("type"), "min_quantity" to v.i("min_quantity"), "questions" to emptyList<Any>()) })
    }
    get("/v1/vendors/locations") { obj("data" to s["locations"]) }
    get("/v1/vendors/partners") { r ->
        val wanted = r.str("services").let { sv -> if (sv.trimStart().startsWith("[")) com.google.gson.JsonParser.parseString(sv).asJsonArray.map { it.asJsonObject.i("id") }
            else sv.split(',').mapNotNull { it.trim().toIntOrNull() } }
        obj("data" to s["partners"].filter { p -> wanted.all { it in p.ints("services") } }.map { p ->
            val items = wanted.mapNotNull { s.find("services", "id", it) }
            val price = items.sumOf { it.i("price") }
            val discounted = price * (100 - p.i("discount")) / 100
            obj("id" to p.i("id"), "name" to p.s("name"), "address" to p.s("address"), "logo" to p.s("logo"), "original_price" to price, "discounted_price" to discounted,
                "discount" to price - discounted, "delivery_charge" to p.i("delivery_charge"), "breakdown" to items.map { v -> obj("id" to v.i("id"), "name" to v.s("name"),
                    "option" to emptyList<Int>(), "quantity" to v.i("min_quantity"), "unit" to "", "original_price" to v.i("price"),
                    "discounted_price" to v.i("price") * (100 - p.i("discount")) / 100, "discount" to v.i("price") * p.i("discount") / 100, "questions" to emptyList<Any>()) })
        })
    }
    get("/v1/vendors/times") { r ->
        val taken = s["vendorOrders"].filter { it.i("partner") == r.int("partner") }.map { it.s("date") + " " + it.s("time") }
        val today = java.time.LocalDate.now()
        obj("data" to (0 until r.int("limit").coerceIn(1, 14)).map { n -> val day = today.plusDays(n.toLong()).toString()
            obj("date" to day, "slots" to listOf("10:00", "14:00", "18:00").filter { "$day $it" !in taken }.map { obj("key" to it, "value" to it) }) })
    }
    post("/v1/vendors/orders") { r ->
        val o = s.add("vendorOrders", "order_id", r.obj.deepCopy())
        obj("data" to obj("order_id" to o.i("order_id"), "message" to "Booked ${r.b("date")} ${r.b("time")}"))
    }

    // Classified, services and notifications (area M): an empty routing name leaves the last path segment out
    get("/Classified/ClassifiedProducts/{categoryId}/{subCategoryId}/{subSubCategoryId}/{brandId}/{sellerId}/{colorId}/{index}/{count}/{sizeId}/{searchKey}/{minPrice}/{maxPrice}/{sortType}", classifiedProducts)
}
