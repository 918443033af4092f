/*
 * Shows the last screen of the procedure: once the view is created it sets the action bar title
 * and picks the message text from the isMember navigation argument.
 */
package jp.co.zenmetro.thealthcare.zalletix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.navArgs
import jp.co.zenmetro.thealthcare.zalletix.databinding.FragmentZalleTixProcedureCompletedBinding
import jp.sytatro.walk.template.core.presentation.ext.autoClearedValue
import zalletix.R
import app.zalletix.args.ZalleTixProcedureCompletedFragmentArgs

/**
 * 利用特約完了画面
 */
class ZalleTixProcedureCompletedFragment : ZalleTixProcedureCompletedFragmentBase() {

  /**
   * Assigned in onCreateView, which runs before onViewCreated reads it in updateTitleAndMessage.
   */
  private var binding by autoClearedValue<FragmentZalleTixProcedureCompletedBinding>()
  /**
   * Holds the navigation arguments; only isMember is read.
   */
  private val viewModel by navArgs<ZalleTixProcedureCompletedFragmentArgs>()

  private fun updateTitleAndMessage() {
    (requireActivity() as? AppCompatActivity)?.supportActionBar?.let {
      // The title is set only when the host is an AppCompatActivity that has an action bar;
      // otherwise this step is skipped.
      it.setTitle(resources.getString(R.string.special_contract_completed_title))
    }
    binding.messageText.setText(
      if (viewModel.isMember)
      // 会員
        resources.getString(R.string.special_contract_completed_message_member)
      else
      // 未会員
        resources.getString(R.string.special_contract_completed_message_non_member)
    )
  }

  public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    updateTitleAndMessage()
  }

  public override fun setResult(result: Result<Unit>) {}

  public override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentZalleTixProcedureCompletedBinding.inflate(inflater)
    return binding.root
  }
}
