/*
 * Reads the "invite" value from the parameters Branch stored for the first referring link, giving
 * null when the key is absent.
 */
package ae.d4y.d4youapp.data.repository.impl

import io.branch.referral.Branch

import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

class InstallReferrerRepository {
    fun getReferrerCode(): String? {
        val sharedPref: JSONObject = Branch.getInstance().firstReferringParams
        val to = try {
            // JSONObject.get throws JSONException for a missing key, which turns into null here;
            // any value that is present is converted to text.
            sharedPref.get("invite").toString()
        } catch (e: JSONException) {
            null
        }
        Timber.tag("ReferringCode").w("code: $to")
        return to
    }

    fun init() {
    }
}
