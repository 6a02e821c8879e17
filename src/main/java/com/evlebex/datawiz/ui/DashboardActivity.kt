/*
 * Shows a web page in a WebView whose address comes from the launching Intent's data string.
 * onCreate binds the layout, and then init configures the settings and both clients before
 * loading. Because of that order, the custom clients already handle the first request. Navigation
 * stays inside the view except for tel: links, and the activity title follows the title of the
 * loaded page.
 */
package com.evlebex.datawiz.ui

import android.content.Intent
import android.databinding.DataBindingUtil
import android.net.Uri
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import com.evlebex.datawiz.R
import com.evlebex.datawiz.databinding.ActivityDashboardBinding

class DashboardActivity : AppCompatActivity() {

    lateinit var mBinding: ActivityDashboardBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_dashboard)

        init()
    }

    private fun init() {
        mBinding.webView.settings.javaScriptEnabled = true
        mBinding.webView.settings.setSupportMultipleWindows(true)
        mBinding.webView.settings.domStorageEnabled = true
        mBinding.webView.settings.databaseEnabled = true
        mBinding.webView.settings.loadWithOverviewMode = true
        mBinding.webView.settings.useWideViewPort = true
        // Pinch zoom stays active while the on-screen zoom buttons are hidden.
        mBinding.webView.settings.builtInZoomControls = true
        mBinding.webView.settings.displayZoomControls = false
        mBinding.webView.settings.setSupportZoom(true)

        mBinding.webView.webViewClient = CustomWebViewClient()
        mBinding.webView.webChromeClient = CustomWebChromeViewClient()
        // When the Intent carries no data, nothing is loaded and the view stays blank.
        intent.dataString?.let { mBinding.webView.loadUrl(it) }
    }

    private inner class CustomWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // phone links open the dialer, everything else stays in the web view
            if (url.startsWith("tel:")) {
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse(url)
                startActivity(intent)
            } else {
                view.loadUrl(url)
            }
            // Returning true in both branches means the WebView never navigates on its own; the
            // loadUrl call in the else branch is what moves it.
            return true
        }

        override fun onPageFinished(view: WebView, url: String) {
            // onReceivedTitle below may already have set the title, so it is set again here once
            // loading finishes.
            title = view.title
        }
    }

    private inner class CustomWebChromeViewClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
        }

        override fun onReceivedTitle(view: WebView, title: String) {
            setTitle(view.title)
        }
    }
}
