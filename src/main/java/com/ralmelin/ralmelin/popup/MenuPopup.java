package com.ralmelin.ralmelin.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Drop-down menu around a content view, built by MenuPopupBuilder. Its size is measured from the
 * content when built, so getHeight is known before it is shown. While shown, the activity window
 * is dimmed to the builder's background alpha; dismissing restores it.
 */
public class MenuPopup extends PopupWindow {

    private Context context;
    private float backgroundAlpha = 1f;

    private MenuPopup(Context context, View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
        this.context = context;
        // A background lets a touch outside the menu dismiss it.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOutsideTouchable(true);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
        setWindowAlpha(backgroundAlpha);
    }

    private void setWindowAlpha(float alpha) {
        if (context instanceof Activity) {
            WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
            params.alpha = alpha;
            ((Activity) context).getWindow().setAttributes(params);
        }
    }

    public static class MenuPopupBuilder {
        private Context context;
        private View view;
        private boolean focusable;
        private float backgroundAlpha = 1f;

        public MenuPopupBuilder(Context context) {
            this.context = context;
        }

        public MenuPopupBuilder setView(View view) {
            this.view = view;
            return this;
        }

        public MenuPopupBuilder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public MenuPopupBuilder setBackgroundAlpha(float backgroundAlpha) {
            this.backgroundAlpha = backgroundAlpha;
            return this;
        }

        public MenuPopup create() {
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            MenuPopup popup = new MenuPopup(context, view, view.getMeasuredWidth(), view.getMeasuredHeight(), focusable);
            popup.backgroundAlpha = backgroundAlpha;
            return popup;
        }
    }
}
