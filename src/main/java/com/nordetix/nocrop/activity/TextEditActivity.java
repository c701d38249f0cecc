/*
 * Text sticker editor that starts from a TextStickerInfo passed in the intent or, without one,
 * from the style TextStickerPrefs loads, and shows it in a MagicEditText. The radio group switches
 * between typing, which removes any style fragment and shows the keyboard, and colour, font and
 * background fragments whose callbacks update both the edit text and the info. Done returns the
 * info with the typed text as the result and saves it to preferences. The style panel's bounds set
 * the option bar's bottom margin and add or remove the global layout listener.
 */
package com.nordetix.nocrop.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RadioGroup;

import com.nordetix.moreapp.util.RCAppUtils;
import com.nordetix.nocrop.NoCropApplication;
import com.nordetix.nocrop.R;
import com.nordetix.nocrop.analytics.CommonLogger;
import com.nordetix.nocrop.fragment.BackgroundColorFragment;
import com.nordetix.nocrop.fragment.ColorSettingFragment;
import com.nordetix.nocrop.fragment.ContainerFragment;
import com.nordetix.nocrop.fragment.FontPickerFragment;
import com.nordetix.nocrop.fragment.OnBackgroundColorListener;
import com.nordetix.nocrop.fragment.OnFontSelectedListener;
import com.nordetix.nocrop.fragment.OnTextColorListener;
import com.nordetix.nocrop.utils.AppUtils;
import com.nordetix.nocrop.utils.SdkVersionUtil;
import com.nordetix.nocrop.widget.BoundsChangeListener;
import com.nordetix.nocrop.widget.MagicEditText;
import com.nordetix.nocrop.widget.SizeChangeListenableFrameLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TextEditActivity extends Activity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, OnBackgroundColorListener, OnTextColorListener, OnFontSelectedListener, BoundsChangeListener {

    /**
     * The style being edited. It must be loaded before initViews, and every style callback writes
     * into it so Done can return it.
     */
    private TextStickerInfo styleInfo;
    private RadioGroup optionsGroup;
    private MagicEditText editText;
    private ImageButton gravityButton;
    View rootView;
    /**
     * Pixel height of the navigation bar, set only on Lollipop or later when a bar is detected;
     * otherwise it stays 0.
     */
    int navigationBarHeight;
    /**
     * True while the style panel reports a top of 0, and false once it reports a non-zero top.
     */
    boolean panelClosed = true;
    /**
     * Cycle order for the gravity button, filled in loadStyleInfo as left, centre, right.
     */
    private List<Integer> gravityOptions = new ArrayList<Integer>();
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new KeyboardLayoutListener(this);

    private InputMethodManager inputMethodManager;

    /**
     * Opens the editor for a result with the given style; the extra makes loadStyleInfo use it
     * instead of saved preferences.
     */
    public static final void start(Activity activity, TextStickerInfo info, int requestCode) {
        Intent intent = new Intent(activity, TextEditActivity.class);
        intent.putExtra("text_sticker_info", info);
        activity.startActivityForResult(intent, requestCode);
    }

    public static final void startForEdit(Activity activity, TextStickerInfo info, int requestCode) {
        start(activity, info, requestCode);
    }

    /**
     * Without an info extra, the editor starts from the style TextStickerPrefs loads.
     */
    public static final void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, TextEditActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NoCropApplication.getInstance().addActivity(this);

        setContentView(R.layout.activity_sticker_text_edit);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // The && keeps hasNavigationBar, which calls getRealMetrics, from running below Lollipop.
        // A zero identifier means the dimension is not defined, and the height stays 0.
        if (SdkVersionUtil.isLollipopOrLater() && hasNavigationBar()) {
            Resources resources = getResources();
            int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                navigationBarHeight = resources.getDimensionPixelSize(resourceId);
            }
        }
        // loadStyleInfo must come before initViews, since applyTextStyle and updateGravityIcon
        // read styleInfo.
        loadStyleInfo();
        initViews();
    }

    /**
     * 检查设备是否有底部菜单栏
     */
    public boolean hasNavigationBar() {
        // Real metrics cover the whole screen while getMetrics leaves out system decorations, so
        // any gap means a bar. For example, 1920 real against 1794 usable pixels of height gives
        // true.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        int realWidth = metrics.widthPixels;
        DisplayMetrics metrics2 = new DisplayMetrics();
        display.getMetrics(metrics2);
        int usableHeight = metrics2.heightPixels;
        return realWidth - metrics2.widthPixels > 0 || realHeight - usableHeight > 0;
    }


    private void initViews() {
        editText = (MagicEditText) findViewById(R.id.edit_text);
        applyTextStyle();
        gravityButton = (ImageButton) findViewById(R.id.btn_gravity);
        gravityButton.setOnClickListener(this);
        updateGravityIcon();
        SizeChangeListenableFrameLayout stickerMainInfoContainerLayout = (SizeChangeListenableFrameLayout) findViewById(R.id.sticker_text_info_container);
        stickerMainInfoContainerLayout.setOnSizeChangeListener(this);
        optionsGroup = (RadioGroup) findViewById(R.id.options_group);
        rootView = findViewById(R.id.root_view);
        // rootView must be set before the layout listener is attached.
        addLayoutListener();
        optionsGroup.setOnCheckedChangeListener(this);
        // Checking the text option after the listener is set fires onCheckedChanged, which enters
        // edit mode and shows the keyboard.
        optionsGroup.check(R.id.btn_option_text);
        findViewById(R.id.btn_done).setOnClickListener(this);
        findViewById(R.id.edit_cancel).setOnClickListener(this);
    }

    private void applyTextStyle() {
        editText.setHorizontallyScrolling(true);
        editText.setVerticalScrollBarEnabled(true);
        editText.setVerticalFadingEdgeEnabled(true);
        editText.setTextSize(getResources().getDimensionPixelSize(R.dimen.sticker_text_size));
        editText.setMaxHeight(getResources().getDimensionPixelSize(R.dimen.text_edit_container_height));
        // Editing starts disabled; setEditMode turns focus on only for the text option.
        editText.setFocusableInTouchMode(false);
        editText.setClickable(false);
        editText.setStrokeColor(styleInfo.strokeColor);
        editText.setTextColor(styleInfo.textColor);
        editText.setBackgroundColor(styleInfo.background);
        editText.setGravity(styleInfo.gravity);
        // Empty or null text keeps whatever text the layout provides.
        if (!TextUtils.isEmpty(styleInfo.text)) {
            editText.setText(styleInfo.text);
        }
        editText.applyFont(AppUtils.loadTypeface(styleInfo.fontName, styleInfo.fontPath), styleInfo.fontName, styleInfo.fontPath);
    }

    private void addLayoutListener() {
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @SuppressLint(value = "NewApi")
    private void removeLayoutListener() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        } else {
            rootView.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
        }
    }

    final void setBottomMargin(int bottomMargin) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) optionsGroup.getLayoutParams();
        // The parameters are reassigned only when the margin changes, since setLayoutParams
        // requests a new layout pass.
        if (layoutParams.bottomMargin != bottomMargin) {
            layoutParams.bottomMargin = bottomMargin;
            optionsGroup.setLayoutParams(layoutParams);
        }
    }

    private void loadStyleInfo() {
        if (getIntent().hasExtra("text_sticker_info")) {
            styleInfo = (TextStickerInfo) getIntent().getSerializableExtra("text_sticker_info");
        } else {
            // Only the saved-preferences path applies the birthday text and centred gravity. Any
            // exception from that check is printed, and the loaded style is kept.
            styleInfo = TextStickerPrefs.loadInfo(getApplicationContext());
            try {
                if (RCAppUtils.isBirthday()) {
                    styleInfo.gravity = Gravity.CENTER;
                    styleInfo.text = "Happy Birthday !!! :)";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        gravityOptions.add(Gravity.LEFT);
        gravityOptions.add(Gravity.CENTER);
        gravityOptions.add(Gravity.RIGHT);
    }

    @Override
    public void onBackPressed() {
        // Finishing without setResult hands the caller RESULT_CANCELED.
        finish();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The fragment swap comes first, so edit mode is set before the keyboard is shown or
        // hidden.
        switchFragment(checkedId);
        switch (checkedId) {
            case R.id.btn_option_text:
                showKeyboard();
                break;

            default:
                hideKeyboard();
                break;
        }
    }

    private void switchFragment(int checkedId) {
        boolean edit = (checkedId == R.id.btn_option_text);
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        // The text option removes any style fragment from the container, and other options replace
        // it. commitAllowingStateLoss lets the swap happen even after state is saved.
        if (edit) {
            Fragment fragment = getFragmentManager().findFragmentById(R.id.sticker_text_info_container);
            if (fragment != null) {
                fragmentTransaction.remove(fragment).commitAllowingStateLoss();
            }
        } else {
            Fragment colorSettingFragment = createFragment(checkedId);
            // createFragment returns null for an unknown id, which leaves the container unchanged.
            if (colorSettingFragment != null) {
                fragmentTransaction.replace(R.id.sticker_text_info_container, colorSettingFragment).commitAllowingStateLoss();
            }
        }
        setEditMode(edit);
    }

    private void setEditMode(boolean editMode) {
        editText.setFocusable(editMode);
        editText.setFocusableInTouchMode(editMode);
        editText.setCursorVisible(editMode);
        if (editMode) {
            // Places the cursor after the last character before focusing.
            editText.setSelection(getTextLength());
            editText.requestFocus();
        }
    }

    private int getTextLength() {
        return editText.getText().length();
    }

    private Fragment createFragment(int checkedId) {
        // Each fragment is seeded with the current value from styleInfo, and each choice logs its
        // own analytics event.
        ContainerFragment getFragment = null;
        switch (checkedId) {
            case R.id.btn_text_color:
                CommonLogger.logEditTextColor(getApplicationContext());
                getFragment = ColorSettingFragment.newInstance(styleInfo.textColor);
                break;
            case R.id.btn_font:
                CommonLogger.logEditTextFont(getApplicationContext());
                getFragment = FontPickerFragment.newInstance(styleInfo.fontName);
                break;

            case R.id.btn_background:
                CommonLogger.logEditTextBackground(getApplicationContext());
                getFragment = BackgroundColorFragment.notifyColorChanged(styleInfo.background);
                break;
        }
        return getFragment;
    }


    public void showKeyboard() {
        // toggleSoftInput flips the keyboard's state rather than only showing it.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }


    public void hideKeyboard() {
        // Uses rootView's window token, which initViews sets.
        inputMethodManager.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NoCropApplication.getInstance().removeActivity(this);
        removeLayoutListener();
    }


    @Override
    public void onBoundsChanged(int l, int t, int r, int b) {
        // A top of 0 means the panel is collapsed: the option bar drops back and the layout
        // listener resumes. Otherwise the bar is lifted by the panel's top, so t = 540 gives a
        // 540-pixel bottom margin, and the listener is detached while the panel is open.
        if (t == 0) {
            setBottomMargin(0);
            panelClosed = true;
            addLayoutListener();
        } else {
            panelClosed = false;
            removeLayoutListener();
            setBottomMargin(t);
        }
    }


    @Override
    public void onBackgroundColorChanged(int backgroundColor) {
        // Style callbacks update the view and the info together, so Done returns what is shown.
        editText.setBackgroundColor(backgroundColor);
        styleInfo.background = backgroundColor;
    }

    @Override
    public void onTextColorChanged(int textColor) {
        editText.setTextColor(textColor);
        styleInfo.textColor = textColor;
    }

    @Override
    public void onStrokeColorChanged(int strokeColor) {
        editText.setStrokeColor(strokeColor);
        styleInfo.strokeColor = strokeColor;
    }

    @Override
    public void onFontSelected(String fontName, String fontPath, Typeface typeface) {
        editText.applyFont(typeface, fontName, fontPath);
        styleInfo.fontName = fontName;
        styleInfo.fontPath = fontPath;
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_done) {
            String editText = this.editText.getText().toString();
            // Empty text sets no result and saves nothing, but the screen still closes, so the
            // caller gets RESULT_CANCELED.
            if (!TextUtils.isEmpty(editText)) {
                styleInfo.text = editText;
                Intent data = new Intent();
                data.putExtra("result_key_text_sticker_info", styleInfo);
                setResult(RESULT_OK, data);
                // The saved style becomes the starting point for the next start without an info
                // extra.
                TextStickerPrefs.saveInfo(getApplicationContext(), styleInfo);
            }
            hideKeyboard();
            finish();
        } else if (id == R.id.btn_gravity) {
            cycleGravity();
        } else if (id == R.id.edit_cancel) {
            hideKeyboard();
            finish();
        }

    }

    private void updateGravityIcon() {
        // Centre is the fallback icon for any gravity other than left or right.
        int iconResId = R.drawable.ic_text_align_center;
        editText.setGravity(styleInfo.gravity);
        switch (styleInfo.gravity) {
            case Gravity.LEFT:
                iconResId = R.drawable.ic_text_align_left;
                break;
            case Gravity.RIGHT:
                iconResId = R.drawable.ic_text_align_right;
                break;
        }
        gravityButton.setImageResource(iconResId);
    }

    private void cycleGravity() {
        // indexOf returns -1 for a gravity not in the list, so the next index is 0 (left). From
        // right, index 2 becomes 3, which equals the size and wraps to 0.
        int currentIndex = gravityOptions.indexOf(styleInfo.gravity);
        int nextIndex = currentIndex + 1;
        if (nextIndex == gravityOptions.size()) {
            nextIndex = 0;
        }
        styleInfo.gravity = gravityOptions.get(nextIndex);
        updateGravityIcon();

    }

    /**
     * Style and text of a text sticker, Serializable so it can travel as an intent extra into the
     * editor and back in its result.
     */
    public static class TextStickerInfo implements Serializable {

        /**
         * A fixed value lets serialized instances still be read back after compatible field
         * changes.
         */
        private static final long serialVersionUID = 1L;

        public String text;

        /**
         * Defaults to left, the first gravity in the editor's cycle.
         */
        public Integer gravity = Gravity.LEFT;

        public int background;

        public int textColor;

        /**
         * The outline colour; 0 draws none.
         */
        public int strokeColor;

        public String fontName;

        public String fontPath;

    }
}
