// Stand-in for Android-PickerView's com.bigkoo.pickerview.listener.OnDismissListener (library not served here):
// told, with the picker, that the picker dialog has closed.
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object picker);
}
