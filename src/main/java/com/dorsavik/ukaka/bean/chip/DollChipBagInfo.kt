/*
 * Holds a nullable doll list and a more flag, true by default.
 */
package com.dorsavik.ukaka.bean.chip

class DollChipBagInfo {
    var dolls: List<DollChipBagInnerInfo>? = null
    var more: Boolean = true

    /**
     * Being inner, each instance needs an enclosing DollChipBagInfo.
     */
    inner class DollChipBagInnerInfo {
        var name: String? = null
        var image: String? = null
        var num: String? = null
        var expireSoonNum: String? = null
        var dollId: String = ""
        var totalNum: String? = null
    }
}
