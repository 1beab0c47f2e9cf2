package cyvofen.service;

public final class R {
    public static final class attr {
        public static final int horizontalGap = 2130771968;
        public static final int layout_contentType = 2130771971;
        public static final int unitIndentation = 2130771970;
        public static final int verticalGap = 2130771969;
    }
    public static final class drawable {
        public static final int ic_launcher = 2130837558;
    }
    public static final class id {
        public static final int fill = 2131361808;
        public static final int label = 2131361809;
        public static final int unit = 2131361810;
        public static final int value = 2131361811;
    }
    public static final class layout {
        public static final int layout_xlistview_footer = 2130903082;
    }
    public static final class styleable {
        public static final int[] ArrangedLayout = {0x7f010000, 0x7f010001, 0x7f010002};
        public static final int ArrangedLayout_horizontalGap = 0;
        public static final int ArrangedLayout_verticalGap = 1;
        public static final int ArrangedLayout_unitIndentation = 2;
        public static final int[] ArrangedLayout_Layout = {0x7f010003};
        public static final int ArrangedLayout_Layout_layout_contentType = 0;
    };
}
