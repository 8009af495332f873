package app.chat.shopping

object LogSendResultListener : f.j.a.d.o.d<Void> {
    override fun a(task: f.j.a.d.o.h<Void>) {
        if (task.s()) {
            h0.a.a.d.a("Msg send successfully")
        } else {
            h0.a.a.d.a("Msg send error. " + task.n()?.message)
        }
    }
}
