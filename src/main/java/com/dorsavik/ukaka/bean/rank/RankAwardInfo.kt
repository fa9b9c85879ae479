/*
 * Holds the rank reward list, its description, start and end times.
 */
package com.dorsavik.ukaka.bean.rank

class RankAwardInfo {
    var rankRewardList: MutableList<RankAwardItemInfo>? = null
    var desc: String? = null
    var startTime: Long? = 0
    var endTime: Long? = 0
}
