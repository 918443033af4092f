/*
 * Hosts the consultation-creation screen: inflates its layout through a binding, shows an up arrow
 * with a title, and finishes with RESULT_OK when the fragment listener reports a created
 * consultation.
 */
package jp.sytatro.walk.template.firstcall

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import app.ui2.ConstraintBinding
import app.res2.StringResources

class FirstCallCreateConsultationActivity : CreateConsultationActivityBase(),
        FirstCallCreateConsultationFragment.ConsultationCreateListener {

    /**
     * Lazy, so inflation happens on first access in onCreate, once layoutInflater is usable.
     */
    private val binding by lazy { ConstraintBinding.inflate(layoutInflater) }

    companion object {

        fun newIntent(context: Context): Intent =
                Intent(context, FirstCallCreateConsultationActivity::class.java)

    }

    private fun setupActionBar() {
        supportActionBar?.apply {
            setDisplayShowHomeEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowCustomEnabled(false)
            setDisplayShowTitleEnabled(true)
            title = resources.getString(StringResources.createConsultationTitle)
        }
    }

    /**
     * RESULT_OK lets the launching screen tell a creation apart from a back or up exit, which
     * finishes with the default canceled result.
     */
    override fun onConsultationCreated() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(binding.root)
        setupActionBar()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow just finishes this activity like back rather than navigating to a parent,
        // leaving the result canceled.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
