/*
 * Provides the Groupie row for a campaign rally card. It picks a status badge from the campaign
 * status, loads the banner with Glide, shows the title and a start-to-end period string, and
 * forwards taps to a click callback. Rows match by campaign resource id and are equal when the
 * whole CampaignRally is equal.
 */
package app.rally.items

import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import app.databinding4.CardInfoBinding
import app.navigation.args.DrawableRes
import app.navigation.args.LayoutIds
import app.navigation.args.RallyStrings
import app.util.setVisible
import com.bumptech.glide.Glide
import com.xwray.groupie.Item
import dto.CampaignRally
import dto.CampaignStatus
import com.xwray.groupie.databinding.BindableItem
import org.threeten.bp.format.DateTimeFormatter

sealed class RallyItem : BindableItem<ViewDataBinding>() {

    class CampaignRallyItem(
        private val campaignRally: CampaignRally,
        private val campaignRallyClickListener: (CampaignRally) -> Unit
    ) : RallyItem() {

        override fun getLayout(): Int = LayoutIds.itemCampaignRally

        override fun isSameAs(other: Item<*>): Boolean =
            other is CampaignRallyItem && other.campaignRally.campaignResource.id == campaignRally.campaignResource.id

        override fun bind(binding: ViewDataBinding, position: Int) {
            bind(binding as CardInfoBinding, position)
        }

        fun bind(binding: CardInfoBinding, position: Int) {
            val context = binding.root.context
            // The badge and divider are reset first because views are recycled; the when below
            // then overrides them per status.
            binding.campaignRallyStatusImage.isVisible = true
            binding.divider.isVisible = false

            when {
                // A Started campaign hides the badge entirely, and Finished also shows the
                // divider. NotStarted and Active only swap the badge drawable.
                campaignRally.status == CampaignStatus.Started -> {
                    binding.campaignRallyStatusImage.setVisible(false)
                }
                campaignRally.status == CampaignStatus.NotStarted -> {
                    binding.campaignRallyStatusImage.setImageResource(DrawableRes.campaignRallyNotStarted)
                }
                campaignRally.status == CampaignStatus.Finished -> {
                    binding.campaignRallyStatusImage.setImageResource(DrawableRes.campaignRallyFinished)
                    binding.divider.isVisible = true
                }
                campaignRally.status == CampaignStatus.Active -> {
                    binding.campaignRallyStatusImage.setImageResource(DrawableRes.campaignRallyActive)
                }
            }

            Glide.with(context)
                .load(campaignRally.campaignResource.bannerImageUrl)
                .into(binding.image)
            binding.subtitleText.text = campaignRally.campaignResource.title
            // Both dates are formatted with the same pattern, read from string resources, and
            // inserted as the two arguments of the period string, so the pattern can vary by
            // locale.
            binding.titleText.text = context.resources.getString(
                RallyStrings.campaignRallyPeriod,
                campaignRally.campaignResource.startsAt.format(
                    DateTimeFormatter.ofPattern(context.resources.getString(RallyStrings.campaignRallyDateFormat))
                ),
                campaignRally.campaignResource.endsAt.format(
                    DateTimeFormatter.ofPattern(context.resources.getString(RallyStrings.campaignRallyDateFormat))
                )
            )
            // Any tap on the card passes the full CampaignRally, not just its id, to the callback.
            binding.root.setOnClickListener {
                campaignRallyClickListener.invoke(campaignRally)
            }
        }

        override fun equals(other: Any?): Boolean =
            other != null && other is CampaignRallyItem &&
                    other.campaignRally == campaignRally

        override fun hashCode(): Int {
            return campaignRally.hashCode()
        }
    }
}
