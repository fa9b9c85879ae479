/*
 * Shows the merge result, the doll's name and image, through a staged animation, with a confirm
 * button that closes the dialog. onViewCreated reads the name and image from the arguments, sends
 * a display event and plays a Lottie animation. When the Lottie animation ends, the image fades
 * in, and partway through that fade the base, button, name and title fade in together. The button
 * stays disabled until that last fade ends and the glow animation starts, so it cannot be tapped
 * while the animation runs.
 */
package com.dorsavik.ukaka.module.chipCompose

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import com.dorsavik.ukaka.databinding.DialogComposeSuccessBinding
import com.dorsavik.ukaka.module.base.CompatDialogK
import com.dorsavik.ukaka.util.APPUtils
import com.dorsavik.ukaka.util.ImageUtil
import com.dorsavik.ukaka.util.LogUtil

/**
 * @description: 合成成功弹窗
 */

class ComposeSuccessDialog : CompatDialogK<DialogComposeSuccessBinding>() {

  /**
   * Both fields are set by newInstance and again from the arguments in onViewCreated, before they
   * are read there.
   */
  private lateinit var dollName: String // 娃娃名称
  private lateinit var dollImg: String // 娃娃图片

  companion object {
    @JvmStatic
    fun newInstance(dollName: String, dollImg: String): ComposeSuccessDialog {
      val args = Bundle()
      val dialog = ComposeSuccessDialog()
      dialog.arguments = args
      // Name and image are kept in the arguments Bundle so they survive recreation.
      args.putString("dollName", dollName)
      args.putString("dollImg", dollImg)
      dialog.dollName = dollName
      dialog.dollImg = dollImg
      return dialog
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Reading the arguments here covers instances the system rebuilds, where newInstance never ran
    // and the lateinit fields would otherwise be unset.
    arguments?.getString("dollName")?.let { dollName = it }
    arguments?.getString("dollImg")?.let { dollImg = it }
    APPUtils.eventPoint("PlanPopupDisplay", hashMapOf(
        "sf_msg_title" to "宝贝已合成",
        "advertise_type" to "其他",
    ))
    viewBinding?.run {
      tvSure.isEnabled = false
      tvDollName.text = dollName
      ImageUtil.loadInto(requireContext(), dollImg, civImg)
      lottieView.addAnimatorListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
          super.onAnimationEnd(animation)
          // Removed at once so this handler runs only for the first time the Lottie animation
          // ends.
          lottieView.removeAnimatorListener(this)
          var isAnimator = false
          civImg.animate()
              .alpha(0f)
              .alpha(1f)
              .apply {
                setUpdateListener {
                  // The animated value runs from 0 to 1 over the 360 ms fade; the first frame past
                  // 0.2 starts the set. isAnimator stops later frames from starting a second set.
                  val value = it.animatedValue as Float
                  LogUtil.d("透明度展示:${value}")
                  // 淡入过程中只触发一次其余控件的渐显
                  if (value > 0.2f) {
                    if (isAnimator) return@setUpdateListener
                    isAnimator = true
                    val animatorSet = AnimatorSet()
                    animatorSet.playTogether(
                        ObjectAnimator.ofFloat(base, View.ALPHA, 0f, 1f),
                        ObjectAnimator.ofFloat(tvSure, View.ALPHA, 0f, 1f),
                        ObjectAnimator.ofFloat(tvDollName, View.ALPHA, 0f, 1f),
                        ObjectAnimator.ofFloat(title, View.ALPHA, 0f, 1f),
                    )
                    animatorSet.duration = 320
                    // The closing step is tied to the end of the whole set, so the glow and the
                    // enabled button come only after all four views are visible.
                    animatorSet.addListener(object : AnimatorListenerAdapter() {
                      override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        ivAnimGuang.startAnimation()
                        // Enabling here pairs with the disabling above, which keeps taps out until
                        // the reveal is finished.
                        tvSure.isEnabled = true
                      }
                    })
                    animatorSet.start()
                  }
                }
                duration = 360
              }.start()
        }
      })
      lottieView.playAnimation()
      val dialog = this@ComposeSuccessDialog
      // Sends the click event before closing, so it is recorded even though the dialog goes away
      // at once.
      tvSure.setOnClickListener {
        APPUtils.eventPoint("PlanPopupClick", hashMapOf(
            "advertise_name" to "宝贝已合成",
            "advertise_type" to "其他",
            "advertise_id" to "",
            "target_url" to ""
        ))
        dialog.dismissAllowingStateLoss()
      }
    }
  }

}
