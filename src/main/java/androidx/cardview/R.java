package androidx.cardview;

public final class R {
    private R() {}

    public static final class attr {
        public static final int cardBackgroundColor = 2130772150;
        public static final int cardCornerRadius = 2130772151;
        public static final int cardElevation = 2130772152;
        public static final int cardMaxElevation = 2130772154;
        public static final int cardPreventCornerOverlap = 2130772155;
        public static final int cardUseCompatPadding = 2130772156;
        public static final int cardViewStyle = 2130772157;
        public static final int contentPadding = 2130772267;
        public static final int contentPaddingBottom = 2130772268;
        public static final int contentPaddingLeft = 2130772270;
        public static final int contentPaddingRight = 2130772271;
        public static final int contentPaddingTop = 2130772273;

        private attr() {}
    }

    public static final class color {
        public static final int cardview_dark_background = 2131034167;
        public static final int cardview_light_background = 2131034168;
        public static final int cardview_shadow_end_color = 2131034169;
        public static final int cardview_shadow_start_color = 2131034170;

        private color() {}
    }

    public static final class dimen {
        public static final int cardview_compat_inset_shadow = 2131099731;
        public static final int cardview_default_elevation = 2131099732;
        public static final int cardview_default_radius = 2131099733;

        private dimen() {}
    }

    public static final class style {
        public static final int Base_CardView = 2131820564;
        public static final int CardView = 2131820782;
        public static final int CardView_Dark = 2131820783;
        public static final int CardView_Light = 2131820784;

        private style() {}
    }

    public static final class styleable {
        public static final int[] CardView = new int[]{16843071, 16843072, 2130772150, 2130772151, 2130772152, 2130772154, 2130772155, 2130772156, 2130772267, 2130772268, 2130772270, 2130772271, 2130772273};
        public static final int CardView_android_minHeight = 1;
        public static final int CardView_android_minWidth = 0;
        public static final int CardView_cardBackgroundColor = 2;
        public static final int CardView_cardCornerRadius = 3;
        public static final int CardView_cardElevation = 4;
        public static final int CardView_cardMaxElevation = 5;
        public static final int CardView_cardPreventCornerOverlap = 6;
        public static final int CardView_cardUseCompatPadding = 7;
        public static final int CardView_contentPadding = 8;
        public static final int CardView_contentPaddingBottom = 9;
        public static final int CardView_contentPaddingLeft = 10;
        public static final int CardView_contentPaddingRight = 11;
        public static final int CardView_contentPaddingTop = 12;

        private styleable() {}
    }
}
