package com.zennedor.baselib.callback;

import android.view.View;

/**
 * A click listener whose implementers only write onClickView.
 */
public interface IClickListener extends View.OnClickListener {
    void onClickView(View view);

    @Override
    default void onClick(View v) {
        onClickView(v);
    }
}
