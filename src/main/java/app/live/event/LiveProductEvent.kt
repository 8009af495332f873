/*
 * Holds a Long time and an image URL, defaulting to zero and empty.
 */
package app.live.event

data class LiveProductEvent(
    var time: Long = 0L,
    var imageUrl: String = "",
)
