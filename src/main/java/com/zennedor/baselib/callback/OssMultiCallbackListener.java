package com.zennedor.baselib.callback;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

import java.util.List;

/**
 * Uploads of several files, one after another: each file's success or failure, the progress of
 * the current file in percent, how many files are done, and at the end every uploaded object name.
 */
public interface OssMultiCallbackListener<T1, T2> {
    void onSuccess(T1 request, T2 result);

    void onFailure(T1 request, ClientException clientException, ServiceException serviceException);

    void onProgress(Integer progress);

    void onNum(Integer num);

    void onResultData(List<String> data);
}
