package com.zennedor.baselib.custom;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.zennedor.baselib.R;

/**
 * Title bar of layout activity_title_view: a back button (btnBack with imgBack and an optional text)
 * and a centred title (tvTitle). Attributes base_* set the title, its colour and size, the back
 * button's image, text, colour, size and background, whether it shows and whether the bar pads
 * itself below the status bar (base_isImmerse).
 */
public class TitleBarLayout extends RelativeLayout {
    public TextView tvTitleView;
    public View btnBack;
    private ImageView imgBack;

    public TitleBarLayout(Context context) {
        this(context, null);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.activity_title_view, this, true);
        tvTitleView = findViewById(R.id.tvTitle);
        btnBack = findViewById(R.id.btnBack);
        imgBack = findViewById(R.id.imgBack);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBarLayout);
        tvTitleView.setText(a.getString(R.styleable.TitleBarLayout_base_title));
        if (a.hasValue(R.styleable.TitleBarLayout_base_titleColor)) {
            tvTitleView.setTextColor(a.getColor(R.styleable.TitleBarLayout_base_titleColor, 0));
        }
        if (a.hasValue(R.styleable.TitleBarLayout_base_titleSize)) {
            tvTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(R.styleable.TitleBarLayout_base_titleSize, 0));
        }
        Drawable backImg = a.getDrawable(R.styleable.TitleBarLayout_base_backImg);
        if (backImg != null) {
            imgBack.setImageDrawable(backImg);
        }
        Drawable bg = a.getDrawable(R.styleable.TitleBarLayout_base_backBg);
        if (bg != null) {
            btnBack.setBackground(bg);
        }
        TextView tvBack = findViewById(R.id.back_text_id);
        if (a.getBoolean(R.styleable.TitleBarLayout_base_isBackText, false)) {
            tvBack.setVisibility(VISIBLE);
            if (a.hasValue(R.styleable.TitleBarLayout_base_backText)) {
                tvBack.setText(a.getString(R.styleable.TitleBarLayout_base_backText));
            }
        }
        if (a.hasValue(R.styleable.TitleBarLayout_base_backColor)) {
            tvBack.setTextColor(a.getColor(R.styleable.TitleBarLayout_base_backColor, 0));
        }
        if (a.hasValue(R.styleable.TitleBarLayout_base_backSize)) {
            tvBack.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(R.styleable.TitleBarLayout_base_backSize, 0));
        }
        btnBack.setVisibility(a.getBoolean(R.styleable.TitleBarLayout_base_isShowLeft, true) ? VISIBLE : GONE);
        if (a.getBoolean(R.styleable.TitleBarLayout_base_isImmerse, false)) {
            setPadding(getPaddingLeft(), getPaddingTop() + BarUtils.getStatusBarHeight(), getPaddingRight(), getPaddingBottom());
        }
        a.recycle();
    }

    public String getTitleName() {
        return tvTitleView.getText().toString();
    }

    public void setTitleName(String title) {
        tvTitleView.setText(title);
    }

    /**
     * The back button finishes the given activity.
     */
    public void toBack(Activity activity) {
        btnBack.setOnClickListener(v -> activity.finish());
    }

    public void setBackListener(View.OnClickListener listener) {
        btnBack.setOnClickListener(listener);
    }
}
