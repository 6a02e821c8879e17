/*
 * Signs a user in by requesting a token with the user's name and password, and falls back to a
 * second host when the first request fails. The request runs on a new thread, where the token is
 * also saved to the preferences. Only after that does the main thread tell the attached view of
 * success, passing isDemo through.
 */
package com.evlebex.datawiz.ui

import com.evlebex.datawiz.data.ApiRestService
import com.evlebex.datawiz.data.local.AppPrefs
import com.evlebex.datawiz.ui.base.BasePresenter
import okhttp3.Credentials
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import javax.inject.Inject

/**
 * Обработчик входа в систему
 * сохраняет данные авторизации в [AppPrefs]
 */

class SignUpPresenter @Inject constructor(
    apiRestService: ApiRestService,
    appPrefs: AppPrefs
): BasePresenter<SignUpMvpView>() {

    var rest = apiRestService
    private var prefs = appPrefs
    fun getPrefs(): AppPrefs = prefs

    override fun attachView(mvpView: SignUpMvpView) {
        super.attachView(mvpView)
    }

    override fun detachView() {
        super.detachView()
    }

    fun signUp(userName: String, password: String, isDemo: Boolean) {

        // Client credentials form a Basic authorization header, while the user's name and password
        // are passed as separate arguments.
        val authToken: String = Credentials.basic(ApiRestService.CLIENT_ID, ApiRestService.CLIENT_SECRET)

        val url = "https://api.analytics.example/api/o/token/"
        // changeURL runs only if this second host also fails, because doOnError comes after
        // onErrorResumeNext.
        val altUrl = "https://bi.reports.example/api/o/token/"

        // the alternative host is tried when the main one fails
        Observable.just(rest).flatMap { it.getToken(url, authToken, userName, password) }
            .onErrorResumeNext(Observable.just(rest).flatMap { it.getToken(altUrl, authToken, userName, password)})
            .subscribeOn(Schedulers.newThread())
            .doOnError { prefs.changeURL() }
            .doOnNext { prefs.saveToken(it) }
            .observeOn(AndroidSchedulers.mainThread()).subscribe({ finishAuth(isDemo) }, { showAuthError() })

    }

    private fun finishAuth(isDemo: Boolean) {
        mvpView?.onAuthSuccess(isDemo)
    }

    private fun showAuthError() {
        mvpView?.onAuthFailed()
    }

}
