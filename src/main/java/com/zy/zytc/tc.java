/*
 * Builds and shows an agreement dialog entirely in code. r first asks shouldShow whether to show
 * it, then creates a title-less, non-cancelable dialog 85% of the screen wide. createContentView
 * fills it with a header, scrolling text, a slide switch and two buttons, using the drawable
 * helpers below. The switch's clicks go to SwitchClickListener, which mirrors them into a
 * ToggleButton that is never added to the layout. AgreeClickListener reads that toggle and calls
 * saveAgreement before dismissing; ExitClickListener closes without saving. Every size is given in
 * dp and converted by dpToPx.
 */
package com.zy.zytc;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.io.PrintStream;

import np.dcc.protect.EntryPoint;
import np.protect.ConstantProxy;
import np.protect.MethodProxy;

/**
 * 新拟态协议弹窗帮助类，使用纯代码生成UI
 */
public class tc {
    static {
        EntryPoint.stub(17);
    }

    // 编码数据
    private static final short[] encodedValues = new short[]{11846, -26336, 31612, -30920, 18081, 22212, 9233, 28417,
            19836, 21108, -29184, 20799, 19858, 9233, 25315, -30048, 19257, 25258, 27487, 19265, 31390, 31507, -1341,
            22589, -29652, -28466, -24809, 31592, 30646, 25228, -1341, 19210, 28903, 19265, 24233, 19375, 20803, 32219,
            32697, -1341, 22320, 28903, 19265, 19252, 19098, 20617, 19413, 26585, -28015, 26906, 29473, 29515, 13773,
            1477, 1477, 28903, 26616, 19407, 24617, 19120, 28903, 25315, -30048, 19257, -1341, 22204, -29687, 19445,
            20931, 25792, 28331, 23871, 25537, 21578, 24182, -1341, 23481, -31707, -29309, 26544, 26378, 29495, 23387,
            20929, 25171, 13773, 21016, 26395, 22626, 18432, 18457, 22425, 24618, 32558, 23234, -24996, 27919, 21217,
            -31041, 25963, 2122, 2141, 2145, 2126, 2129, 2126, 2123, 2126, 698, 700, 681, 702, 702, 703, 453, 466, 494,
            449, 478, 449, 452, 449, 1015, 1009, 996, 1011, 1011, 1010};
    /**
     * Decoded in createRoundAvatar; if decoding fails the exception is caught there and the avatar
     * shows only its ring.
     */
    private static final String AVATAR_BASE64 = (String) ConstantProxy.n(67758);
        /**
         * All colors are opaque ARGB values (alpha ff). The light and dark backgrounds also serve
         * as the switch row, divider and thumb colors.
         */
        private static final int COLOR_BG_LIGHT = 0xfffff0f5;
        private static final int COLOR_BG_DARK = 0xffffd1dc;
        private static final int COLOR_TEXT_PRIMARY = 0xff8b475d;
        private static final int COLOR_TEXT_SECONDARY = 0xffcd6889;
        private static final int COLOR_ACCENT = 0xffff69b4;
        private static final int COLOR_BORDER = 0xffffb6c1;
        /**
         * The track uses this once the switch is on.
         */
        private static final int COLOR_SWITCH_ON = COLOR_ACCENT; // 开关打开状态颜色
        /**
         * The track starts in this color because createSlideSwitch builds it with isOn = false.
         */
        private static final int COLOR_SWITCH_OFF = COLOR_BG_DARK; // 开关关闭状态颜色
        /**
         * Used as the buttons' pressed fill and as the thumb's 1dp outline.
         */
        private static final int COLOR_SHADOW = 0xffe6a8c5;
        private static final int COLOR_HIGHLIGHT = 0xfffff8fb;

    public tc() throws Throwable {
        // 取值并打印到输出流
        Double d = (Double) MethodProxy.n(18922, null,
                new Object[]{(String) MethodProxy.n(93082, null, new Object[]{(String) ConstantProxy.n(30998)})});
        MethodProxy.n(2753, (PrintStream) MethodProxy.n(96383), new Object[]{d});
    }

