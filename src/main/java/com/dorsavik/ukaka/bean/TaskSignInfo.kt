/*
 * Holds sign-in task data: per-day signed and unsigned images, award groups, the sign count and
 * whether today is signed.
 */
package com.dorsavik.ukaka.bean

class TaskSignInfo {
    var title: String? = null
    var dayList: List<DayList>? = null
    var signImg: String? = null
    var awards: List<SignAwardsInfo>? = null
    var signCount: Int = 0
    var sign: Boolean = false

    inner class SignAwardsInfo{
        var awardVoList: MutableList<SignAwardInfo.Award>? = null
    }

    class DayList{
        var signedImg: String? = null
        var unsignImg: String? = null
        var days: Int = 0
    }

}
