// Stands in for Facebook's Graph API (https://graph.facebook.com), which a run can't reach. Once installed, the
// Facebook SDK's requests to it are answered here: a me-request with the account of -Dapp.facebookMe (a JSON object:
// id, name, email), anything else with an error. Other https hosts go to the JDK's own handler.
package backend

import java.io.ByteArrayInputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLStreamHandler

object FacebookGraph {
    private val jdk = URL("https://example.com/")

    fun install() {
        try {
            URL.setURLStreamHandlerFactory { protocol -> if (protocol == "https") Handler else null }
        } catch (installedBefore: Error) {
        }
    }

    private object Handler : URLStreamHandler() {
        override fun openConnection(u: URL) = if (u.host == "graph.facebook.com") Graph(u) else URL(jdk, u.toString()).openConnection()
    }

    private class Graph(u: URL) : HttpURLConnection(u) {
        private val me: String? = System.getProperty("app.facebookMe")?.takeIf { u.path.endsWith("/me") }
        override fun connect() {}
        override fun disconnect() {}
        override fun usingProxy() = false
        override fun getResponseCode() = if (me != null) 200 else 400
        override fun getInputStream() = ByteArrayInputStream(me!!.toByteArray())
        override fun getErrorStream() = ByteArrayInputStream("""{"error":{"message":"Unsupported request","code":100}}""".toByteArray())
    }
}
