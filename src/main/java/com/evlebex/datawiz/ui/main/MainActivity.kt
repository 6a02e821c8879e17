/*
 * Shows the dashboard screen: a drawer list of dashboards supplied by the presenter, a WebView
 * that renders the chosen dashboard, a list of filters reported back by the page, and a light/dark
 * theme switch. onCreate injects dependencies, binds views and wires listeners, then load() asks
 * the presenter for dashboards, which come back through onDashboardsLoaded. From there
 * loadDashboard builds the page URL, and the page's filter list arrives over the JavaScript bridge
 * in initFilter. The adapter's selected item is the current dashboard that reset, reload and share
 * all read, and the stored isDarkTheme preference drives both the colours and the URL. A failed
 * dashboard load refreshes the token, then either loads again or logs out.
 */
package com.evlebex.datawiz.ui.main

import android.annotation.SuppressLint
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Build
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v4.graphics.drawable.DrawableCompat
import android.support.v4.view.GravityCompat
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.app.ActionBarDrawerToggle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.evlebex.datawiz.App
import com.evlebex.datawiz.R
import com.evlebex.datawiz.data.model.DWDashboard
import com.evlebex.datawiz.databinding.ActivityMainBinding
import com.evlebex.datawiz.ui.SignUpActivity
import com.evlebex.datawiz.ui.main.dashboards.DashboardsAdapter
import com.evlebex.datawiz.ui.main.dashboards.OnDashboardClickListener
import com.evlebex.datawiz.ui.main.filters.FiltersAdapter
import com.evlebex.datawiz.util.AppUtil
import com.google.gson.Gson
import com.google.gson.JsonArray
import ua.com.obribex.obribex.ui.base.adapter.BaseViewHolder
import javax.inject.Inject

/**
 * Acts as the presenter's view, as the click target for dashboard rows and as the refresh listener
 * of the WebView's pull-to-refresh layout.
 */
