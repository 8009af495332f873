/*
 * Room entity for cart_table that stores one row per deal in the cart, with its quantity, variant,
 * event, grouping and insert time.
 */
package app.cart2

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index on dealId stops two rows from having the same deal, and insertCart relies on it
 * to skip duplicates. eventId, eventType and insertDate are stored under the column names given,
 * which the queries use.
 */
@Entity(tableName = "cart_table", indices = [Index(value = ["dealId"], unique = true)])
data class CartEntity(

    @PrimaryKey(autoGenerate = true)
    var uid: Long = 0,

    var dealId: Int = 0,

    var merchantId: Int = 0,

    var dealQuantity: Int = 1,

    var dealSize: String = "",

    var dealColor: String = "",

    @ColumnInfo(name = "dealEventId")
    var eventId: Int = 0,

    @ColumnInfo(name = "dealEventType")
    var eventType: Int = 0,

    var isPerishable: Int = 0,

    var cartGroup: Int = 0,

    @ColumnInfo(name = "timeStampInsert")
    var insertDate: Long = 0,
)
