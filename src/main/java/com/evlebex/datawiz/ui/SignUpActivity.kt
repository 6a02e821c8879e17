/*
 * Login screen that signs in through SignUpPresenter with either typed or built-in demo
 * credentials. On success it saves the remember-me choice and credentials, then opens MainActivity
 * through AppUtil.startCleanActivity. onCreate injects and attaches the presenter before init,
 * because init reads preferences through it. With remember-me on, stored non-demo values refill
 * the fields, and a force-logout extra triggers an immediate login with the stored pair.
 */
package com.evlebex.datawiz.ui

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast

import com.evlebex.datawiz.App
import com.evlebex.datawiz.R
import com.evlebex.datawiz.databinding.ActivitySignUpBinding
import com.evlebex.datawiz.ui.main.MainActivity
import com.evlebex.datawiz.util.AppUtil

import javax.inject.Inject

class SignUpActivity : AppCompatActivity(), SignUpMvpView {

    @Inject
    lateinit var presenter: SignUpPresenter

    lateinit var mBinding: ActivitySignUpBinding
    private val DEMO_LOGIN = "demo@service.example"
    private val DEMO_PASSWORD = "DEMO_PASSWORD_PLACEHOLDER"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.appComponent.inject(this)
        presenter.attachView(this)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_sign_up)

        init()
        initClickListeners()
    }

    fun init() {
        // If a token is already saved, MainActivity is started, but init still goes on to set up
        // this screen afterwards.
        if (presenter.getPrefs().getToken() != null) {
            AppUtil.startCleanActivity(this@SignUpActivity, MainActivity::class.java)
        }

        val isRememberMe = presenter.getPrefs().isRememberMeOn()
        mBinding.rememnerMeSwitch.isChecked = isRememberMe

        if (isRememberMe) {
            val storedLogin = presenter.getPrefs().getUserName()
            val storedPassword = presenter.getPrefs().getPassword()

            // demo credentials are never shown in the input fields
            if (DEMO_LOGIN != storedLogin) {
                mBinding.userNameText.setText(storedLogin)
            }
            if (DEMO_PASSWORD != storedPassword) {
                mBinding.passwordText.setText(storedPassword)
            }

            val extras = intent.extras
            // This is null when the Intent has no extras, and it is only read when remember-me is
            // on.
            var isForceLogOut: Boolean? = extras?.getBoolean(AppUtil.KEY_FORCE_LOG_OUT, false)
            if (isForceLogOut != null && isForceLogOut) {
                // The demo flag is true only when both stored values equal the demo pair;
                // otherwise the fields filled just above supply the credentials.
                performLogin(DEMO_LOGIN == storedLogin && DEMO_PASSWORD == storedPassword)
            }
        }

        // One watcher goes on each field, so the login button tracks edits to either one.
        mBinding.userNameText.addTextChangedListener(CustomTextWatcher())
        mBinding.passwordText.addTextChangedListener(CustomTextWatcher())
    }

    private fun initClickListeners() {
        mBinding.login.setOnClickListener { v -> performLogin(false) }
        mBinding.demoLogin.setOnClickListener { v -> performLogin(true) }
    }

    private fun performLogin(isDemo: Boolean) {
        val userName = if (isDemo) DEMO_LOGIN else mBinding.userNameText.text.toString()
        val password = if (isDemo) DEMO_PASSWORD else mBinding.passwordText.text.toString()
        presenter.signUp(userName, password, isDemo)
    }

    override fun onAuthSuccess(isDemo: Boolean) {
        val rememberMe = mBinding.rememnerMeSwitch.isChecked
        // The current field text is what gets saved, not the values that were sent when login
        // started.
        val userName = if (isDemo) DEMO_LOGIN else mBinding.userNameText.text.toString()
        val password = if (isDemo) DEMO_PASSWORD else mBinding.passwordText.text.toString()

        presenter.getPrefs().setRememberMe(rememberMe)
        // With remember-me off, null is passed in place of both credentials.
        presenter.getPrefs().saveUserName(if (!rememberMe) null else userName)
        presenter.getPrefs().savePassword(if (!rememberMe) null else password)

        AppUtil.startCleanActivity(this@SignUpActivity, MainActivity::class.java)
    }

    override fun onAuthFailed() {
        Toast.makeText(this@SignUpActivity, R.string.WRONG_LOGIN_PASSWORS, Toast.LENGTH_LONG).show()
    }

    private inner class CustomTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val userName = mBinding.userNameText.text.toString()
            val password = mBinding.passwordText.text.toString()
            // Both fields must be non-empty; for example, name "a" with an empty password leaves
            // login disabled. The demo button is never affected.
            val enabled = (userName.length > 0) and (password.length > 0)
            mBinding.login.isEnabled = enabled
        }

        override fun afterTextChanged(s: Editable?) {}
    }

}
