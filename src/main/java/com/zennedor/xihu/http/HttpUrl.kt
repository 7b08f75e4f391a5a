/*
 * Holds the server roots and the endpoint paths that HttpService's annotations name. The values
 * are const so that annotations can use them. Apart from API_APP_UPDATE, which is a full address,
 * every path is relative and has no leading slash. Retrofit therefore resolves it under the path
 * of the client's base URL, whereas a leading slash would resolve it from the host root.
 */
package com.zennedor.xihu.http

object HttpUrl {

    //图片服务头
    const val BASE_IMG_URL = "https://oss-bucket.example/"
    //正式URL服务头
    const val BASE_URL = "https://203.0.113.10:8080/"

    /**
     * Prefix for stored files; it has the same value as BASE_IMG_URL.
     */
    const val OSS_FORNT_URL = "https://oss-bucket.example/"
    /**
     * Suffix added to a stored file's address as its query string. It starts with "?", so it fits
     * only an address that has no query yet.
     */
    const val OSS_FILE_COVER = "?x-oss-process=video/snapshot,t_1000,m_fast"

    //基地址
    const val BASE_TYPE_1 = "api"

    /**
     * 获取验证码
     */
    const val API_CODE = "api/app/login/sendCode"


    /**
     * 注册或登录
     */
    const val API_LOGIN = "api/app/login/loginApp"

    /**
     * 用户信息保存
     */
    const val API_SAVE_INFO = "api/app/personInformation/save"

    /**
     * 医生入驻申请
     */
    const val API_RECRUITING_TEACHER = "api/app/home/save"

    /**
     * 获取系统编码
     */
    const val API_SYSCODE = "api/app/personInformation/findSingleCode"

    /**
     * 附件上传所需验证
     */
    const val API_OSS_INFO = "api/app/home/getOssInfo"

    /**
     * 广告轮播图
     */
    const val API_BANNER = "api/app/home/findBanner"

    /**
     * 获取时间戳
     */
    const val API_TIME = "api/app/login/getTimestamp"

    /**
     * 退出登录
     */
    const val API_LOGIN_OUT = "api/app/login/outApp"

    /**
     * 获取客服联系方式
     */
    const val API_KF = "api/app/personInformation/findContactList"

    /**
     * 判断首页数据
     */
    const val API_HOME = "api/app/home/findHome"

    /**
     * 注销
     */
    const val API_ACC_DEL = "api/app/login/delApp"

    /**
     * 提交反馈
     */
    const val API_FEED_BACK = "api/app/personInformation/complaintSave"

    /**
     * 获取省市
     */
    const val API_CITY_LIST = "api/app/home/findCityTree"

    /**
     * 获取科室
     */
    const val API_DEPARTMENT_CHOICE_LIST = "api/app/home/findOfficeTree"

    /**
     * 获取首页智选医院
     */
    const val API_HOSPITAL_CHOICE_LIST = "api/app/home/findChoseHospital"

    /**
     * 获取医院
     */
    const val API_HOSPITAL_LIST = "api/app/home/findHospital"

    /**
     * 消息列表
     */
    const val API_MSG_LIST = "api/app/message/findList"

    /**
     * 消息未读数量
     */
    const val API_MSG_COUNT = "api/app/message/findTotal"

    /**
     * 消息删除
     */
    const val API_MSG_DEL = "api/app/message/del"

    /**
     * 陪诊列表
     */
    const val API_SERVICE_TYPE = "api/app/home/findServiceType"

    /**
     * 陪诊服务列表
     */
    const val API_SERVICE_DETAIL = "api/app/home/findServiceDetail"

    /**
     * 就诊人列表
     */
    const val API_JZR = "api/app/userInformation/findList"

    /**
     * 就诊人删除
     */
    const val API_JZR_DEL = "api/app/userInformation/del"

    /**
     * 就诊人编辑
     */
    const val API_JZR_EDIT = "api/app/userInformation/save"

    /**
     * 地址列表
     */
    const val API_ADDRESS_LIST = "api/app/userAddress/findList"

    /**
     * 地址删除
     */
    const val API_ADDRESS_DEL = "api/app/userAddress/del"

    /**
     * 地址编辑
     */
    const val API_ADDRESS_EDIT = "api/app/userAddress/save"

    /**
     * 下单数量
     */
    const val API_ORDER_NUM = "api/app/order/findTotalString"

    /**
     * 创建订单普诊
     */
    const val API_ORDER_CREATE_PZ = "api/app/order/makeOrderPz"

    /**
     * 创建订单专家
     */
    const val API_ORDER_CREATE_DBMY = "api/app/order/makeOrderBuy"

    /**
     * 创建订单陪护
     */
    const val API_ORDER_CREATE_PH = "api/app/order/makeOrderPh"

    /**
     * 创建订单手取检查
     */
    const val API_ORDER_CREATE_SQJG = "api/app/order/makeOrderSend"

    /**
     *订单列表
     */
    const val API_ORDER_LIST = "api/app/order/findList"

    /**
     *订单详情
     */
    const val API_ORDER_DETAIL = "api/web/order/detail"

    /**
     *医院详情
     */
    const val API_HOSPITAL_DETAIL = "api/app/hospital/findDetail"
    /**
     *订单取消
     */
    const val API_ORDER_CANCEL = "api/app/order/cancelOrder"

    /**
     *订单完成
     */
    const val API_ORDER_COMPLETE = "api/app/order/confirmOrder"

    /**
     * 支付
     */
    const val API_ORDER_PAY = "api/app/order/pay"

    /**
     * 其他详情
     */
    const val API_ORDER_PAY_DETAIL = "api/app/order/findById"

    /**
     * APP更新
     */
    const val API_APP_UPDATE = "https://203.0.113.10:8080/api/v2/app/checkUpdate"
}
