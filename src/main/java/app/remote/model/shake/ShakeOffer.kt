/*
 * Two plain values with no Gson annotations, so any JSON keys must match the property names
 * exactly.
 */
package app.remote.model.shake

data class ShakeOffer(
    var frequency: Int = 0,
    var intervalInMinute: Long = 0
)
