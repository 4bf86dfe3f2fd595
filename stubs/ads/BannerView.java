/*
 * Stand-in for the ads SDK's banner view (outside code): once loaded it shows a plain placeholder
 * with its ad unit id, and keeps the last request.
 */
package ads;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class BannerView extends FrameLayout {
    public BannerSize size;
    public String adUnitId;
    public BannerRequest request;

    public BannerView(Context context) {
        super(context);
    }

    public void setAdSize(BannerSize size) {
        this.size = size;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void load(BannerRequest request) {
        this.request = request;
        TextView placeholder = new TextView(getContext());
        placeholder.setText(adUnitId);
        placeholder.setMinHeight((int) (size.height * getResources().getDisplayMetrics().density));
        removeAllViews();
        addView(placeholder);
    }
}
