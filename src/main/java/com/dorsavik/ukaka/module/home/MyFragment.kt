/*
 * Shows the signed-in user's profile page: avatar, nickname and id, coin, coupon and score counts,
 * order-status badges, optional welfare and after-sale rows, a WeChat group entry and a
 * server-driven game menu list. initData wires the click and scroll listeners once, sets the
 * youth-mode label and asks the ad service for a popup. Each resume, and each time the fragment is
 * unhidden, refetches user info, fans-group info and the menu, and the callbacks reach the views
 * through the nullable viewBinding. EventBus registration, held from onCreate to onDestroy, lets
 * account and youth-mode events trigger the same refreshes, and every tappable row goes through
 * the one onClick dispatcher keyed by view id.
 */
package com.dorsavik.ukaka.module.home

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.talrera.compose.util.ToastUtil
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.bean.AdLiteral
import com.dorsavik.ukaka.bean.AdServiceInfo
import com.dorsavik.ukaka.bean.FansGroupInfo
import com.dorsavik.ukaka.bean.MyInfo
import com.dorsavik.ukaka.bean.MyInfoMenu
import com.dorsavik.ukaka.bean.account.Account
import com.dorsavik.ukaka.bean.other.EventTypes
import com.dorsavik.ukaka.constant.adapter.BaseViewHolder
import com.dorsavik.ukaka.constant.adapter.RecyclerAdapter
import com.dorsavik.ukaka.databinding.FrMyBinding
import com.dorsavik.ukaka.module.address.AddressListActivity
import com.dorsavik.ukaka.module.app.App
import com.dorsavik.ukaka.module.app.AppConfig
import com.dorsavik.ukaka.module.base.BaseActivity
import com.dorsavik.ukaka.module.base.BaseKtFragment
import com.dorsavik.ukaka.module.base.MessageDialog
import com.dorsavik.ukaka.module.coupon.CouponActivity
import com.dorsavik.ukaka.module.doll.DollActivity
import com.dorsavik.ukaka.module.hightlight.MyHighlightListActivity
import com.dorsavik.ukaka.module.kefu.KefuWeb
import com.dorsavik.ukaka.module.main.WebViewActivity
import com.dorsavik.ukaka.module.myinfo.ChangeAvatarDialog
import com.dorsavik.ukaka.module.myinfo.DollsRecordActivity
import com.dorsavik.ukaka.module.myinfo.PersonalInfoActivity
import com.dorsavik.ukaka.module.myinfo.TomorrowWelfareDialog
import com.dorsavik.ukaka.module.myinfo.WxWelfareDialog
import com.dorsavik.ukaka.module.order.OrderActivity
import com.dorsavik.ukaka.module.settings.SettingActivity
import com.dorsavik.ukaka.module.young.YouthModeSettingActivity
import com.dorsavik.ukaka.net.DollService
import com.dorsavik.ukaka.util.APPUtils
import com.dorsavik.ukaka.util.ImageUtil
import de.greenrobot.event.EventBus
import kotlin.ranges.coerceIn

/**
 * Acts as the shared click listener for all the rows registered in registerListener, so a new
 * clickable row needs both a setOnClickListener(this) call there and a branch in onClick.
 */
class MyFragment : BaseKtFragment<FrMyBinding>(), View.OnClickListener {

