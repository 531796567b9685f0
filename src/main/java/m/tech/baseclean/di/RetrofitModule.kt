/*
 * Dagger module that builds Retrofit clients with Gson conversion and a shared OkHttp setup.
 * DummyApi is created from the Retrofit provided here, which points at NetworkConstants.BASE_URL.
 * TimeWarpApi gets its own Retrofit instance on a separate base URL.
 */
package m.tech.baseclean.di

import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import m.tech.baseclean.framework.datasource.network.api.DummyApi
import m.tech.baseclean.framework.datasource.network.api.NetworkConstants
import m.tech.baseclean.framework.datasource.network.api.TimeWarpApi
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
object RetrofitModule {
    @Provides
    fun provideRetrofit(): Retrofit {
        return Retrofit.Builder()
            .baseUrl(NetworkConstants.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .client(createOkHttpClient())
            .build()
    }

    @Provides
    fun provideDummyApi(retrofit: Retrofit): DummyApi =
        retrofit.create(DummyApi::class.java)

    /**
     * The base URL is read from the timewarp.api.base_url JVM system property and falls back to
     * the built-in default when that property is unset.
     */
    @Provides
    fun provideTimeWarpApi(): TimeWarpApi = Retrofit.Builder()
        .baseUrl(System.getProperty("timewarp.api.base_url", "https://store.example/app/api/v2/public/"))
        .addConverterFactory(GsonConverterFactory.create())
        .client(createOkHttpClient())
        .build().create(TimeWarpApi::class.java)

    /**
     * Each call builds a new client with 60-second connect and read timeouts that logs full
     * requests and responses, headers and bodies included.
     */
    private fun createOkHttpClient(): OkHttpClient {
        val logging: HttpLoggingInterceptor = HttpLoggingInterceptor()
            .apply { level = HttpLoggingInterceptor.Level.BODY }

        return OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(logging)
            .build()
    }

}
