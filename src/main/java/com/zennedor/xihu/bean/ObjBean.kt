/*
 * Collects optional response fields: banners, service types, city, hospital and customer-service
 * entries, access credentials with a security token, and two extra service lists.
 */
package com.zennedor.xihu.bean

class ObjBean {
  var banners: List<BannerBean>? = null
  var serviceTypeList: List<ServiceTypeBean>? = null
  var city: ProvinceBean? = null
  var hospital: HospitalBean? = null
  var customerServiceList: ArrayList<CustomerBean>? = null

  var accessKeyId: String? = null
  var accessKeySecret: String? = null
  var securityToken: String? = null
  var type: String? = null
  var serviceTypeListPZ: ArrayList<ServiceBean>? = null
  var serviceTypeListPH: ArrayList<ServiceBean>? = null

}
