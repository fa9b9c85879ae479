/*
 * Holds a tag's name with its background and font colors.
 */
package com.dorsavik.ukaka.bean

import androidx.annotation.Keep

@Keep
data class DollMarketingTag(
    var tagBgColor: String, var tagFontColor: String, var tagName: String
)
