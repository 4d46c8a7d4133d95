/*
 * A custom toolbar view that inflates its layout once in the constructor, keeps references to the
 * child views it later changes, and sets them up from XML attributes. The constructor picks one
 * centre mode (logo, chat header or plain title) and shows the left and right buttons only when an
 * icon drawable is supplied. After that, screens use the public setters. These only change the
 * visibility, text, tint, alpha or click listeners of the stored views, and they keep no other
 * state.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.lilWidget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ImageViewCompat
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.databinding.LilToolbarBinding

class LilToolbar : LinearLayout {

  private val binding: LilToolbarBinding
  private val leftButton: ConstraintLayout
  private val rightButton: ConstraintLayout
  private val rightIcon: ImageView
  val leftIcon: ImageView
  private val title: TextView
  private val subTitle: TextView
  private val chatImage: ImageView
  private val chatName: TextView
  private val blockChat: ImageView
  private val chatTint: ImageView
  private val badgeHolder: RelativeLayout
  private val badgeText: TextView
  private val leftBadgeHolder: RelativeLayout
  private val leftBadgeText: TextView

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    // The root is inflated without attaching it and then added by hand, so the same view can be
    // passed to LilToolbarBinding.bind; the findViewById calls below search that added subtree.
    val root = LayoutInflater.from(context).inflate(R.layout.lil_toolbar, this, false)
    addView(root)
    binding = LilToolbarBinding.bind(root)
    leftButton = findViewById<ConstraintLayout>(R.id.leftButton)
    rightButton = findViewById<ConstraintLayout>(R.id.rightButton)
    rightIcon = findViewById<ImageView>(R.id.rightIcon)
    leftIcon = findViewById<ImageView>(R.id.leftIcon)
    title = findViewById<TextView>(R.id.title)
    subTitle = findViewById<TextView>(R.id.sub_title)
    val titleLyt = findViewById<LinearLayout>(R.id.title_lyt)
    val logoIcon = findViewById<ImageView>(R.id.logoIcon)
    val chatHolder = findViewById<ConstraintLayout>(R.id.chatHolder)
    chatImage = findViewById<ImageView>(R.id.chatImage)
    chatName = findViewById<TextView>(R.id.chatName)
    blockChat = findViewById<ImageView>(R.id.blockChat)
    chatTint = findViewById<ImageView>(R.id.chatTint)
    badgeHolder = findViewById<RelativeLayout>(R.id.badgeHolder)
    badgeText = findViewById<TextView>(R.id.badgeText)
    leftBadgeHolder = findViewById<RelativeLayout>(R.id.leftBadgeHolder)
    leftBadgeText = findViewById<TextView>(R.id.leftBadgeText)
    val babyBuddies = findViewById<LinearLayout>(R.id.babyBuddies)
    // Attributes are read by their index within R.styleable.LilToolbar
    val a = context.obtainStyledAttributes(attrs, R.styleable.LilToolbar)
    val surface = a.getDrawable(2)
    val suffix = a.getDrawable(4)
    val title1 = title
    val isLogo = a.getBoolean(8, false)
    val isChat = a.getBoolean(7, false)
    val profileName = a.getString(10)
    a.getString(9)
    val isBabyBuddies = a.getBoolean(6, false)
    val useMediumFont = a.getBoolean(0, false)
    // Index 1 is the only flag here that defaults to true, so the divider shows unless the
    // attribute turns it off.
    val divider = a.getBoolean(1, true)
    val endIconTint = a.getColorStateList(5)
    // chatImage1 points to the chatName text view; in chat mode it receives profileName below.
    val chatImage1 = chatName
    val startIconTint = a.getColorStateList(3)

    settings@ run {
      binding.divider.visibility = (if (divider) {
        VISIBLE
      } else {
        GONE
      })
      // The isLogo branch runs after this and sets chatHolder and titleLyt again, so their final
      // visibility comes from that branch.
      if (isBabyBuddies) {
        babyBuddies.visibility = VISIBLE
        chatHolder.visibility = GONE
        titleLyt.visibility = GONE
      }
      // With no start drawable, the left button is made non-clickable and INVISIBLE, so it still
      // takes up space in the layout; a tint is applied only along with a drawable.
      if (surface != null) {
        leftButton.isClickable = true
        leftIcon.setImageDrawable(surface)
        if (startIconTint != null) {
          leftIcon.imageTintList = startIconTint
        }
      } else {
        leftButton.isClickable = false
        leftButton.visibility = INVISIBLE
      }
      if (suffix != null) {
        rightButton.isClickable = true
        rightIcon.setImageDrawable(suffix)
        if (endIconTint != null) {
          rightIcon.imageTintList = endIconTint
        }
      } else {
        rightButton.isClickable = false
        rightButton.visibility = INVISIBLE
      }
      // isLogo wins over isChat, and the plain title is used only when both are false; profileName
      // goes to the chat name in chat mode and to the title otherwise.
      if (isLogo) {
        logoIcon.visibility = VISIBLE
        titleLyt.visibility = GONE
        chatHolder.visibility = GONE
      } else {
        if (isChat) {
          logoIcon.visibility = GONE
          titleLyt.visibility = GONE
          chatHolder.visibility = VISIBLE
          chatImage1.text = profileName
        } else {
          logoIcon.visibility = GONE
          chatHolder.visibility = GONE
          titleLyt.visibility = VISIBLE
          setTitleInitial(profileName)
        }
      }
      if (useMediumFont) {
        title1.typeface = Typeface.createFromAsset(context.assets, "cerapromedium.ttf")
      }
    }
    // The TypedArray is recycled only after every attribute has been read from it.
    a.recycle()
  }

  /**
   * The threshold is 20 characters, one more than in setTitleText, so a 19-character name gets
   * 18sp here but 16sp there.
   */
  private fun setTitleInitial(titleText: String?) {
    if (titleText != null && titleText.length > 20) {
      title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
    } else {
      title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
    }
    title.text = titleText
  }

  fun setLeftVisibility(view: Int) {
    leftButton.visibility = view
  }

  /**
   * This also shows the icon in case setRightIconVisibility hid it, but it does not change the
   * button itself, so a toolbar built without an end drawable keeps the button INVISIBLE.
   */
  fun setRightIcon(icon: Int) {
    rightIcon.setImageResource(icon)
    setRightIconVisibility(VISIBLE)
  }

  fun setRightIconVisibility(visibility: Int) {
    rightIcon.visibility = visibility
  }

  fun setLeftIconVisibility(visibility: Int) {
    leftIcon.visibility = visibility
  }

  fun setTitleText(text: String?) {
    if (text != null && text.length > 18) {
      title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
    } else {
      title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
    }
    title.text = text
  }

  /**
   * A count of zero or less hides the badge with INVISIBLE and leaves the old number in badgeText;
   * a count of 3 shows "3".
   */
  fun setBadge(count: Int) {
    val holder = badgeHolder
    if (count > 0) {
      holder.visibility = VISIBLE
      badgeText.text = count.toString()
    } else {
      holder.visibility = INVISIBLE
    }
  }

  /**
   * Blocking fades the chat image to 20% opacity, shows the block icon and hides the tint overlay;
   * unblocking reverses all three.
   */
  fun setChatBlocked(blocked: Boolean) {
    blockChat.visibility = if (blocked) VISIBLE else GONE
    chatImage.alpha = if (blocked) 0.2f else 1f
    chatTint.visibility = if (!blocked) VISIBLE else GONE
  }

  fun setChatIconClickListener(onClickListener: View.OnClickListener) {
    chatImage.setOnClickListener(onClickListener)
  }

  /**
   * The overlay is tinted highlightColor for a super like and darkGrey otherwise, and ivSuperlike
   * is shown only for a super like; setChatBlocked decides whether chatTint is visible at all.
   */
  fun setChatProfileIsSuperLike(isSuperLiked: Boolean) {
    ImageViewCompat.setImageTintList(chatTint, ColorStateList.valueOf(chatTint.context.let { ctx -> ctx.getColor(if (isSuperLiked) R.color.highlightColor else R.color.darkGrey) }))
    binding.ivSuperlike.visibility = if (isSuperLiked) VISIBLE else GONE
  }

  fun setLeftBadge(count: Int) {

    val holder = leftBadgeHolder
    val boolResult = count > 0
    if (boolResult) {
      holder.visibility = VISIBLE
      leftBadgeText.text = count.toString()
    } else {
      holder.visibility = INVISIBLE
    }
  }

  fun setLeftClickListener(onClickListener: View.OnClickListener) {
    leftButton.setOnClickListener(onClickListener)
  }

  fun setRightClickListener(onClickListener: () -> Unit) {
    rightButton.setOnClickListener { onClickListener() }
  }

  /**
   * Null or empty text hides the subtitle with GONE, so it takes no space.
   */
  fun setSubTitle(text: String?) {
    this.subTitle.text = text
    this.subTitle.visibility = if (text != null && text.isNotEmpty()) VISIBLE else GONE
  }

  fun setTitle(text: String) {
    this.title.text = text
  }

  companion object {
    /**
     * Holds 0, the same value as View.VISIBLE, and the visibility assignments in this class use it
     * to mean shown.
     */
    const val VISIBLE = 0
  }
}
