/*
 * Lists the agreement and policy documents: user agreement, privacy, about us, account
 * cancellation, consignment and fee rate. Each entry gives its key and its type the same string.
 */
package com.zennedor.xihu.constants

enum class SysConstants(val key: String,val type:String) {
    /**用户协议**/
    USER_AGREEMENT("userPolicy","userPolicy"),
    /**隐私政策**/
    PRIVACY("privacyProtocol","privacyProtocol"),
    /**关于我们**/
    ABOUT("aboutUs","aboutUs"),
    /**注销政策**/
    LOGOUT("userLogoutProtocol","userLogoutProtocol"),
    /**寄售协议**/
    CONSIGNMENT("consignmentProtocol","consignmentProtocol"),
    /**费率**/
    feeRate("feeRate","feeRate")
}
