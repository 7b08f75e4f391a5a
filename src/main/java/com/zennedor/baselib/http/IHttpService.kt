package com.zennedor.baselib.http

/**
 * The base library's own Retrofit service; the app declares its calls in its own service.
 */
interface IHttpService
