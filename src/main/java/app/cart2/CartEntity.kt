package app.cart2

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "CartEntity")
data class CartEntity(

    @PrimaryKey(autoGenerate = true)
    var uid: Long = 0,

    var dealId: Int = 0,

    var merchantId: Int = 0,

    var dealQuantity: Int = 1,

    var dealSize: String = "",

    var dealColor: String = "",

    var eventId: Int = 0,

    var eventType: Int = 0,

    var isPerishable: Int = 0,

    var cartGroup: Int = 0,

    var insertDate: Long = 0,
)
