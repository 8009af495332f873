/*
 * Chat message record whose fields are all nullable with null defaults. Because every field has a
 * default, the class can be built with no arguments and filled in afterwards.
 */
package app.chat.model2

data class ChatMessage(
    var id: String? = null,
    var name: String? = null,
    var email: String? = null,
    var message: String? = null,
    var date: String? = null,
    var imageUrl: String? = null,
    var fileAttached: String? = null,
    var userImgUrl: String? = null,
    var key: String? = null
)
