// Stands in for the account part of the app's REST servers: sign-up and login, account recovery, profile and
// password, user summary, points and AD cash, referral, wishlist, districts and places, device registration.
package backend

import com.google.gson.JsonObject

fun Routes.accountRoutes() {
    val s = store

    fun byLogin(login: String) = s["users"].firstOrNull { u -> login.isNotBlank() && (u.s("Email").equals(login, true) || u.s("Mobile") == login) }
    fun district(id: Int) = s.find("districts", "Id", id)
    fun login(u: JsonObject) = ok(obj("Id" to u.i("Id"), "Name" to u.s("Name"), "Email" to u.s("Email"), "Mobile" to u.s("Mobile"),
        "ProfileImage" to u.s("ProfileImage"), "CustomerRanking" to u.i("CustomerRanking"), "Gender" to u.s("Gender"), "Address" to u.s("Address"),
        "District" to district(u.i("DistrictId"))?.s("Name").orEmpty(), "DistrictId" to u.i("DistrictId"), "AreaId" to u.i("AreaId"),
        "Thana" to district(u.i("ThanaId"))?.s("Name").orEmpty(), "Area" to district(u.i("AreaId"))?.s("Name").orEmpty(), "PostalCode" to u.s("PostalCode"),
        "IsVerified" to u.i("IsVerified"), "ReferralCode" to u.s("ReferralCode"), "TotalPoint" to points(s, u.i("Id")), "TotalADCBalance" to adCash(s, u.i("Id")),
        "CustomerBillingAddress" to obj("AppDeliveryCharge" to district(u.i("DistrictId"))?.i("DeliveryCharge"), "AppAdvanceDeliveryCharge" to district(u.i("DistrictId"))?.i("AdvanceDeliveryCharge"),
            "DistId" to u.i("DistrictId"), "DistName" to district(u.i("DistrictId"))?.s("Name").orEmpty(), "ThanaId" to u.i("ThanaId"), "ThanaName" to district(u.i("ThanaId"))?.s("Name").orEmpty(),
            "AreaId" to u.i("AreaId"), "AreaName" to district(u.i("AreaId"))?.s("Name").orEmpty(), "Address" to u.s("Address"), "CustomerMobile" to u.s("Mobile"),
            "CustomerAlternateMobile" to u.s("OtherMobile"), "ParentId" to district(u.i("ThanaId"))?.i("ParentId"), "PostalCode" to u.s("PostalCode"))))
    fun newUser(name: String, email: String, mobile: String, password: String = "") = s.add("users", "Id", JsonObject().put("Name", name).put("Email", email)
        .put("Mobile", mobile).put("Password", password).put("ReferralCode", name.filter { it.isLetter() }.take(5).uppercase() + (s["users"].size + 1)))

    // Sign-up and login
    post("/CustomerAccess/SignUp") { r ->
        if (byLogin(r.b("Email")) != null || byLogin(r.b("Mobile")) != null) return@post Status(409, fail("Account exists"))
        val u = newUser(r.b("CustomerName"), r.b("Email"), r.b("Mobile"), r.b("Password"))
        u.put("Gender", r.b("Gender")).put("DistrictId", r.bi("DistrictId")).put("AreaId", r.bi("AreaId")).put("Address", r.b("Location")).put("DeviceId", r.b("DeviceId"))
        r.obj.deepCopy().put("Password", "").put("Id", u.i("Id"))
    }
    post("/CustomerAccess/LoginNew") { r ->
        val u = byLogin(r.b("Email")) ?: byLogin(r.b("MobileNumber"))
        if (u == null || u.s("Password") != r.b("Password")) fail("Wrong login or password") else login(u.put("DeviceId", r.b("DeviceId")).put("FirebaseToken", r.b("FirebaseToken")))
    }
    post("/CustomerAccess/v2/SignUpLoginByFbGoogle") { r -> login(byLogin(r.b("Email")) ?: newUser(r.b("Name"), r.b("Email"), "")) }
    post("/CustomerAccess/SignUpNew") { r ->
        val mobile = r.b("CustomerMobile").ifEmpty { r.b("MobileNo") }
        val existing = byLogin(mobile)
        val u = existing ?: newUser(r.b("FirstName"), "", mobile)
        obj("CustomerId" to u.i("Id"), "Id" to u.i("Id"), "Name" to u.s("Name"), "Mobile" to mobile, "IsNewCustomer" to if (existing == null) 1 else 0)
    }
    post("/CustomerAccess/CheckCustomerVerification") { r -> obj("result" to (s.user(r.bi("UserId"))?.put("IsVerified", r.bi("isVerified")) != null)) }

    // Account recovery: a code is made and kept; checking it answers 1 when it matches
    post("/CustomerAccess/SearchAccount") { r ->
        val key = r.obj.entrySet().firstOrNull { it.value.isJsonPrimitive && it.value.asString.isNotBlank() }?.value?.asString.orEmpty()
        s["users"].filter { it.s("Email").equals(key, true) || it.s("Mobile") == key || it.s("Name").contains(key, true) }
            .map { obj("CustomerId" to it.i("Id"), "CName" to it.s("Name"), "CEmail" to it.s("Email"), "CMobile" to it.s("Mobile")) }
    }
    fun sendCode(customer: Int): String {
        val code = "%04d".format((customer * 7919 + s["otps"].size * 104729) % 10000)
        s["otps"] += JsonObject().put("CustomerId", customer).put("Code", code).put("InsertedOn", Store.now())
        return code
    }
    post("/CustomerAccess/SendRecoveryCode") { r ->
        val u = s.user(r.bi("CustomerId")) ?: byLogin(r.b("MobileOrEmail")) ?: return@post fail("No account")
        obj("MessageCode" to 200, "MessageText" to "Code sent to ${r.b("MobileOrEmail").ifEmpty { u.s("Mobile") }}", "DatabseTracking" to false, "Data" to sendCode(u.i("Id")))
    }
    post("Recover/RetrivePassword/app") { r ->
        val u = byLogin(r.obj.entrySet().firstOrNull { it.value.isJsonPrimitive && byLogin(it.value.asString) != null }?.value?.asString.orEmpty()) ?: return@post fail("No account")
        sendCode(u.i("Id")); ok("${u.i("Id")}")
    }
    get("Recover/CheckOTP/{customerId}/{OTPCode}") { r -> ok(if (s["otps"].any { it.i("CustomerId") == r.int("customerId") && it.s("Code") == r.str("OTPCode") }) 1 else 0) }
    post("/CustomerAccess/ResetPassword") { r ->
        val u = s.user(r.bi("CustomerId")) ?: byLogin(r.b("MobileOrEmail")) ?: byLogin(r.b("Mobile")) ?: return@post fail("No account", 0)
        val password = r.obj.entrySet().firstOrNull { it.key.contains("Password", true) }?.value?.asString.orEmpty()
        u.put("Password", password); ok(1)
    }
    post("/CustomerAccess/UpdatePassword/{CustomerId}") { r ->
        val u = s.user(r.int("CustomerId"))
        val changed = u != null && u.s("Password") == r.b("OldPassword") && r.b("NewPassword").isNotEmpty()
        if (changed) u!!.put("Password", r.b("NewPassword"))
        obj("IsPasswordChanged" to changed)
    }

    // Profile
    post("/CustomerInfo/v2/UpdatePersonalInfo") { r ->
        val u = s.user(r.bi("CustomerId")) ?: return@post obj("Count" to 0, "Message" to "No account", "MobileNoExist" to 0, "IsVerified" to 0)
        if (byLogin(r.b("Mobile")).let { it != null && it !== u }) return@post obj("Count" to 0, "Message" to "Mobile number is used by another account", "MobileNoExist" to 1, "IsVerified" to u.i("IsVerified"))
        listOf("Name", "Mobile", "Gender", "Address", "PostCode", "OtherMobile", "KnowAboutUs", "DeliveryAddress").forEach { k -> if (r.b(k).isNotEmpty()) u.put(if (k == "PostCode") "PostalCode" else k, r.b(k)) }
        listOf("DistrictId", "ThanaId", "AreaId").forEach { k -> if (r.bi(k) != 0) u.put(k, r.bi(k)) }
        obj("Count" to 1, "Message" to "Profile updated", "MobileNoExist" to 0, "IsVerified" to u.i("IsVerified"))
    }
    post("Upload/ProfileImage/{CustomerId}") { r ->
        val url = r.files.firstOrNull()?.let(::upload) ?: return@post obj("Message" to false, "ImageUrl" to null)
        s.user(r.int("CustomerId"))?.put("ProfileImage", url)
        obj("Message" to true, "ImageUrl" to url)
    }
    get("/Customer/CustomerSummary/{customerId}/{deviceId}") { r ->
        val id = r.int("customerId")
        ok(obj("TotalPoint" to points(s, id), "TotalADCBalance" to adCash(s, id), "MyCartCount" to s["carts"].count { it.i("CustomerId") == id },
            "WishListCount" to wishlist(s, id).size, "GroupBuyCountResponse" to obj("TotalNumberOfCreateGroup" to s["groups"].count { it.i("CustomerId") == id },
                "TotalNumberOfJoinGroup" to s["groups"].count { g -> id in g.ints("Members") })))
    }

    // Referral
    get("/Customer/ReferralCode/{customerId}") { r ->
        val amount = s.single("config")["RulesOfPointModel"].asJsonObject.i("ReferralAmount")
        obj("ReferralCode" to s.user(r.int("customerId"))?.s("ReferralCode"), "ReferrerAmount" to "$amount", "ReferralAmount" to "$amount")
    }
    post("/Customer/ApplyReferral") { r ->
        val referrer = s["users"].firstOrNull { it.s("ReferralCode").equals(r.b("ReferrerMobile"), true) || it.s("Mobile") == r.b("ReferrerMobile") }
            ?: return@post obj("Status" to 404, "Result" to obj("IsAlreadyReferred" to false, "Message" to "No such referral code"))
        if (s["transactions"].any { it.i("UserId") == r.bi("UserId") && it.s("SourceType") == "Referral" })
            return@post obj("Status" to 200, "Result" to obj("IsAlreadyReferred" to true, "Message" to "You have already used a referral code"))
        listOf(referrer.i("Id"), r.bi("UserId")).forEach { credit(s, it, "point", r.bi("TransactionAmount"), "Referral", "Credit") }
        val u = s.user(r.bi("UserId"))
        obj("Status" to 200, "Result" to obj("IsAlreadyReferred" to false, "Message" to "${r.bi("TransactionAmount")} points for you and ${referrer.s("Name")}",
            "IsReferralAccessModelAvailable" to true, "ReferralAmount" to r.bi("TransactionAmount"), "ReferralAccessModel" to obj("Id" to u?.i("Id"), "Name" to u?.s("Name"),
                "Email" to u?.s("Email"), "Mobile" to u?.s("Mobile"), "ReferrerMobile" to referrer.s("Mobile"), "ReferrerStatus" to 1)))
    }

    // Points and AD cash: balances are the user's opening amounts plus the credits less the debits posted
    post("/Point/CreditPoint") { r -> credit(s, r.bi("UserId"), "point", r.bi("TransactionPointAmount"), r.b("SourceType"), "Credit"); obj("Result" to true) }
    post("/Point/DebitPoint") { r ->
        val ok = points(s, r.bi("UserId")) >= r.bi("TransactionPointAmount")
        if (ok) credit(s, r.bi("UserId"), "point", r.bi("TransactionPointAmount"), r.b("SourceType"), "Debit")
        obj("Result" to ok)
    }
    post("/Point/PointTransactions") { r ->
        val all = history(s, r.bi("UserId"), "point", r.b("TransactionType"))
        obj("TotalTransaction" to all.size, "ADCPointTransactionDetails" to all.page(r.bi("Index"), r.bi("Count")).map { t ->
            obj("TransactionId" to t.s("TransactionId"), "TransactionType" to t.s("TransactionType").lowercase(), "TransactionPlatForm" to "App", "SourceType" to t.s("SourceType"),
                "TransactionTime" to t.s("InsertedOn").substringAfter('T'), "TransactionDate" to t.s("InsertedOn").substringBefore('T'), "UserType" to "Customer",
                "TransactionPointAmount" to t.i("Amount"), "UserId" to t.i("UserId"), "TotalPoints" to points(s, t.i("UserId")))
        })
    }
    get("/Point/PointBalance/{customerId}/{userType}/{points}") { r ->
        val chart = s.single("config")["RulesOfPointModel"].asJsonObject["PointRateChart"].asJsonArray.map { it.asJsonObject }
        val rate = chart.firstOrNull { r.int("points") in it.i("MinPoints")..it.i("MaxPoints") }?.get("PointPerPrice")?.asDouble ?: 0.0
        obj("PointRate" to obj("CurrentPointRate" to rate, "TotalCashAmount" to rate * r.int("points"), "TotalPoint" to points(s, r.int("customerId"))),
            "PointRateChart" to chart, "Recommendation" to "")
    }
    post("/Point/ConvertPointToMoney") { r ->
        val id = r.bi("UserId")
        if (points(s, id) < r.bi("TransactionPointAmount")) return@post fail("Not enough points").also { it["CurrentPoint"] = points(s, id); it["CurrentAdCash"] = adCash(s, id) }
        credit(s, id, "point", r.bi("TransactionPointAmount"), "Conversion", "Debit")
        credit(s, id, "adcash", r.bi("CashAmount"), "Conversion", "Credit")
        ok(obj("TotalPoints" to points(s, id), "CashAmount" to r.bi("CashAmount"))).also { it["CurrentPoint"] = points(s, id); it["CurrentAdCash"] = adCash(s, id) }
    }
    get("/ADCash/CustomerTotalBalance/{CustomerId}") { r ->
        val id = r.int("CustomerId")
        val month = Store.now().take(7)
        val ts = history(s, id, "adcash", "")
        val sum = { type: String, thisMonth: Boolean -> ts.filter { it.s("TransactionType") == type && it.s("InsertedOn").startsWith(month) == thisMonth }.sumOf { it.i("Amount") } }
        obj("TotalBlance" to adCash(s, id), "PresentMonthDebit" to sum("Debit", true), "PresentMonthCredit" to sum("Credit", true),
            "PreviousMonthDebit" to sum("Debit", false), "PreviousMonthCredit" to sum("Credit", false))
    }
    post("/ADCash/CustomerTransactionDetails") { r ->
        val all = history(s, r.bi("UserId"), "adcash", r.b("TransactionType"))
        obj("TotalTransaction" to all.size, "ADCashTransactionDetails" to all.page(r.bi("Index"), r.bi("Count")).map { t ->
            obj("TransactionId" to t.s("TransactionId"), "TransactionAmount" to t.i("Amount"), "TransactionType" to t.s("TransactionType").lowercase(), "UserId" to t.i("UserId"),
                "UserType" to "Customer", "TransactionPlatForm" to "App", "TransactionSourceId" to t.i("SourceId"), "SourceType" to t.s("SourceType"),
                "TransactionTime" to t.s("InsertedOn").substringAfter('T'), "TransactionDate" to t.s("InsertedOn").substringBefore('T'), "TotalAmount" to adCash(s, t.i("UserId")))
        })
    }
    post("/ADCash/InsertAdvancePaymentDetails") { r ->
        val t = credit(s, r.bi("UserId"), "adcash", r.bi("TransactionAmount"), r.b("SourceType").ifEmpty { "AdvancePayment" }, r.b("TransactionType").ifEmpty { "Credit" })
        t.put("IsActive", r.bi("IsActive")).put("SourceId", r.bi("TransactionSourceId"))
        obj("AdCashId" to t.i("Id"), "CouponCode" to "${r.bi("TransactionSourceId")}")
    }
    get("/ADCash/ConfirmAdvancePayment/{AdCashId}/{IsActive}") { r -> obj("Result" to (s.find("transactions", "Id", r.int("AdCashId"))?.put("IsActive", r.int("IsActive")) != null)) }

    // Wishlist
    val wishlistAnswer = { id: Int -> obj("Count" to wishlist(s, id).size) }
    get("/Wishlist/WishlistProductsCount/{customerId}/{appId}/{deviceId}/{firebaseId}/{cusId}") { r -> wishlistAnswer(r.int("customerId")) }
    post("/Wishlist/AddMultiple/{appId}/{deviceId}/{firebaseId}/{cusId}") { r ->
        val id = r.bi("CustomerId")
        r.obj.ints("DealList").filter { it !in wishlist(s, id) && s.deal(it) != null }.forEach { s["wishlist"] += JsonObject().put("CustomerId", id).put("DealId", it).put("InsertedOn", Store.now()) }
        wishlistAnswer(id)
    }
    post("/Wishlist/UnFavWishlistProducts/{customerId}/{appId}/{deviceId}/{firebaseId}/{cusId}") { r ->
        val ids = r.body.ints()
        s["wishlist"].removeAll { it.i("CustomerId") == r.int("customerId") && it.i("DealId") in ids }
        wishlistAnswer(r.int("customerId"))
    }
    post("/Wishlist/v2/GetWishlistProducts/{customerId}/{appId}/{deviceId}/{firebaseId}/{cusId}") { r ->
        s.thumbs(wishlist(s, r.int("customerId")).mapNotNull(s::deal), r.bi("Index"), r.bi("Count"))
    }
    post("/Wishlist/v2/LoadWishlistProducts/{appId}/{deviceId}/{firebaseId}/{cusId}") { r -> s.thumbs(r.body.ints().mapNotNull(s::deal), 0, 0) }
    post("/Wishlist/v2/LoadWishlistProducts") { r -> s.thumbs(r.body.ints().mapNotNull(s::deal), 0, 0) }

    // Districts, thanas and areas (one tree by ParentId)
    fun thana(t: JsonObject) = obj("ThanaId" to t.i("Id"), "ThanaBng" to t.s("Name"), "ParentId" to t.i("ParentId"), "PostalCode" to t.s("PostalCode"),
        "AppDeliveryCharge" to t.i("DeliveryCharge"), "AppAdvPaymentDeliveryCharge" to t.i("AdvanceDeliveryCharge"),
        "HasArea" to if (s["districts"].any { it.i("ParentId") == t.i("Id") }) 1 else 0, "DeliveryPaymentType" to 1, "HasExpressDelivery" to if (t.i("ParentId") == 1) 1 else 0)
    val districtList: (Req) -> Any? = { r ->
        val tops = s["districts"].filter { it.i("ParentId") == 0 && (r.int("parentId") == 0 || it.i("Id") == r.int("parentId")) }
        val info = tops.map { d -> obj("DistrictId" to d.i("Id"), "DistrictBng" to d.s("Name"), "ThanaHome" to s["districts"].filter { it.i("ParentId") == d.i("Id") }.map(::thana)) }
        obj("MessageCode" to 200, "MessageText" to "Success", "Data" to obj("DistrictInfo" to info, "SpecialDeliveryThana" to emptyList<String>()))
    }
    get("District/v3/LoadAllDistrictFromJson", districtList)
    get("District/v3/LoadAllDistrictFromJson/{parentId}", districtList)
    get("/District/GetDistrictsForMerchantDeliveryZones/{merchantId}/{districtId}/{thanaId}", districtList)
    get("District/v3/LoadAllDistrictFromJson/{parentid}/{districtId}/{isCourier}") { r ->
        val thanas = s["districts"].filter { it.i("ParentId") == r.int("districtId") }
        obj("Data" to obj("Area" to s["districts"].filter { a -> thanas.any { it.i("Id") == a.i("ParentId") } }.map { a ->
            obj("AreaId" to a.i("Id"), "AreaBng" to a.s("Name"), "PostalCode" to a.s("PostalCode"), "IsPostalAddress" to 1, "HasExpressDelivery" to 0) },
            "ThanaShundarban" to thanas.map(::thana)))
    }
    get("/District/GetDistrictOptions/{districtId}/{thanaId}/{areaId}") { r ->
        val d = district(r.int("districtId"))
        // "0": every payment method delivers there; else the codes of the methods paused for the district or its thana
        val paused = listOfNotNull(d, district(r.int("thanaId"))).flatMap { it.s("PausedPayments").split(',') }.filter { it.isNotBlank() }.distinct()
        ok(obj("DistrictOptions" to if (paused.isEmpty()) "0" else paused.joinToString(","), "DistrictBng" to d?.s("Name")))
    }
    get("/v1/api/search/autocomplete/YOUR_API_KEY/place") { r ->
        val found = s["districts"].filter { it.s("NameEng").contains(r.str("q"), true) || it.s("Name").contains(r.str("q")) }
        obj("status" to 200, "places" to found.map { p -> obj("id" to p.i("Id"), "address" to p.s("NameEng"), "area" to p.s("NameEng"),
            "city" to (district(p.i("ParentId"))?.s("NameEng") ?: p.s("NameEng")), "postCode" to p.i("PostalCode"), "pType" to if (p.i("ParentId") == 0) "City" else "Area", "uCode" to "P${p.i("Id")}") })
    }

    // Devices and personas (analytics)
    get("/api/updateDeviceFBase/{deviceId}/{firebaseId}") { r ->
        s["devices"].removeAll { it.s("DeviceId") == r.str("deviceId") }
        s["devices"] += JsonObject().put("DeviceId", r.str("deviceId")).put("FirebaseId", r.str("firebaseId")); "${s["devices"].size}"
    }
    post("/api/CreatePersonaPartial") { r -> s["personas"] += r.obj; "${s["personas"].size}" }
}

