/*
 * Builds a general-purpose dialog from a fixed layout, hiding the title, icon and icon-title
 * sections at construction so only what a caller sets appears. Callers set a title, up to two
 * buttons and a custom content view, then call showDialog. setFullWidth must come before showing,
 * since the width is applied in onStart. A button given a null listener falls back to dismissing
 * the dialog or to CancelClickListener.
 */
package com.peltelin.driver.other.upgrade;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltelin.driver.R;
import com.peltelin.driver.util.ScreenUtils;

public class CustomDialog extends Dialog {

    private FrameLayout iconTitleLayout;
    private View iconTitleBg, titleLayout, buttonSeparator;
    private ImageView iconTitle, titleBgImage;
    private RelativeLayout contentLayout;
    private LinearLayout msgLayout;
    private TextView titleText;
    /**
     * Read only in onStart, so changing it while the dialog is showing has no effect until it
     * starts again.
     */
    private boolean fullWidth;
    protected Button submitButton;
    protected Button cancelButton;
    protected View iconView;

    public CustomDialog(Context context) {
        // Views are looked up here, so every setter can be called before the dialog is shown.
        super(context, R.style.Dialog);
        initViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (fullWidth) {
            // Only the width is replaced with the screen width; the other window attributes stay
            // as the style set them.
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = ScreenUtils.getScreenWidth();
            getWindow().setAttributes(params);
        }
    }

    private void initViews() {
        super.setContentView(R.layout.driver_sdk_ride_ex_dialog_layout);

        titleLayout = findViewById(R.id.layout_title);
        titleLayout.setVisibility(View.GONE);
        titleText = findViewById(R.id.title_tv);

        iconView = findViewById(R.id.ivIcon);
        iconView.setVisibility(View.GONE);
        iconTitle = findViewById(R.id.ivIconTitle);

        iconTitleLayout = findViewById(R.id.iconTitleLayout);
        iconTitleLayout.setVisibility(View.GONE);
        iconTitleBg = findViewById(R.id.iconTitlebg);

        msgLayout = findViewById(R.id.msg_layout);

        contentLayout = findViewById(R.id.layout_content);

        buttonSeparator = findViewById(R.id.item_btn_sep);
        titleBgImage =  findViewById(R.id.imgTitleBg);

        submitButton = findViewById(R.id.submit_btn);
        cancelButton = findViewById(R.id.cancel_btn);
    }

    public void setTitleText(int resid) {
        setTitleText(getContext().getString(resid));
    }

    public void setTitleText(String text) {
        // Setting any title reveals the title row that initViews hid.
        titleLayout.setVisibility(View.VISIBLE);
        titleText.setText(text);
    }

    public void setPositiveButton(String text, View.OnClickListener listener) {
        submitButton.setText(text);
        submitButton.setVisibility(View.VISIBLE);
        // With a null listener, the button simply dismisses the dialog.
        if (listener != null) {
            submitButton.setOnClickListener(listener);
        } else {
            submitButton.setOnClickListener(new DismissClickListener(this));
        }
    }

    public void setPositiveButton(int resid, View.OnClickListener listener) {
        setPositiveButton(getContext().getString(resid), listener);
    }

    public void setNegativeButton(String text, View.OnClickListener listener) {
        cancelButton.setText(text);
        cancelButton.setVisibility(View.VISIBLE);
        // The negative button brings in the separator and switches the positive button to the
        // two-button background selector; a positive button on its own keeps the layout's default
        // background.
        buttonSeparator.setVisibility(View.VISIBLE);
        submitButton.setBackgroundResource(R.drawable.driver_sdk_dialog_button_ok_selector);
        if (listener != null) {
            cancelButton.setOnClickListener(listener);
        } else {
            cancelButton.setOnClickListener(new CancelClickListener(this));
        }
    }

    public void setNegativeButton(int resid, View.OnClickListener listener) {
        setNegativeButton(getContext().getString(resid), listener);
    }

    public void setCustomView(View view) {
        // A view still attached elsewhere is detached first, because a view can have only one
        // parent and addView would otherwise throw.
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }

        // Fills the content width and wraps the height; each call adds another view instead of
        // replacing the previous one.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        contentLayout.addView(view, lp);
    }

    public void setCustomLayout(int resId) {
        // Inflated without a parent, so the root's own layout params are dropped and the ones from
        // setCustomView apply.
        setCustomView(getLayoutInflater().inflate(resId, null));
    }

    public void setFullWidth(boolean fullWidth) {
        this.fullWidth = fullWidth;
    }

    public void showDialog(boolean cancelable) {
        // Any exception from show() is printed and swallowed, so a failed show leaves the dialog
        // hidden without reaching the caller.
        try {
            setCancelable(cancelable);
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Exposes layout sections that have no setter here, so callers can fill them directly.
     */
    public FrameLayout getIconTitleLayout() {
        return iconTitleLayout;
    }

    public LinearLayout getMsgLayout() {
        return msgLayout;
    }

    public ImageView getTitleBgImage() {
        return titleBgImage;
    }
}
