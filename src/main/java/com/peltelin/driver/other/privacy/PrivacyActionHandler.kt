package com.peltelin.driver.other.privacy

import android.content.Context
import android.net.Uri
import com.peltelin.driver.SchemeManager

/**
 * Takes the links and actions of the privacy pages: a link that the app's SchemeManager can process
 * goes to it; the consent action marks the privacy terms handled.
 */
class PrivacyActionHandler private constructor() {

    /** Whether the link was taken; a link that is not taken is left to the caller. */
    fun handleUrl(context: Context?, url: String?): Boolean {
        if (url == null) {
            return false
        }
        return handleUri(context, Uri.parse(url))
    }

    /** Whether the link was taken; a link that is not taken is left to the caller. */
    fun handleUri(context: Context?, uri: Uri?): Boolean {
        val schemeManager = SchemeManager.getInstance()
        if (!schemeManager.canProcess(uri)) {
            return false
        }
        schemeManager.processUri(context, uri)
        return true
    }

    companion object {

        /** The action a privacy page sends when the driver accepts the privacy terms. */
        const val ACTION_PRIVACY_AGREE = "privacy_agree"

        private val handler: PrivacyActionHandler by lazy { PrivacyActionHandler() }

        fun getInstance(): PrivacyActionHandler {
            return handler
        }

        fun handleAction(msg: String?) {
            if (ACTION_PRIVACY_AGREE == msg) {
                HandlePrivacyPermisSpUtil.getInstance().setPrivacyHandled(true)
            }
        }
    }
}
