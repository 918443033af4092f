/*
 * Shows the user's friend referral code and bonus terms, filled in from the state of
 * FriendReferralViewModel. onCreateView inflates the binding, and onViewCreated starts watching
 * uiState and then asks the view model to load. Each status switches between the progress bar and
 * the content layout. A SUCCESS status also fills in the texts and the share button.
 */
package jp.co.zenmetro.thealthcare.friendreferral

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import mission.MissionDetailDependencyOne
import dto.FriendReferral
import javax.inject.Inject
import jp.co.zenmetro.thealthcare.friendreferral.databinding.FragmentFriendReferralBinding
import jp.sytatro.walk.template.core.presentation.ext.autoClearedValue
import app.walk.Resource.ResourceStatus
import vm.R

class FriendReferralFragment : FriendReferralFragmentBase() {

    /**
     * The result from the base class is ignored on this screen.
     */
    override fun setResult(result: Result<Unit>) {
        // 特に何もしない
    }

    @Inject
    lateinit var snsShareHelper: MissionDetailDependencyOne

    /**
     * This runs on every start, including a return from another screen. It refreshes the base
     * content each time, while loadData runs once for each view that is created.
     */
    override fun onStart() {
        super.onStart()
        super.refreshContent()
    }

    /**
     * Assigned in onCreateView and used by the observer, so use it only while the view exists.
     */
    private var binding by autoClearedValue<FragmentFriendReferralBinding>()
    private val viewModel by viewModels<FriendReferralViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is registered before loadData and is tied to viewLifecycleOwner, so the
        // states from the load reach this view and stop with it.
        observeReferral()
        viewModel.loadData()
    }

    private fun observeReferral() {
        viewModel.uiState.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                // INITIAL and LOADING are handled the same way: the content is hidden and the
                // spinner is shown.
                ResourceStatus.INITIAL -> {
                    binding.contentLayout.visibility = View.GONE
                    binding.progressBar.show()
                }
                ResourceStatus.LOADING -> {
                    binding.contentLayout.visibility = View.GONE
                    binding.progressBar.show()
                }
                ResourceStatus.SUCCESS -> {
                    // A SUCCESS status with null data still reveals the layout with whatever texts
                    // it already had.
                    resource.data?.let {
                        bindReferral(it)
                    }
                    binding.contentLayout.visibility = View.VISIBLE
                    binding.progressBar.hide()
                }
                // The content visibility is not changed here, so it stays hidden after a failed
                // first load.
                ResourceStatus.ERROR -> {
                    resource.error?.let {
                        handleError(it)
                    }
                    binding.progressBar.hide()
                }
            }
        }
    }

    private fun bindReferral(friendReferral: FriendReferral) {
        binding.codeText.text = friendReferral.code
        // mileBonus fills both bonus strings. The description takes four values in format order:
        // monthly limit, over-limit amount, max bonus, then bonus.
        binding.bonusTitleText.text = resources.getString(R.string.friend_referral_bonus_title, friendReferral.mileBonus)
        binding.bonusDetailText.text = resources.getString(R.string.friend_referral_bonus_detail, friendReferral.mileBonus)
        binding.descriptionText.text = resources.getString(
            R.string.friend_referral_description,
            friendReferral.monthlyLimitation,
            friendReferral.monthlyOverLimitation,
            friendReferral.maxMileBonus,
            friendReferral.mileBonus
        )

        // Each successful bind replaces the listener, so sharing uses the latest code.
        binding.shareButton.setOnClickListener {
            val shareText = resources.getString(R.string.friend_referral_share_message, friendReferral.code)
            snsShareHelper.share(requireContext(), shareText)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentFriendReferralBinding.inflate(inflater)
        return binding.root
    }


}
