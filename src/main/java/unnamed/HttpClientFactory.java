/*
 * Koin definition function that returns a new OkHttpClient on each invoke. SHORT_TIMEOUT and
 * LONG_TIMEOUT are the two shared instances, with the mode fixed at construction. Both modes
 * attach the Cache fetched from the scope, so the scope must define one. The DefinitionParameters
 * are not read.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import java.util.concurrent.TimeUnit;

// Builds the HTTP client with the shared cache and the timeouts of the chosen mode
public final class HttpClientFactory implements Function2<Scope, DefinitionParameters, OkHttpClient> {
   public static final HttpClientFactory SHORT_TIMEOUT = new HttpClientFactory(0);
   public static final HttpClientFactory LONG_TIMEOUT = new HttpClientFactory(1);
   public final int mode;

   public HttpClientFactory(int mode) {
      this.mode = mode;
   }

   @Override
   public final OkHttpClient invoke(Scope scope, DefinitionParameters params) {
      Cache cache;
      OkHttpClient.Builder builder;
      TimeUnit unit;
      switch (this.mode) {
         case 0:
            cache = scope.get(Cache.class, null, null);
            builder = new OkHttpClient.Builder();
            builder.cache(cache);
            // Mode 0 gives 30 s for connect and write and 1 min for read.
            unit = TimeUnit.SECONDS;
            builder.connectTimeout(30L, unit);
            builder.readTimeout(1L, TimeUnit.MINUTES);
            builder.writeTimeout(30L, unit);
            return builder.build();
         case 1:
            cache = scope.get(Cache.class, null, null);
            builder = new OkHttpClient.Builder();
            builder.cache(cache);
            // Mode 1 sets connect, read and write all to 1 min.
            unit = TimeUnit.MINUTES;
            builder.connectTimeout(1L, unit);
            builder.readTimeout(1L, unit);
            builder.writeTimeout(1L, unit);
            return builder.build();
         default:
            // Only modes 0 and 1 exist. An instance built with any other mode fails on its first
            // invoke.
            throw new IllegalStateException("mode " + this.mode);
      }
   }
}
