// Stand-in for Android-PickerView's com.bigkoo.pickerview.view.BasePickerView (library not served here): the
// picker dialog at the bottom of the screen. Its content is the app's own layout (setLayoutRes; its WheelViews are
// found by their id names and the CustomListener wires its buttons) or a plain one: a bar with 取消 / title / 确定
// (ids btnCancel, tvTitle, btnSubmit) over one wheel per level, where 确定 hands the choice to the select listener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.contrarywind.view.WheelView;

import java.util.HashMap;
import java.util.Map;

public abstract class BasePickerView {
    protected final PickerOptions options;
    /** The wheels by id name (options1.., or year, month, day, hour, min, second). */
    protected final Map<String, WheelView> wheels = new HashMap<>();
    private final FrameLayout container;
    private TextView titleView;
    private Dialog dialog;
    private OnDismissListener dismissListener;
    /** The view given to show(View), handed back to the select listener. */
    protected View clickView;

    protected BasePickerView(PickerOptions options, String[] wheelNames) {
        this.options = options;
        Context context = options.context;
        container = new FrameLayout(context);
        View root;
        // The app's layout is chosen here when layoutRes is nonzero; the library chooses it when a
        // CustomListener is set, and then does not look for a title view in that layout.
        if (options.layoutRes != 0) {
            root = LayoutInflater.from(context).inflate(options.layoutRes, container, false);
            collect(root, context.getResources());
        } else {
            root = plainLayout(context, wheelNames);
        }
        container.addView(root);
        for (WheelView wheel : wheels.values()) {
            wheel.setTextColorCenter(options.textColorCenter);
            wheel.setTextColorOut(options.textColorOut);
            wheel.setDividerColor(options.dividerColor);
            wheel.setTextSize(options.contentTextSize);
            wheel.setLineSpacingMultiplier(options.lineSpacingMultiplier);
        }
        if (titleView != null && options.titleText != null) {
            titleView.setText(options.titleText);
        }
        if (options.layoutRes != 0 && options.customListener != null) {
            options.customListener.customLayout(root);
        }
    }

    /** Hands the current choice to the select listener. */
    protected abstract void returnData();

    public void setTitleText(String text) {
        if (titleView != null) {
            titleView.setText(text);
        }
    }

    public void setOnDismissListener(OnDismissListener listener) {
        dismissListener = listener;
    }

    /**
     * This stub always shows the picker in a Dialog pinned to the bottom of the screen; the
     * library by default adds its view to the activity's decor view and uses a dialog only when
     * asked to.
     */
    public void show() {
        if (dialog == null) {
            dialog = new Dialog(options.context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(container);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setOnDismissListener(d -> {
                if (dismissListener != null) {
                    dismissListener.onDismiss(this);
                }
            });
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setGravity(Gravity.BOTTOM);
            }
        }
        dialog.show();
    }

    public void show(View v) {
        clickView = v;
        show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void collect(View view, Resources res) {
        if (view.getId() != View.NO_ID) {
            String name = null;
            try {
                name = res.getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException ignored) {
                // an id made at run time has no name
            }
            if (view instanceof WheelView && name != null) {
                wheels.put(name, (WheelView) view);
            } else if (view instanceof TextView && "tvTitle".equals(name)) {
                titleView = (TextView) view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), res);
            }
        }
    }

    private View plainLayout(Context context, String[] wheelNames) {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(options.bgColor);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(options.titleBgColor);
        Button cancel = barButton(context, "取消", options.cancelColor, "btnCancel");
        cancel.setOnClickListener(v -> dismiss());
        titleView = new TextView(context);
        titleView.setId(idFor(context, "tvTitle"));
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(options.titleSize);
        titleView.setTextColor(options.titleColor);
        Button submit = barButton(context, "确定", options.submitColor, "btnSubmit");
        submit.setOnClickListener(v -> {
            returnData();
            dismiss();
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (44 * density)));
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (44 * density)));
        LinearLayout row = new LinearLayout(context);
        for (String name : wheelNames) {
            WheelView wheel = new WheelView(context);
            wheel.setId(idFor(context, name));
            wheels.put(name, wheel);
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    private static Button barButton(Context context, String text, int color, String idName) {
        Button button = new Button(context);
        button.setId(idFor(context, idName));
        button.setText(text);
        button.setTextColor(color);
        button.setBackground(null);
        return button;
    }

    /** The app's id of that name when it has one, so views can be found by R.id; otherwise a new id. */
    private static int idFor(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        return id != 0 ? id : View.generateViewId();
    }
}
