package app.data;

import static org.junit.Assert.assertEquals;

import app.network.api.DateTimeApi;
import app.remote.model.DateTimeResponse;
import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

// Every backend key is served from the one base URL setting (app.baseUrl) when it is set.
public class RetrofitSingletonTest {
    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/generator/datetime", exchange -> {
            byte[] body = ("{\"dateTime\":\"2026-12-10T10:00:00\",\"date\":\"" + exchange.getRequestURI().getPath() + "\"}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        System.setProperty(RetrofitSingleton.BASE_URL_PROPERTY, base);
    }

    @After
    public void stopServer() {
        System.clearProperty(RetrofitSingleton.BASE_URL_PROPERTY);
        server.stop(0);
    }

    @Test
    public void everyKeyGoesToTheConfiguredServer() throws Exception {
        for (String key : new String[]{"apiBase", "awsBase", "imageUploadBase", "rAndD", "voucherApiBase", "sheba", "barikoi"}) {
            assertEquals(base, RetrofitSingleton.getRetrofit(null, key).baseUrl().toString());
        }
        DateTimeResponse response = RetrofitSingleton.getRetrofit(null, "apiBase").create(DateTimeApi.class)
                .getServerDateTime().execute().body();
        assertEquals("2026-12-10T10:00:00", response.getDateTime());
        assertEquals("/generator/datetime", response.getDate());
    }

    @Test
    public void withoutTheSettingKeysKeepTheirOwnHosts() {
        System.clearProperty(RetrofitSingleton.BASE_URL_PROPERTY);
        assertEquals("https://api.shop.example/", RetrofitSingleton.baseUrl("apiBase"));
        assertEquals("https://analytics.shop.example/", RetrofitSingleton.baseUrl("rAndD"));
    }
}
