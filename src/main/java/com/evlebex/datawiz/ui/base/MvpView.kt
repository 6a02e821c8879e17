package com.evlebex.datawiz.ui.base

/**
 * Определяет интерфейс, представляющий вид (View).
 * Любой вид должен реализовывать этот интерфейс.
 */

interface MvpView
