// Stand-in for PictureSelector's com.luck.picture.lib.listener.OnResultCallbackListener (library not served here):
// the callback the app's own image picker answers with the picked media, or onCancel.
package com.luck.picture.lib.listener;

import java.util.List;

public interface OnResultCallbackListener<T> {
    void onResult(List<T> result);

    void onCancel();
}
