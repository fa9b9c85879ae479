/*
 * Describes a nested, read-only data shape: the outer class wraps a list of Thematic entries, and
 * each Thematic holds its own list of CoverPic items. Every level carries @Keep so code shrinking
 * leaves these classes and their members in place.
 */
package com.dorsavik.ukaka.bean

import androidx.annotation.Keep

/**
 * 新用户专题
 */
@Keep
data class NewUserThematic(val list: List<Thematic>) {
    /**
     * One thematic entry. All of its properties are non-null. coverPicList holds the items that
     * belong to this entry.
     */
    @Keep
    data class Thematic(
        val businessExclusive: String,
        val coverPicList: List<CoverPic>,
        val icon: String,
        val layoutType: String,
        val showType: String,
        val slogen: String,
        val thematicId: Int,
        val title: String,
        val titleColor: String,
        val userType: String
    ) {
        /**
         * One item within a thematic entry. The fields typed Any accept values of any type, so
         * code reading them must check the actual type before use.
         */
        @Keep
        data class CoverPic(
            val amount: Int,
            val canSubmit: Int,
            val catchType: String,
            val catch_limit: Any,
            val catch_limit_max: Any,
            val dayTrialNum: Any,
            val dollId: String,
            val name: String,
            val doll_coverl: String,
            val dollsize: String,
            val downfrom: String,
            val goods_score: Int,
            val h5amount: Int,
            val hitAward: Int,
            val icon: String,
            val image1: String,
            val image2: String,
            val isFree: Int,
            val isTrial: Int,
            val marketingIconId: String,
            val oldPrice: Int,
            val playTitle: String,
            val preSale: Int,
            val preSaleTime: Int,
            val price: Int,
            val productType: Int,
            val revive: Int,
            val score: Any,
            val setType: Any,
            val sharePic: Any,
            val showDownfrom: String,
            val supportSelect: Any
        )
    }
}
