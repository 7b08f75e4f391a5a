package com.zennedor.baselib.callback;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;

/**
 * Completion of one object-storage upload plus its progress in percent.
 */
public interface OssCallbackListener<T1 extends OSSRequest, T2 extends OSSResult> extends OSSCompletedCallback<T1, T2> {
    void onProgress(Integer progress);
}
