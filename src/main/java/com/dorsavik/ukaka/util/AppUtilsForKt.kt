/*
 * Static helpers callable from Java, sharing no state. computeLimitCount works out how much of a
 * total is left after timed stages have used it up. formatNumber checks for digits joined by plus
 * signs, and getSubStrContent shortens text for display.
 */
package com.dorsavik.ukaka.util

import android.text.TextUtils
import com.dorsavik.ukaka.bean.CountDownInfo

class AppUtilsForKt {
    companion object {

        /**
         * Returns [remaining count as Float, stage index as Int, time left in the current stage as
         * Int], and [1f, 0, 0] for null info. Example: numSum 100, stages (100→80 over 10) and
         * (80→50 over 20), with 15 elapsed. The rates are 2 and 1.5 and the floor is 50. The
         * current stage is 1, so 20 + 1.5·5 = 27.5 is used, giving [72.5, 1, 15].
         */
        @JvmStatic
        fun computeLimitCount(info: CountDownInfo?): List<Any> {
            var tmpSumCount = 0f
            var tmpSumTime = 0
            var tmpStrategysIndex = 0
            val list = ArrayList<Any>()
            info?.run {
                val timeLeft = currentTime - startTime
                if (strategyList.isNullOrEmpty()) {
                    tmpSumCount = numSum
                } else {
                    strategyList.forEach {
                        // Rate per time unit for the stage: the share of numSum between its start
                        // and end percentages, spread over its time. It is stored on the stage for
                        // the sums below.
                        val avgRatio = numSum * (it.startRatio - it.endRatio) * 1.0f / 100 / it.time
                        it.avgRatio = avgRatio
                        LogUtil.d("消耗速率$avgRatio")
                    }
                    leftSum = numSum * strategyList[strategyList.size - 1].endRatio / 100
                    var sumTime = 0L
                    for (index in strategyList.indices) {
                        sumTime += strategyList[index].time
                        // sumTime is cumulative, so the first stage whose end lies past the
                        // elapsed time is the current one.
                        if (timeLeft < sumTime) {
                            tmpStrategysIndex = index
                            break
                        }
                    }
                    // When elapsed time reaches the end of every stage, the index becomes size and
                    // the count drops straight to the floor.
                    if (tmpStrategysIndex == 0 && timeLeft >= sumTime) {
                        tmpStrategysIndex = strategyList.size
                        tmpSumCount = leftSum
                    } else {
                        for (index in 0 until tmpStrategysIndex) {
                            tmpSumCount += strategyList[index].avgRatio * strategyList[index].time
                        }
                        tmpSumCount += if (tmpStrategysIndex == 0) {
                            tmpSumTime = (sumTime - timeLeft).toInt()
                            strategyList[0].avgRatio * timeLeft
                        } else {
                            tmpSumTime = (sumTime - timeLeft).toInt()
                            strategyList[tmpStrategysIndex].avgRatio * (strategyList[tmpStrategysIndex].time - tmpSumTime)
                        }
                        tmpSumCount = numSum - tmpSumCount
                    }
                }

                // Clamps to the floor. With an empty strategyList, leftSum is whatever value info
                // already held.
                tmpSumCount = if (tmpSumCount <= this.leftSum) this.leftSum else tmpSumCount
            }

            list.add(if (tmpSumCount < 1) 1f else tmpSumCount)
            list.add(tmpStrategysIndex)
            list.add(tmpSumTime)
            return list
        }

        @JvmStatic
        fun formatNumber(inputstr: String): Boolean {
            // Accepts digits joined by single plus signs: "12+3" passes, while "12+" and "" fail.
            return "^\\d+(\\+\\d+)*$".toRegex().matches(inputstr)
        }

        fun getSubStrContent(content: String): String? {
            if (TextUtils.isEmpty(content)) {
                return ""
            }
            // Text of five characters or fewer is kept as is. Longer text keeps its first two and
            // last two characters, so "abcdefg" becomes "ab...fg".
            return if (content.length <= 5) {
                content
            } else content.substring(0, 2) + "..." + content.substring(content.length - 2, content.length)
        }
    }
}
