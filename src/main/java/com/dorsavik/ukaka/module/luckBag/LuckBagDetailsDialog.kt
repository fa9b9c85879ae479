/*
 * Shows one doll from a lucky bag in a dialog styled for the bottom: its name, the bag's icon, the
 * points it can be exchanged for and a list of extra images. newInstance sets the fields directly
 * and also stores them in the arguments, the doll as JSON and the icon as a plain string. onCreate
 * restores the doll only when it is missing. onViewCreated fills the views, or dismisses the
 * dialog when no doll could be restored. The image list is driven by a single adapter that is
 * created lazily.
 */
package com.dorsavik.ukaka.module.luckBag

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.fragment.app.DialogFragment

import com.google.gson.Gson
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.bean.other.LuckyBagInfoEntity
import com.dorsavik.ukaka.constant.adapter.BaseViewHolder
import com.dorsavik.ukaka.constant.adapter.RecyclerAdapter
import com.dorsavik.ukaka.databinding.DialogLuckbagDetailBinding
import com.dorsavik.ukaka.module.base.CompatDialogK
import com.dorsavik.ukaka.util.ImageUtil

class LuckBagDetailsDialog : CompatDialogK<DialogLuckbagDetailBinding>() {

    /**
     * Both lateinit fields are set by newInstance and read back from the arguments in onCreate, so
     * a dialog recreated by the system gets them too.
     */
    private lateinit var bag: LuckyBagInfoEntity.LuckyBagDollList

    private lateinit var icon: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Parsing is skipped when newInstance has already set the field, so a freshly created
        // dialog uses the passed object rather than a JSON copy. Only a recreated dialog parses
        // the stored string.
        if (!::bag.isInitialized) arguments?.getString("bag")?.let { bag = Gson().fromJson(it, LuckyBagInfoEntity.LuckyBagDollList::class.java) }
        arguments?.getString("icon")?.let { icon = it }
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.PayBottomDialog)

        setCanceledOnTouchOutside(true)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no doll there is nothing to show, so the dialog closes itself, and the return skips
        // all view setup that would read the unset field.
        if (!::bag.isInitialized) {
            dismissAllowingStateLoss()
            return
        }

        viewBinding?.apply {
            tvName.text = bag.dollName
            ImageUtil.loadImg(this@LuckBagDetailsDialog, ivIcon, icon)
            tvScore.text="可兑积分：${bag.score}"
            rvList.adapter = adapter

            // image2 is a comma-separated list, and each piece becomes one adapter item, so
            // "a.jpg,b.jpg" gives two rows. The emptiness check keeps an empty string from turning
            // into a single empty item.
            if (!TextUtils.isEmpty(bag.image2)) {
                //显示图片
                adapter.setNewData(bag.image2.split(","))
            }
        }
    }

    /**
     * lazy delays construction to its first use in onViewCreated, when the fragment's context is
     * attached.
     */
    private val adapter: MyAdapter by lazy { MyAdapter(context,R.layout.item_doll_detail_new) }

    inner class MyAdapter(context: Context?, layoutResId: Int) : RecyclerAdapter<String>(context, layoutResId) {
        /**
         * Each item is one piece of the split image2 string, loaded into iv_img as an image URL.
         */
        override fun convert(helper: BaseViewHolder, item: String) {
            helper.setImageUrl(R.id.iv_img, item)
        }
    }

    companion object {

        fun newInstance(bag: LuckyBagInfoEntity.LuckyBagDollList, icon: String): LuckBagDetailsDialog {
            val args = Bundle()
            val fragment = LuckBagDetailsDialog()

            fragment.bag = bag
            fragment.icon = icon
            // LuckyBagDollList is not Serializable, so it goes into the arguments as JSON.
            args.putString("bag", Gson().toJson(bag))
            args.putString("icon", icon)

            fragment.arguments = args
            return fragment
        }
    }
}
