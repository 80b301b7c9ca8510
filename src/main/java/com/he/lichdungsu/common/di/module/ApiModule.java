/*
 * Builds the app's networking: one Gson, one logging interceptor, a main Retrofit whose client
 * adds the user's token and maps failed responses to ApiException, and a plain admin Retrofit.
 * Each of these is created on first request and cached in a field under the module's lock. The API
 * interface providers are not cached and call create on the Retrofit they receive each time. The
 * cached objects live as long as this module instance, which CApplication creates once.
 */
package com.he.lichdungsu.common.di.module;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.he.lichdungsu.R;
import com.he.lichdungsu.common.ApiExceptionInterceptor;
import com.he.lichdungsu.common.MyServiceInterceptor;
import com.he.lichdungsu.domain.api.EventApi;
import com.he.lichdungsu.domain.api.NotificationApi;
import com.he.lichdungsu.domain.api.PaymentApi;
import com.he.lichdungsu.domain.api.SlideApi;
import com.he.lichdungsu.domain.api.TokenApi;
import com.he.lichdungsu.domain.api.UserApi;
import com.he.lichdungsu.domain.api.UtilApi;
import com.he.lichdungsu.domain.api.VanHanApi;
import com.he.lichdungsu.domain.api.XayNhaApi;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Network graph. No provider is scoped in DaggerAppComponent, so the module keeps its one Gson,
 * logging interceptor and two Retrofits itself. The base URL comes from the base_url setting.
 */
@Module
public class ApiModule {
    /**
     * Read once from resources; Retrofit rejects at build time a base URL whose path does not end
     * in a slash.
     */
    private final String baseUrl;
    private Gson gson;
    private HttpLoggingInterceptor loggingInterceptor;
    private Retrofit retrofit;
    private Retrofit retrofitAdmin;

    public ApiModule(Context context) {
        this.baseUrl = context.getString(R.string.base_url);
    }

    /**
     * Being synchronized makes the null check and the assignment atomic, so concurrent first calls
     * still produce a single Gson.
     */
    @Provides
    public synchronized Gson providesGson() {
        if (gson == null) {
            // Every Date field in JSON bodies is read and written in this pattern.
            gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        }
        return gson;
    }

    @Provides
    public synchronized HttpLoggingInterceptor provideHttpLoggingInterceptor() {
        if (loggingInterceptor == null) {
            // NONE: a body log would show tokens and the admin credentials.
            loggingInterceptor = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE);
        }
        return loggingInterceptor;
    }

    /**
     * Main Retrofit: adds the stored user's token and turns a non-2xx answer into ApiException.
     */
    @Provides
    public synchronized Retrofit provideRetrofit(Gson gson, HttpLoggingInterceptor loggingInterceptor,
            MyServiceInterceptor myServiceInterceptor, ApiExceptionInterceptor apiExceptionInterceptor) {
        // Only the first call's arguments are used; later calls return the cached Retrofit and
        // ignore the interceptors passed in.
        if (retrofit == null) {
            // Interceptors run in the order added: the token interceptor edits the request first,
            // logging sees the final headers, and the error interceptor sees the response after
            // logging has.
            retrofit = build(gson, new OkHttpClient.Builder()
                    .addInterceptor(myServiceInterceptor)
                    .addInterceptor(apiExceptionInterceptor)
                    .addInterceptor(loggingInterceptor));
        }
        return retrofit;
    }

    /**
     * Admin Retrofit, for get_token only: no token header, no error mapping.
     */
    @Provides
    public synchronized Retrofit provideRetrofitAdmin(Gson gson, HttpLoggingInterceptor loggingInterceptor) {
        if (retrofitAdmin == null) {
            retrofitAdmin = build(gson, new OkHttpClient.Builder().addInterceptor(loggingInterceptor));
        }
        return retrofitAdmin;
    }

    /**
     * Each call builds a separate OkHttpClient from its builder, so the two Retrofits share no
     * connection pool or dispatcher.
     */
    private Retrofit build(Gson gson, OkHttpClient.Builder client) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create(gson))
                // Synchronous adapter: ApiException is not an IOException, so it must be thrown on
                // the subscribing thread to reach onError.
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @Provides
    public UserApi provideUserApi(Retrofit retrofit) {
        return retrofit.create(UserApi.class);
    }

    @Provides
    public EventApi provideEventApi(Retrofit retrofit) {
        return retrofit.create(EventApi.class);
    }

    @Provides
    public VanHanApi provideVanHanApi(Retrofit retrofit) {
        return retrofit.create(VanHanApi.class);
    }

    @Provides
    public SlideApi provideSlideApi(Retrofit retrofit) {
        return retrofit.create(SlideApi.class);
    }

    @Provides
    public XayNhaApi provideXayNhaApi(Retrofit retrofit) {
        return retrofit.create(XayNhaApi.class);
    }

    @Provides
    public UtilApi provideUtilApi(Retrofit retrofit) {
        return retrofit.create(UtilApi.class);
    }

    @Provides
    public NotificationApi provideNotificationApi(Retrofit retrofit) {
        return retrofit.create(NotificationApi.class);
    }

    @Provides
    public PaymentApi providePaymentApi(Retrofit retrofit) {
        return retrofit.create(PaymentApi.class);
    }

    @Provides
    public TokenApi provideTokenApi(Retrofit retrofitAdmin) {
        return retrofitAdmin.create(TokenApi.class);
    }
}
