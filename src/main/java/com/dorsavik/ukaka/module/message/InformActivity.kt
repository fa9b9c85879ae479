package com.dorsavik.ukaka.module.message

import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.bean.account.Account
import com.dorsavik.ukaka.bean.im.Message
import com.dorsavik.ukaka.constant.adapter.BaseViewHolder
import com.dorsavik.ukaka.constant.adapter.RecyclerAdapter
import com.dorsavik.ukaka.databinding.ActMessageBinding
import com.dorsavik.ukaka.module.app.MsgEvent
import com.dorsavik.ukaka.module.base.BaseKtActivity
import com.dorsavik.ukaka.module.doll.CommitOrderActivity
import com.dorsavik.ukaka.repository.AppDatabase
import com.dorsavik.ukaka.util.APPUtils
import com.dorsavik.ukaka.util.DateUtils

class InformActivity : BaseKtActivity<ActMessageBinding>() {
    private var mId = 0
    private var mType: String = ""
    private lateinit var mAdp: RecyclerAdapter<Message>
    private fun initAdp() {
        mAdp = object : RecyclerAdapter<Message>(this, R.layout.list_msg_inform) {
            public override fun convertEmpty(holder: BaseViewHolder) {
                holder.setText(R.id.tv_empty, "暂无消息")
                holder.setImageResource(R.id.iv_empty, R.drawable.aa)
            }

            override fun convert(helper: BaseViewHolder, item: Message) {
                helper.setText(R.id.tv_date, DateUtils.parse(item.at.toLong() * 1000))
                helper.setText(R.id.tv_title, item.subject)
                if (TextUtils.isEmpty(item.body)) helper.setText(R.id.tv_content, "") else helper.setText(
                    R.id.tv_content, item.body.replace("#hh$^", "\n")
                )
                helper.setText(R.id.bn_detail, item.button)
                val showPhoto = !TextUtils.isEmpty(item.picture)
                helper.setVisible(R.id.iv_photo, showPhoto)
                if (showPhoto) helper.setImageUrl(R.id.iv_photo, item.picture)
                val showDetail = !TextUtils.isEmpty(item.url)
                helper.setVisible(R.id.bn_detail, showDetail)
                helper.setOnItemClickListener(null)
                if (showDetail && item.isClick) {
                    val url = item.url
                    if (url.contains("editAddr")) {
                        helper.setText(R.id.bn_detail, "去提交发货")
                        helper.setOnItemClickListener {
                            CommitOrderActivity.start(
                                mContext, item.orderid, 1
                            )
                        }
                        return
                    }
                }
                if (showDetail) {
                    helper.setOnItemClickListener {
                        APPUtils.jumpUrl(
                            this@InformActivity, item.url
                        )
                    }
                }
            }
        }
        mAdp.setEmptyResource(R.layout.empty_home)
    }

    private fun initOrderAdp() {
        mAdp = object : RecyclerAdapter<Message>(this, R.layout.list_msg_order) {
            public override fun convertEmpty(holder: BaseViewHolder) {
                holder.setText(R.id.tv_empty, "暂无消息")
                holder.setImageResource(R.id.iv_empty, R.drawable.aa)
            }

            override fun convert(helper: BaseViewHolder, item: Message) {
                helper.setText(R.id.tv_date, DateUtils.parse(item.at.toLong() * 1000))
                helper.setText(R.id.tv_title, item.subject)
                helper.setText(R.id.tv_content, item.body.replace("#hh$^", "\n"))
                helper.setText(R.id.tv_url, item.button)
                val showDoll = !TextUtils.isEmpty(item.picture) && !TextUtils.isEmpty(item.dollName)
                if (showDoll) {
                    helper.setImageUrl(R.id.iv_pic, item.picture)
                    helper.setText(R.id.tv_doll_name, item.dollName)
                }
                helper.setVisible(R.id.iv_pic, showDoll)
                helper.setVisible(R.id.tv_doll_name, showDoll)
                val showUrl = !TextUtils.isEmpty(item.url) && !item.isClick
                helper.setVisible(R.id.url_frame, showUrl)
                helper.setOnItemClickListener(null)
                if (showUrl) {
                    helper.setOnItemClickListener {
                        APPUtils.jumpUrl(
                            this@InformActivity, item.url
                        )
                    }
                }
            }
        }
        mAdp.setEmptyResource(R.layout.empty_home)
    }

    private fun loadMesasge() {
        AppDatabase.getInstance(this).messageDao().loadAsync(Account.curUid(), mType)
            .observe(this) { list: List<Message> ->
                mAdp.onLoadSuccess(
                    list
                )
            }
    }

    override fun initData() {
        super.initData()
        val binding: ActMessageBinding? = viewBinding
        if (binding != null) {
            val stringRes: Array<String> = arrayOf("通知消息", "活动消息", "订单消息")
            mId = intent.getIntExtra("id", Message.Idinform)
            mType = intent.getStringExtra("type").toString()
            binding.tvTitle.text = stringRes[mId]
            if (mId == Message.Idorder) {
                initOrderAdp()
            } else {
                initAdp()
            }
            binding.recycle.layoutManager = LinearLayoutManager(this)
            binding.recycle.adapter = mAdp
            loadMesasge()
        }
    }

    override fun onEventMainThread(msg: MsgEvent) {
        if (msg.what == 1011) {
            loadMesasge()
        }
    }
}
