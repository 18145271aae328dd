/*
 * Click handler for TestActivity. Kind 0 sets the app locale to Locale.CHINESE, refreshes the view
 * tree from the binding root, and logs the locale. Every other kind zooms the waveform view out.
 */
package app.audio.callback;

import android.view.View;
import android.widget.LinearLayout;
import app.audio3.TestActivity;
import app.base.BindingActivity;
import com.obvivio.bravevel.databinding.ActivityTestBinding;
import java.util.Locale;
import app.locale2.LocaleManager;
import app.ui.ViewRefresher;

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
                // A fixed locale, unlike ToolbarClickListener, which reads the system locale.
                Locale locale = Locale.CHINESE;
                LocaleManager.INSTANCE.setLocale(locale);
                LinearLayout root = ((ActivityTestBinding) activity.getBinding()).getRoot();
                // Runs after setLocale, so the refresh happens once the new locale is in place.
                ViewRefresher.INSTANCE.refresh(root);
                TestActivity.Companion.logLocale();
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
