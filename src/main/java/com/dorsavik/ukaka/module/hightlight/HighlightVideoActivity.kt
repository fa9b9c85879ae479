/*
 * Plays highlight videos page by page in a ViewPager2. The videos come either from server pages
 * for a machine id or from a list passed in the intent, opened at a given index. The activity owns
 * the item list and the selected page in curPosition. The inner VideoAdapter creates a TXVodPlayer
 * on each bind, keeps it in activePlayers keyed by adapter position, and starts only the selected
 * page's player. Page changes stop all players, play the new page unless its endTime has passed,
 * and fetch further pages. Lifecycle callbacks pause, resume and finally drop the players.
 */
package com.dorsavik.ukaka.module.hightlight

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.fastjson.JSON
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.main.ComposeManager
import com.talrera.compose.net.HttpDownloadAdapter
import com.talrera.compose.net.Tcallback
import com.talrera.compose.util.AppExecutors
import com.talrera.compose.util.ToastUtil
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.bean.HighlightEntity
import com.dorsavik.ukaka.bean.HighlightEntity.HighlightItem
import com.dorsavik.ukaka.bean.other.WebShareParam
import com.dorsavik.ukaka.databinding.AcHighlightBinding
import com.dorsavik.ukaka.module.app.App
import com.dorsavik.ukaka.module.base.BaseKtActivity
import com.dorsavik.ukaka.module.invite.ShareDialog
import com.dorsavik.ukaka.net.DollService
import com.dorsavik.ukaka.util.APPUtils
import com.dorsavik.ukaka.util.FileUtil
import com.dorsavik.ukaka.util.ImageUtil
import com.dorsavik.ukaka.util.LogUtil
import com.tencent.rtmp.TXVodPlayer
import com.tencent.rtmp.ui.TXCloudVideoView

import java.io.File
import java.util.HashMap

import kotlin.jvm.JvmStatic

class HighlightVideoActivity : BaseKtActivity<AcHighlightBinding>() {

    /**
     * Empty means the items arrive through the intent. Any other value turns on server paging and
     * is sent with every request.
     */
    var machineId = ""

    private var adapter: VideoAdapter? = null

    /**
     * Items behind the pager. In server mode this is the same object the adapter was built with,
     * so reqRoomVideo can clear and refill it in place.
     */
    private var list: ArrayList<HighlightItem> = ArrayList()

    // 页码，第1页
    private var pageNo = 1

    // 每页20条
    private val pageSize = 20

    // 是否有更多
    private var isMore = true

    /**
     * Page to jump to once the intent list is shown.
     */
    private var index = 0

    /**
     * Selected page. The adapter reads it to decide whether a freshly bound player may start, and
     * share, download, pause and resume act on this index.
     */
    private var curPosition = 0

