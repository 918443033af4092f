/*
 * Builds the rows of a rally home screen as Groupie bindable items: one header row, plus smaller
 * reward, campaign start, checkpoint and progress cells that the header creates and puts into its
 * own nested lists. The header's bindRally is the entry point. It binds the images, the checkpoint
 * grid and the checkpoint lists only when a rally exists, and it always binds the mile header and
 * the step counts. Click callbacks come in through constructors and are passed unchanged to the
 * child items. Animators are kept in fields, so a later bind of the same item instance can cancel
 * the running one before it starts another.
 */
package app.rally.items

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bumptech.glide.Glide
import app.databinding4.HomeScreenBinding
import app.databinding4.ImageTextBinding
import app.databinding4.ShapeImageTextBinding
import app.databinding4.ShapedCardBinding
import app.databinding4.ThumbnailRowBinding
import app.databinding4.TitleRowBinding
import app.display.dpToPx
import app.model.ItemStatus
import app.navigation.args.DrawableRes
import app.navigation.args.LayoutIds
import app.navigation.args.RallyDrawableIds
import app.navigation.args.RallyStringIds
import app.navigation.args.RallyStrings
import app.util.setOnSafeClick
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Item
import dto.Campaign
import dto.CampaignEntry
import dto.CampaignResource
import dto.NormalCheckpoint
import dto.Rally
import com.xwray.groupie.databinding.BindableItem
import jp.sytatro.walk.template.core.domain.value.WebUrl
import rally.model.RallyContent
import rally.model.UserGroupPeriod
import java.text.NumberFormat
import java.util.regex.Pattern

/**
 * Each subclass casts the generic ViewDataBinding to the binding type that matches its own layout
 * id. If a layout id is changed without changing the cast, bind throws a ClassCastException.
 */
sealed class RallyItem2 : BindableItem<ViewDataBinding>() {

  /**
   * A reward cell for a NormalCheckpoint grid entry. It only sets its size and background tint,
   * and has no click handling.
   */
  class RewardItem(private val checkPointData: NormalCheckpoint) : RallyItem2() {

    override fun getLayout(): Int {
      return LayoutIds.rewardLayout
    }

    override fun bind(binding: ViewDataBinding, position: Int) {
      bindReward(binding as ShapeImageTextBinding, position)
    }

    /**
     * Identity is the checkpoint position and content is the whole checkpoint, so a changed
     * checkpoint at the same position rebinds the cell in place instead of replacing it.
     */
    override fun isSameAs(other: Item<*>): Boolean {
      return other is RewardItem && other.checkPointData.position == checkPointData.position
    }

    override fun equals(other: Any?): Boolean {
      return other is RewardItem && other.checkPointData == checkPointData
    }

    override fun hashCode(): Int {
      return checkPointData.hashCode()
    }

    /**
     * Width is a fixed 72dp, while height tracks screen width. At 1080px and density 3, 28dp is
     * 84px, so the height is (1080 - 84) / 3 = 332px.
     */
    fun bindReward(binding: ShapeImageTextBinding, position: Int) {
      val context = binding.root.context
      val screenWidth = context.resources.displayMetrics.widthPixels
      val itemSize = (screenWidth - 28.dpToPx(context)) / 3

      val layoutParams = binding.root.layoutParams
      layoutParams.width = 72.dpToPx(context)
      layoutParams.height = itemSize

      // backgroundColor must be a string Color.parseColor accepts, such as "#RRGGBB". Any other
      // string throws IllegalArgumentException during bind.
      binding.image.backgroundTintList =
        ColorStateList.valueOf(Color.parseColor(checkPointData.backgroundColor))
    }
  }

