/*
 * Pairs rank reward details with an invite URL.
 */
package com.dorsavik.ukaka.bean.rank

class RankAwardBaseInfo {
    var rewardInfo: RankAwardInfo? = null
    var inviteUrl: String? = null
}
