package app.device;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralsavex.module.coreutils.interf.LinkClickListener;

public class SpanUtils {
    public static TelSpan createSpan() {
        return new TelSpan();
    }

    public static abstract class ClickSpan extends ClickableSpan {
        public abstract void setListener(LinkClickListener listener);

        public abstract boolean setPhone(String link);
    }

    static class TelSpan extends ClickSpan {
        private String phone;
        private LinkClickListener listener;

        @Override
        public void setListener(LinkClickListener listener) {
            this.listener = listener;
        }

        @Override
        public boolean setPhone(String link) {
            if (link == null || !link.startsWith("tel:")) {
                return false;
            }
            this.phone = link;
            return true;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            LinkClickListener listener = this.listener;
            if (listener == null || this.phone == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            listener.onLinkClick(this.phone, 4, view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        @Override
        public void updateDrawState(TextPaint textPaint) {
            if (this.phone != null) {
                textPaint.setColor(textPaint.linkColor);
                textPaint.setUnderlineText(false);
            }
        }
    }
}
