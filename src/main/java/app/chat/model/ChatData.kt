package app.chat.model

import f.j.h.a0.b

data class ChatData(
    @b("key") var key: String? = "",
    @b("id") var id: String? = "",
    @b("name") var name: String? = "",
    @b("userImgUrl") var userImgUrl: String? = "",
    @b("message") var message: String? = "",
    @b("date") var date: String? = "",
    @b("timeStamp") var timeStamp: String? = "",
    @b("isHost") var isHost: Boolean = false
)