class MainActivity : AppCompatActivity(), MainMvpView, OnDashboardClickListener,
        SwipeRefreshLayout.OnRefreshListener {


    /**
     * Filled in by App.appComponent.inject in onCreate. Any use before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: MainPresenter

    @Inject
    lateinit var adapter: DashboardsAdapter

    @Inject
    lateinit var filtersAdapter: FiltersAdapter

    lateinit var mBinding: ActivityMainBinding
    /**
     * Created in onCreate. initTheme recolours its arrow, so the toggle must exist before the
     * options menu is built.
     */
    lateinit var toggle: ActionBarDrawerToggle
    /**
     * Set only in onDashboardsLoaded, so reading it before the first successful load throws.
     */
    lateinit var dashboards: List<DWDashboard>

    /**
     * Ends the pull-to-refresh spinner once a page finishes loading.
     */
    private inner class CustomWebClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            mBinding.refreshLayout.isRefreshing = false
        }
    }

    private inner class CustomWebChromeViewClient : WebChromeClient() {
        override fun onReceivedTitle(view: WebView, title: String) {
        }

        /**
         * Progress 100 swaps the spinner placeholder back to the WebView that showProgress hid in
         * loadDashboard.
         */
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            if (newProgress == 100) {
                hideProgress()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must come before attachView and before any adapter use, since all three fields
        // are lateinit.
        App.appComponent.inject(this)
        presenter.attachView(this)

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main)

        setSupportActionBar(mBinding.toolbar)

        adapter.dashboardClickListener = this
        mBinding.dashboards.adapter = adapter
        mBinding.dashboards.layoutManager = LinearLayoutManager(this)

        mBinding.filters.adapter = filtersAdapter
        mBinding.filters.layoutManager = LinearLayoutManager(this)

        // The toggle links the toolbar's hamburger icon to the drawer. syncState sets the icon to
        // match the drawer's current open or closed state.
        toggle = ActionBarDrawerToggle(this, mBinding.drawerLayout, mBinding.toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close)
        mBinding.drawerLayout.addDrawerListener(toggle)
        toggle.syncState()

        init()
        load()
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface")
    private fun init() {
        mBinding.webView.settings.javaScriptEnabled = true
        mBinding.webView.settings.loadWithOverviewMode = true
        mBinding.webView.settings.useWideViewPort = true
        // LOAD_NO_CACHE makes each loadUrl fetch the dashboard fresh instead of showing a cached
        // copy.
        mBinding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        mBinding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        mBinding.webView.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        mBinding.webView.webViewClient = CustomWebClient()
        mBinding.webView.webChromeClient = CustomWebChromeViewClient()


        // The switch is set before its listener is attached, so restoring the saved state does not
        // fire onThemeColorChanged.
        mBinding.darkThemeSwitch.isChecked = presenter.getPrefs().isDarkTheme()
        mBinding.darkThemeSwitch.setOnCheckedChangeListener { _, isDark ->
            onThemeColorChanged(isDark)
        }

        mBinding.logOut.setOnClickListener { logOut(false) }

        // the dashboard page reports its selected filters through this bridge
        mBinding.webView.addJavascriptInterface(object {
            // The page calls this as Android.showToast. WebView invokes bridge methods on its own
            // background thread rather than the main thread.
            @JavascriptInterface
            fun showToast(data: String?) {
                initFilter(data)
            }
        }, "Android")

        // Tapping the filter list, the refresh icon or the reset bar all clear filters by
        // reloading the selected dashboard.
        mBinding.filters.setOnClickListener { resetFilter() }
        mBinding.refreshIcon.setOnClickListener { resetFilter() }
        mBinding.resetLayout.setOnClickListener { resetFilter() }
        mBinding.refreshLayout.setOnRefreshListener(this)
        mBinding.dashboardsRefreshLayout.setOnRefreshListener {
            load()
        }
    }

    /**
     * The spinner is stopped at once, and a reload happens only when at least one dashboard is
     * listed.
     */
    override fun onRefresh() {
        mBinding.refreshLayout.isRefreshing = false
        if (!adapter.isEmpty())
            resetFilter()
    }

    /**
     * Hides the reset bar, empties the filter list and reloads the selected dashboard. The reload
     * also drops any filters applied inside the page. When nothing is selected, getItem can give
     * null and loadDashboard then returns early.
     */
    fun resetFilter() {
        mBinding.resetLayout.visibility = View.GONE
        filtersAdapter.clear()
        loadDashboard(adapter.getItem(adapter.selectedItem))
    }

    /**
     * Parses the page's JSON array of filters. For example, ["Region: North","Store: 5"] shows two
     * rows and the reset bar, while [] resets. A null argument is ignored.
     */
    fun initFilter(data: String?) {
        if (data != null) {
            val array = Gson().fromJson(data, JsonArray::class.java)
            // Every view update is posted because this path runs on the bridge thread, and views
            // may only be touched on the main thread.
            if (array.size() == 0) {
                mBinding.resetLayout.post { resetFilter() }
            } else {
                mBinding.resetLayout.post { mBinding.resetLayout.visibility = View.VISIBLE }
                val filters = ArrayList<String>()
                // Each element is read with asString, so entries are expected to be JSON strings
                // or other primitives.
                for (it in array) {
                    filters.add(it.asString)
                }
                mBinding.filters.post {
                    filtersAdapter.setItems(filters)
                }
            }
        }
    }

    /**
     * Repaints the toolbar, drawer, switch, dividers, log-out icon, progress background and (on
     * Lollipop and later) the status bar. The adapter is told to redraw its rows in the matching
     * theme.
     */
    fun initTheme(isDark: Boolean) {
        if (isDark) {
            adapter.isDarkTheme = true
            adapter.notifyDataSetChanged()
            mBinding.progress.setBackgroundColor(ContextCompat.getColor(this, R.color.unica_dark))
            mBinding.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.unica_dark))
            mBinding.toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white))
            // The icon is tinted only when the toolbar menu holds exactly one item, so before the
            // menu is inflated this step is skipped.
            val menuItem = mBinding.toolbar.menu.takeIf { it.size() == 1 }?.getItem(0)
            menuItem?.let { DrawableCompat.setTint(menuItem.icon!!, ContextCompat.getColor(this, R.color.white)) }
            toggle.drawerArrowDrawable.color = ContextCompat.getColor(this, R.color.white)
            mBinding.darkThemeSwitch.setBackgroundColor(ContextCompat.getColor(this, R.color.unica_dark))
            mBinding.darkThemeSwitch.setTextColor(ContextCompat.getColor(this, R.color.unica_light_gray))
            mBinding.darkThemeSwitch.text = getString(R.string.DARK)
            mBinding.navView.setBackgroundColor(ContextCompat.getColor(this, R.color.unica_dark))
            mBinding.dashboardText.setTextColor(ContextCompat.getColor(this, R.color.unica_light_gray))
            DrawableCompat.setTint(mBinding.logOut.drawable, ContextCompat.getColor(this, R.color.white))
            mBinding.headerDivider.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
            mBinding.divider.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.statusBarColor = ContextCompat.getColor(this, R.color.unica_dark)
            }
        } else {
            adapter.isDarkTheme = false
            adapter.notifyDataSetChanged()
            mBinding.progress.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
            mBinding.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
            mBinding.toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.dark_gray))
            val menuItem = mBinding.toolbar.menu.takeIf { it.size() == 1 }?.getItem(0)
            menuItem?.let { DrawableCompat.setTint(menuItem.icon!!, ContextCompat.getColor(this, R.color.dark_gray)) }
            toggle.drawerArrowDrawable.color = ContextCompat.getColor(this, R.color.dark_gray)
            mBinding.darkThemeSwitch.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
            mBinding.darkThemeSwitch.setTextColor(ContextCompat.getColor(this, R.color.dark_gray))
            mBinding.darkThemeSwitch.text = getString(R.string.LIGHT)
            mBinding.navView.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
            mBinding.dashboardText.setTextColor(ContextCompat.getColor(this, R.color.dark_gray))
            DrawableCompat.setTint(mBinding.logOut.drawable, ContextCompat.getColor(this, R.color.dark_gray))
            mBinding.headerDivider.setBackgroundColor(ContextCompat.getColor(this, android.R.color.black))
            mBinding.divider.setBackgroundColor(ContextCompat.getColor(this, android.R.color.black))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.statusBarColor = ContextCompat.getColor(this, R.color.dark_gray)
            }
        }
    }

    /**
     * Passes the device locale's language code, for example "en", to the presenter along with the
     * dashboard request.
     */
    fun load() {
        val language = resources.configuration.locale.language
        presenter.getDashboards(language)
    }

    /**
     * Saves the choice, repaints, and then reloads so the page URL gains or loses the dark
     * parameter.
     */
    fun onThemeColorChanged(isDark: Boolean) {
        presenter.getPrefs().setDarkTheme(isDark)
        initTheme(isDark)

        resetFilter()
    }

    /**
     * Reached after a token refresh that follows a failed dashboard load, so the load is tried
     * again.
     */
    override fun onTokenChangeSuccess() {
        load()
    }

    /**
     * A failed token refresh sends the user to sign-up with force_log_out set to true.
     */
    override fun onTokenChangeFailed() {
        logOut(true)
    }

    /**
     * Stops the drawer's refresh spinner and picks a dashboard to open. With no dashboards there
     * is nothing to load, so the placeholder is swapped back at once.
     */
    override fun onDashboardsLoaded(dashboards: List<DWDashboard>) {
        this.dashboards = dashboards

        adapter.setItems(dashboards)
        mBinding.dashboardsRefreshLayout.isRefreshing = false
        // When several items are marked default, the last one wins. For example, defaults at
        // positions 0 and 2 select 2, and with none marked the last item is used.
        val defDashboard = dashboards.findLast { it.isDefault }
        if (defDashboard != null) {
            loadDashboard(defDashboard)
            adapter.selectedItem = dashboards.indexOf(defDashboard)
        } else if (dashboards.isNotEmpty()) {
            loadDashboard(dashboards.last())
            adapter.selectedItem = dashboards.lastIndex
        } else hideProgress()
    }

    /**
     * Selects the tapped row by its adapter position and closes the drawer. loadDashboard and then
     * resetFilter each call loadUrl for this dashboard.
     */
    override fun onDashboardClick(holder: BaseViewHolder, dashboard: DWDashboard?) {
        adapter.selectedItem = holder.adapterPosition
        mBinding.drawerLayout.closeDrawer(GravityCompat.START)
        loadDashboard(dashboard)
        resetFilter()
    }

    override fun onDashboardsFailed() {
        presenter.refreshToken()
    }

    /**
     * Builds the page URL from the dashboard's shareURL. For example, on a tablet in dark theme,
     * shareURL X becomes X&render=2&unica=1, and on a phone in light theme it becomes X&render=1.
     */
    fun loadDashboard(dashboard: DWDashboard?) {
        val dash = dashboard ?: return

        val isDarkTheme = presenter.getPrefs().isDarkTheme()

        val isTablet = AppUtil.isTablet(this)
        // These parameters begin with '&', so they extend the query string that shareURL already
        // carries.
        val isDarkParam = "&unica=1"
        val render = if (isTablet) "&render=2" else "&render=1"

        var url = dash.shareURL + render
        if (isDarkTheme) url += isDarkParam

        mBinding.webView.loadUrl(url)

        mBinding.toolbar.title = dash.name

        // The WebView stays hidden until CustomWebChromeViewClient reports 100 percent progress.
        showProgress()
    }

    /**
     * Back first closes an open drawer, and only leaves the screen when the drawer is already
     * shut.
     */
    override fun onBackPressed() {
        if (mBinding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            mBinding.drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main, menu)
        // Theming runs here because the menu item it tints exists only after inflation.
        initTheme(presenter.getPrefs().isDarkTheme())
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_share) {
            shareDashboard()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Deletes the stored token and opens sign-up. The force_log_out extra is false from the button
     * and true after a failed token refresh.
     */
    fun logOut(forceLogOut: Boolean) {
        presenter.getPrefs().deleteToken()
        startActivity(Intent(this, SignUpActivity::class.java).apply {
            putExtra(AppUtil.KEY_FORCE_LOG_OUT, forceLogOut)
            // CLEAR_TASK with NEW_TASK starts sign-up in a fresh task, so Back cannot return to
            // this screen.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        })
        finish()
    }

    /**
     * Shares the selected dashboard's plain shareURL, without the render or theme parameters,
     * through a chooser titled with its name. It does nothing when no item is selected.
     */
    fun shareDashboard() {
        val dashboard = adapter.getItem(adapter.selectedItem) ?: return
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(Intent.EXTRA_TEXT, dashboard.shareURL)
        sendIntent.type = "text/plain"
        startActivity(Intent.createChooser(sendIntent, dashboard.name))
    }

    /**
     * Shows the WebView and hides the progress view. showProgress does the reverse, so exactly one
     * of the two is visible at a time.
     */
    private fun hideProgress() {
        mBinding.webView.visibility = View.VISIBLE
        mBinding.progress.visibility = View.GONE
    }

    private fun showProgress() {
        mBinding.webView.visibility = View.GONE
        mBinding.progress.visibility = View.VISIBLE
    }
}