    override fun initData() {
        machineId = intent.getStringExtra(MachineId).orEmpty()
        LogUtil.dx("machineId = ${machineId}")

        val vb = viewBinding
        vb.tvTitle.text = if(machineId.isNotEmpty()) "高光时刻视频" else "我的高光时刻"
        vb.vpList.offscreenPageLimit = 2 // 预加载页数
        vb.vpList.isUserInputEnabled = true
        vb.vpList.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // curPosition is set first so later binds and clicks see the new page, then every
            // player is stopped so only the newly selected one can play.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                curPosition = position
                LogUtil.dx("Change curPosition =" + curPosition)
                adapter?.stop()
                //如果已经失效就不播放
                val curTime = System.currentTimeMillis() / 1000
                // endTime is compared with epoch seconds. With no adapter the fallback 0 counts as
                // expired, so nothing plays.
                if (curTime > (adapter?.getItemData(curPosition)?.endTime ?: 0L)) {
                    ToastUtil.show("视频已失效")
                } else {
                    adapter?.play(position)
                }
                val ctSize = adapter?.itemCount ?: 0
                // 只有一个的话不显示
                if (ctSize != 1 && curPosition == ctSize - 1) ToastUtil.show("已加载完全部视频")

                // 请求更多
                if (adapter == null) return
                // Loads more whenever the position is a multiple of half the current count. With
                // 20 items, position 10 asks for page 2; once 40 are loaded, position 20 asks for
                // page 3. position != 0 is tested first, so a one-item list, where half is 0,
                // never reaches the modulo.
                val canLoadingPage = (adapter?.itemCount ?: 10) / 2
                if (isMore && position != 0 && position % canLoadingPage == 0) {
                    pageNo++
                    reqRoomVideo()
                }
            }
        })
        // The adapter is built on the list object held at this moment, and later code either
        // mutates that object or appends to it through addData.
        adapter = VideoAdapter(this, list)
        vb.vpList.adapter = adapter

        if(machineId.isNotEmpty())  {
            // 请求高光时刻视频
            showView(vb.tvMyHighlight)
            hideView(vb.llIcon)
            vb.tvMyHighlight.setOnClickListener {
                // 我的高光
                MyHighlightListActivity.start(this)
            }
            // Server mode starts at page 1, whose response replaces the list and toggles the empty
            // view.
            reqRoomVideo()
        }else{
            // The intent list is complete, so paging is switched off and the share and download
            // icons replace the link to the user's own list.
            isMore = false
            showView(vb.llIcon)
            hideView(vb.tvMyHighlight)
            vb.ivShare.setOnClickListener {
                val curTime = System.currentTimeMillis() / 1000
                if (curTime > (adapter?.getItemData(curPosition)?.endTime ?: 0L)) {
                    ToastUtil.show("视频已失效")
                } else {
                    shareVideo()
                }
            }
            vb.ivDownload.setOnClickListener {
                val curTime = System.currentTimeMillis() / 1000
                if (curTime > (adapter?.getItemData(curPosition)?.endTime ?: 0L)) {
                    ToastUtil.show("视频已失效")
                } else {
                    // Reads the activity's list, whose items match the adapter's by index.
                    val videoUrl = list[curPosition].videoUrl
                    saveVideo(videoUrl)
                }
            }

            // From here the field points at the intent's list while the adapter keeps its original
            // list, and addData appends the same items there, so both hold equal contents by
            // index.
            list = intent.getSerializableExtra(Data) as ArrayList<HighlightItem>
            index = intent.getIntExtra(Position, 0)
            LogUtil.dx("list -> " + JSON.toJSONString(list))
            adapter?.addData(list)
            adapter?.notifyDataSetChanged()
            // After 500 ms the pager jumps to index without animation. When index differs from the
            // current page, onPageSelected runs for it and starts its player.
            vb.vpList.postDelayed({ vb.vpList.setCurrentItem(index, false) }, 500)
        }
    }

    // 请求高光列表
    private fun reqRoomVideo() {
        val reqVideoCallback = object : Tcallback<BaseEntity<HighlightEntity>>() {
            override fun onCallback(result: BaseEntity<HighlightEntity>?, status: Int) {
                // On failure the page counter steps back so the next trigger asks for the same
                // page again. Page 1 is never decremented.
                if (status <= 0 || result == null) {
                    if (pageNo > 1) pageNo--
                    return
                }
                // This local list is the response page and shadows the activity field, which is
                // why the field is named explicitly below.
                val list = result.data.list
                // Page 1 replaces everything. Because the field is the adapter's own list, a full
                // refresh is enough.
                if (pageNo == 1) {
                    // -- 第一页 --
                    this@HighlightVideoActivity.list.clear()
                    this@HighlightVideoActivity.list.addAll(list)
                    adapter?.notifyDataSetChanged()
                    val vb = viewBinding
                    if (list.isEmpty()) {
                        showView(vb.ll404)
                        hideView(vb.vpList)
                    } else {
                        hideView(vb.ll404)
                        showView(vb.vpList)
                    }
                } else {
                    // -- 加载更多 --
                    val start = adapter?.itemCount ?: 0
                    // start is read before appending so the inserted range begins right after the
                    // old last item.
                    adapter?.addData(list)
                    adapter?.notifyItemRangeInserted(start, list.size)
                }
                // The server's flag decides whether further page triggers in onPageSelected send
                // requests.
                isMore = result.data.more
            }
        }

        // Asks for pageSize items of page pageNo for machineId; the answer arrives in
        // reqVideoCallback.
        App.retrofit.create(DollService::class.java)
            .roomHighlight(machineId, pageNo, pageSize)
            .enqueue(reqVideoCallback.acceptNullData(true))
    }


    private fun shareVideo() {
        // The cover bitmap is loaded first, and list[curPosition] is read again when it arrives,
        // so the link belongs to whatever page is current at that time.
        ImageUtil.loadOnly(this, list[curPosition].cover, object : ImageUtil.DownOnlyListener {
            override fun success(resource: Bitmap?) {
                val wallpaper = WebShareParam()
                wallpaper.sharelist = arrayListOf("weixin", "weixin_friend")
                wallpaper.title = "快来看我的抓娃娃高光视频！"
                wallpaper.content = "#666##高端操作##抓娃娃so easy#"
                wallpaper.linkurl = list[curPosition].videoUrl

                ShareDialog.newInstance(this@HighlightVideoActivity, wallpaper, false)
                    .setCustomIcon(resource)
                    .showAllowingLoss(supportFragmentManager, null)
            }

            // If the cover cannot be loaded, no share dialog appears.
            override fun failed() {}
        })
    }

    override fun onDestroy() {
        val ctSize = adapter?.itemCount!!
        // -1 matches no position key, so the first call stops and removes every player. The
        // remaining iterations find the map empty.
        for (i in 0 until ctSize) adapter?.releaseInactivePlayers(-1)
        super.onDestroy()
    }


    override fun onPause() {
        super.onPause()
        // Only the selected page's player is paused. Other bound players are left as they are.
        adapter?.pause(curPosition)
    }

    override fun onResume() {
        super.onResume()
        adapter?.resume(curPosition)
    }


    /**
     * Pages over the shared item list. activePlayers maps an adapter position to the player
     * created by its latest bind, so play, pause and resume act only on positions that have been
     * bound.
     */
    inner class VideoAdapter(private val context: Context, private val videoUrls: ArrayList<HighlightItem>) :
            RecyclerView.Adapter<VideoAdapter.VideoViewHolder>() {

        // 活动中的播放器列表
        val activePlayers: HashMap<Int, TXVodPlayer> = HashMap<Int, TXVodPlayer>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
            val view = LayoutInflater.from(context).inflate(R.layout.item_vp_highlight, parent, false)
            return VideoViewHolder(view)
        }

        /**
         * 播放指定位置的视频
         *
         * @param position 要播放的视频位置
         */
        fun play(position: Int) {
            // startVodPlay loads the URL from the start rather than continuing. Positions without
            // a bound player are ignored.
            if (activePlayers.containsKey(position)) {
                activePlayers[position]?.startVodPlay(videoUrls[position].videoUrl)
            }
        }

        /**
         * 暂停指定位置的视频播放
         *
         * @param position 要暂停的视频位置
         */
        fun pause(position: Int) {
            if (activePlayers.containsKey(position)) {
                activePlayers[position]?.pause()
            }
        }

        /**
         * Stops every recorded player but keeps them in the map so play can restart them.
         */
        fun stop() {
            // 停止播放器
            for (player in activePlayers.values) {
                player.stopPlay(false)
            }
        }

        /**
         * 恢复指定位置的视频播放
         *
         * @param position 要恢复的视频位置
         */
        fun resume(position: Int) {
            if (activePlayers.containsKey(position)) {
                activePlayers[position]?.resume()
            }
        }

        /**
         * 释放未被复用的播放器
         *
         * @param activeViewPosition 当前活跃的视频位置（避免释放正在使用的）
         */
        fun releaseInactivePlayers(activeViewPosition: Int) {
            // Removes entries through the iterator so the map can shrink while it is being walked.
            // Each removed player is stopped first.
            val iterator = activePlayers.entries.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                if (entry.key != activeViewPosition) {
                    val player = entry.value
                    player.stopPlay(false)
                    iterator.remove()
                }
            }
        }

        override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
            // A recycled holder may still own the player from its previous position, so that
            // player is stopped before a new one replaces it.
            holder.currentPlayer?.stopPlay(false)

            val videoData = videoUrls[position]
            val videoUrl = videoData.videoUrl
            initPlayer(holder, position, videoUrl)
            ImageUtil.loadImg(context, holder.cover, videoData.cover)
        }

        override fun getItemCount(): Int {
            return videoUrls.size
        }

        fun getItemData(position: Int): HighlightItem {
            return videoUrls[position]
        }

        /**
         * A new player is created on every bind and recorded under this position, replacing any
         * earlier entry for it.
         */
        private fun initPlayer(holder: VideoViewHolder, position: Int, videoUrl: String) {
            val player = TXVodPlayer(context)
            // With auto-play on, startVodPlay begins playback at once, so the call further down is
            // the only thing that starts the video.
            player.setAutoPlay(true)
            player.setPlayerView(holder.videoView)
            player.setVodListener(PlayEventListener(holder, this))
            LogUtil.dx("initPlayer add player" + " pos=" + holder.layoutPosition)
            holder.currentPlayer = player
            activePlayers[position] = player

            // Icon and cover stay visible until PlayEventListener sees playback begin or get
            // prepared.
            holder.ivPlayIcon.visibility = View.VISIBLE
            holder.cover.visibility = View.VISIBLE
            holder.itemView.setOnClickListener {
                // Expiry is checked with the holder's current layoutPosition, while the player is
                // looked up by the position captured at bind time.
                if (System.currentTimeMillis() / 1000 > videoUrls[holder.layoutPosition].endTime) {
                    ToastUtil.show("视频已失效")
                } else {
                    var player = activePlayers[position]
                    // A tap toggles playback and the play icon: a playing video pauses and shows
                    // the icon, anything else resumes and hides it.
                    if (player?.isPlaying == true) {
                        player?.pause()
                        showView(holder.ivPlayIcon)
                    } else {
                        player?.resume()
                        hideView(holder.ivPlayIcon)
                    }
                }
            }
            // 只有当前是正在播放的页面，才开始播放
            if (curPosition == holder.layoutPosition) {
                player.stopPlay(false)
                player.startVodPlay(videoUrl)
            }
        }

        /**
         * Appends without notifying. Callers choose between a full refresh and a range insert.
         */
        fun addData(data: List<HighlightItem>) {
            videoUrls.addAll(data)
        }

        inner class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val videoView: TXCloudVideoView
            val ivPlayIcon: ImageView
            /**
             * Player from this holder's latest bind, kept so the next bind can stop it.
             */
            var currentPlayer: TXVodPlayer? = null
            val cover: ImageView

            init {
                videoView = itemView.findViewById(R.id.video)
                ivPlayIcon = itemView.findViewById(R.id.iv_play_icon)
                cover = itemView.findViewById(R.id.cover)
            }
        }
    }


    /**
     * Builds five fixed items, each made from a URL with a fixed suffix and the bare URL.
     */
    fun testdata(): ArrayList<HighlightItem> {
        val dataList = ArrayList<HighlightItem>()
        val url = "https://media.example/highlight2/dy165867836.mp4"
        dataList.add(HighlightItem("$url?vframe/png/offset/1", url))
        val url2 = "https://media.example/highlight2/dy165867817.mp4"
        dataList.add(HighlightItem("$url2?vframe/png/offset/1", url2))
        val url3 = "https://media.example/highlight2/dy165867804.mp4"
        dataList.add(HighlightItem("$url3?vframe/png/offset/1", url3))
        val url4 = "https://media.example/highlight2/dy165867602.mp4"
        dataList.add(HighlightItem("$url4?vframe/png/offset/1", url4))
        val url5 = "https://media.example/highlight2/dy165867609.mp4"
        dataList.add(HighlightItem("$url5?vframe/png/offset/1", url5))
        return dataList
    }


    /**
     * Downloads into a file named after the current epoch milliseconds with an .mp4 suffix. On
     * success it shows a toast and passes the file to FileUtil.updateMovieAlbum.
     */
    fun saveVideoNext(videoUrl: String) {
        // 下载
        ComposeManager.download(this, videoUrl, "${System.currentTimeMillis()}.mp4", object : HttpDownloadAdapter() {
            override fun onDownloadProgressChange(file: File?, percent: Int) {
                super.onDownloadProgressChange(file, percent)
                LogUtil.d("下载中：" + percent)
                // Posts an empty task to the main thread on each progress update; only the log
                // line records progress.
                AppExecutors.mainThread().execute {}
            }

            override fun onDownloadSuccess(videoFile: File?) {
                super.onDownloadSuccess(videoFile)
                ToastUtil.show("保存成功")
                FileUtil.updateMovieAlbum(this@HighlightVideoActivity,videoFile)
            }
        })
    }


    /**
     * Shows a tips dialog first and asks for write-storage permission only from its callback.
     * Granting leads to saveVideoNext with the same URL.
     */
    private fun saveVideo(videoUrl: String) {
        APPUtils.showShareTipsDialog(1, this) {
            XXPermissions.with(this)
                .permission(Permission.WRITE_EXTERNAL_STORAGE)
                .request(SaveVideoPermissionCallback(this@HighlightVideoActivity, videoUrl))
        }
    }

    companion object {
        /**
         * Intent extra keys shared by both start methods and initData.
         */
        val MachineId = "MachineId"
        val Data = "Data"
        val Position = "Position"

        /**
         * Opens server mode for one machine.
         */
        @JvmStatic
        fun start(context: Context, machineId: String) {
            val intent = Intent(context, HighlightVideoActivity::class.java)
            intent.putExtra(MachineId, machineId)
            context.startActivity(intent)
        }

        /**
         * Opens a given list at index, with paging off and share and download shown.
         */
        @JvmStatic
        fun start(context: Context, list: ArrayList<HighlightItem>, index: Int) {
            val intent = Intent(context, HighlightVideoActivity::class.java)
            intent.putExtra(Data, list)
            intent.putExtra(Position, index)
            context.startActivity(intent)
        }
    }
}
