/*
 * Koin definition function that builds a new Retrofit on each invoke. The five shared instances
 * map their mode to a key passed to RetrofitSingleton.baseUrl. After that, every mode builds the
 * same way: Gson conversion from the scope's Gson, NetworkResponseAdapterFactory for call
 * adaptation, and the OkHttpClient registered as clientUpload. As a result, all five share that
 * one client's timeouts and cache, and the scope must define both Gson and that named client.
 */
package unnamed;

import app.data.RetrofitSingleton;

import com.google.gson.Gson;
import com.haroldadmin.cnradapter.NetworkResponseAdapterFactory;

import kotlin.jvm.functions.Function2;

import okhttp3.OkHttpClient;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.scope.Scope;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

// Builds one Retrofit client per backend base URL, chosen by mode
public final class RetrofitClientFactory implements Function2<Scope, DefinitionParameters, Retrofit> {
  public static final RetrofitClientFactory API = new RetrofitClientFactory(0);
  public static final RetrofitClientFactory ADM = new RetrofitClientFactory(1);
  public static final RetrofitClientFactory ANALYTICS = new RetrofitClientFactory(2);
  public static final RetrofitClientFactory MERCHANT = new RetrofitClientFactory(3);
  public static final RetrofitClientFactory UPLOAD = new RetrofitClientFactory(4);
  public final int mode;

  public RetrofitClientFactory(int mode) {
   this.mode = mode;
  }

  @Override
  public final Retrofit invoke(Scope scope, DefinitionParameters params) {
   String baseUrl;
   switch (this.mode) {
    case 0:
     baseUrl = RetrofitSingleton.baseUrl("apiBase");
     break;
    case 1:
     baseUrl = RetrofitSingleton.baseUrl("adm");
     break;
    case 2:
     baseUrl = RetrofitSingleton.baseUrl("rAndD");
     break;
    case 3:
     baseUrl = RetrofitSingleton.baseUrl("merchant");
     break;
    case 4:
     baseUrl = RetrofitSingleton.baseUrl("awsBase");
     break;
    default:
     // An unknown mode fails here, before any scope lookup.
     throw new IllegalStateException("mode " + this.mode);
   }
   Gson gson = scope.get(Gson.class, null, null);
   // The lookup is by qualifier, so only a client defined under the name clientUpload will match.
   // Any unnamed OkHttpClient is not used.
   OkHttpClient httpClient = scope.get(OkHttpClient.class, QualifierKt.named("clientUpload"), null);
   return new Retrofit.Builder()
           .addConverterFactory(GsonConverterFactory.create(gson))
           .addCallAdapterFactory(new NetworkResponseAdapterFactory())
           .baseUrl(baseUrl)
           .client(httpClient)
           .build();
  }
 }
