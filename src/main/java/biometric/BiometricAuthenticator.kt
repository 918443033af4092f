/*
 * Runs biometric or device-credential authentication through androidx BiometricPrompt and uses a
 * saved timestamp to decide whether a new prompt is needed. authenticate builds the prompt from
 * params and passes the prompt's error, failure and success events on to localAuthCallBack.
 * saveAuthenticationTime stores the current time and the interval in default preferences.
 * isAuthenticationRequired reads both back. Until a time has been saved, isAuthenticationRequired
 * returns true.
 */
package biometric

import android.content.Context
import android.os.Build
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.auth.params.LocalAuthParams
import app.preference.PreferenceStores
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * 生体認証
 */
class BiometricAuthenticator(
    val params: LocalAuthParams,
    val localAuthCallBack: LocalAuthCallBack
) {

    /**
     * BiometricPrompt needs a negative button only when device credential is not allowed, and
     * rejects one when it is allowed, so the two branches set one or the other.
     */
    private fun buildPromptInfo(): BiometricPrompt.PromptInfo {
        val builder = BiometricPrompt.PromptInfo.Builder()

        builder.setTitle(params.title)

        // A null description leaves the prompt without one.
        params.description?.run {
            builder.setDescription(this)
        }

        if (params.deviceCredentialAllowed) {
            // From API 30 the combined authenticator flags are used; older levels fall back to the
            // deprecated credential flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                builder.setAllowedAuthenticators(
                    BiometricManager.Authenticators.BIOMETRIC_STRONG or
                            BiometricManager.Authenticators.DEVICE_CREDENTIAL
                )
            } else {
                @Suppress("DEPRECATION")
                builder.setDeviceCredentialAllowed(true)
            }
        } else {
            builder.setNegativeButtonText(params.negativeButtonTitle)
        }

        return builder.build()
    }

    /**
     * Activityでの認証が必要かチェックします
     */
    fun isAuthenticationRequired(context: Context): Boolean {
        val preferences = PreferenceStores.defaultPreferences(context)
        val lastAuthenticationDateString =
            preferences.getString("LAST_AUTHENTICATION_DATE", null)
        // The stored text is parsed with the same pattern that saveAuthenticationTime writes; text
        // that does not match makes parse throw ParseException.
        val lastAuthenticationDate =
            if (lastAuthenticationDateString == null) null
            else {
                val formatter = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
                formatter.parse(lastAuthenticationDateString)
            }
        if (lastAuthenticationDate == null) {
            return true
        }

        // With no saved interval this uses 86,400 seconds. Example: a time saved at 10:00:00 with
        // 3600 seconds gives a deadline of 11:00:00; after() is false at exactly 11:00:00, so a
        // prompt is required only from 11:00:01.
        val intervalSeconds = preferences.getInt("INTERVAL_SECONDS", defaultIntervalSeconds)
        val interval = Calendar.getInstance()
        interval.time = lastAuthenticationDate
        interval.add(Calendar.SECOND, intervalSeconds)

        val now = Calendar.getInstance()
        "biometric authenticationIfNeeded[${now.after(interval)}] now[${SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(now.time)}] lastAuthenticationDate[${SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(interval.time)}]"
        return now.after(interval)
    }

    /**
     * 端末に指紋が登録されているかチェックします
     */
    fun canAuthenticate(context: Context): Boolean {
        // Only strong biometrics are checked; any result other than BIOMETRIC_SUCCESS returns
        // false.
        val errorCode =
            BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        if (errorCode != BiometricManager.BIOMETRIC_SUCCESS) {
            "biometric not available [$errorCode]"
            return false
        }
        return true
    }

    /**
     * 認証を要求します
     */
    fun authenticate(activity: FragmentActivity) {
        val promptInfo = buildPromptInfo()

        // The callbacks below run on the main thread.
        val executor = ContextCompat.getMainExecutor(activity)
        val biometricPrompt =
            BiometricPrompt(activity, executor, object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(errorCode: Int, errorString: CharSequence) {
                    super.onAuthenticationError(errorCode, errorString)
                    "Biometric authentication error. code[$errorCode] message[$errorString]"
                    localAuthCallBack.onError(errorCode, errorString)
                }

                // This fires for an unrecognized attempt while the prompt stays open;
                // onAuthenticationError ends it.
                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                    localAuthCallBack.onFailed()
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    localAuthCallBack.onSuccess()
                }
            })

        biometricPrompt.authenticate(promptInfo)
    }

    /**
     * 生体認証後に時間を保存
     */
    fun saveAuthenticationTime(context: Context) {
        val preferences = PreferenceStores.defaultPreferences(context)
        val editor = preferences.edit()

        // The interval is saved with the time, so later checks use the interval that was in force
        // at the last save.
        editor.putInt("INTERVAL_SECONDS", params.intervalSeconds)
        editor.putString(
            "LAST_AUTHENTICATION_DATE",
            SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(Calendar.getInstance().time)
        )

        // apply() queues the write and does not wait for it to reach disk.
        editor.apply()
    }

    companion object {
        private const val defaultIntervalSeconds: Int = 86_400 // 1day
    }
}
