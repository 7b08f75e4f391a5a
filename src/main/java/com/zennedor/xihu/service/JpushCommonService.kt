/*
 * Subclasses the JPush JCommonService without overriding or adding any members.
 */
package com.zennedor.xihu.service

import cn.jpush.android.service.JCommonService

class JpushCommonService : JCommonService()
