/*
 * Retrofit declaration of the app's backend calls: login, profile, codes, banners, cities,
 * departments, hospitals, messages, patients, addresses, and orders, including creation, payment,
 * cancelling and completion. Every method returns an RxJava3 Observable whose item is a ResultBean
 * around the payload. Paged lists (hospitals, messages, patients, addresses, orders) come wrapped
 * in PageBean, and unpaged lists come as a plain List. All paths are HttpUrl constants, so an
 * endpoint moves by editing that constant. Callers get an implementation from
 * HttpManager.request(), with or without extra headers.
 */
package com.zennedor.xihu.http

import com.zennedor.baselib.bean.PageBean
import com.zennedor.baselib.bean.ResultBean
import com.zennedor.xihu.bean.AddressBean
import com.zennedor.xihu.bean.BannerBean
import com.zennedor.xihu.bean.CustomerServiceBean
import com.zennedor.xihu.bean.DepartmentBean
import com.zennedor.xihu.bean.HospitalBean
import com.zennedor.xihu.bean.LoginBean
import com.zennedor.xihu.bean.MessageBean
import com.zennedor.xihu.bean.ObjBean
import com.zennedor.xihu.bean.OrderBean
import com.zennedor.xihu.bean.PatientBean
import com.zennedor.xihu.bean.PayBean
import com.zennedor.xihu.bean.ProvinceBean
import com.zennedor.xihu.bean.ServiceBean
import com.zennedor.xihu.bean.ServiceTypeBean
import com.zennedor.xihu.bean.SystemCodeBean
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface HttpService {

    /**
     * 获取验证码
     */
    @FormUrlEncoded
    @POST(HttpUrl.API_CODE)
    fun sendCode(@FieldMap params: HashMap<String, String>): Observable<ResultBean<String>>

    /**
     * 注册或登录
     */
    @FormUrlEncoded
    @POST(HttpUrl.API_LOGIN)
    fun login(@FieldMap params: HashMap<String, String>): Observable<ResultBean<LoginBean>>

    /**
     * 用户信息保存
     */
    @FormUrlEncoded
    @POST(HttpUrl.API_SAVE_INFO)
    fun saveUserInfo(
        @FieldMap params: HashMap<String, String>
    ): Observable<ResultBean<Any>>

    /**
     * 医生入驻申请
     */
    @POST(HttpUrl.API_RECRUITING_TEACHER)
    fun saveRecruitingTeacher(
        @QueryMap params: Map<String, String>
    ): Observable<ResultBean<Any>>


    /**
     * 获取系统编码
     */
    @GET(HttpUrl.API_SYSCODE)
    fun getSystemCode(
        @QueryMap params: HashMap<String, String>
    ): Observable<ResultBean<SystemCodeBean>>

    /**
     * 附件上传所需验证
     */
    @GET(HttpUrl.API_OSS_INFO)
    fun getOssInfo(): Observable<ResultBean<ObjBean>>

    /**
     * 广告轮播图
     */
    @GET(HttpUrl.API_BANNER)
    fun getBannerList(): Observable<ResultBean<List<BannerBean>>>
    /**
     * 获取时间戳
     */
    @GET(HttpUrl.API_TIME)
    fun getTimestamp(
        @QueryMap params: HashMap<String, String>
    ): Observable<ResultBean<String>>

    /**
     * 退出登录
     */
    @GET(HttpUrl.API_LOGIN_OUT)
    fun loginOut(): Observable<ResultBean<Any>>

    /**
     * 获取客服联系方式
     */
    @GET(HttpUrl.API_KF)
    fun getCustomerService(): Observable<ResultBean<CustomerServiceBean>>

    /**
     * 判断首页数据
     */
    @GET(HttpUrl.API_HOME)
    fun getHomeData(): Observable<ResultBean<ObjBean>>

    /**
     * 注销
     */
    @POST(HttpUrl.API_ACC_DEL)
    fun delAcc(): Observable<ResultBean<Any>>

    /**
     * 提交反馈
     */
    @FormUrlEncoded
    @POST(HttpUrl.API_FEED_BACK)
    fun saveFeedback(@FieldMap params: HashMap<String, String>):Observable<ResultBean<Any>>

    /**
     * 获取省市
     */
    @GET(HttpUrl.API_CITY_LIST)
    fun getCityList(@Query("cityName") cityName:String?):Observable<ResultBean<List<ProvinceBean>>>

    /**
     * 获取科室
     */
    @GET(HttpUrl.API_DEPARTMENT_CHOICE_LIST)
    fun getDepartmentList(@QueryMap map: Map<String,String>):Observable<ResultBean<List<DepartmentBean>>>

    /**
     * 获取首页智选医院
     */
    @GET(HttpUrl.API_HOSPITAL_CHOICE_LIST)
    fun getHospitalChoiceList(
        @Query("cityId") cityId:String,
        @Query("serviceTypeId") serviceTypeId:String
    ):Observable<ResultBean<List<HospitalBean>>>

    /**
     * 获取医院
     */
    @GET(HttpUrl.API_HOSPITAL_LIST)
    fun getHospitalList(
        @QueryMap map: HashMap<String,String>
    ):Observable<ResultBean<PageBean<HospitalBean>>>

    /**
     * 消息列表
     */
    @GET(HttpUrl.API_MSG_LIST)
    fun getMessageList(
        @QueryMap parms:HashMap<String,String>
    ):Observable<ResultBean<PageBean<MessageBean>>>

    /**
     * 消息未读数量
     */
    @GET(HttpUrl.API_MSG_COUNT)
    fun getMessageCount():Observable<ResultBean<Int>>

    /**
     * 消息删除
     */
    @DELETE(HttpUrl.API_MSG_DEL)
    fun delMessage(
        @QueryMap parms:HashMap<String,String>
    ):Observable<ResultBean<Any>>

    /**
     * 陪诊列表
     */
    @GET(HttpUrl.API_SERVICE_TYPE)
    fun getServiceTypeList():Observable<ResultBean<List<ServiceTypeBean>>>

    /**
     * 陪诊服务列表
     */
    @GET(HttpUrl.API_SERVICE_DETAIL)
    fun getServiceDetail(
        @Query("id") id:String,
        @Query("cityId") cityId:String
    ):Observable<ResultBean<ServiceBean>>

    /**
     * 就诊人列表
     */
    @GET(HttpUrl.API_JZR)
    fun getPatientList(
        @QueryMap params:HashMap<String,String>
    ):Observable<ResultBean<PageBean<PatientBean>>>

    /**
     * 就诊人删除
     */
    @DELETE(HttpUrl.API_JZR_DEL)
    fun delPatient(
        @QueryMap params:HashMap<String,String>
    ):Observable<ResultBean<Any>>

    /**
     * 就诊人编辑
     */
    @FormUrlEncoded
    @POST(HttpUrl.API_JZR_EDIT)
    fun editPatient(
        @FieldMap params: HashMap<String, String>): Observable<ResultBean<Any>>

    /**
     * 地址列表
     */
    @GET(HttpUrl.API_ADDRESS_LIST)
    fun getAddressList(
        @QueryMap params:HashMap<String,String>
    ):Observable<ResultBean<PageBean<AddressBean>>>

    /**
     * 地址删除
     */
    @DELETE(HttpUrl.API_ADDRESS_DEL)
    fun delAddress(
        @QueryMap params:HashMap<String,String>
    ):Observable<ResultBean<Any>>

    /**
     * 地址编辑
     */
    @FormUrlEncoded
    @POST(HttpUrl.API_ADDRESS_EDIT)
    fun editAddress(
        @FieldMap params: HashMap<String, String>
    ): Observable<ResultBean<Any>>

    /**
     * 下单数量
     */
    @GET(HttpUrl.API_ORDER_NUM)
    fun orderNum(): Observable<ResultBean<String>>

    /**
     * 创建订单普诊
     */
    @FormUrlEncoded
    @POST(HttpUrl.API_ORDER_CREATE_PZ)
    fun orderCreatePz(
        @FieldMap map: HashMap<String,String>
    ): Observable<ResultBean<Any>>

    /**
     * 创建订单专家
     */
    @FormUrlEncoded
    @POST(HttpUrl.API_ORDER_CREATE_DBMY)
    fun orderCreateDbmy(
        @FieldMap map: HashMap<String,String>
    ): Observable<ResultBean<Any>>

    /**
     * 创建订单陪护
     */
    @FormUrlEncoded
    @POST(HttpUrl.API_ORDER_CREATE_PH)
    fun orderCreatePh(
        @FieldMap map: HashMap<String,String>
    ): Observable<ResultBean<Any>>

    /**
     * 创建订单手取检查
     */
    @FormUrlEncoded
    @POST(HttpUrl.API_ORDER_CREATE_SQJG)
    fun orderCreateSQJG(
        @FieldMap map: HashMap<String,String>
    ): Observable<ResultBean<Any>>

    /**
     *订单列表
     */
    @GET(HttpUrl.API_ORDER_LIST)
    fun orderList(
        @QueryMap map:HashMap<String,String>
    ): Observable<ResultBean<PageBean<OrderBean>>>

    /**
     *订单详情
     */
    @GET(HttpUrl.API_ORDER_DETAIL)
    fun orderDetail(
        @Query("orderId") orderId:String,
        @Query("messageId") messageId:String?
    ): Observable<ResultBean<OrderBean>>

    /**
     * 医院详情
     */
    @GET(HttpUrl.API_HOSPITAL_DETAIL)
    fun getHospitalDetail(
        @Query("hospitalId") hospitalId:String,
    ): Observable<ResultBean<ObjBean>>

    /**
     * 订单取消
     */
    @POST(HttpUrl.API_ORDER_CANCEL)
    fun orderCancel(
        @Query("orderId") orderId:String
    ): Observable<ResultBean<Any>>

    /**
     * 订单完成
     */
    @POST(HttpUrl.API_ORDER_COMPLETE)
    fun orderComplete(
        @Query("orderId") orderId:String
    ): Observable<ResultBean<Any>>

    /**
     * 支付
     */
    @FormUrlEncoded
    @POST(HttpUrl.API_ORDER_PAY)
    fun orderPay(
        @Field("id") id:String,
        @Field("type") type:String,
        @Field("payType") payType:String,
    ):Observable<ResultBean<PayBean>>

    /**
     * 订单支付详情
     */
    @GET(HttpUrl.API_ORDER_PAY_DETAIL)
    fun orderPayDetail(
        @Query("id") id:String,
        @Query("type") type:String,
    ):Observable<ResultBean<OrderBean>>

}
