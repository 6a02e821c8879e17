/*
 * Drives the main screen's two network tasks: loading dashboards with the saved access token, and
 * refreshing that token with the saved refresh token. Each request tries a first host and, only if
 * that fails, a second one. It runs on a new thread and reports to the attached view on the main
 * thread. A refreshed token is saved to the preferences before success is reported, so a later
 * getDashboards call reads it.
 */
package com.evlebex.datawiz.ui.main

import com.evlebex.datawiz.data.ApiRestService
import com.evlebex.datawiz.data.local.AppPrefs
import com.evlebex.datawiz.data.model.DWDashboard
import com.evlebex.datawiz.data.model.DWTokenObject
import com.evlebex.datawiz.ui.base.BasePresenter
import okhttp3.Credentials
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.util.HashMap
import javax.inject.Inject

class MainPresenter @Inject constructor(
    apiRestService: ApiRestService,
    appPrefs: AppPrefs
): BasePresenter<MainMvpView>() {

    var rest = apiRestService
    private var prefs = appPrefs
    fun getPrefs(): AppPrefs = prefs

    override fun attachView(mvpView: MainMvpView) {
        super.attachView(mvpView)
    }

    override fun detachView() {
        super.detachView()
    }

    fun getDashboards(lang: String) {
        val token = prefs.getToken()
        // With no saved token the header text becomes Bearer null.
        val header = "Bearer ${token?.accessTokenString}"

        val url = "https://api.analytics.example/api/v1/dashboard/"
        // The response is printed on the background thread, then mapped to its dashboards list on
        // the main thread.
        val altUrl = "https://bi.reports.example/api/v1/dashboard/"

        Observable.just(rest).flatMap { it.getDashboards(url, header, lang) }
            .onErrorResumeNext(Observable.just(rest).flatMap { it.getDashboards(altUrl, header, lang) })
            .subscribeOn(Schedulers.newThread())
            .doOnNext { println(it) }
            .observeOn(AndroidSchedulers.mainThread()).map { it.dashboards }.subscribe({ dashboardsLoadedSuccess(it) }, { dashboardsLoadedFailed() })
    }

    private fun dashboardsLoadedSuccess(dashboards: List<DWDashboard>) {
        mvpView?.onDashboardsLoaded(dashboards)
    }

    private fun dashboardsLoadedFailed() {
        mvpView?.onDashboardsFailed()
    }

    fun refreshToken() {
        val url = "https://api.analytics.example/api/o/token/"
        val altUrl = "https://bi.reports.example/api/o/token/"

        val authToken: String = Credentials.basic(ApiRestService.CLIENT_ID, ApiRestService.CLIENT_SECRET)
        val token: DWTokenObject? = prefs.getToken()
        // The same map is sent to both hosts; the refresh_token value is null when no token is
        // saved.
        val params = HashMap<String, String?>()
        params.put("refresh_token", token?.refreshTokenString)
        params.put("grant_type", "refresh_token")

        Observable.just(rest).flatMap { it.refreshToken(url, authToken, params) }
            .onErrorResumeNext(Observable.just(rest).flatMap { it.refreshToken(altUrl, authToken, params) })
            .subscribeOn(Schedulers.newThread())
            .doOnNext { prefs.saveToken(it) }
            .observeOn(AndroidSchedulers.mainThread()).subscribe({ tokenChangeSuccess() }, { tokenChangeFailed() })
    }

    /**
     * Results are dropped if no view is attached when they arrive.
     */
    private fun tokenChangeSuccess() {
        mvpView?.onTokenChangeSuccess()
    }

    private fun tokenChangeFailed() {
        mvpView?.onTokenChangeFailed()
    }

}