  /**
   * A checkpoint cell. Its look and click behavior depend on the checkpoint state and on
   * isCurrent, which the header sets for the first Unopened checkpoint in the grid.
   */
  class CheckPointItem(
    private val rallyData: RallyContent,
    private val checkPointData: CampaignEntry.CheckPoint,
    private val isCurrent: Boolean,
    private val checkPointClickListener: (CampaignEntry.CheckPoint) -> Unit,
  ) : RallyItem2() {

    /**
     * Held per item instance, so a rebind can cancel the previous animation before it inflates a
     * new one. Without the cancel, two animators would drive the same view at once.
     */
    private var blinkAnimator: Animator? = null
    private var clickAnimator: Animator? = null

    override fun getLayout(): Int {
      return LayoutIds.checkPointLayout
    }

    /**
     * Items match on checkpoint step, so two checkpoints with the same step count are treated as
     * the same row by the adapter's diff.
     */
    override fun isSameAs(other: Item<*>): Boolean {
      return other is CheckPointItem && other.checkPointData.checkpoint.step == checkPointData.checkpoint.step
    }

    override fun bind(binding: ViewDataBinding, position: Int) {
      bindCheckPoint(binding as ShapedCardBinding, position)
    }

    override fun equals(other: Any?): Boolean {
      return other is CheckPointItem && other.checkPointData == checkPointData
    }

    override fun hashCode(): Int {
      return checkPointData.hashCode()
    }

    /**
     * The cell is square. At 1080px and density 3, 24dp is 72px, so the side is (1080 - 72) / 3 =
     * 336px. The indicator size is 336 - 24 - 12 = 300px.
     */
    fun bindCheckPoint(binding: ShapedCardBinding, position: Int) {
      val context = binding.root.context
      val screenWidth = context.resources.displayMetrics.widthPixels
      val itemSize = (screenWidth - 24.dpToPx(context)) / 3
      binding.root.layoutParams.width = itemSize
      binding.root.layoutParams.height = itemSize
      binding.progressIndicator.layoutParams.width = itemSize
      binding.progressIndicator.layoutParams.height = itemSize
      // 8dp is converted by dpToPx, but the extra 12 is subtracted as raw pixels.
      binding.progressIndicator.setIndicatorSize(
        itemSize - 8.dpToPx(context) - 12
      )
      binding.progressIndicator.setIndicatorColor(
        Color.parseColor(checkPointData.checkpoint.checkpointBorderColor)
      )

      binding.titleText.text = checkPointData.getSubtitle(context)
      when (checkPointData.checkpoint.state) {
        ItemStatus.Unopened -> {
          // Only the current checkpoint blinks and shows partial progress. Other unopened
          // checkpoints keep whatever progress the indicator already shows.
          if (isCurrent) {
            blinkAnimator?.cancel()
            blinkAnimator = AnimatorInflater.loadAnimator(context, RallyDrawableIds.rallyIconResId)
            blinkAnimator?.setTarget(binding.rootLayout)
            blinkAnimator?.start()

            val nextCheckPointStep = checkPointData.checkpoint.step
            // The base step is read from the grid entry at this checkpoint's position index. If
            // that entry is a Campaign or NormalCheckpoint, the base is 0.
            val previousCheckPointStep = when (val prev = rallyData.checkPointGridData[checkPointData.position]) {
              is Campaign, is NormalCheckpoint -> 0L
              is CampaignEntry.CheckPoint -> prev.checkpoint.step
            }

            val diff = nextCheckPointStep - previousCheckPointStep
            val covered = rallyData.fitnessData.stepToGoal
            // Progress is the share of the step gap already covered. With a base of 1000, a next
            // step of 3000 and stepToGoal of 500, diff is 2000, so (1 - 500 / 2000) * 100 = 75.
            binding.progressIndicator.setProgress(((1f - covered / diff.toFloat()) * 100).toInt())
          }
          binding.subtitleText.text = checkPointData.checkpoint.hint
          binding.subtitleText.setTextColor(
            Color.parseColor(checkPointData.checkpoint.checkpointTextColor)
          )
          binding.subtitleText.setVisibility(View.VISIBLE)

          // The masked image is shown while unopened. The completed states below load
          // bonusImageUrl instead.
          Glide.with(context)
            .load(checkPointData.checkpoint.maskedBonusImageUrl)
            .into(binding.photoImage)

          // The click handler only plays an animation, and playClickAnimation does nothing for the
          // current checkpoint. No callback reaches the caller for unopened cells.
          binding.root.setOnClickListener {
            playClickAnimation(
              context,
              binding,
            )
          }
        }

        // Skipped, Failed and Checked are shown the same way: a full indicator, no subtitle, and
        // clicks forwarded to checkPointClickListener.
        ItemStatus.Skipped, ItemStatus.Failed, ItemStatus.Checked -> {
          binding.progressIndicator.setProgress(100)
          binding.subtitleText.setVisibility(View.GONE)
          binding.thumbnailImage.setStrokeColor(
            ColorStateList.valueOf(
              Color.parseColor(checkPointData.checkpoint.checkpointBorderColor)
            )
          )
          binding.avatarImage.backgroundTintList = ColorStateList.valueOf(
            Color.parseColor(checkPointData.checkpoint.checkpointIconColor)
          )
          Glide.with(context)
            .load(checkPointData.checkpoint.bonusImageUrl)
            .into(binding.photoImage)

          binding.titleText.setTextColor(
            Color.parseColor(checkPointData.checkpoint.checkpointStepCountColor)
          )
          binding.root.setOnClickListener {
            onCheckedClicked()
          }
        }
      }

      // This runs after the state branch, so goal checkpoints always show the hint in white. This
      // overrides the hidden subtitle and the state text color set above.
      when (checkPointData) {
        is CampaignEntry.CheckPoint.NormalCheckPoint -> {
        }

        is CampaignEntry.CheckPoint.NormalGoal, is CampaignEntry.CheckPoint.CampaignGoal -> {
          binding.subtitleText.setVisibility(View.VISIBLE)
          binding.subtitleText.text = checkPointData.checkpoint.hint
          binding.subtitleText.setTextColor(Color.WHITE)
        }

        is CampaignEntry.CheckPoint.CampaignCheckPoint -> {
        }
      }
    }

    /**
     * Plays only for non-current cells, because the current one already runs the blink animator on
     * the same rootLayout.
     */
    private fun playClickAnimation(context: Context, binding: ShapedCardBinding) {
      if (!isCurrent) {
        clickAnimator?.cancel()
        clickAnimator =
          AnimatorInflater.loadAnimator(context, RallyDrawableIds.rallyIconAltResId)
        clickAnimator?.setTarget(binding.rootLayout)
        clickAnimator?.start()
      }
    }

    private fun onCheckedClicked() {
      checkPointClickListener.invoke(checkPointData)
    }
  }

