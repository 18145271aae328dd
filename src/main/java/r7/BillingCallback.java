package r7;

import com.android.billingclient.api.UserChoiceBillingListener;
import com.android.billingclient.api.UserChoiceDetails;

/**
 * The second listener SubscriptionCheckWorker hands to the billing client builder (user-choice billing). It is
 * called only from a purchase flow, which nothing in this version starts.
 */
public final class BillingCallback implements UserChoiceBillingListener {
    public final int kind;

    public BillingCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void userSelectedAlternativeBilling(UserChoiceDetails userChoiceDetails) {
    }
}
