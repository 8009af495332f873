// Stands in for the shopping part of the app's REST servers: cart and checkout data, placing orders, the user's order
// lists, counts and tracking, cancelling and feedback, coupons and vouchers, group buy, reselling catalogues,
// service orders and recharge history.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

fun Routes.orderRoutes() {
    val s = store
    fun status(id: Int) = s.find("orderStatuses", "StatusId", id) ?: JsonObject()
    fun setStatus(o: JsonObject, st: Int) = o.put("Status", st).also {
        (o["History"] as? JsonArray ?: JsonArray().also { h -> o.add("History", h) }).add(JsonObject().put("StatusId", st).put("Date", Store.now()))
    }
    fun order(id: Int) = s.find("orders", "CouponId", id)

    // Places one order line; answers the order, or null when the deal can't be had in that quantity
    fun place(customer: Int, dealId: Int, qty: Int, price: Int?, shipping: Int, extra: JsonObject): JsonObject? {
        val d = s.deal(dealId) ?: return null
        if (qty <= 0 || s.left(d) < qty) return null
        val o = s.add("orders", "CouponId", extra.deepCopy().put("CustomerId", customer).put("DealId", dealId).put("Quantity", qty)
            .put("UnitPrice", price ?: d.i("AppDiscountPrice")).put("ShippingCharge", shipping))
        setStatus(o, 1)
        credit(s, customer, "point", s.single("config")["RulesOfPointModel"].asJsonObject.i("SingleOrder"), "Order", "Credit").put("SourceId", o.i("CouponId"))
        return o
    }

    // Checkout data
    get("/order/DeliveryInfo/1") { ok(s.single("checkout")) }
    get("order/LiveProductDeliveryInfo/1") { ok(s.single("checkout")) }
    post("/Cart/LoadCartProducts") { r ->
        ok(obj("CartDataList" to r.body.asJsonArray.map { it.asJsonObject }.mapNotNull { c -> s.deal(c.i("DealId"))?.let { d ->
            val ev = s.find("events", "EventId", c.i("EventId"))
            val eventPrice = ev?.get("Deals")?.asJsonArray?.map { it.asJsonObject }?.firstOrNull { it.i("DealId") == d.i("DealId") }?.i("EventPrice")
            val left = s.left(d)
            // the deal's own QtnLimitPerUser when it has one (0 or -1: no limit per user)
            obj("IsDealLive" to if (left > 0) 1 else 0, "DealId" to d.i("DealId"), "EventId" to c.i("EventId"), "EventType" to (ev?.i("Type") ?: 0),
                "DealTitle" to d.s("DealTitle"), "CommissionPerCoupon" to d.i("Commission"), "QtnLimitPerUser" to (d["QtnLimitPerUser"]?.asInt ?: left.coerceAtMost(5)), "Sizes" to d.s("Sizes"),
                "Colors" to d.s("Colors"), "ImageLink" to s.image(d), "ProfileId" to d.i("ProfileId"), "DeliveryType" to d.i("DeliveryType"),
                "DeliveryChargeInfo" to s.single("checkout")["PaymentMediums"].asJsonArray[0].asJsonObject["deliveryCharges"],
                "ProductPrice" to obj("RegularPrice" to d.i("RegularPrice"), "AppDiscountPrice" to (eventPrice ?: d.i("AppDiscountPrice"))),
                "ProductPriceDiscount" to obj("AppDiscountInPercent" to s.discount(d)), "UnlockCommission" to 0, "IsActiveInEvent" to if (eventPrice != null) 1 else 0,
                "Message" to if (left < c.i("Quantity")) "Only $left left" else "", "MerchantName" to s.merchant(d.i("ProfileId"))?.s("CompanyName"),
                "CollectionChargePercentage" to 0, "QtnAfterBooking" to left, "IsDealPerishable" to 0, "IsHoursAvailable" to 0, "DealOptions" to d.s("Colors"), "DistrictExists" to 1)
        } }))
    }

    // Placing orders
    post("/Order/PlaceOrder") { r ->
        val b = r.obj
        val qty = listOf("CouponQtn", "Quantity", "Qtn").map { b.i(it) }.firstOrNull { it > 0 } ?: 1
        val o = place(b.i("CustomerId"), b.i("DealId"), qty, b.i("DealPrice").takeIf { it > 0 }, b.i("DeliveryCharge"), b)
            ?: return@post fail("Deal ${b.i("DealId")} is not available in quantity $qty")
        ok(obj("CouponId" to o.i("CouponId"), "TotalPoint" to points(s, o.i("CustomerId")), "PaymentId" to o.i("CouponId")))
    }
    post("Order/VideoShoppingOrder") { r ->
        val cart = s.add("shopCarts", "ShopCartId", JsonObject())
        r.body.asJsonArray.map { it.asJsonObject }.map { b ->
            val o = place(b.i("CustomerId"), b.i("DealId"), b.i("Quantity"), b.i("UnitPrice").takeIf { it > 0 }, b.i("ShippingCharge"), b.deepCopy().put("ShopCartId", cart.i("ShopCartId")))
            obj("CouponId" to (o?.i("CouponId") ?: 0), "OrderMessage" to if (o == null) "Deal ${b.i("DealId")} is out of stock" else "Order placed",
                "ShopCartId" to cart.i("ShopCartId"), "TotalPoint" to points(s, b.i("CustomerId")))
        }
    }

    // The user's orders: status 0 is all
    fun ordersOf(customer: Int, st: Int) = s["orders"].filter { it.i("CustomerId") == customer && (st == 0 || it.i("Status") == st) }.sortedByDescending { it.s("InsertedOn") }
    // The app's list codes: 5 all, 6 processing, 1 packaging, 2 in shipment, 4 delivered, 3 cancelled, 7 complaint, 8 refund
    // IsDone carries the order's status, which the app compares with the statuses of the pre-shipment check (packaging), of the
    // courier's details (in shipment) and of cancelling after confirmation (packaging)
    val PRESHIPMENT = 2
    val listStatus = mapOf(5 to 0, 6 to 1, 1 to 2, 2 to 3, 4 to 4, 3 to Store.STATUS_CANCELLED, 7 to 6, 8 to 7)
    post("/CustomerInfo/OrderListWithImage/{customerId}/{status}") { r ->
        val all = ordersOf(r.int("customerId"), listStatus[r.int("status")] ?: -1)
        obj("ProfileImage" to s.user(r.int("customerId"))?.s("ProfileImage"), "Count" to "${all.size}", "OrderList" to all.page(r.bi("Index"), r.bi("Count")).map { o ->
            val d = s.deal(o.i("DealId")) ?: JsonObject()
            val st = o.i("Status")
            obj("CouponId" to o.i("CouponId"), "DealId" to o.i("DealId"), "MerchantId" to d.i("ProfileId"), "DealTitle" to d.s("DealTitle"), "CompanyName" to s.merchant(d.i("ProfileId"))?.s("CompanyName"), "PostedOn" to o.s("InsertedOn"),
                "AppDiscountPrice" to o.i("UnitPrice") * o.i("Quantity"), "PaymentStatus" to o.s("PaymentType"), "SmallImageList" to d.strings("Images"),
                "IsDone" to st, "PreshipmentStatusCheck" to PRESHIPMENT, "PODStatusCheck" to intArrayOf(3),
                "IsDeliveredButtonShow" to if (st == 3) 1 else 0, "IsCancelBefCrmConfirmation" to if (st == 1) 1 else 0, "IsCancelAftCrmConfirmation" to intArrayOf(2),
                "IsShowReliveButton" to if (st == 1 || st == 5) 1 else 0, "IsSelfDelivered" to 0, "IsProductCommentShow" to if (st == 4) 1 else 0, "PODNumber" to "POD${o.i("CouponId")}",
                "CourierName" to "", "PreshipmentComment" to "", "PODComment" to "", "CancelComment" to o.s("CancelComment"), "DeliveredComment" to o.s("Feedback"), "CrmConfirmationdate" to o.s("InsertedOn"),
                "DeliveryDate" to o.s("DeliveryDate"), "IsBkashButtonEnable" to 0, "Relive" to (st == 5))
        })
    }
    get("/CustomerInfo/OrderListCountV2/{customerId}") { r ->
        val all = ordersOf(r.int("customerId"), 0)
        val n = { st: Int -> all.count { it.i("Status") == st } }
        obj("MessageCode" to 200, "MessageText" to "Success", "Data" to obj("OrderProcessing" to n(1), "OrderPackaging" to n(2), "ProductInShipment" to n(3),
            "SuccessfulDelivery" to n(4), "CancelOrder" to n(5), "ComplainOrder" to n(6), "AllOrders" to all.size))
    }
    get("/CustomerInfo/GetPreshipmentRejectStatus") {
        s["orderStatuses"].map { st -> obj("Id" to st.i("StatusId"), "StatusId" to st.i("StatusId"), "StatusGroup" to st.i("StatusGroup"), "CustomerStatusEng" to st.s("CustomerStatusEng"),
            "CustomerStatusBng" to st.s("CustomerStatusBng"), "StatusBng" to st.s("CustomerStatusBng"), "OrderStatus" to st.s("CustomerStatusEng"), "Model" to 1) }
    }
    post("/CustomerInfo/ReLiveCancelOrder") { r ->
        val o = order(r.bi("CouponId"))?.takeIf { it.i("CustomerId") == r.bi("CustomerId") || r.bi("CustomerId") == 0 }
        // the contact the customer gave with the relive
        o?.put("ReliveMobile", r.b("CustomerMobile"))?.put("ReliveEmail", r.b("CustomerEmail"))
        obj("Success" to (o != null && o.i("Status") != 4).also { if (it) setStatus(o!!, if (r.bi("Status") > 0) r.bi("Status") else Store.STATUS_CANCELLED) })
    }
    post("/CustomerInfo/ProcessCouponsByCustomer") { r ->
        val items = r.body.asJsonArray.map { it.asJsonObject }
        items.forEach { c -> order(c.i("CouponId"))?.let { o -> o.put("Feedback", c.s("Comments")).put("DeliveryDate", c.s("DeliveryDate")); if (c.i("IsDone") == 1) setStatus(o, 4)
            if (c.i("IsDone") == 71 || c.i("IsDone") == 255) setStatus(o, Store.STATUS_CANCELLED) } }
        obj("Success" to items.all { order(it.i("CouponId")) != null })
    }
    post("/CustomerInfo/V2/DeliveredOrderProcessAndFeedback") { r ->
        val b = r.obj
        val o = order(b.i("CouponId")) ?: return@post obj("Success" to false)
        o.put("Feedback", r.parts.values.filter { it.fileName == null && it.name != "Params" }.joinToString("\n") { it.text }.ifEmpty { b.s("CustomerFeedback") })
        o.add("FeedbackImages", JsonArray().also { a -> r.files.forEach { a.add(upload(it)) } })
        setStatus(o, if (b.i("IsReturn") == 1) 6 else 4)
        obj("Success" to true)
    }
    // A confirmed delivery earns the points of one order (the point rules' SingleOrder)
    post("/order/UpdateDeliveryDate") { r ->
        val o = order(r.bi("OrderId"))
        o?.put("DeliveryDate", r.b("DeliveryDate"))
        ok(obj("UpdateStatus" to (o != null), "PointAmount" to if (o != null) s.single("config")["RulesOfPointModel"].asJsonObject.i("SingleOrder") else 0))
    }
    post("/Coupon/AddCustomerComplain") { r ->
        val o = order(r.bi("couponId"))
        o?.put("Complaint", r.b("customerComplainText"))?.let { setStatus(it, 6) }
        ok(o != null)
    }

    // Tracking
    get("TrackOrder/V1/GetTrackInformationNew/{CouponId}/{flag}") { r ->
        val o = order(r.int("CouponId")) ?: return@get fail("No order ${r.str("CouponId")}")
        val d = s.deal(o.i("DealId")) ?: JsonObject()
        ok(obj("productInfo" to obj("ProductImage" to s.image(d), "ProductTitle" to d.s("DealTitle"), "ProductPrice" to o.i("UnitPrice") * o.i("Quantity"),
            "BookingCode" to o.i("CouponId"), "OrderDate" to o.s("InsertedOn")),
            "trakingInfo" to (o["History"] as? JsonArray).orEmpty().map { h -> val st = status(h.asJsonObject.i("StatusId"))
                obj("OrderStatus" to st.i("StatusId"), "CustomerStatusBng" to st.s("CustomerStatusBng"), "CustomerStatusEng" to st.s("CustomerStatusEng"), "ConfirmationDate" to h.asJsonObject.s("Date"),
                    "Status" to st.s("CustomerStatusEng").lowercase().replace(" ", ""), "StatusText" to st.s("CustomerStatusBng"), "Date" to h.asJsonObject.s("Date"),
                    "Active" to 1, "IsCancel" to if (st.i("StatusId") == Store.STATUS_CANCELLED) 1 else 0) }))
    }
    post("TrackOrder/V1/GetTrackInformationDetails") { r ->
        val o = order(r.bi("couponid")) ?: return@post fail("No order")
        ok((o["History"] as? JsonArray).orEmpty().map { it.asJsonObject }.filter { r.b("status").isEmpty() || it.s("StatusId") == r.b("status") || status(it.i("StatusId")).s("CustomerStatusEng").equals(r.b("status"), true) }
            .map { h -> obj("ConfirmationDate" to h.s("Date"), "CustomerStatusBng" to status(h.i("StatusId")).s("CustomerStatusBng"), "OrderStatus" to h.i("StatusId")) })
    }
    get("/ThirdParty/GetLastHubStatus/{CouponId}") { r ->
        val o = order(r.int("CouponId")) ?: return@get fail("No order", emptyList<Any>())
        val u = s.user(o.i("CustomerId")) ?: JsonObject()
        ok(listOf(obj("Status" to o.i("Status"), "PostalCode" to u.s("PostalCode"), "CustomerAddress" to o.s("Address").ifEmpty { u.s("Address") },
            "IsFeaturedOff" to false, "DeliveryDistrict" to (o.i("DeliveryDist").takeIf { it > 0 } ?: u.i("DistrictId")))))
    }

    // Coupons and vouchers
    fun voucher(code: String) = s["vouchers"].firstOrNull { it.s("VoucherCode").equals(code, true) }
    get("/Coupon/LoadVoucherByCustomer/{customerId}") { r ->
        val mine = s["customerVouchers"].filter { it.i("CustomerId") == r.int("customerId") }.map { it.s("VoucherCode") }
        ok(s["vouchers"].filter { (it.i("Sellable") == 0 && it.i("Scratch") == 0 || it.s("VoucherCode") in mine) && it.s("ValidationDate") >= Store.now() }.map { v ->
            obj("VoucherCode" to v.s("VoucherCode"), "VoucherType" to v.i("VoucherType"), "DiscountPercentage" to "${v.i("DiscountInPercentage")}",
                "DiscountAmount" to "${v.i("DiscountAmount")}", "ValidationDate" to v.s("ValidationDate"), "Message" to v.s("Message")) })
    }
    post("/Coupon/CheckCoupon") { r ->
        val b = r.obj
        // A code that can't be applied comes back as VoucherType 0 with its reason, the answer VoucherApplyCallback shows
        val refused = { why: String -> fail(why, obj("VoucherType" to 0, "Message" to why, "VoucherCode" to b.s("VoucherCode"), "ThirdPartyName" to "")) }
        val v = voucher(b.s("VoucherCode")) ?: return@post refused("Invalid voucher code")
        val why = when {
            v.s("ValidationDate") < Store.now() -> "Voucher expired"
            b.i("TotalPriceAmount") < v.i("MinimumPurchaseAmount") -> "Minimum purchase is ${v.i("MinimumPurchaseAmount")}"
            b.i("TotalQuantity") < v.i("MinimumQuantity") -> "Minimum quantity is ${v.i("MinimumQuantity")}"
            s["orders"].any { it.i("CustomerId") == b.i("CustomerId") && it.s("VoucherCode").equals(v.s("VoucherCode"), true) } -> "Voucher already used"
            else -> null
        }
        if (why != null) return@post refused(why)
        val discount = (if (v.i("DiscountInPercentage") > 0) b.i("TotalPriceAmount") * v.i("DiscountInPercentage") / 100 else v.i("DiscountAmount")).coerceAtMost(v.i("UpToAmount").takeIf { it > 0 } ?: Int.MAX_VALUE)
        ok(obj("VoucherType" to v.i("VoucherType"), "DiscountAmount" to discount, "DiscountInAmount" to v.i("DiscountAmount"), "DiscountInPercentage" to v.i("DiscountInPercentage"),
            "MinimumPurchaseAmount" to v.i("MinimumPurchaseAmount"), "MinimumQuantity" to v.i("MinimumQuantity"), "CustomerId" to b.i("CustomerId"), "UpToAmount" to v.i("UpToAmount"),
            "VoucherCode" to v.s("VoucherCode"), "ValidationDate" to v.s("ValidationDate"), "Message" to v.s("Message"), "VoucherCodeId" to v.i("VoucherId"), "IsThirdParty" to 0, "ThirdPartyName" to ""))
    }
    post("/ThirdParty/XtraCouponAvail") { r -> ok(if (voucher(r.b("VoucherCode").ifEmpty { r.b("CouponCode") }) != null) 1 else 0) }
    post("/Coupon/AddCustomerVoucher") { r ->
        if (voucher(r.b("VoucherCode")) == null) return@post fail("Invalid voucher code", false)
        s["customerVouchers"] += JsonObject().put("CustomerId", r.bi("CustomerId")).put("VoucherCode", r.b("VoucherCode")); ok(true)
    }
    post("/Coupon/InsertSellableVoucher") { r ->
        val v = s.find("vouchers", "VoucherId", r.bi("VoucherId"))?.takeIf { it.i("Sellable") == 1 } ?: return@post fail("No such voucher", 0)
        if (adCash(s, r.bi("CustomerId")) < v.i("VoucherPrice")) return@post fail("Not enough AD cash", 0)
        credit(s, r.bi("CustomerId"), "adcash", v.i("VoucherPrice"), "Voucher", "Debit")
        s["customerVouchers"] += JsonObject().put("CustomerId", r.bi("CustomerId")).put("VoucherCode", v.s("VoucherCode"))
        ok(s["customerVouchers"].size)
    }

    // Third-party deals, service orders and recharge
    post("/ThirdParty/UpdateThirdPartyDeals") { r ->
        ok(r.body.asJsonArray.map { it.asJsonObject }.map { c ->
            val d = s["deals"].firstOrNull { it.i("ThirdPartyDealId") == c.i("ThirdPartyDealId") && c.i("ThirdPartyDealId") != 0 }
                ?: s.add("deals", "DealId", JsonObject().put("DealTitle", c.s("DealTitle")).put("Description", c.s("BulletDescription")).put("CategoryId", c.i("CategoryId"))
                    .put("SubCategoryId", c.i("SubCategoryId")).put("SubSubCategoryId", c.i("SubSubCategoryId")).put("ProfileId", c.i("ProfileID")).put("DealQtn", 100)
                    .put("ThirdPartyDealId", c.i("ThirdPartyDealId")).put("Images", JsonArray().also { a -> a.add(c.s("ImageUrl")) }))
            d.put("RegularPrice", c.i("RegularPrice")).put("AppDiscountPrice", c.i("DealPrice"))
            obj("DealId" to d.i("DealId"), "ThirdPartyDealId" to c.i("ThirdPartyDealId"))
        })
    }
    post("/Order/ThirdPartyOrder") { r -> s.add("serviceOrders", "orderId", r.obj.deepCopy()); ok(true) }
    get("/ThirdParty/LoadThirdPartyOrder/{customerId}/{fromDate}/{toDate}/{index}/{count}") { r ->
        val all = s["serviceOrders"].filter { it.i("customerId") == r.int("customerId") && inRange(it.s("InsertedOn"), r.str("fromDate"), r.str("toDate")) }
        obj("MessageText" to "Success", "DatabseTracking" to false, "TotalCount" to all.size, "Data" to all.page(r.int("index"), r.int("count")).map { o ->
            obj("orderId" to o.i("orderId"), "mobileNumber" to o.s("mobile"), "orderDate" to o.s("date"), "orderTime" to o.s("time"), "customerAddress" to o.s("address"),
                "customerName" to o.s("name"), "messageStatus" to o.s("message"), "thirdPartyName" to o.s("third_party_name"), "serviceName" to o.s("serviceName"),
                "merchantName" to o.s("merchantName"), "price" to o.s("price")) })
    }
    get("/api/Recharge/LoadHistory/{customerId}/{rechargeStatus}/{fromDate}/{toDate}/{index}/{count}") { r ->
        val all = s["recharges"].filter { it.i("CustomerId") == r.int("customerId") && (r.str("rechargeStatus") in listOf("", "0", "all") || it.s("RechargeStatus").equals(r.str("rechargeStatus"), true)) &&
            inRange(it.s("RechargeDate"), r.str("fromDate"), r.str("toDate")) }
        ok(all.page(r.int("index"), r.int("count")).map { it.deepCopy().put("TotalCount", all.size) }, all.size)
    }

    // Group buy
    post("/GroupBuy/CreateNewGroup") { r ->
        if (s.deal(r.bi("DealId")) == null) return@post fail("No deal", 0)
        ok(s.add("groups", "GroupId", r.obj.deepCopy().put("Members", JsonArray().also { it.add(r.bi("CustomerId")) })).i("GroupId"))
    }
    get("/GroupBuy/GetFreeProductLoad/{CategoryId}/{SubCategoryId}/{SubSUbCategoryId}/{routingname}/{Index}/{Count}") { r ->
        val all = s.deals(r.int("CategoryId"), r.int("SubCategoryId"), r.int("SubSUbCategoryId"), routing = r.str("routingname")).filter { s.left(it) > 0 }
        ok(obj("TotalCount" to all.size, "FreeProducts" to all.page(r.int("Index"), r.int("Count")).map { obj("DealId" to it.i("DealId"), "DealTitle" to it.s("DealTitle"),
            "DealPrice" to it.i("AppDiscountPrice"), "ImageLink" to s.image(it)) }, "FreeProductDaysList" to listOf(1, 3, 7)))
    }
    get("/GroupBuy/MyGroupList/{customerId}/{type}/{index}/{count}") { r ->
        val all = s["groups"].filter { g -> if (r.int("type") == 2) g.i("CustomerId") == r.int("customerId") else g.i("CustomerId") != r.int("customerId") && r.int("customerId") in g.ints("Members") }
        ok(all.page(r.int("index"), r.int("count")).map { g -> obj("GroupId" to g.i("GroupId"), "GroupName" to g.s("GroupName"), "InsertedOn" to g.s("InsertedOn"),
            "StartMember" to g.i("StartMember"), "Day" to g.i("Day"), "DealId" to g.i("DealId"), "Image" to s.deal(g.i("DealId"))?.let(s::image),
            "customers" to g.ints("Members").map { m -> obj("CustomerName" to s.find("users", "Id", m)?.s("Name"), "MemberStatus" to if (m == g.i("CustomerId")) "Creator" else "Member") }) }, all.size)
    }
    get("/GroupBuy/v2/AppGroupBuyDetails/{dealId}/{groupBuyId}") { r ->
        ok(s["groups"].filter { it.i("DealId") == r.int("dealId") && (r.int("groupBuyId") == 0 || it.i("GroupId") == r.int("groupBuyId")) }.map { g ->
            obj("DealId" to g.i("DealId"), "GroupName" to g.s("GroupName"), "GroupId" to g.i("GroupId"), "Day" to g.i("Day"), "EndTime" to g.s("InsertedOn"),
                "EndGroup" to if (g.ints("Members").size >= g.i("EndMember") && g.i("EndMember") > 0) 1 else 0,
                "Customers" to g.ints("Members").map { m -> obj("CustomerId" to m, "CustomerName" to s.user(m)?.s("Name")) })
        })
    }

    // Reselling catalogues
    fun catalog(c: JsonObject): Map<String, Any?> {
        val ds = c.ints("DealIds").mapNotNull(s::deal)
        val regular = ds.sumOf { it.i("RegularPrice") }; val price = ds.sumOf { it.i("AppDiscountPrice") }
        return obj("CatalogId" to c.i("CatalogId"), "CatalogName" to c.s("CatalogName"), "CatalogImage" to ds.map(s::image), "CatalogDealId" to ds.map { it.i("DealId") },
            "RegularPrice" to regular, "DiscountPrice" to price, "DiscountPercent" to if (regular == 0) 0 else (regular - price) * 100 / regular, "Shipping" to "",
            "CatalogDescription" to c.s("CatalogDescription"), "CatalogDealsInfo" to ds.map { obj("DealId" to it.i("DealId"), "DealTitle" to it.s("DealTitle"),
                "RegularPrice" to it.i("RegularPrice"), "DiscountPrice" to it.i("AppDiscountPrice"), "DiscountPercent" to s.discount(it), "ImageLink" to s.image(it)) })
    }
    get("/Reselling/CatalogDetails/{categoryId}/{subcategoryId}/{subsubcategoryid}/{brandid}/{routingname}/{ishotcatalog}/{index}/{count}/{customerId}") { r ->
        val all = s["catalogs"].filter { c -> val ds = c.ints("DealIds").mapNotNull(s::deal)
            (r.int("brandid") == 0 || c.i("BrandId") == r.int("brandid")) && (r.str("ishotcatalog") != "1" && !r.str("ishotcatalog").equals("true", true) || c.i("Hot") == 1) &&
                ds.any { d -> (r.int("categoryId") == 0 || d.i("CategoryId") == r.int("categoryId")) && (r.int("subcategoryId") == 0 || d.i("SubCategoryId") == r.int("subcategoryId")) } }
        ok(all.page(r.int("index"), r.int("count")).map(::catalog), all.size)
    }
    get("/reselling/CatalogSearch/{searchString}") { r ->
        val all = s["catalogs"].filter { c -> c.s("CatalogName").contains(r.str("searchString"), true) || c.ints("DealIds").mapNotNull(s::deal).any { s.matches(it, r.str("searchString")) } }
        ok(all.map(::catalog), all.size)
    }
    get("/Reselling/DetailsInfo/{catalogId}") { r -> s.find("catalogs", "CatalogId", r.int("catalogId"))?.let { ok(catalog(it)) } ?: fail("No catalog") }
    get("/Banner/ResellingBanner") { s["banners"].filter { it.s("PageName") == "reselling" }.sortedBy { it.i("OrderBy") } }
    post("/ResellingOrder/AddCatalog") { r ->
        ok(s.add("catalogs", "CatalogId", JsonObject().put("CatalogName", r.b("CatalogName")).put("CatalogDescription", r.b("CatalogDetails"))
            .put("DealIds", JsonArray().also { a -> r.b("DealIds").split(',').mapNotNull { it.trim().toIntOrNull() }.forEach(a::add) }).put("InsertedBy", r.bi("InsertedBy"))).i("CatalogId"))
    }
    post("/CustomerAccess/AddPaymentNumber") { r ->
        val items = r.body.asJsonArray.map { it.asJsonObject }
        items.forEach { n -> s["paymentNumbers"].removeAll { it.i("UserId") == n.i("UserId") && it.s("PaymentType") == n.s("PaymentType") }; s["paymentNumbers"] += n }
        obj("MessageText" to "Success", "Data" to s["paymentNumbers"].filter { p -> items.any { it.i("UserId") == p.i("UserId") } }.map { obj("PaymentType" to it.s("PaymentType"), "Number" to it.s("Number")) })
    }
    post("/Reselling/ResellerReport") { r ->
        val id = r.bi("ResellerId").takeIf { it > 0 } ?: r.bi("UserId").takeIf { it > 0 } ?: r.bi("CustomerId")
        val lines = s["orders"].filter { it.i("ResellerId") == id }.sortedByDescending { it.s("InsertedOn") }
        val numbers = s["paymentNumbers"].filter { it.i("UserId") == id }
        obj("TotalBalance" to lines.sumOf { it.i("Commission") }, "TotalCount" to lines.size, "MessageCode" to 200, "MessageText" to "Success", "DatabseTracking" to false,
            "Data" to obj("ResellerReport" to lines.page(r.bi("Index"), r.bi("Count")).map { o -> obj("DealId" to o.i("DealId"), "ImageUrl" to s.deal(o.i("DealId"))?.let(s::image),
                "PaymentAmount" to o.i("Commission"), "PaymentBalance" to o.i("Commission"), "Date" to o.s("InsertedOn"), "PaymentSource" to "Order", "PaymentType" to o.s("PaymentType"),
                "PaymentStatus" to if (o.i("Status") == 4) 1 else 0) },
                "ResellerPaymentNumber" to obj("BkashNumber" to numbers.firstOrNull { it.s("PaymentType").equals("bkash", true) }?.s("Number"),
                    "RocketNumber" to numbers.firstOrNull { it.s("PaymentType").equals("rocket", true) }?.s("Number"))))
    }
    // BanglaMeds checkout: the prescription photo is kept and its URL answered
    post("/Order/UploadPrescription") { r -> r.files.firstOrNull()?.let { ok(upload(it)) } ?: Status(400, fail("No image")) }
}

private fun JsonArray?.orEmpty(): List<com.google.gson.JsonElement> = this?.toList() ?: emptyList()

// Dates compared by their leading yyyy-MM-dd; an empty or "0" bound is open
fun inRange(date: String, from: String, to: String) =
    (from.length < 8 || date.take(10) >= from.take(10)) && (to.length < 8 || date.take(10) <= to.take(10))
