/*
 * Holds the one view a presenter talks to: attachView stores it, detachView clears it, and
 * subclasses read mvpView, which is null while no view is attached.
 */
package com.evlebex.datawiz.ui.base

/**
 * Базовый класс для всех презенторов приложения, определящий общий функционал для всех экранов
 */

abstract class BasePresenter<T : MvpView> : Presenter<T> {

    private var mMvpView: T? = null

    override fun attachView(mvpView: T) {
        mMvpView = mvpView
    }

    override fun detachView() {
        mMvpView = null
    }

    val isViewAttached: Boolean
        get() = mMvpView != null

    val mvpView: T?
        get() = mMvpView

    /**
     * Throws instead of returning when no view is attached.
     */
    fun checkViewAttached() {
        if (!isViewAttached) throw MvpViewNotAttachedException()
    }

    class MvpViewNotAttachedException : RuntimeException("Please call Presenter.attachView(MvpView) before" + " requesting data to the Presenter")

}
