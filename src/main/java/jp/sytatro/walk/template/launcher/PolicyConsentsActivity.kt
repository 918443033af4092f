/*
 * Shows a terms of use or privacy policy page, described by a PolicyInfo passed as an intent
 * extra. onCreate inflates the layout and titles the action bar from the policy's web URL. It then
 * hands the same PolicyInfo to the navigation graph as its start argument. For updated terms of
 * use the up button is hidden; otherwise pressing it finishes the activity.
 */
package jp.sytatro.walk.template.launcher

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.navigation.findNavController
import app.dialog.args.StringResIds
import app.dialog.args.ViewIds
import app.model.PolicyType
import app.ui.binding2.ConstraintRootBinding
import dagger.hilt.android.AndroidEntryPoint
import jp.sytatro.walk.template.core.domain.entity.PolicyInfo

/**
 * 利用規約・プライバシーポリシー同意画面
 */
@AndroidEntryPoint
class PolicyConsentsActivity : PolicyConsentsActivityBase() {

    // region FACTORIES

    companion object {
        fun newIntent(context: Context, policyInfo: PolicyInfo): Intent {
            val i = Intent(context, PolicyConsentsActivity::class.java)
            i.putExtras(Bundle().apply {
                // This key must match the one policyInfo reads back.
                putParcelable("POLICY_INFO", policyInfo)
            })
            return i
        }
    }

    // endregion

    // region PROPERTIES

    private val binding by lazy {
        ConstraintRootBinding.inflate(layoutInflater)
    }

    private val policyInfo: PolicyInfo by lazy {
        // Throws if the activity was started without the extra; newIntent is what sets it.
        intent.getParcelableExtra("POLICY_INFO")!!
    }

    private val isUpdatedTermsOfUse get() = policyInfo.type == PolicyType.WhenUpdatedTermsOfUse

    // endregion

    // region METHODS

    private fun setupActionBar() {
        supportActionBar?.apply {
            setDisplayShowHomeEnabled(false)
            setDisplayUseLogoEnabled(false)
            setDisplayHomeAsUpEnabled(!isUpdatedTermsOfUse)
            setDisplayShowCustomEnabled(false)
            setDisplayShowTitleEnabled(true)
            title = policyInfo.webUrl.getTitle(this@PolicyConsentsActivity)
        }
    }

    // endregion

    // region METHODS: Overrides on Activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view has to be set before the nav controller is looked up, because
        // findNavController searches the inflated layout for the container.
        setContentView(binding.root)
        setupActionBar()

        findNavController(ViewIds.POLICY_CONTAINER).setGraph(
            StringResIds.messageRes,
            Bundle().apply {
                // This argument uses a different key, "policy_info", from the intent extra's key.
                putParcelable("policy_info", policyInfo) // argument
            }
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up button behind this id is only shown when the policy type is not
            // WhenUpdatedTermsOfUse.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    // endregion
}
