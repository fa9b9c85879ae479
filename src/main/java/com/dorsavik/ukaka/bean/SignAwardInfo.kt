/*
 * Holds an amount plus nullable awards, each with nullable text, image and type.
 */
package com.dorsavik.ukaka.bean

class SignAwardInfo {

    var signAwardVos: List<Award>? = null

    var amount: String = ""

    class Award {
        var awardContext: String? = null
        var awardImg: String? = null
        var awardType: String? = null
    }

}