    /**
     * 显示协议弹窗（程序化实现）
     */
    public static void r(Context context) {
        // 检查是否应该显示弹窗
        if (!shouldShow(context)) {
            return;
        }

        // 创建无标题的Dialog
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so the back key and touches outside do nothing; only the agree button
        // (with the switch on) or the exit button dismiss it.
        dialog.setCancelable(false);

        // 设置窗口参数
        Window window = dialog.getWindow();
        // When the dialog has no window, the size settings are skipped and it shows with default
        // sizing.
        if (window != null) {
            // A transparent window background lets the content's own rounded background show
            // instead of the default rectangular frame.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams params = window.getAttributes();
            // 85% of the display width, truncated to whole pixels: a 1080 px wide screen gives 918
            // px. The height wraps the content.
            params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85);
            params.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }

        // 创建新拟态UI界面
        View contentView = createContentView(context, dialog);
        dialog.setContentView(contentView);
        dialog.show();
    }

    /**
     * 创建新拟态弹窗内容视图
     */
    private static View createContentView(Context context, final Dialog dialog) {
        // 主容器
        LinearLayout mainLayout = new LinearLayout(context);
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        // Padding is 24dp left and right, 20dp top and 24dp bottom, converted with this context's
        // density.
        mainLayout.setPadding(dpToPx(context, 24), dpToPx(context, 20), dpToPx(context, 24), dpToPx(context, 24));

        mainLayout.setBackground(createNeumorphicBackground(COLOR_BG_LIGHT, COLOR_SHADOW, COLOR_HIGHLIGHT));

        // 标题区域
        LinearLayout titleLayout = new LinearLayout(context);
        titleLayout.setOrientation(LinearLayout.HORIZONTAL);
        titleLayout.setGravity(Gravity.CENTER_VERTICAL);
        titleLayout.setPadding(0, 0, 0, dpToPx(context, 20));

        // 圆形头像
        ImageView avatar = createRoundAvatar(context);
        // The avatar is a 48dp square with a 16dp gap before the title column to its right.
        LinearLayout.LayoutParams avatarParams = new LinearLayout.LayoutParams(dpToPx(context, 48), dpToPx(context, 48));
        avatarParams.setMargins(0, 0, dpToPx(context, 16), 0);
        titleLayout.addView(avatar, avatarParams);

        // 标题文字
        LinearLayout titleTextLayout = new LinearLayout(context);
        titleTextLayout.setOrientation(LinearLayout.VERTICAL);

        TextView title = new TextView(context);
        title.setText((String) MethodProxy.n(28200, null, new Object[]{(String) ConstantProxy.n(3921)}));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setTextColor(COLOR_TEXT_PRIMARY);
        title.setTypeface(null, Typeface.BOLD);
        titleTextLayout.addView(title);

        TextView version = new TextView(context);
        version.setText((String) MethodProxy.n(44811, null, new Object[]{(String) ConstantProxy.n(83983)}));
        version.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        version.setTextColor(COLOR_TEXT_SECONDARY);
        titleTextLayout.addView(version);

        titleLayout.addView(titleTextLayout);
        mainLayout.addView(titleLayout);

        // 内容区域
        ScrollView scrollView = new ScrollView(context);
        // A fixed 300dp height keeps long agreement text scrolling inside the dialog instead of
        // stretching it.
        LinearLayout.LayoutParams scrollParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, dpToPx(context, 300));
        mainLayout.addView(scrollView, scrollParams);

        TextView content = new TextView(context);

        content.setText((String) ConstantProxy.n(70575));
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        content.setTextColor(COLOR_TEXT_PRIMARY);
        // Adds 2dp (converted to px) of extra spacing between lines and leaves the multiplier at
        // 1.
        content.setLineSpacing(dpToPx(context, 2), 1.0f);
        scrollView.addView(content);

        // 分割线
        View divider = new View(context);
        // A 1dp-high view filled with the border color acts as the divider, with 16dp margins
        // above and below.
        divider.setBackground(createNeumorphicBackground(COLOR_BORDER, COLOR_BG_DARK, COLOR_BG_LIGHT));
        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, dpToPx(context, 1));
        dividerParams.setMargins(0, dpToPx(context, 16), 0, dpToPx(context, 16));
        mainLayout.addView(divider, dividerParams);

        // 开关区域
        LinearLayout switchLayout = new LinearLayout(context);
        switchLayout.setOrientation(LinearLayout.HORIZONTAL);
        switchLayout.setGravity(Gravity.CENTER_VERTICAL);
        switchLayout.setPadding(dpToPx(context, 12), dpToPx(context, 12), dpToPx(context, 12), dpToPx(context, 12));
        switchLayout.setBackground(createNeumorphicBackground(COLOR_BG_LIGHT, COLOR_BG_DARK, COLOR_BG_LIGHT));

        TextView agreeText = new TextView(context);
        agreeText.setText((String) ConstantProxy.n(62644));
        agreeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        agreeText.setTextColor(COLOR_TEXT_PRIMARY);
        // Width 0 with weight 1 gives the label all the width left after the fixed 50x28dp switch.
        switchLayout.addView(agreeText, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

        // 自定义滑动开关
        final ToggleButton toggleAgree = new ToggleButton(context);
        toggleAgree.setOnCheckedChangeListener(new AgreementSwitchListener(toggleAgree));
        View slideSwitch = createSlideSwitch(context, toggleAgree);
        // The switch container is 50dp wide and 28dp high; the 24dp thumb inside it leaves room
        // for the 22dp shift applied in updateSwitchView.
        switchLayout.addView(slideSwitch, new LinearLayout.LayoutParams(
                dpToPx(context, 50), dpToPx(context, 28)));

        LinearLayout.LayoutParams switchParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        switchParams.setMargins(0, dpToPx(context, 16), 0, dpToPx(context, 16));
        mainLayout.addView(switchLayout, switchParams);

        // 按钮区域
        LinearLayout buttonLayout = new LinearLayout(context);
        buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
        buttonLayout.setGravity(Gravity.CENTER_VERTICAL);

        // 同意按钮
        Button agreeButton = new Button(context);
        agreeButton.setText((String) ConstantProxy.n(21772));
        agreeButton.setTextColor(COLOR_TEXT_PRIMARY);
        agreeButton.setBackground(createNeumorphicButton(COLOR_BG_LIGHT, COLOR_SHADOW, COLOR_HIGHLIGHT));
        agreeButton.setPadding(dpToPx(context, 20), dpToPx(context, 10), dpToPx(context, 20), dpToPx(context, 10));
        // Both buttons use width 0 and weight 1 so they split the row equally, with a 10dp gap to
        // the right of the agree button.
        LinearLayout.LayoutParams agreeParams = new LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        agreeParams.setMargins(0, 0, dpToPx(context, 10), 0);

        // Gets the same toggle instance as the slide switch, so the click sees the switch's
        // current state.
        agreeButton.setOnClickListener(new AgreeClickListener(toggleAgree, context, dialog));
        buttonLayout.addView(agreeButton, agreeParams);

        // 退出按钮
        Button exitButton = new Button(context);
        exitButton.setText("退出");
        exitButton.setTextColor(COLOR_TEXT_PRIMARY);
        exitButton.setBackground(createNeumorphicButton(COLOR_BG_LIGHT, COLOR_SHADOW, COLOR_HIGHLIGHT));
        exitButton.setPadding(dpToPx(context, 20), dpToPx(context, 10), dpToPx(context, 20), dpToPx(context, 10));
        // Gets the toggle too, but ExitClickListener only dismisses the dialog and finishes an
        // Activity.
        exitButton.setOnClickListener(new ExitClickListener(toggleAgree, context, dialog));
        buttonLayout.addView(exitButton, new LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

        mainLayout.addView(buttonLayout);

        // The root LinearLayout carries the rounded background; r sets it as the dialog's content
        // before calling show.
        return mainLayout;
    }

    /**
     * 创建圆形头像
     */
    private static ImageView createRoundAvatar(Context context) {
        ImageView avatar = new ImageView(context);
        // 圆形背景
        GradientDrawable circleBackground = new GradientDrawable();
        // An oval light fill with a 2dp border ring; the 4dp padding below keeps the bitmap inside
        // that ring.
        circleBackground.setShape(GradientDrawable.OVAL);
        circleBackground.setColor(COLOR_BG_LIGHT);
        circleBackground.setStroke(dpToPx(context, 2), COLOR_BORDER);

        avatar.setBackground(circleBackground);
        avatar.setPadding(dpToPx(context, 4), dpToPx(context, 4), dpToPx(context, 4), dpToPx(context, 4));

        // 加载头像图片
        try {
            // Invalid Base64 makes decode throw IllegalArgumentException, which the catch
            // swallows. Bytes that are not an image make decodeByteArray return null, and
            // setImageBitmap(null) shows nothing. Either way, only the ring background remains.
            byte[] avatarData = Base64.decode(AVATAR_BASE64, Base64.DEFAULT);
            Bitmap avatarBitmap = BitmapFactory.decodeByteArray(avatarData, 0, avatarData.length);
            avatar.setImageBitmap(avatarBitmap);
        } catch (Exception e) {
            // 加载失败时不设置图片
        }

        // 确保图片缩放适应
        avatar.setScaleType(ImageView.ScaleType.FIT_CENTER);

        return avatar;
    }

    /**
     * 创建自定义滑动开关
     */
    private static View createSlideSwitch(Context context, final ToggleButton toggleButton) {
        final FrameLayout switchContainer = new FrameLayout(context);
        // Making the container clickable and focusable lets the whole switch area receive the
        // click, not just the thumb.
        switchContainer.setClickable(true);
        switchContainer.setFocusable(true);

        // 开关背景
        final View switchBackground = new View(context);
        // Drawn off at first, matching SwitchClickListener's initial false flag.
        switchBackground.setBackground(createSwitchTrack(false)); // 默认关闭状态

        // 开关滑块（圆形）
        final View switchThumb = new View(context);
        switchThumb.setBackground(createSwitchThumb());

        // 添加背景
        switchContainer.addView(switchBackground, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        // 添加滑块（初始位置在左边）
        switchContainer.addView(switchThumb, new FrameLayout.LayoutParams(
                dpToPx(context, 24), dpToPx(context, 24)));

        // 点击事件 - 切换状态
        switchContainer.setOnClickListener(new SwitchClickListener(switchBackground, switchThumb, context, toggleButton));

        return switchContainer;
    }

    /**
     * 创建开关轨道背景
     */
    private static GradientDrawable createSwitchTrack(boolean isOn) {
        GradientDrawable track = new GradientDrawable();
        // Passing null makes dpToPx use system metrics, since no Context is passed in. A 16dp
        // radius exceeds half of the 28dp height, so GradientDrawable draws the ends as full
        // semicircles.
        track.setCornerRadius(dpToPx(null, 16)); // 圆角
        // A new drawable is built on each call, so every state change replaces the background
        // rather than mutating a shared one.
        track.setColor(isOn ? COLOR_SWITCH_ON : COLOR_SWITCH_OFF);

        return track;
    }

    /**
     * 创建开关滑块背景（圆形）
     */
    private static GradientDrawable createSwitchThumb() {
        // The thumb is an oval with a light fill and a 1dp outline in the shadow color.
        GradientDrawable thumb = new GradientDrawable();
        thumb.setShape(GradientDrawable.OVAL); // 圆形
        thumb.setColor(COLOR_BG_LIGHT);

        // 添加阴影效果
        thumb.setStroke(dpToPx(null, 1), COLOR_SHADOW);

        return thumb;
    }

    /**
     * 创建新拟态背景效果
     */
    private static GradientDrawable createNeumorphicBackground(int baseColor, int shadowColor, int highlightColor) {
        GradientDrawable background = new GradientDrawable();
        // 20dp corners converted with system metrics; the fill is baseColor.
        background.setCornerRadius(dpToPx(null, 20));
        background.setColor(baseColor);

        return background;
    }

    private static GradientDrawable createAuthorNameBackground() {
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        background.setCornerRadius(dpToPx(null, 4));
        background.setColor(Color.WHITE);
        return background;
    }

    /**
     * 创建新拟态按钮效果
     */
    private static StateListDrawable createNeumorphicButton(int normalColor, int pressedColor, int highlightColor) {
        // Normal and pressed shapes share 12dp corners and differ only in fill color.
        GradientDrawable normal = new GradientDrawable();
        normal.setCornerRadius(dpToPx(null, 12));
        normal.setColor(normalColor);

        GradientDrawable pressed = new GradientDrawable();
        pressed.setCornerRadius(dpToPx(null, 12));
        pressed.setColor(pressedColor);

        StateListDrawable stateListDrawable = new StateListDrawable();
        // StateListDrawable uses the first state set that matches, and an empty set matches every
        // state. pressed must therefore be added before normal, or it would never be shown.
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressed);
        stateListDrawable.addState(new int[]{}, normal);

        return stateListDrawable;
    }

    /**
     * 检查是否应该显示弹窗
     */
    private static boolean shouldShow(Context context) {
        // 首次安装总是显示弹窗
        if (MethodProxy.n(61455, null, new Object[0]) == null) {
            // A null result from this first lookup shows the dialog without any further checks.
            return true;
        }
        // A result of zero or more also shows the dialog; only a negative value passes control on
        // to the day comparison below.
        if ((Integer) MethodProxy.n(67520, null, new Object[0]) >= 0) {
            return true;
        }

        // 否则按每天检查
        int lastDay = (Integer) MethodProxy.n(88545, null,
                new Object[]{7, (String) MethodProxy.n(44311, null, new Object[]{(String) ConstantProxy.n(89685)})});
        int nowDay = (Integer) MethodProxy.n(55694, null, new Object[]{11});
        // lastDay is read with the same key expression that saveAgreement writes the day under,
        // and nowDay uses the same call with 11 that saveAgreement stores. Equal values skip the
        // dialog; any difference, such as 120 stored and 121 now, shows it again.
        return nowDay != lastDay;
    }

    /**
     * 保存弹窗状态
     */
    static void saveAgreement(Context context) {
        // First stores true under one key. Then, below, it stores the current day value as a
        // String.
        MethodProxy.n(61400, null, new Object[]{(String) MethodProxy.n(44311, null,
                new Object[]{(String) ConstantProxy.n(4349)}), true});

        // 记录当前天数（用于每天检测）
        String currentDay = String.valueOf((int) MethodProxy.n(55694, null, new Object[]{11}));
        // Written under the same key expression that shouldShow reads as lastDay, so later calls
        // compare against this stored value.
        MethodProxy.n(61400, null, new Object[]{(String) MethodProxy.n(44311, null,
                new Object[]{(String) ConstantProxy.n(89685)}), currentDay});
    }

    static void updateSwitchAppearance(ToggleButton toggleButton, boolean isChecked) {
        // Builds a fresh track drawable for the checked state and puts it on the toggle itself.
        toggleButton.setBackground(createSwitchTrack(isChecked));
    }

    /**
     * 更新开关视图
     */
    static void updateSwitchView(View track, View thumb, boolean isChecked, Context context) {
        // 更新轨道背景
        track.setBackground(createSwitchTrack(isChecked));

        // 动画移动滑块
        if (thumb.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            // The instanceof check guards the cast. Thumbs added by createSlideSwitch carry
            // FrameLayout params, so their gravity switches between right and left, both
            // vertically centered.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) thumb.getLayoutParams();
            params.gravity = isChecked ? (Gravity.RIGHT | Gravity.CENTER_VERTICAL) : (Gravity.LEFT | Gravity.CENTER_VERTICAL);
            // Setting the params again requests a new layout so the gravity takes effect. The
            // thumb's translationX is then animated over 300 ms, to 22dp when checked or back to
            // 0.
            thumb.setLayoutParams(params);
        }

        // 添加动画效果
        thumb.animate()
                .translationX(isChecked ? dpToPx(context, 22) : 0)
                .setDuration(300)
                .start();
    }

    /**
     * Converts dp to pixels by density, adding 0.5 before truncating so the result rounds to the
     * nearest pixel: at density 2.75, 16dp gives 44 + 0.5 = 44.5, truncated to 44. A null context
     * falls back to the system Resources' display metrics.
     */
    private static int dpToPx(Context context, int dp) {
        // 获取当前屏幕密度，无Context时使用系统资源
        Resources resources = context != null ? context.getResources() : Resources.getSystem();
        float density = resources.getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * Does the same two decoding steps as createRoundAvatar but without a catch. Invalid Base64
     * throws IllegalArgumentException to the caller, and bytes that are not an image return null.
     */
    private static Bitmap decodeBase64(String base64Str) {
        // 解码 Base64 字符串
        byte[] decodedString = Base64.decode(base64Str, Base64.DEFAULT);
        // 将字节数组转换为 Bitmap
        return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
    }

}