  /**
   * A cell for a Campaign grid entry. It is sized like RewardItem and reports the campaign's
   * resource when tapped.
   */
  class CampaignStartItem(
    private val checkPointData: Campaign,
    private val campaignCheckPointStartClickListener: (CampaignResource) -> Unit,
  ) : RallyItem2() {

    override fun getLayout(): Int {
      return LayoutIds.campaignStartLayout
    }

    override fun bind(binding: ViewDataBinding, position: Int) {
      bindCampaignStart(binding as ImageTextBinding, position)
    }

    override fun isSameAs(other: Item<*>): Boolean {
      return other is CampaignStartItem && other.checkPointData.position == checkPointData.position
    }

    override fun equals(other: Any?): Boolean {
      return other is CampaignStartItem && other.checkPointData == checkPointData
    }

    override fun hashCode(): Int {
      return checkPointData.hashCode()
    }

    fun bindCampaignStart(binding: ImageTextBinding, position: Int) {
      val context = binding.root.context
      val screenWidth = context.resources.displayMetrics.widthPixels
      // Same formula as RewardItem: a fixed 72dp width and a height of one third of the screen
      // width minus 28dp.
      val itemSize = (screenWidth - 28.dpToPx(context)) / 3

      val layoutParams = binding.root.layoutParams
      layoutParams.width = 72.dpToPx(context)
      layoutParams.height = itemSize

      binding.image.backgroundTintList =
        ColorStateList.valueOf(Color.parseColor(checkPointData.backgroundColor))

      binding.root.setOnClickListener {
        onStartClicked()
      }
    }

    private fun onStartClicked() {
      campaignCheckPointStartClickListener.invoke(checkPointData.campaignResource)
    }
  }

  /**
   * A label cell for every grid entry of any kind. The header lays these out in its six-column
   * grid.
   */
  class ProgressItem(
    private val progressData: CampaignEntry
  ) : RallyItem2() {

    override fun getLayout(): Int {
      return LayoutIds.progressLayout
    }

    override fun bind(binding: ViewDataBinding, position: Int) {
      bindProgress(binding as TitleRowBinding, position)
    }

    override fun isSameAs(other: Item<*>): Boolean {
      return other is ProgressItem && other.progressData.position == progressData.position
    }

    override fun equals(other: Any?): Boolean {
      return other is ProgressItem && other.progressData == progressData
    }

    override fun hashCode(): Int {
      return progressData.hashCode()
    }

    /**
     * Only the title is bound. The binding position is not used.
     */
    fun bindProgress(binding: TitleRowBinding, position: Int) {
      val context = binding.root.context
      binding.labelText.text = progressData.getTitle(context)
    }
  }

