package com.zennedor.xihu.bean

import java.math.BigDecimal

/**
 * Most numeric values and flags stay strings, as in the sample. Only price and payPrice are
 * BigDecimal, and businessType is Int.
 */
class OrderBean {
  /**
   * business : 测试订单
   * cityId : 1
   * patientSex : 2
   * cityName : 北京
   * serviceName : 0.01元
   * patientRelationship : 2
   * hospitalId : 1
   * examineContent :
   * hospitalName : 测试医院
   * receivedCity : 天津市
   * serviceTypeId : 6
   * price : 0.01
   * serviceOverTime : 2019-08-01 15:30:00
   * state : 0
   * patientAge : 24岁
   * patientDay : 30
   * patientIsAdult : 1
   * type : 2
   * remarks :
   * patientName : 测试哦
   * payPrice : 1
   * reportName :
   * returnPrice : 0
   * payType : 1
   * successTime :
   * id : 943126616659341312
   * serviceTypeName : 测试医疗支持-监护陪护服务
   * payTime : 2019-08-29 11:10:31
   * createTime : 2019-08-29 10:40:10
   * flowState : 0
   * serviceTime : 2019-08-01 15:00:00
   * examineState : 0
   * businessType : 0
   * orderPayTime : 600000
   * orderNo : 999767105117364224
   * cancelTime : 0
   * patientOffice : 外科
   */
  var business: String? = null
  var cityId: String? = null
  var patientSex: String? = null
  var cityName: String? = null
  var serviceName: String? = null
  var patientRelationship: String? = null
  var imgs: String? = null
  var hospitalId: String? = null
  var examineContent: String? = null
  var receivedName: String? = null
  var hospitalName: String? = null
  var receivedCity: String? = null
  var serviceTypeId: String? = null
  /**
   * BigDecimal keeps amounts such as 0.01 exact. With Double, 0.1 + 0.2 gives 0.30000000000000004.
   */
  var price: BigDecimal? = null
  var serviceOverTime: String? = null
  var state: String? = null
  var patientAge: String? = null
  var patientDay: String? = null
  var patientIsAdult: String? = null
  var type: String? = null
  var receivedPhone: String? = null
  var remarks: String? = null
  var patientName: String? = null
  var payPrice: BigDecimal? = null
  var reportName: String? = null
  var returnPrice: String? = null
  var payType: String? = null
  var successTime: String? = null
  /**
   * id and orderNo are 18-digit values such as 943126616659341312. They exceed Double's exact
   * integer range of 2^53, so keep them as strings.
   */
  var id: String? = null
  var serviceTypeName: String? = null
  var payTime: String? = null
  var receivedAddress: String? = null
  var createTime: String? = null
  var flowState: String? = null
  var patientCard: String? = null
  var serviceTime: String? = null
  var examineState: String? = null
  /**
   * Compare businessType with numbers; the other codes are strings such as "0".
   */
  var businessType: Int? = null
  var patientPhone: String? = null
  var orderPayTime: String? = null
  var orderNo: String? = null
  var cancelTime: String? = null
  var patientOffice: String? = null
  var bedInformation:String?=null
  var drugsType:String?=null
  var serviceDays:String?=null
}
