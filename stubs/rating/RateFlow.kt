// Stand-in for the SDK's rating flow: a plain dialog whose rate button opens the app's store page.
package rating

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import premium.PremiumConfig
import premium.RateCompletionListener
import ringtone.maker.R

class RateFlow(config: PremiumConfig) {
    @JvmField val config = config
    @JvmField val settings = config

    enum class Mode { VALIDATE_INTENT, ALL, NONE }

    class RateDialog : DialogFragment() {
        var listener: RateCompletionListener? = null

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.app_name)
                .setPositiveButton(R.string.rating_dialog_rate_now) { _, _ ->
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + requireContext().packageName)))
                    } catch (e: ActivityNotFoundException) {
                    }
                }
                .setNegativeButton(R.string.cancel, null)
                .create()

        // Not called when the dialog only goes away with a configuration change.
        override fun onDismiss(dialog: DialogInterface) {
            super.onDismiss(dialog)
            listener?.onComplete()
        }
    }

    companion object {
        /** Shows the rate prompt; [listener] is called when it closes. */
        @JvmStatic
        fun launch(activity: FragmentActivity, listener: RateCompletionListener) {
            showRateDialog(activity.supportFragmentManager, -1, false, listener)
        }

        /** [theme] and [flag] (-1 and false at the app's call) are not used by the plain dialog. */
        @JvmStatic
        fun showRateDialog(fm: FragmentManager, theme: Int, flag: Boolean, listener: RateCompletionListener?) {
            val dialog = RateDialog()
            dialog.listener = listener
            dialog.show(fm, "rate_dialog")
        }
    }
}
