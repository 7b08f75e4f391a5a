// Stand-in for QMUI arch's com.qmuiteam.qmui.arch.QMUIActivity (library not served here): an AppCompatActivity
// whose screens may say whether they allow dragging back; the swipe-back gesture itself is not rebuilt.
package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

public class QMUIActivity extends AppCompatActivity {

    /** Whether this screen may be closed by dragging from the edge; screens override it to refuse. */
    protected boolean canDragBack() {
        return true;
    }
}
