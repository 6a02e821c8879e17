/*
 * Drives SignUpActivity against the test ReportsServer. Fields are filled and buttons clicked
 * through the activity's binding. Results are read back from AppPrefs, the next started intent and
 * Robolectric's toast record. Requests run on the app's own threads, so results of a click are
 * awaited with nextStarted or idleUntil. The saved-token check, however, reads the next intent
 * right after launch. Each test begins with empty preferences, since Robolectric gives every test
 * a fresh application.
 */
package com.evlebex.datawiz.ui

import android.content.Intent
import android.view.View
import com.evlebex.datawiz.PASSWORD
import com.evlebex.datawiz.USER
import com.evlebex.datawiz.databinding.ActivitySignUpBindingLandImpl
import com.evlebex.datawiz.idleUntil
import com.evlebex.datawiz.nextStarted
import com.evlebex.datawiz.prefs
import com.evlebex.datawiz.server
import com.evlebex.datawiz.signIn
import com.evlebex.datawiz.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SignInTest {

    @Before
    fun startServer() {
        // Touching the lazy server creates it before any activity makes a request.
        server
    }

    private fun launch(intent: Intent? = null): SignUpActivity =
            Robolectric.buildActivity(SignUpActivity::class.java, intent).setup().get()

    private fun assertOpensMain(intent: Intent) {
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        // The flags must match exactly, so any extra flag or a missing CLEAR_TASK fails.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.flags)
    }

    @Test
    fun loginIsEnabledOnlyWhileBothFieldsHoldText() {
        val binding = launch().mBinding
        for (view in listOf(binding.userNameText, binding.passwordText, binding.rememnerMeSwitch, binding.login, binding.demoLogin)) {
            assertEquals(View.VISIBLE, view.visibility)
        }
        binding.userNameText.setText(USER)
        // Text in one field alone keeps login disabled, and emptying either field disables it
        // again.
        assertFalse(binding.login.isEnabled)
        binding.passwordText.setText(PASSWORD)
        assertTrue(binding.login.isEnabled)
        binding.userNameText.setText("")
        assertFalse(binding.login.isEnabled)
    }

    @Test
    @Config(qualifiers = "land")
    fun theLandscapeLayoutBindsItsOwnVariant() {
        val binding = launch().mBinding
        // The land qualifier makes the activity inflate the landscape layout, so its binding is
        // the LandImpl subclass.
        assertTrue(binding is ActivitySignUpBindingLandImpl)
        binding.userNameText.setText(USER)
        assertFalse(binding.login.isEnabled)
        binding.passwordText.setText(PASSWORD)
        assertTrue(binding.login.isEnabled)
    }

    @Test
    fun goodCredentialsSaveTheTokenAndRememberTheUser() {
        val activity = launch()
        activity.mBinding.userNameText.setText(USER)
        activity.mBinding.passwordText.setText(PASSWORD)
        activity.mBinding.rememnerMeSwitch.isChecked = true
        // The click starts a network sign-in, and nextStarted idles the looper until main is
        // opened.
        activity.mBinding.login.performClick()

        assertOpensMain(nextStarted(activity))
        assertNotNull(prefs().getToken()!!.accessTokenString)
        assertTrue(prefs().isRememberMeOn())
        assertEquals(USER, prefs().getUserName())
        // With remember-me on, the user name and password are kept as typed.
        assertEquals(PASSWORD, prefs().getPassword())
    }

    @Test
    fun wrongPasswordShowsTheToast() {
        val activity = launch()
        activity.mBinding.userNameText.setText(USER)
        activity.mBinding.passwordText.setText("wrong")
        activity.mBinding.login.performClick()

        // The failure arrives asynchronously, so the test waits for any toast before checking its
        // text.
        idleUntil("the toast") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Wrong login or password", ShadowToast.getTextOfLatestToast())
        assertNull(prefs().getToken())
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun demoLoginNeverShowsItsCredentials() {
        val activity = launch()
        activity.mBinding.rememnerMeSwitch.isChecked = true
        activity.mBinding.demoLogin.performClick()
        assertOpensMain(nextStarted(activity))
        assertNotNull(prefs().getToken())

        // Without deleting the token, the relaunch would go straight on, as
        // aSavedTokenGoesStraightOn shows, and the fields could not be checked.
        prefs().deleteToken()
        val again = launch().mBinding
        assertTrue(again.rememnerMeSwitch.isChecked)
        // The switch state is kept, yet the demo credentials never reach the fields.
        assertEquals("", again.userNameText.text.toString())
        assertEquals("", again.passwordText.text.toString())
    }

    @Test
    fun signInWithoutRememberMeForgetsTheUser() {
        // These stored values are cleared when a sign-in runs with the switch off.
        prefs().saveUserName(USER)
        prefs().savePassword(PASSWORD)
        val activity = launch()
        activity.mBinding.userNameText.setText(USER)
        activity.mBinding.passwordText.setText(PASSWORD)
        activity.mBinding.login.performClick()

        assertOpensMain(nextStarted(activity))
        assertFalse(prefs().isRememberMeOn())
        assertNull(prefs().getUserName())
        assertNull(prefs().getPassword())
    }

    @Test
    fun aSavedTokenGoesStraightOn() {
        signIn()
        // There is no waiting here: with a saved token, the activity opens main during setup.
        assertOpensMain(shadowOf(launch()).nextStartedActivity)
    }

    @Test
    fun rememberedFieldsAreFilledAndAForcedLogOutSignsInAgain() {
        prefs().setRememberMe(true)
        prefs().saveUserName(USER)
        prefs().savePassword(PASSWORD)

        val binding = launch().mBinding
        assertEquals(USER, binding.userNameText.text.toString())
        assertEquals(PASSWORD, binding.passwordText.text.toString())
        assertTrue(binding.rememnerMeSwitch.isChecked)

        // With remembered credentials, a forced log-out signs in again on its own and obtains a
        // new token.
        val forced = Intent().putExtra("force_log_out", true)
        val activity = launch(forced)
        assertOpensMain(nextStarted(activity))
        assertNotNull(prefs().getToken())
    }
}