fun wishlist(s: Store, customer: Int) = s["wishlist"].filter { it.i("CustomerId") == customer }.map { it.i("DealId") }

fun history(s: Store, user: Int, kind: String, type: String) = s["transactions"]
    .filter { it.i("UserId") == user && it.s("Kind") == kind && (type.isEmpty() || it.s("TransactionType").equals(type, true)) }.sortedByDescending { it.s("InsertedOn") }

private fun balance(s: Store, user: Int, kind: String) = history(s, user, kind, "").filter { it.i("IsActive") != 0 || !it.has("IsActive") }
    .sumOf { if (it.s("TransactionType").equals("Debit", true)) -it.i("Amount") else it.i("Amount") }
fun points(s: Store, user: Int) = (s.user(user)?.i("Points") ?: 0) + balance(s, user, "point")
fun adCash(s: Store, user: Int) = (s.user(user)?.i("AdCash") ?: 0) + balance(s, user, "adcash")

fun credit(s: Store, user: Int, kind: String, amount: Int, source: String, type: String): JsonObject =
    s.add("transactions", "Id", JsonObject().put("UserId", user).put("Kind", kind).put("Amount", amount).put("SourceType", source).put("TransactionType", type))
        .also { it.put("TransactionId", "T${it.i("Id")}") }
