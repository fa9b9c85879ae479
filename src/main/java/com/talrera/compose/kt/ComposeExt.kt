package com.talrera.compose.kt

import android.graphics.drawable.Drawable
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.util.LUtils
import com.talrera.compose.util.LogUtil
import com.talrera.compose.util.ToastUtil
import com.talrera.compose.util.UrlDrawable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call

/**
 * Shows a toast; type 1 keeps it on screen longer than the default 0.
 */
fun showToast(type: Int = 0, msg: String?) {
    if (msg.isNullOrEmpty()) return
    val app = LUtils.getApplication() ?: return
    val duration = if (type == 1) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
    android.os.Handler(android.os.Looper.getMainLooper()).post {
        Toast.makeText(app, msg, duration).show()
    }
}

/**
 * The same as showToast(type, msg), with the type as receiver: 1.showToast("...").
 */
@JvmName("showToastOf")
fun Int.showToast(msg: String?) {
    showToast(this, msg)
}

/**
 * Logs the receiver and hands it back, so the call can sit inside a chain.
 */
fun <T> T.writeLog(): T {
    LogUtil.dx(this.toString())
    return this
}

/**
 * Runs the call off the main thread and gives its body, or null when it failed. With showToast,
 * a failure or a refused answer (code other than 200) tells the user the message.
 */
suspend fun <T> Call<T>.responseV2(showToast: Boolean): T? {
    val call = this
    val body = withContext(Dispatchers.IO) {
        try {
            val response = call.execute()
            if (!response.isSuccessful) {
                if (showToast) ToastUtil.show("请求失败")
                null
            } else {
                response.body()
            }
        } catch (e: Exception) {
            LogUtil.dx("请求失败,错误原因:" + e.message)
            if (showToast) ToastUtil.show("网络不给力")
            null
        }
    }
    if (showToast && body is BaseEntity<*> && body.code != 200) {
        ToastUtil.show(body.msg)
    }
    return body
}

/**
 * Shows html in the text view: pictures are loaded into it, and a tap on a link gives its url to
 * onLinkClick instead of opening a browser.
 */
fun TextView.setRichTextContent(html: String?, onLinkClick: (String) -> Unit) {
    val textView = this
    if (html.isNullOrEmpty()) {
        text = ""
        return
    }
    val imageGetter = Html.ImageGetter { source ->
        val holder = UrlDrawable()
        Glide.with(textView).asDrawable().load(source).into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                val maxWidth = textView.width - textView.paddingLeft - textView.paddingRight
                var w = resource.intrinsicWidth
                var h = resource.intrinsicHeight
                if (maxWidth in 1 until w) {
                    h = h * maxWidth / w
                    w = maxWidth
                }
                resource.setBounds(0, 0, w, h)
                holder.setDrawable(resource)
                // Lays the text out again now that the picture has its size.
                textView.text = textView.text
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
        holder
    }
    val spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, imageGetter, null)
    val builder = SpannableStringBuilder(spanned)
    for (span in builder.getSpans(0, builder.length, URLSpan::class.java)) {
        val start = builder.getSpanStart(span)
        val end = builder.getSpanEnd(span)
        val url = span.url
        builder.removeSpan(span)
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                onLinkClick(url)
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    text = builder
    movementMethod = LinkMovementMethod.getInstance()
}

/**
 * The same as textView.setRichTextContent(html, onLinkClick).
 */
@JvmName("setRichTextContentOf")
fun setRichTextContent(textView: TextView, html: String?, onLinkClick: (String) -> Unit) {
    textView.setRichTextContent(html, onLinkClick)
}
