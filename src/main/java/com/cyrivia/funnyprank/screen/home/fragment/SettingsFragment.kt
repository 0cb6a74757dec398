/*
 * Runs the settings screen: a vibration switch kept in step with Settings.vibration, plus buttons
 * to share the app, open its store page, write a feedback email and open the language picker. Each
 * action builds an Intent from the app's package name or string resources and starts it. Failures
 * are either caught and printed or, for a missing mail app, shown as a toast.
 */
package com.cyrivia.funnyprank.screen.home.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.core.app.ShareCompat
import com.cyrivia.funnyprank.R
import com.cyrivia.funnyprank.databinding.FragmentSettingsBinding
import com.cyrivia.funnyprank.screen.base.BaseFragment
import com.cyrivia.funnyprank.screen.home.HomeActivity
import com.cyrivia.funnyprank.screen.language.activity.LanguageActivity
import com.cyrivia.funnyprank.utils.Settings

class SettingsFragment : BaseFragment<FragmentSettingsBinding>() {

    companion object {
        @JvmStatic
        fun newInstance() = SettingsFragment()
    }

    override fun getViewBinding(): FragmentSettingsBinding = FragmentSettingsBinding.inflate(layoutInflater)

    override fun initView() {
        // The switch starts from the stored preference, and the listener set in handleEvents
        // writes each later change back to the same property.
        binding?.btnSwitchVibration?.isChecked = Settings.vibration
    }

    override fun handleEvents() {
        binding?.btnShare?.setOnClickListener {
            shareApp()
        }
        binding?.btnRateUs?.setOnClickListener {
            gotoCHPlay()
        }
        binding?.btnFeedback?.setOnClickListener {
            feedback()
        }
        binding?.btnSwitchVibration?.setOnCheckedChangeListener { button, isChecked ->
            Settings.vibration = isChecked
        }
        binding?.btnLanguage?.setOnClickListener {
            val intentLanguage = Intent(requireContext(), LanguageActivity::class.java)
            // The language screen is opened only when the host is HomeActivity, which receives the
            // intent through showInterAds and is left to start it; in any other host the click
            // does nothing.
            if (requireContext() is HomeActivity) {
                (requireContext() as HomeActivity).showInterAds(intentLanguage)
            }

        }
    }

    private fun shareApp() {
        try {
            // Shares plain text made of the store page address plus this package name; any
            // exception is only printed, so a failed share gives the user no message.
            ShareCompat.IntentBuilder.from(requireActivity()).setType("text/plain")
                .setChooserTitle("Chooser title").setText(
                    "http://play.google.com/store/apps/details?id=" + requireContext().packageName
                ).startChooser()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun feedback() {
        // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps, and EXTRA_EMAIL
        // must be an array even for one recipient.
        val emailIntent = Intent(Intent.ACTION_SENDTO)
        emailIntent.data = Uri.parse("mailto:")
        emailIntent.putExtra(
            Intent.EXTRA_EMAIL,
            arrayOf(this.getString(R.string.txt_email_feedback))
        )
        // The subject resource is used as a format string, with the app name filled in as its only
        // argument.
        val subject = String.format(
            this.getString(R.string.txt_help_to_improve_us_email_subject),
            this.getString(R.string.app_name)
        )
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)

        try {
            // A missing mail app shows a toast; any other failure is only printed.
            startActivity(Intent.createChooser(emailIntent, "Send Feedback"))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(requireContext(), this.getString(R.string.txt_no_mail_found), Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Tries the web store page first; the store app link below is used only when nothing can open
     * the web page, and a failure there is not caught.
     */
    fun gotoCHPlay() {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + requireContext().packageName)
                )
            )
        } catch (e: ActivityNotFoundException) {
            // With no app for the web page, the store app is tried.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + requireContext().packageName)
                )
            )
        }

    }
}
