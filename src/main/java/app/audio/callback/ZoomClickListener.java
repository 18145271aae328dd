package app.audio.callback;

import android.view.View;
import android.widget.LinearLayout;
import app.audio3.TestActivity;
import app.base.BindingActivity;
import com.obvivio.bravevel.databinding.ActivityTestBinding;
import java.util.Locale;
import locale.LocaleManager;
import ui.ViewHelper;

/**
 * Kind 0 forces Locale.CHINESE with the same steps as the toolbar locale switch; every other kind
 * zooms the waveform out.
 */
public final class ZoomClickListener implements View.OnClickListener {
    public final int kind;
    public final TestActivity owner;

    public ZoomClickListener(TestActivity testActivity, int i) {
        this.kind = i;
        this.owner = testActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                BindingActivity activity = this.owner;
                Locale locale = Locale.CHINESE;
                LocaleManager.instance.applyLocale(locale);
                LinearLayout root = ((ActivityTestBinding) activity.getBinding()).getRoot();
                ViewHelper.refresh(root);
                TestActivity.onLocaleChanged();
                return;
            }
            default: {
                BindingActivity activity = this.owner;
                ((ActivityTestBinding) activity.getBinding()).waveformView.zoomOut();
                return;
            }
        }
    }
}
