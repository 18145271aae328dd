/*
 * Click handler for TestActivity. Kind 0 switches the app locale to the system locale, refreshes
 * the view tree from the binding root, and logs the locale. Every other kind zooms the waveform
 * view in.
 */
package app.audio.callback;

import android.view.View;
import android.widget.LinearLayout;
import app.audio3.TestActivity;
import app.base.BindingActivity;
import com.obvivio.bravevel.databinding.ActivityTestBinding;
import java.util.Locale;
import app.locale2.LocaleManager;
import app.locale2.SystemLocale;
import app.ui.ViewRefresher;

public final class ToolbarClickListener implements View.OnClickListener {
    public final int kind;
    public final TestActivity owner;

    public ToolbarClickListener(TestActivity testActivity, int i) {
        this.kind = i;
        this.owner = testActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Paired with ZoomClickListener, which uses a fixed Chinese locale for kind 0 and zooms
        // out instead.
        switch (this.kind) {
            case 0: {
                BindingActivity activity = this.owner;
                Locale locale = SystemLocale.INSTANCE.getSystemLocale();
                LocaleManager.INSTANCE.setLocale(locale);
                LinearLayout root = ((ActivityTestBinding) activity.getBinding()).getRoot();
                // Runs after setLocale, so the refresh happens once the new locale is in place.
                ViewRefresher.INSTANCE.refresh(root);
                TestActivity.Companion.logLocale();
                return;
            }
            default: {
                BindingActivity activity = this.owner;
                ((ActivityTestBinding) activity.getBinding()).waveformView.zoomIn();
                return;
            }
        }
    }
}
