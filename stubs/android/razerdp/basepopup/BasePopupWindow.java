// Stand-in for BasePopup's razerdp.basepopup.BasePopupWindow (library not served here): shows its content view in
// a real Dialog window at the set gravity (full width), plays the subclass's show/dismiss animations, closes on a
// touch outside and, when enabled, on back; setMaxHeight caps the content height.
package razerdp.basepopup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.FrameLayout;

/**
 * Puts the content in a Dialog window, where the library's BasePopupWindow drives a PopupWindow.
 * So showPopupWindow takes no anchor view and places the window only by the set gravity, across
 * the full screen width. The Holder frame is created once per instance and moved into each new
 * PopupDialog. dismiss keeps the window open for the length of the dismiss animation and then
 * closes it, and a later showPopupWindow cancels that pending close.
 */
public abstract class BasePopupWindow {
    private final Context context;
    private final int width;
    private final int height;
    private final Holder holder;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable closeNow = this::closeNow;
    private View contentView;
    private Dialog dialog;
    private boolean backPressEnable = true;
    private boolean dismissing;
    private int gravity = Gravity.CENTER;

    public BasePopupWindow(Context context) {
        this(context, 0, 0);
    }

    /** width/height in px for the content; 0 keeps full width and the content's own height. */
    public BasePopupWindow(Context context, int width, int height) {
        this.context = context;
        this.width = width;
        this.height = height;
        this.holder = new Holder(context);
    }

    public Context getContext() {
        return context;
    }

    public void setContentView(int layoutResId) {
        setContentView(LayoutInflater.from(context).inflate(layoutResId, holder, false));
    }

    public void setContentView(View view) {
        holder.removeAllViews();
        contentView = view;
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        int w = width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT;
        int h = height > 0 ? height : lp != null ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT;
        if (h == ViewGroup.LayoutParams.MATCH_PARENT) {
            h = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        holder.addView(view, new FrameLayout.LayoutParams(w, h, Gravity.CENTER_HORIZONTAL));
    }

    public <T extends View> T findViewById(int id) {
        return contentView == null ? null : contentView.findViewById(id);
    }

    public void setBackPressEnable(boolean enable) {
        backPressEnable = enable;
    }

    public void setPopupGravity(int gravity) {
        this.gravity = gravity;
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setGravity(gravity);
        }
    }

    public void setMaxHeight(int maxHeight) {
        holder.maxHeight = maxHeight;
        holder.requestLayout();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing() && !dismissing;
    }

    public void showPopupWindow() {
        handler.removeCallbacks(closeNow);
        dismissing = false;
        if (dialog == null) {
            dialog = new PopupDialog();
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
        Animation animation = onCreateShowAnimation();
        if (animation != null) {
            holder.startAnimation(animation);
        }
    }

    /** Plays the dismiss animation, then closes the window. */
    public void dismiss() {
        if (!isShowing()) {
            return;
        }
        Animation animation = onCreateDismissAnimation();
        if (animation == null) {
            closeNow();
            return;
        }
        dismissing = true;
        holder.startAnimation(animation);
        handler.postDelayed(closeNow, animation.getDuration());
    }

    protected Animation onCreateShowAnimation() {
        return null;
    }

    protected Animation onCreateDismissAnimation() {
        return null;
    }

    private void closeNow() {
        dismissing = false;
        holder.clearAnimation();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private final class PopupDialog extends Dialog {
        PopupDialog() {
            super(context);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (holder.getParent() != null) {
                ((ViewGroup) holder.getParent()).removeView(holder);
            }
            setContentView(holder);
            // A touch outside always dismisses here, while the library's BasePopupWindow lets
            // setOutSideDismiss(false) turn this off.
            setCanceledOnTouchOutside(true);
            Window window = getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setGravity(gravity);
            }
        }

        /** A touch outside the content cancels: close with the dismiss animation. */
        @Override
        public void cancel() {
            BasePopupWindow.this.dismiss();
        }

        @Override
        public void onBackPressed() {
            if (backPressEnable) {
                BasePopupWindow.this.dismiss();
            }
        }
    }

    /** Holds the content and keeps it within the max height. */
    private static final class Holder extends FrameLayout {
        int maxHeight;

        Holder(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            if (maxHeight > 0) {
                int size = MeasureSpec.getSize(heightMeasureSpec);
                int mode = MeasureSpec.getMode(heightMeasureSpec);
                int capped = mode == MeasureSpec.UNSPECIFIED ? maxHeight : Math.min(size, maxHeight);
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(capped, MeasureSpec.AT_MOST);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            View content = getChildCount() > 0 ? getChildAt(0) : null;
            if (maxHeight > 0 && content != null && content.getMeasuredHeight() > maxHeight) {
                content.measure(MeasureSpec.makeMeasureSpec(content.getMeasuredWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY));
                setMeasuredDimension(getMeasuredWidth(), maxHeight);
            }
        }
    }
}
