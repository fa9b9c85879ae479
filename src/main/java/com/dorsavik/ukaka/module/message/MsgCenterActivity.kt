package com.dorsavik.ukaka.module.message

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.bean.account.Account
import com.dorsavik.ukaka.bean.im.Message
import com.dorsavik.ukaka.constant.adapter.BaseViewHolder
import com.dorsavik.ukaka.constant.adapter.RecyclerAdapter
import com.dorsavik.ukaka.databinding.ActMsgCenterBinding
import com.dorsavik.ukaka.module.app.App
import com.dorsavik.ukaka.module.base.BaseKtActivity
import com.dorsavik.ukaka.module.kefu.KefuWeb
import com.dorsavik.ukaka.repository.AppDatabase
import com.dorsavik.ukaka.repository.AppExecutors
import com.dorsavik.ukaka.repository.MsgType
import com.dorsavik.ukaka.util.APPUtils
import com.dorsavik.ukaka.util.DateUtils
import com.tencent.mmkv.MMKV

class MsgCenterActivity : BaseKtActivity<ActMsgCenterBinding>() {
    lateinit var unread: LiveData<List<MsgType>>
    private var mTypes: MutableList<MsgType>? = null
    private lateinit var mAdp: RecyclerAdapter<MsgType>
    private val icRes = intArrayOf(
        R.drawable.ukk_xx_icon_tongzhi,
        R.drawable.ukk_xx_icon_huodong,
        R.drawable.ukk_xx_icon_dingdan,
        R.drawable.ukk_xx_icon_kefu
    )
    private val typeEnum = arrayOf(
        Message.Inform, Message.Activity, Message.Order
    )

    private fun generateType() {
        if (mTypes != null) return
        mTypes = ArrayList()
        val label = arrayOf("通知消息", "活动消息", "订单消息", "在线客服")
        //后台开关
        val pickUp = App.myAccount.data.switchData.customerService
        val arrayLength = if (pickUp && APPUtils.supportKefu()) 4 else 3
        for (index in 0 until arrayLength) {
            val type = MsgType()
            type.id = index
            type.name = label[index]
            mTypes!!.add(type)
        }
    }

    private fun itemClicker(type: MsgType) {
        if (type.id < 3) {
            val selectedType = typeEnum[type.id]
            val intent = Intent(this, InformActivity::class.java)
            intent.putExtra("id", type.id)
            intent.putExtra("type", selectedType)
            startActivity(intent)
            val context: MsgCenterActivity = this
            AppExecutors.diskIO().execute {
                val unreadDao = AppDatabase.getInstance(context).unreadDao()
                val types = unread.value
                if (!types.isNullOrEmpty()) {
                    for (unread in types) {
                        if (selectedType == unread.type) {
                            unread.unread = 0
                            unreadDao.insert(unread)
                            break
                        }
                    }
                }
            }
        } else {
            KefuWeb.newInstance(this).launchKefu(null)
        }
    }

    /**
     * 对数据库获取的未读消息进行排序
     * @return 位置是0/1/2
     */
    private fun sortTypes(types: List<MsgType>): Array<MsgType?> {
        val sort = arrayOf(Message.Inform, Message.Activity, Message.Order)
        val sorted = arrayOfNulls<MsgType>(3)
        for (i in 0..2) {
            for (type in types) {
                if (sort[i] == type.type) {
                    sorted[i] = type
                    break
                }
            }
        }
        return sorted
    }

    override fun initData() {
        super.initData()
        generateType()
        unread = AppDatabase.getInstance(this).unreadDao().loadAllAsync(Account.curUid())
        mAdp = object : RecyclerAdapter<MsgType>(this, R.layout.list_msg_type) {
            override fun convert(helper: BaseViewHolder, item: MsgType) {
                helper.setText(R.id.tv_title, item.name)
                helper.setText(R.id.tv_content, item.content)
                helper.setVisible(R.id.tv_content, !TextUtils.isEmpty(item.content))
                helper.setImageResource(R.id.iv_icon, icRes[item.id])
                if (item.time > 0) helper.setText(R.id.tv_date, DateUtils.parse(item.time * 1000))
                helper.setVisible(R.id.tv_date, item.time > 0)
                helper.setVisible(R.id.v_dot, item.unread > 0)
                helper.setText(R.id.v_dot, if (item.unread > 99) "99+" else "" + item.unread)
                helper.setVisible(R.id.divider, getItemIndex(item) < itemCount - 1)
                helper.setOnItemClickListener {
                    itemClicker(
                        item
                    )
                }
            }
        }
        mAdp.addData(mTypes)
        viewBinding?.rvMsg?.adapter = mAdp
        viewBinding?.rvMsg?.layoutManager = LinearLayoutManager(this)
        unread.observe(this) { unreadMsgs: List<MsgType> ->
            val sorted = sortTypes(unreadMsgs)
            for (i in 0..2) {
                if (sorted[i] != null) {
                    mTypes!![i].icon = sorted[i]!!.icon
                    mTypes!![i].content = sorted[i]!!.content
                    mTypes!![i].time = sorted[i]!!.time
                    mTypes!![i].unread = sorted[i]!!.unread
                    mTypes!![i].type = sorted[i]!!.type
                }
            }
            mAdp.notifyDataSetChanged()
        }
        val kv = MMKV.defaultMMKV()
        val newMsg: Boolean = kv.decodeBool("newmsgtip", false)
        if (!newMsg) MsgGuideFrag.newInstance().showAllowingLoss(
            supportFragmentManager, null
        )
        //检查消息开关
        NoticeDialog().checkNoticeSwitch(this, 0.toShort())
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MsgCenterActivity::class.java))
        }
    }
}
