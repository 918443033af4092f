/*
 * Hosts the agreement-procedure flow: newIntent packs the tId, member flag and origin flag into
 * extras, and onCreate inflates the layout, sets up the action bar, then passes those values to
 * the navigation host as start arguments of the nav_special_contract graph.
 */
package jp.co.zenmetro.thealthcare.zalletix

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import jp.co.zenmetro.thealthcare.zalletix.databinding.ActivityZalleTixProcedureBinding
import androidx.navigation.findNavController
import zalletix.R

/**
 * 利用特約手続き画面
 */
class ZalleTixProcedureActivity : ZalleTixProcedureActivityBase() {

  /**
   * Inflated lazily on first use, which is the setContentView call in onCreate.
   */
  private val binding by lazy { ActivityZalleTixProcedureBinding.inflate(layoutInflater) }

  companion object {

    /**
     * 起動
     * @param isMember 会員フラグ
     */
    fun newIntent(
        context: Context,
        tId: String,
        isMember: Boolean,
        fromZalleTixStatus: Boolean
    ): Intent = Intent(context, ZalleTixProcedureActivity::class.java).apply {
      // These extra keys must match the ones navigateToProcedure reads back; a mismatch silently
      // yields the defaults there.
      val bundle = Bundle()
      bundle.putString("T_ID", tId)
      bundle.putBoolean("IS_MEMBER", isMember)
      bundle.putBoolean("FROM_SPECIAL_CONTRACT_STATUS", fromZalleTixStatus)
      putExtras(bundle)
    }
  }

  /**
   * 手続き画面のナビゲーションを開始
   */
  private fun navigateToProcedure() {
    val controller = findNavController(R.id.nav_host_fragment)
    val bundle = Bundle()
    // Extras are copied under the graph's argument names; a missing T_ID becomes an empty string
    // and missing flags become false.
    bundle.putString("t_id", intent.getStringExtra("T_ID") ?: "")
    bundle.putBoolean("is_member", intent.getBooleanExtra("IS_MEMBER", false))
    bundle.putBoolean("from_special_contract_status", intent.getBooleanExtra("FROM_SPECIAL_CONTRACT_STATUS", false))
    controller.setGraph(R.xml.nav_special_contract, bundle)

  }
  private fun setupActionBar() {
    supportActionBar?.apply {
      setDisplayShowCustomEnabled(false)
      setDisplayHomeAsUpEnabled(true)
      setDisplayShowHomeEnabled(false)
      setDisplayShowTitleEnabled(true)
    }
  }

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The content view must be set before navigateToProcedure, since findNavController looks up
    // the nav host inside this layout.
    setContentView(binding.root)
    setupActionBar()
    navigateToProcedure()
  }

  @Suppress("OVERRIDE_DEPRECATION")
  public override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      // The run block returns true after finish, marking the Up event as consumed.
      android.R.id.home ->
        // 戻るボタンで終了可能にする
        finish()
          .run { return true }
      else -> super.onOptionsItemSelected(item)
    }
  }
}
