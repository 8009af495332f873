/*
 * Holds one list row: an id, a display string, a second name and the row's index within its loaded
 * page.
 */
package app.district.select

data class CustomModel(
    var id: Int,
    var bangName: String,
    var engName: String,
    var listPosition: Int
)
