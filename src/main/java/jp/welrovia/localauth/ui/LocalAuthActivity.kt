/*
 * Gates the caller behind local authentication and reports the outcome only through the result
 * code, finishing on every path. onCreate builds a BiometricAuthenticator from the parcelable
 * params in the launching intent. On a fresh start it asks whether authentication is required and
 * returns OK at once if it is not. Otherwise it shows the biometric prompt when possible, or falls
 * back to the device credential screen. A successful biometric or credential check saves the
 * authentication time before returning OK, while errors, cancels and a missing credential intent
 * return CANCELED.
 */
package jp.welrovia.localauth.ui

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import biometric.BiometricAuthenticator
import biometric.LocalAuthCallBack
import app.auth.params.LocalAuthParams

class LocalAuthActivity : AppCompatActivity() {
    /**
     * Read lazily from the intent under the key newIntent writes. The cast throws if the extra is
     * missing or of another type.
     */
    private val localAuthParams: LocalAuthParams by lazy {
        intent.getParcelableExtra<Parcelable>("local_auth_params") as LocalAuthParams
    }

    private lateinit var localAuthManager: BiometricAuthenticator

    /**
     * Registered as a field initializer, before the activity starts, as the Activity Result API
     * requires; each result goes to handleAuthResult.
     */
    private val credentialLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleAuthResult(result)
        }

    /**
     * The callbacks refer back to localAuthManager, which this assignment has set before
     * authenticate can be called.
     */
    private fun setupLocalAuthManager() {
        localAuthManager =
            BiometricAuthenticator(
                params = localAuthParams,
                localAuthCallBack =
                    object : LocalAuthCallBack {
                        override fun onSuccess() {
                            localAuthManager.saveAuthenticationTime(this@LocalAuthActivity)
                            setResult(Activity.RESULT_OK)
                            finish()
                        }

                        override fun onError(
                            errorCode: Int,
                            message: CharSequence,
                        ) {
                            setResult(Activity.RESULT_CANCELED)
                            finish()
                        }

                        override fun onCancel() {
                            setResult(Activity.RESULT_CANCELED)
                            finish()
                        }
                    },
            )
    }

    private fun launchDeviceCredential() {
        val keyguardManager = getSystemService(KEYGUARD_SERVICE) as KeyguardManager
        // With no secure lock screen there is nothing to confirm, so OK is returned without saving
        // an authentication time.
        if (keyguardManager.isDeviceSecure) {
            val intent = keyguardManager.createConfirmDeviceCredentialIntent(null, null)
            if (intent != null) {
                credentialLauncher.launch(intent)
            } else {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        } else {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun handleAuthResult(result: ActivityResult?) {
        // A null result or any code other than OK counts as a cancellation.
        if (result?.resultCode == Activity.RESULT_OK) {
            localAuthManager.saveAuthenticationTime(this@LocalAuthActivity)
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    private fun startAuthentication() {
        if (localAuthManager.isAuthenticationRequired(this@LocalAuthActivity)) {
            // 生体認証が設定済みである場合は、生体認証ダイアログを表示する
            if (localAuthManager.canAuthenticate(this@LocalAuthActivity)) {
                localAuthManager.authenticate(this@LocalAuthActivity)
            } else {
                // 生体認証が設定されていない場合は、デバイス認証を実行する
                launchDeviceCredential()
            }
        } else {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(biometric.R.layout.activity_local_auth)

        setupLocalAuthManager()

        // Skipped when the activity is recreated from saved state, so authentication is not
        // started a second time.
        if (savedInstanceState == null) {
            startAuthentication()
        }
    }

    companion object IntentFactory {
        fun newIntent(
            context: Context,
            localAuthParams: LocalAuthParams,
        ): Intent =
            Intent(context, LocalAuthActivity::class.java).apply {
                // Stored under the same key that localAuthParams reads back.
                Bundle().let { bundle ->
                    bundle.putParcelable("local_auth_params", localAuthParams)
                    this.putExtras(bundle)
                }
            }
    }
}
