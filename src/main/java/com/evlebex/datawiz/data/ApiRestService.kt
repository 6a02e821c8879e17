/*
 * Declares three REST calls as Retrofit methods that return RxJava Observables: a password-grant
 * token request, a dashboard fetch and a token refresh. Creator builds the Gson converter, the
 * OkHttp client with its timeout and interceptors, and the Retrofit instance that generates the
 * implementation.
 */
package com.evlebex.datawiz.data

import android.app.Application

import com.evlebex.datawiz.data.model.DWTokenObject
import com.evlebex.datawiz.data.model.DashboardResponse
import com.google.gson.GsonBuilder

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

import rx.Observable

interface ApiRestService {

    /**
     * grantType defaults to "password", so callers pass only the URL, the Authorization value and
     * the credentials, and all fields are sent form-encoded.
     */
    @FormUrlEncoded
    @POST
    fun getToken(
            @Url url: String,
            @Header("Authorization") authHeader: String,
            @Field("username") userName: String,
            @Field("password") password: String,
            @Field("grant_type") grantType: String = "password"
    ): Observable<DWTokenObject>

    @GET
    fun getDashboards(
            @Url url: String,
            @Header("Authorization") header: String,
            @Query("lang") lang: String
    ): Observable<DashboardResponse>

    /**
     * The field names come from the caller's map, so the shape of the refresh body is decided
     * where this method is called.
     */
    @FormUrlEncoded
    @POST
    fun refreshToken(
            @Url url: String,
            @Header("Authorization") header: String,
            @FieldMap body: Map<String, String?>
    ): Observable<DWTokenObject>

    object Creator {
		// The value is in seconds and is converted to Long for connectTimeout.
		private var TIMEOUT_CONNECTION = 30

		fun newApiRestService(application: Application): ApiRestService {

            val gson = GsonBuilder()
                    .setDateFormat("yyyy-MM-dd")
                    .create()

            val httpClient = OkHttpClient.Builder()
			val logging = HttpLoggingInterceptor()
			// NONE keeps the interceptor silent; raising the level turns on logging of requests
			// and responses.
			logging.level = HttpLoggingInterceptor.Level.NONE

			httpClient.connectTimeout(TIMEOUT_CONNECTION.toLong(), TimeUnit.SECONDS)
			httpClient.addInterceptor(logging)
			// every request is sent as a form-urlencoded body
			httpClient.networkInterceptors().add(Interceptor { chain ->
                val requestBuilder = chain.request().newBuilder()
                // This runs at the network layer for every call, including the GET for dashboards.
                requestBuilder.addHeader("Content-type", "application/x-www-form-urlencoded")
                chain.proceed(requestBuilder.build())
            })

            val retrofit = Retrofit.Builder()
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .baseUrl("https://api.datawiz.io/")
                    .client(httpClient.build())
                    .build()

            // Each call of newApiRestService builds a new OkHttpClient and a new Retrofit
            // instance.
            return retrofit.create(ApiRestService::class.java)
		}
	}

	companion object {
        val CLIENT_ID = "YOUR_CLIENT_ID"
        val CLIENT_SECRET = "YOUR_CLIENT_SECRET"
	}
}