  /**
   * The whole home screen as a single row. It takes every callback the nested items need and
   * passes them down when it builds those items.
   */
  class RallyHeaderItem(
    private val rallyData: RallyContent,
    private val itemHeight: Int,
    private val mileClickListener: () -> Unit,
    private val rallyLimitErrorClickListener: (WebUrl) -> Unit,
    private val checkPointClickListener: (CampaignEntry.CheckPoint) -> Unit,
    private val campaignCheckPointStartClickListener: (CampaignResource) -> Unit,
    private val rallyStepCountHintClickListener: () -> Unit,
    private val shareButtonClickListener: (String) -> Unit,
    private val rallyListClickListener: () -> Unit,
    private val videoRewardClickListener: () -> Unit,
    private val getMoreMileClickListener: () -> Unit,
  ) : RallyItem2() {

    /**
     * Kept across binds so a count change during a running animation cancels the old one, instead
     * of letting two animators write the same TextView.
     */
    private var mileCountAnimator: ValueAnimator? = null
    private var stepCountAnimator: ValueAnimator? = null

    override fun getLayout(): Int {
      return LayoutIds.rallyHeaderLayout
    }

    override fun bind(binding: ViewDataBinding, position: Int) {
      bindRally(binding as HomeScreenBinding, position)
    }

    override fun isSameAs(other: Item<*>): Boolean {
      // Identity is the rally id, while equality compares all of fitnessData, so a count
      // change keeps the row but rebinds it.
      return other is RallyHeaderItem && other.rallyData.fitnessData.rally?.id == rallyData.fitnessData.rally?.id
    }

    override fun equals(other: Any?): Boolean {
      return other is RallyHeaderItem && other.rallyData.fitnessData == rallyData.fitnessData
    }

    override fun hashCode(): Int {
      return rallyData.fitnessData.hashCode()
    }

    /**
     * Wraps linkTextHtml in a SpannableString and makes one region clickable per map entry. Each
     * key is a string resource whose text is compiled as a regex, and only the first match
     * receives the span.
     */
    private fun buildLinkText(
        context: Context,
        linkTextHtml: String,
        linkTextMap: Map<Int, WebUrl>,
        clickListener: (WebUrl) -> Unit
    ): SpannableString {
        val spannableString = SpannableString(linkTextHtml)
        linkTextMap.forEach { (linkTextId, url) ->
            val pattern = Pattern.compile(context.getString(linkTextId as Int))
            val matcher = pattern.matcher(linkTextHtml)
            val startIndex: Int
            val endIndex: Int
            if (matcher.find()) {
                startIndex = matcher.start()
                endIndex = matcher.end()
            } else {
                startIndex = 0
                endIndex = 0
            }
            spannableString.setSpan(
                LinkSpan(clickListener, url, context),
                startIndex,
                endIndex,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        return spannableString
    }

    /**
     * Used only when the rally is daily limited. It replaces the note text with the limit message,
     * where the FAQ phrase opens WebUrl.RallyLimitFaq through the callback.
     */
    private fun bindStepLimitError(
      binding: HomeScreenBinding,
      rallyLimitErrorClickListener: (WebUrl) -> Unit
    ) {
      val context = binding.root.context
      val linkMap = mapOf(RallyStrings.limitFaqLinkText to WebUrl.RallyLimitFaq)
      binding.bannerRow.noteText.text = buildLinkText(
        context,
        context.getString(RallyStrings.stepLimitErrorText as Int),
        linkMap,
        rallyLimitErrorClickListener
      )
      // Without LinkMovementMethod, touches on the TextView would not reach the ClickableSpan.
      binding.bannerRow.noteText.setMovementMethod(LinkMovementMethod.getInstance())
    }

    private fun loadBackgroundImage(binding: HomeScreenBinding, rally: Rally) {
      val pickupRequestBuilder = Glide.with(binding.root.context)
        .load(rally.backgroundImage)
        .centerCrop()
      pickupRequestBuilder.into(binding.closeIcon)
    }

    /**
     * Fills the banner with distance, steps, calories and steps-to-goal. The two counters animate
     * from the last known value to the new one only when they differ.
     */
    private fun bindRallyCounts(
        binding: HomeScreenBinding,
        rallyData: RallyContent,
        rallyLimitErrorClickListener: (WebUrl) -> Unit,
        rallyStepCountHintClickListener: () -> Unit
    ) {
        // Setup Fitness total text
        binding.bannerRow.titleText.text =
            NumberFormat.getInstance().format(rallyData.fitnessData.calculateDistance())

        // lastStepCount and steps are read from fitnessData on every bind. An equal pair skips the
        // animation and just sets the final text.
        if (rallyData.fitnessData.lastStepCount != rallyData.fitnessData.steps) {
            // Animate mile count
            mileCountAnimator?.cancel()
            mileCountAnimator = ValueAnimator.ofInt(
                rallyData.fitnessData.lastStepCount,
                rallyData.fitnessData.steps
            )
            mileCountAnimator?.duration = 1000L
            mileCountAnimator?.addUpdateListener { animator ->
                updateMileCount(binding, animator)
            }
            // The final value is written first, then the animator's update listener overwrites it
            // frame by frame, starting from lastStepCount.
            binding.bannerRow.badgeText.text =
                NumberFormat.getInstance().format(rallyData.fitnessData.steps)
            // 0 is AUTO_SIZE_TEXT_TYPE_NONE, which turns off auto-sizing so the changing digits do
            // not resize the text during the count.
            TextViewCompat.setAutoSizeTextTypeWithDefaults(binding.bannerRow.badgeText, 0)
            mileCountAnimator?.start()
        } else {
            binding.bannerRow.badgeText.text =
                NumberFormat.getInstance().format(rallyData.fitnessData.steps)
        }

        binding.bannerRow.subtitleText.text =
            NumberFormat.getInstance().format(rallyData.fitnessData.calculateCalories())

        val rally = rallyData.rally
        // With no rally the counters are shown. A daily-limited rally hides the group with
        // INVISIBLE, which keeps its space, and shows the limit note instead.
        val showStepCount = if (rally == null) {
            binding.bannerRow.groupView.visibility = View.VISIBLE
            binding.bannerRow.noteText.visibility = View.GONE
            true
        } else {
            if (rally.dailyLimited) {
                binding.bannerRow.groupView.visibility = View.INVISIBLE
                binding.bannerRow.noteText.visibility = View.VISIBLE
                bindStepLimitError(binding, rallyLimitErrorClickListener)
                false
            } else {
                binding.bannerRow.groupView.visibility = View.VISIBLE
                binding.bannerRow.noteText.visibility = View.GONE
                true
            }
        }

        // The steps-to-goal counter is updated only when visible. While limited, valueText keeps
        // whatever it showed before.
        if (showStepCount) {
            if (rallyData.fitnessData.stepToGoal != rallyData.fitnessData.lastStepToGoal) {
                stepCountAnimator?.cancel()
                stepCountAnimator = ValueAnimator.ofInt(
                    rallyData.fitnessData.lastStepToGoal,
                    rallyData.fitnessData.stepToGoal
                )
                stepCountAnimator?.duration = 1200L
                stepCountAnimator?.addUpdateListener { animator ->
                    updateStepCount(binding, animator)
                }
                stepCountAnimator?.start()
            } else {
                binding.bannerRow.valueText.text =
                    NumberFormat.getInstance().format(rallyData.fitnessData.stepToGoal)
            }
        }

        binding.bannerRow.iconView.setOnClickListener {
            onStepHintClicked(rallyStepCountHintClickListener)
        }
    }

    /**
     * animatedValue is the Int produced by ValueAnimator.ofInt, formatted with the default
     * locale's grouping.
     */
    private fun updateMileCount(binding: HomeScreenBinding, animator: ValueAnimator) {
      binding.bannerRow.badgeText.text =
        NumberFormat.getInstance().format(animator.animatedValue)
    }

    private fun updateStepCount(binding: HomeScreenBinding, animator: ValueAnimator) {
      binding.bannerRow.valueText.text =
        NumberFormat.getInstance().format(animator.animatedValue)
    }

    private fun onStepHintClicked(clickListener: () -> Unit) {
      clickListener.invoke()
    }

    /**
     * Shows the mile total, the share and rally-list buttons, and the video reward icon in the top
     * row.
     */
    private fun bindMileHeader(
      binding: HomeScreenBinding,
      rallyData: RallyContent,
      onMileClick: () -> Unit
    ) {
      val rally = rallyData.rally

      // A pending updatePoint on the rally takes priority. Otherwise the user's stored total is
      // shown.
      val mileCount =
        if (rally?.updatePoint != null) rally.updatePoint.total else rallyData.me.totalPoints

      binding.headerRow.labelText.text = NumberFormat.getInstance().format(mileCount)

      binding.headerRow.containerLayout.setOnClickListener {
        onMileListClicked(onMileClick)
      }

      // isShareable is nullable, so a missing rally or a null flag both hide the share button.
      val shouldShareButton = rally?.isShareable
      if (shouldShareButton == true) {
        binding.headerRow.centerIcon.visibility = View.VISIBLE
        binding.headerRow.centerIcon.setOnClickListener {
          onShareClicked(
            binding,
            rallyData
          )
        }
      } else {
        binding.headerRow.centerIcon.visibility = View.GONE
      }

      binding.headerRow.leftIcon.setOnClickListener {
        onRallyListClicked()
      }

      bindVideoReward(
        binding.headerRow,
        rallyData.me.homeVideoGroup,
        rallyData.me.isVideoRewardAvailable,
        rallyData.me.isHomeVideoViewed
      )
    }

    private fun onMileListClicked(clickListener: () -> Unit) {
      clickListener.invoke()
    }

    /**
     * Formats the stepCountHint string with the current step count and hands the text to the share
     * callback. The resources!! assertion throws if the view has no resources.
     */
    private fun onShareClicked(binding: HomeScreenBinding, rallyData: RallyContent) {
      val context = binding.root.resources!!
      val hintText =
        context.getString(RallyStrings.stepCountHint, rallyData.fitnessData.steps)
      shareButtonClickListener.invoke(hintText)
    }

    private fun onRallyListClicked() {
      rallyListClickListener.invoke()
    }

    /**
     * Builds the checkpoint cells for the two horizontal lists. It returns early when there is no
     * rally, which leaves the lists and dividers as they were.
     */
    private fun bindCheckPointList(
        binding: HomeScreenBinding,
        rallyData: RallyContent,
        checkPointClickListener: (CampaignEntry.CheckPoint) -> Unit,
        campaignCheckPointStartClickListener: (CampaignResource) -> Unit
    ) {
        val context = binding.root.context
        val rally = rallyData.rally ?: return

        binding.footerDivider.backgroundTintList = ColorStateList.valueOf(
            Color.parseColor(rally.startBackgroundColor)
        )
        binding.headerDivider.backgroundTintList = ColorStateList.valueOf(
            Color.parseColor(rally.startBackgroundColor)
        )

        binding.secondaryList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.primaryList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        // Change animations are turned off, so rebinding a changed cell updates it in place
        // instead of cross-fading.
        if (binding.secondaryList.itemAnimator is SimpleItemAnimator) {
            (binding.secondaryList.itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)
        }
        if (binding.primaryList.itemAnimator is SimpleItemAnimator) {
            (binding.primaryList.itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)
        }

        val items = mutableListOf<RallyItem2>()
        // The first Unopened checkpoint in grid order becomes current. If there is none, no
        // CheckPointItem is current.
        val currentCheckPoint = rallyData.checkPointGridData.firstOrNull { checkPointItem ->
            checkPointItem is CampaignEntry.CheckPoint && checkPointItem.checkpoint.state == ItemStatus.Unopened
        }

        rallyData.checkPointGridData.forEach { checkPointItem ->
            when (checkPointItem) {
                is NormalCheckpoint -> {
                    items.add(RewardItem(checkPointItem))
                }

                is Campaign -> {
                    items.add(CampaignStartItem(checkPointItem, campaignCheckPointStartClickListener))
                }

                is CampaignEntry.CheckPoint -> {
                    items.add(CheckPointItem(
                        rallyData,
                        checkPointItem,
                        currentCheckPoint != null && currentCheckPoint.position == checkPointItem.position,
                        checkPointClickListener
                    ))
                }
            }
        }

        // The first three built items go to one list and the rest to the other. With fewer than
        // three entries in checkPointGridData, all go to the first list and the other is
        // empty.
        val primaryItems = items.subList(0, minOf(3, items.size))
        // subList returns views of items. Each adapter's update reads them when it is called here.
        val secondaryItems = items.subList(minOf(3, items.size), items.size)

        binding.secondaryList.adapter = GroupieAdapter().apply { update(primaryItems) }
        binding.primaryList.adapter = GroupieAdapter().apply { update(secondaryItems) }
    }

    /**
     * Lays out the six-column progress grid and moves the player icon along a track in proportion
     * to the steps taken.
     */
    private fun bindCheckPointGrid(binding: HomeScreenBinding, rallyData: RallyContent) {
      val rally = rallyData.rally ?: return

      val context = binding.root.context
      val columns = 6
      binding.tagList.layoutManager = GridLayoutManager(context, columns, GridLayoutManager.VERTICAL, false)

      val items = mutableListOf<RallyItem2>()
      rallyData.checkPointGridData.forEach { checkPointItem -> items.add(ProgressItem(checkPointItem)) }
      binding.tagList.adapter = GroupieAdapter().apply { update(items) }

      val screenWidth = context.resources.displayMetrics.widthPixels
      val itemSize = screenWidth / columns
      // At 1080px and density 3, itemSize is 180, so the side margin is 90 - 12 = 78px and
      // calendarWidth is 1080 - 156 = 924px.
      val layoutMargins = itemSize / 2 - 4.dpToPx(context)
      binding.summaryLayout.setPadding(layoutMargins, 0, layoutMargins, 0)

      val calendarWidth = screenWidth - layoutMargins * 2
      val pageIndicatorWidth = screenWidth - itemSize
      val lastCheckPoint = rally.checkpoints.lastOrNull()
      // Without any checkpoints, 30000 steps is used as the full track length.
      val maxProgress = (lastCheckPoint?.step ?: 30000L).toFloat()
      // Server progress and locally counted steps are added. For example, 15000 + 0 over 30000
      // gives 0.5, which moves the icon 450px on a 900px track.
      val progress = (rally.stepProgress + rallyData.localStepCount.count) / maxProgress
      binding.pageIndicator.translationX = pageIndicatorWidth * progress

      binding.pageIndicator.visibility = View.VISIBLE
      Glide.with(binding.root.context)
        .load(rally.playerIconImage)
        .into(binding.pageIndicator)
      // The wobble needs the icon's measured size, which is only known after layout. So it runs
      // from a global layout listener and not directly here.
      binding.pageIndicator.viewTreeObserver.addOnGlobalLayoutListener(
        ProgressLayoutListener(binding)
      )

      binding.pageIndicator.setOnClickListener { playRewardAnimation(binding) }

      // The footer bar is shown only once some progress exists. Its width is set after layout from
      // the same progress ratio.
      if (rally.stepProgress > 0) {
        binding.actionLayout.visibility = View.GONE
        binding.footerLayout.visibility = View.VISIBLE

        binding.footerLayout.viewTreeObserver.addOnGlobalLayoutListener(
          IconWidthLayoutListener(
            binding,
            progress,
            context,
            calendarWidth
          )
        )
      } else {
        binding.footerLayout.visibility = View.GONE
        binding.actionLayout.visibility = View.VISIBLE
      }
    }

    private fun playRewardAnimation(binding: HomeScreenBinding) {
      binding.pageIndicator.playJump()
    }

    private fun loadRewardImage(binding: HomeScreenBinding, rally: Rally) {
      val pickupRequestBuilder = Glide.with(binding.root.context)
        .load(rally.titleImage)
      pickupRequestBuilder.into(binding.menuIcon)
    }


    /**
     * Shows the right icon only when a video reward is available. The period from
     * UserGroupPeriod.of picks the icon, and also picks whether a tap goes to
     * videoRewardClickListener (Before periods) or getMoreMileClickListener (After periods).
     */
    private fun bindVideoReward(
        binding: ThumbnailRowBinding,
        accumulatedSteps: Int,
        hasReward: Boolean,
        isNewUser: Boolean
    ) {
        if (!hasReward) {
            binding.rightIcon.visibility = View.GONE
            return
        }
        binding.rightIcon.visibility = View.VISIBLE

        // The callers pass homeVideoGroup and isHomeVideoViewed in these parameter slots.
        when (UserGroupPeriod.of(accumulatedSteps, isNewUser)) {
            UserGroupPeriod.BeforeUserGroup0 -> {
                binding.rightIcon.setImageResource(DrawableRes.beforeGroup0VideoIcon)
                binding.rightIcon.setOnSafeClick { videoRewardClickListener.invoke() }
            }
            UserGroupPeriod.BeforeUserGroup1 -> {
                binding.rightIcon.setImageResource(DrawableRes.beforeGroup1VideoIcon)
                binding.rightIcon.setOnSafeClick { videoRewardClickListener.invoke() }
            }
            UserGroupPeriod.AfterUserGroup0 -> {
                binding.rightIcon.setImageResource(DrawableRes.afterGroup0VideoIcon)
                binding.rightIcon.setOnSafeClick { getMoreMileClickListener.invoke() }
            }
            UserGroupPeriod.AfterUserGroup1 -> {
                binding.rightIcon.setImageResource(DrawableRes.afterGroup1VideoIcon)
                binding.rightIcon.setOnSafeClick { getMoreMileClickListener.invoke() }
            }
        }
    }

    /**
     * The rally-dependent parts run only when a rally exists. The mile header and the counts
     * always run, and they handle a null rally themselves.
     */
    fun bindRally(binding: HomeScreenBinding, position: Int) {
      rallyData.rally?.let {
        loadBackgroundImage(binding, rally = it)
        loadRewardImage(binding, rally = it)
        bindCheckPointGrid(binding, rallyData)
        bindCheckPointList(
          binding,
          rallyData,
          checkPointClickListener,
          campaignCheckPointStartClickListener
        )
      }
      bindMileHeader(binding, rallyData, mileClickListener)
      bindRallyCounts(
        binding,
        rallyData,
        rallyLimitErrorClickListener,
        rallyStepCountHintClickListener
      )
    }

    /**
     * A clickable span that passes its fixed url to the callback. It draws in the rally link color
     * with an underline.
     */
    class LinkSpan(private val callback: (WebUrl) -> Unit, private val url: WebUrl, private val context: Context) : ClickableSpan() {

        override fun onClick(widget: View) {
            callback.invoke(url)
        }

        override fun updateDrawState(ds: TextPaint) {
            // super runs first so the default link paint settings are applied before the color and
            // underline replace them.
            super.updateDrawState(ds)
            ds.color = ContextCompat.getColor(context, RallyStringIds.rallyLinkColorResId)
            ds.isUnderlineText = true
        }
    }

    /**
     * Runs once after the next layout pass and then removes itself, so the wobble is not restarted
     * on every later layout.
     */
    class ProgressLayoutListener(private val binding: HomeScreenBinding) :
      ViewTreeObserver.OnGlobalLayoutListener {

      override fun onGlobalLayout() {
        binding.pageIndicator.startWobbleAnimation(binding.pageIndicator.width.toFloat(), binding.pageIndicator.height.toFloat())
        binding.pageIndicator.viewTreeObserver.removeOnGlobalLayoutListener(this)
      }
    }

    /**
     * Sets the footer bar width after layout. It removes itself first, because changing
     * layoutParams triggers another layout pass that would otherwise call it again.
     */
    class IconWidthLayoutListener(
      private val binding: HomeScreenBinding,
      private val progress: Float,
      private val context: Context,
      private val calendarWidth: Int
    ) : ViewTreeObserver.OnGlobalLayoutListener {

      override fun onGlobalLayout() {
        binding.footerLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)

        // A full track gets no extra width. Otherwise 8dp is added. With calendarWidth 924,
        // progress 0.5 and density 3, the width is 462 + 24 = 486px.
        val extra = if (progress == 1f) 0 else 8.dpToPx(context)
        var width = (calendarWidth * progress).toInt() + extra
        val minWidth = 16.dpToPx(context)
        // Small progress is clamped to 16dp. At density 3 and progress 0, the width would be 24px,
        // so it is raised to 48px.
        if (minWidth > width) {
          width = minWidth
        }
        val layoutParams = binding.footerLayout.layoutParams
        layoutParams.width = width
        // Reassigning layoutParams is what requests the new layout. Changing the width field alone
        // would not.
        binding.footerLayout.layoutParams = layoutParams
      }
    }
  }
}