    companion object {
        @JvmStatic
        fun newInstance(): MyFragment {
            val args = Bundle()
            val fragment = MyFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Stays null until the first successful getUserInfoData callback, then is replaced on each
     * later refresh. onClick attaches it to the personal-info screen only when present.
     */
    private var myInfo: MyInfo.DataBean? = null

    /**
     * Built lazily, on first access from registerListener, so context is already attached. Each
     * menu item binds its icon, title and subtitle (passed through APPUtils.substringText with
     * 15), and a tap hands item.link to APPUtils.jumpUrl.
     */
    private val gameAdapter: RecyclerAdapter<MyInfoMenu.MenuData> by lazy {
        object :
            RecyclerAdapter<MyInfoMenu.MenuData>(context, R.layout.item_game_myinfo) {
            override fun convert(helper: BaseViewHolder, item: MyInfoMenu.MenuData) {
                helper.setImageUrlQuick(R.id.iv_icon, item.pic)
                helper.setText(R.id.tv_title, item.title)
                helper.setText(R.id.tv_desc, APPUtils.substringText(item.subTitle, 15))
                helper.setOnItemClickListener {
                    APPUtils.jumpUrl(activity, item.link)
                }
            }
        }
    }

    /**
     * Runs once from initData with a non-null binding. The toolbar title starts fully transparent
     * and is faded in by updateTitleAlpha as the content scrolls.
     */
    private fun registerListener(binding: FrMyBinding) {
        binding.gameRecyclerView.layoutManager =
            LinearLayoutManager(context)
        binding.gameRecyclerView.adapter = gameAdapter

        binding.title.text = App.myAccount.data.nick
        binding.title.alpha = 0f

        binding.nsContent.setOnScrollChangeListener { _: View, _: Int, scrollY: Int, _: Int, _: Int ->
            updateTitleAlpha(scrollY)
        }
        binding.lottieWelfare.setOnClickListener(this)
        binding.viewTopPersonal.setOnClickListener(this)
        binding.clMyDoll.setOnClickListener(this)
        binding.clMoney.setOnClickListener(this)
        binding.clMyCard.setOnClickListener(this)
        binding.clAllOrder.setOnClickListener(this)
        binding.clUnsendGoods.setOnClickListener(this)
        binding.clUntakeGoods.setOnClickListener(this)
        binding.clCallBack.setOnClickListener(this)
        binding.clFinish.setOnClickListener(this)
        binding.clAfterSale.setOnClickListener(this)
        binding.clInvite.setOnClickListener(this)
        binding.clGameRecord.setOnClickListener(this)
        binding.clAddress.setOnClickListener(this)
        binding.clKefu.setOnClickListener(this)
        binding.clHelp.setOnClickListener(this)
        binding.ivSetting.setOnClickListener(this)
        binding.clYoung.setOnClickListener(this)
        binding.clMyQuan.setOnClickListener(this)
        binding.vAvatar.setOnClickListener(this)
        binding.clMyHighlight.setOnClickListener(this)
    }

    /**
     * Asks for the ad configuration under the "ukk" key, sending the ordinals of the Person
     * position and Page scene enums. Only the first popUpList entry is shown as a dialog; a null
     * or empty list shows nothing.
     */
    private fun reqAdService() {
        App.adServiceRetrofit.create(DollService::class.java)
            .reqAdService("ukk", AdLiteral.Position.Person.ordinal, AdLiteral.Scene.Page.ordinal, null)
            .enqueue(object : Tcallback<BaseEntity<AdServiceInfo>>() {
                override fun onCallback(result: BaseEntity<AdServiceInfo>, code: Int) {
                    if (code > 0) {
                        val list = result.data!!.popUpList
                        if (!list.isNullOrEmpty()) {
                            // showAllowingLoss on the child manager lets the dialog be shown from
                            // an async callback even after the state has been saved.
                            AddWxWelfareDialog.newInstance(list[0])
                                .showAllowingLoss(childFragmentManager, null)
                        }
                    }
                }
            })
    }

    /**
     * Called on every resume, so the menu list is refreshed each time the page becomes visible.
     */
    private fun requestMenu() {
        App.retrofit.create(DollService::class.java).reqMenu().enqueue(object :
            Tcallback<BaseEntity<MyInfoMenu>>() {
            override fun onCallback(result: BaseEntity<MyInfoMenu>, code: Int) {
                if (code > 0) {
                    // A null or empty menu hides the whole list; otherwise setNewData replaces the
                    // old items.
                    if (result.data?.menu == null || result.data!!.menu.isEmpty()) {
                        hide(viewBinding?.gameRecyclerView)
                    } else {
                        show(viewBinding?.gameRecyclerView)
                        gameAdapter.setNewData(result.data!!.menu)
                    }
                }
            }
        }.acceptNullData(true))
    }

    /**
     * Fires two independent requests with no ordering between them; each callback updates only its
     * own views.
     */
    private fun requestMyInfo() {
        App.retrofit.create(DollService::class.java).getUserInfoData().enqueue(object :
            Tcallback<BaseEntity<MyInfo.DataBean>>() {
            override fun onCallback(result: BaseEntity<MyInfo.DataBean>, code: Int) {
                if (code > 0) {
                    // Must be stored before showMyInfo, which reads myInfo and asserts it is
                    // non-null.
                    myInfo = result.data
                    showMyInfo()
                }
            }
        })

        App.retrofit.create(DollService::class.java).getFansGroup()
            .enqueue(object : Tcallback<BaseEntity<FansGroupInfo>>() {
                override fun onCallback(result: BaseEntity<FansGroupInfo>, code: Int) {
                    if (code > 0) {
                        if (result.data != null) {
                            // The group title, tip icon and group icon are shown or hidden
                            // together.
                            show(viewBinding?.tvWxDesc, viewBinding?.ivWxTip, viewBinding?.ivWxIcon)
                            viewBinding?.tvWxDesc?.text = result.data!!.title
                            // A new listener replaces the old one on each refresh, so the dialog
                            // always opens with the latest group data.
                            viewBinding?.ivWxIcon?.setOnClickListener {
                                WxWelfareDialog.newInstance(result.data!!)!!
                                    .showAllowingLoss(childFragmentManager, null)
                            }
                        } else {
                            hide(viewBinding?.tvWxDesc, viewBinding?.ivWxTip, viewBinding?.ivWxIcon)
                        }
                    }
                }
            }.acceptNullData(true))
    }

    /**
     * Fallback used by onClick when the account's customer-service switch is off; the dialog's
     * click listener copies the address to the clipboard and shows a toast.
     */
    private fun showKefuEmailDialog() {
        val email = "service@support.example"
        MessageDialog.newInstance()
            .setTitle("联系客服")
            .setMsg("客服邮箱：$email")
            .setButton("关闭", "复制邮箱")
            .setOnClickListener {
                APPUtils.copyToClipboard(context, email)
                ToastUtil.show("复制成功！")
            }.showAllowingLoss(childFragmentManager, null)
    }

    /**
     * Mixes two sources: identity fields come from the shared App.myAccount, counts come from
     * myInfo. Precondition: myInfo is non-null, which requestMyInfo ensures by assigning it just
     * before the call.
     */
    private fun showMyInfo() {
        viewBinding?.also { binding ->
            val info = myInfo
            ImageUtil.loadImg(this, binding.civAvart, App.myAccount.data.avatar)
            binding.tvNick.text = App.myAccount.data.nick
            binding.title.text = App.myAccount.data.nick
            binding.tvId.text = App.myAccount.data.userId

            binding.tvMyDoll.text = info!!.noSubmitCatchCount.toString()
            binding.tvMyCard.text = info.coupon_num.toString()

            binding.tvMyQuan.text = info.score.toString()

            // The welfare row, and its animation, appear only when tomorrowDesc is non-empty; the
            // coin count shown comes from tomorrowCount.
            if (!TextUtils.isEmpty(info.tomorrowDesc)) {
                show(binding.clTWelfare)
                binding.lottieWelfare.playAnimation()
                binding.tvWelfareCoin.text = info.tomorrowCount.toString()
            } else {
                hide(binding.clTWelfare)
            }
            if (info.afterSales) {
                show(binding.clAfterSale)
            } else {
                hide(binding.clAfterSale)
            }
            // The fresh amount is written into the shared account before Account.getMyCoin
            // produces the balance text.
            App.myAccount.data.amount = info.amount
            binding.tvMoney.text = Account.getMyCoin()

            // Each order-status count feeds one badge; see showRedNum for when a badge is hidden.
            showRedNum(binding.tvUnsendGoodsNum, info.dollOrderStatus.waitSend)
            showRedNum(binding.tvUntakeGoodsNum, info.dollOrderStatus.sendIn)
            showRedNum(binding.tvCallBackNum, info.dollOrderStatus.reSend)
            showRedNum(binding.tvFinishNum, info.dollOrderStatus.finish)
        }
    }

    /**
     * Any count of zero or below hides the badge; for example, 3 shows "3" and 0 hides it.
     */
    private fun showRedNum(view: TextView, num: Int) {
        if (num > 0) {
            show(view)
            view.text = num.toString()
        } else {
            hide(view)
        }
    }

    /**
     * Alpha is scrollY divided by the bottom edge of the top background, clamped to 0..1. With a
     * bottom of 400, scrollY 100 gives 0.25 and scrollY 600 gives 1. Before layout the bottom is
     * 0, and alpha stays 0 instead of dividing by zero.
     */
    private fun updateTitleAlpha(scrollY: Int) {
        viewBinding?.also {
            val headEnd = it.ivTopBg.bottom
            val titleAlpha = if (headEnd > 0) (scrollY.toFloat() / headEnd).coerceIn(0f, 1f) else .0f
            it.title.alpha = titleAlpha
        }
    }

    /**
     * One-time setup; data loading is left to onResume so it repeats on each visit.
     */
    override fun initData() {
        super.initData()
        viewBinding?.also { binding ->
            registerListener(binding)
        }
        handleYoungStatus()
        reqAdService()
    }

    /**
     * Order rows open OrderActivity with indexes 0 to 4: all orders, then unsent, untaken,
     * call-back and finished.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.view_top_personal -> {
                val intent = Intent(context, PersonalInfoActivity::class.java)
                // The info extra is added only once user info has loaded; before that the screen
                // opens without it.
                myInfo?.also {
                    intent.putExtra("info", it);
                }
                startActivity(intent)
            }
            R.id.cl_money -> {
                HomeActivityV2.start(fragmentActivity, 2)
                APPUtils.uploadEvent("personal_buy")
            }
            R.id.cl_my_card -> APPUtils.startActivity(context, CouponActivity::class.java)
            R.id.cl_my_doll -> APPUtils.startActivity(context, DollActivity::class.java)
            R.id.cl_my_quan -> HomeActivityV2.start(fragmentActivity, 1)
            R.id.cl_all_order -> OrderActivity.start(context, 0)
            R.id.cl_unsend_goods -> OrderActivity.start(context, 1)
            R.id.cl_untake_goods -> OrderActivity.start(context, 2)
            R.id.cl_call_back -> OrderActivity.start(context, 3)
            R.id.cl_finish -> OrderActivity.start(context, 4)
            R.id.cl_after_sale -> WebViewActivity.toWebView(context, AppConfig.SALE_LIST_URL)
            R.id.cl_game_record -> DollsRecordActivity.startDollsSelectorActivity(
                context,
                App.myAccount.data.userId,
                DollsRecordActivity.FROM_APPEAL
            )
            R.id.cl_address -> APPUtils.startActivity(context, AddressListActivity::class.java)
            R.id.cl_help -> WebViewActivity.toWebView(context, AppConfig.QUESTION_URL)
            R.id.cl_invite -> WebViewActivity.toWebView(context, AppConfig.INVITE_URL)
            R.id.cl_kefu -> {
                // The account's customerService switch picks the web chat; otherwise the email
                // dialog is shown.
                if (App.myAccount.data.switchData.customerService) {
                    KefuWeb.newInstance(activity as BaseActivity<*, *>).launchKefu(null)
                } else {
                    showKefuEmailDialog()
                }
            }
            R.id.iv_setting -> APPUtils.startActivity(context, SettingActivity::class.java)
            R.id.lottie_welfare -> TomorrowWelfareDialog.newInstance()
                .showAllowingLoss(childFragmentManager, null)
            R.id.cl_young -> YouthModeSettingActivity.start(fragmentActivity)
            R.id.v_avatar -> ChangeAvatarDialog.newInstance()
                .showAllowingLoss(childFragmentManager, null)
            R.id.cl_my_highlight -> MyHighlightListActivity.start(fragmentActivity)
        }
    }

    /**
     * Registered for the whole fragment lifetime so events also arrive while the fragment is
     * hidden.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    /**
     * Unregistered before super.onDestroy so no event reaches the fragment after it is destroyed.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Youth-mode changes only update the status label; no request is made.
     */
    fun onEventMainThread(event: EventTypes.Young) {
        handleYoungStatus()
    }

    /**
     * Hiding and showing a fragment does not trigger onResume, so becoming visible calls it here
     * to rerun the refresh requests.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) onResume()
    }

    override fun onResume() {
        super.onResume()
        requestMyInfo()
        requestMenu()
    }

    /**
     * Any account event refetches user info, so the header and balance follow account changes made
     * elsewhere.
     */
    fun onEventMainThread(account: Account) {
        requestMyInfo()
    }

    /**
     * Reads the youth-mode state from Account each time, so the label shows "已开启" when it is on
     * and "未开启" when it is off.
     */
    private fun handleYoungStatus() {
        viewBinding?.tvYoungStatus?.text = if (Account.isYouthOpen()) "已开启" else "未开启"
    }
}
