/*
 * Robolectric tests of the language picker screen. open() starts it with the same clear-task
 * intent the splash uses and drains the main looper. rows, shown and checked then read the
 * RecyclerView's laid-out rows. named turns a space-separated order of codes into the labels
 * expected on screen. The tests change global state: Constants.isHasIntro, the default Locale and
 * the language saved through Utils. setUp and tearDown reset the first two around each test.
 */
package com.cyrivia.funnyprank.screen.language

import android.content.Intent
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyrivia.funnyprank.R
import com.cyrivia.funnyprank.screen.home.HomeActivity
import com.cyrivia.funnyprank.screen.intro.ActivityIntro
import com.cyrivia.funnyprank.screen.language.activity.LanguageActivity
import com.cyrivia.funnyprank.utils.Constants
import com.cyrivia.funnyprank.utils.Utils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.Locale

// A tall screen, so that all eleven rows are laid out.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class LanguageActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val deviceLocale = Locale.getDefault()
    /**
     * codes and names are parallel lists, so the label of codes[i] is names[i]; for example "fr"
     * at index 2 maps to R.string.french. This is also the order the screen shows when the device
     * language is English or unlisted.
     */
    private val codes = "en es fr hi vi pt de ja ar zh tr".split(" ")
    private val names = listOf(R.string.english, R.string.spain, R.string.french, R.string.india, R.string.vietnamese,
        R.string.portugal, R.string.germany, R.string.japan, R.string.uae, R.string.chinese, R.string.turkish)

    @Before
    fun setUp() {
        // With this flag set, the first confirmation leads to ActivityIntro; the first test then
        // shows that a later confirmation goes to HomeActivity instead.
        Constants.isHasIntro = true
    }

    @After
    fun tearDown() = Locale.setDefault(deviceLocale)

    /** Opens the screen with the splash's intent. */
    private fun open(): LanguageActivity {
        val intent = Intent(app, LanguageActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        val activity = Robolectric.buildActivity(LanguageActivity::class.java, intent).setup().get()
        // Drains posted work, such as filling the list, so callers can read rows right after open
        // returns.
        ShadowLooper.idleMainLooper()
        return activity
    }

    private fun rows(activity: LanguageActivity): List<View> {
        val list = activity.findViewById<RecyclerView>(R.id.rvLanguage)
        // Only attached children are counted, which is why the class runs on a 2000dp-tall screen:
        // a shorter one would leave rows unbound.
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun shown(activity: LanguageActivity) =
        rows(activity).map { it.findViewById<TextView>(R.id.txtNameCountry).text.toString() }

    private fun checked(activity: LanguageActivity) =
        rows(activity).indices.filter { rows(activity)[it].findViewById<RadioButton>(R.id.rbCheck).isChecked }

    /**
     * For example, named("en fr") gives the strings for R.string.english and R.string.french. A
     * code missing from codes makes indexOf return -1, and the lookup then throws.
     */
    private fun named(order: String) = order.split(" ").map { app.getString(names[codes.indexOf(it)]) }

    @Test
    fun pickedLanguageIsSavedAndScreensShowIt_IntroOnlyOnce() {
        val activity = open()
        assertEquals(11, shown(activity).size)
        // In the default order row 2 is "fr", which the saved value checked below confirms.
        rows(activity)[2].findViewById<View>(R.id.rbCheck).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(2), checked(activity))
        activity.findViewById<View>(R.id.btnTickLanguage).performClick()
        assertEquals("fr", Utils.getIOSCountryData(app))
        assertTrue(activity.isFinishing)
        val next = shadowOf(app).nextStartedActivity
        assertEquals(ActivityIntro::class.java.name, next.component!!.className)
        val intro = Robolectric.buildActivity(ActivityIntro::class.java, next).setup().get()
        // The intro's button text is "Suivant" (French for "next"), so the saved choice already
        // applies to the next screen.
        assertEquals("Suivant", intro.findViewById<TextView>(R.id.tvStart).text.toString())

        // A fresh picker confirmed again now starts HomeActivity rather than the intro.
        open().findViewById<View>(R.id.btnTickLanguage).performClick()
        assertEquals(HomeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun deviceLanguageMovesToThirdUnlessEnglishOrUnlisted() {
        // Each pair is a device language and the order expected for it. "de" moves from index 6 to
        // index 2. "es" moves from index 1 to index 2, which shifts "fr" up to index 1. "en" and
        // the unlisted "ko" keep the default order.
        for ((device, order) in listOf(
            "de" to "en es de fr hi vi pt ja ar zh tr",
            "es" to "en fr es hi vi pt de ja ar zh tr",
            "en" to "en es fr hi vi pt de ja ar zh tr",
            "ko" to "en es fr hi vi pt de ja ar zh tr"
        )) {
            Locale.setDefault(Locale(device))
            // The device code is the assert message, so a failure names the locale that broke.
            assertEquals(device, named(order), shown(open()))
        }
    }

    @Test
    fun savedLanguagePreselectedElseTheFirst() {
        // With nothing saved, row 0 is checked. After "ja" is saved, its index in the default
        // order, 7, is checked.
        assertEquals(listOf(0), checked(open()))
        Utils.setIOSCountryData("ja", app)
        assertEquals(listOf(7), checked(open()))
    }
}
