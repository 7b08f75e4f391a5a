// Stand-in for Android-PickerView's com.bigkoo.pickerview.listener.CustomListener (library not served here): given
// the root of the app's own picker layout (setLayoutRes) once it is inflated, to wire its buttons.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
