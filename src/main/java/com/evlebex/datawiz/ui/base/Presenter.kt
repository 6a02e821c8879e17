package com.evlebex.datawiz.ui.base

/**
 * Каждый презентер в приложении определяет набор методов, которые может использовать [V]
 * Этот интерфейс представляет собой специфичный для класса набор.
 * Если вид подключен, чтобы получить события из презентера,
 * он должен вызвать метод [attachView] в этом интерфейсе, когда становится готов
 */

interface Presenter<in V: MvpView> {

    /**
     * Call once the view is ready, so presenter callbacks reach it.
     */
    fun attachView(mvpView: V)

    /**
     * After this the presenter stops delivering events to the view.
     */
    fun detachView()

}
