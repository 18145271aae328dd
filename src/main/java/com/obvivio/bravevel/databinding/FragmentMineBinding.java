/*
 * Wraps the view tree of R.layout.fragment_mine: a NestedScrollView root, an avatar image, a
 * LinearLayout and a RelativeLayout, thirteen text views and ten plain line views, all held in
 * final fields. The inflate overloads build the tree, add it to parent when asked, and pass it to
 * bind. bind looks up all 26 children in a fixed nested order, so it either returns a binding with
 * every field non-null or throws a NullPointerException naming the first ID it could not find. The
 * same field order is used by the declarations, the constructor parameters and the constructor
 * call, and it has to stay in step across all three.
 */
package com.obvivio.bravevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvivio.bravevel.R;

/**
 * Besides text and image views, this binding holds two layout containers and ten line fields,
 * which callers read directly like the other public fields.
 */
public final class FragmentMineBinding implements ViewBinding {
    /**
     * Private, like the root in the other bindings; getRoot returns it typed as NestedScrollView.
     */
    private final NestedScrollView rootView;
    public final ImageView ivAvatar;
    /**
     * bind casts this view to LinearLayout, so the layout must use that class under R.id.llHeader
     * or bind throws ClassCastException.
     */
    public final LinearLayout llHeader;
    /**
     * Likewise must be a RelativeLayout under R.id.rl_language.
     */
    public final RelativeLayout rlLanguage;
    public final TextView tvAboutUs;
    public final TextView tvCheckUpdate;
    public final TextView tvDisclaimer;
    public final TextView tvFeedback;
    /**
     * Looked up by the camelCase R.id.tvLanguage, while most text IDs in bind use snake_case such
     * as tv_feedback; each spelling must match the layout exactly.
     */
    public final TextView tvLanguage;
    public final TextView tvName;
    public final TextView tvPrivacyPolicy;
    public final TextView tvRateTheApp;
    public final TextView tvShareLog;
    public final TextView tvShareTheApp;
    public final TextView tvSupportAuthor;
    public final TextView tvUserAgreement;
    public final TextView tvVersion;
    /**
     * The line fields are declared in string order, so viewLine10 sits between viewLine1 and
     * viewLine2, and the constructor and bind follow that same order.
     */
    public final View viewLine1;
    public final View viewLine10;
    public final View viewLine2;
    public final View viewLine3;
    public final View viewLine4;
    public final View viewLine5;
    public final View viewLine6;
    public final View viewLine7;
    public final View viewLine8;
    public final View viewLine9;

    /**
     * There are 27 positional parameters, and viewLine10 is the 19th, right after viewLine1; the
     * call in bind must keep line10 in that position, or it would land in another line field
     * without any compile error.
     */
    private FragmentMineBinding(NestedScrollView rootView, ImageView ivAvatar, LinearLayout llHeader, RelativeLayout rlLanguage, TextView tvAboutUs, TextView tvCheckUpdate, TextView tvDisclaimer, TextView tvFeedback, TextView tvLanguage, TextView tvName, TextView tvPrivacyPolicy, TextView tvRateTheApp, TextView tvShareLog, TextView tvShareTheApp, TextView tvSupportAuthor, TextView tvUserAgreement, TextView tvVersion, View viewLine1, View viewLine10, View viewLine2, View viewLine3, View viewLine4, View viewLine5, View viewLine6, View viewLine7, View viewLine8, View viewLine9) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.llHeader = llHeader;
        this.rlLanguage = rlLanguage;
        this.tvAboutUs = tvAboutUs;
        this.tvCheckUpdate = tvCheckUpdate;
        this.tvDisclaimer = tvDisclaimer;
        this.tvFeedback = tvFeedback;
        this.tvLanguage = tvLanguage;
        this.tvName = tvName;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvRateTheApp = tvRateTheApp;
        this.tvShareLog = tvShareLog;
        this.tvShareTheApp = tvShareTheApp;
        this.tvSupportAuthor = tvSupportAuthor;
        this.tvUserAgreement = tvUserAgreement;
        this.tvVersion = tvVersion;
        // No value is checked here, because bind only calls the constructor after every lookup has
        // returned non-null.
        this.viewLine1 = viewLine1;
        this.viewLine10 = viewLine10;
        this.viewLine2 = viewLine2;
        this.viewLine3 = viewLine3;
        this.viewLine4 = viewLine4;
        this.viewLine5 = viewLine5;
        this.viewLine6 = viewLine6;
        this.viewLine7 = viewLine7;
        this.viewLine8 = viewLine8;
        this.viewLine9 = viewLine9;
    }

    /**
     * The covariant return type is narrower than ViewBinding's View, so NestedScrollView methods
     * can be used without a cast.
     */
    @Override // androidx.viewbinding.ViewBinding
    public NestedScrollView getRoot() {
        return this.rootView;
    }

    /**
     * Leaves the root detached, so the caller attaches it.
     */
    public static FragmentMineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null for addView; the inflater is never
     * asked to attach, so it returns the layout root that bind expects.
     */
    public static FragmentMineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        if (attachToParent) {
            // Attaching happens before bind, so a missing view throws after the root has already
            // been added to parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup is nested inside the previous one's success, so the first missing ID ends the
     * search and the later IDs are never looked up.
     */
    public static FragmentMineBinding bind(View rootView) {
        // i is reassigned before every lookup, so on failure it names the missing view; for
        // example, a layout without viewLine7 passes the first 23 lookups, sets i to
        // R.id.viewLine7, gets null and falls through to the throw with that ID.
        int i = R.id.ivAvatar;
        // Returns null for a missing ID, and the cast throws ClassCastException if the view found
        // is some other class.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivAvatar);
        if (imageView != null) {
            i = R.id.llHeader;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llHeader);
            if (linearLayout != null) {
                i = R.id.rl_language;
                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_language);
                if (relativeLayout != null) {
                    i = R.id.tv_about_us;
                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_about_us);
                    if (textView != null) {
                        i = R.id.tv_check_update;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_check_update);
                        if (textView2 != null) {
                            i = R.id.tv_disclaimer;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_disclaimer);
                            if (textView3 != null) {
                                i = R.id.tv_feedback;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_feedback);
                                if (textView4 != null) {
                                    i = R.id.tvLanguage;
                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvLanguage);
                                    if (textView5 != null) {
                                        i = R.id.tv_name;
                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_name);
                                        if (textView6 != null) {
                                            i = R.id.tv_privacy_policy;
                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_privacy_policy);
                                            if (textView7 != null) {
                                                i = R.id.tv_rate_the_app;
                                                TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_rate_the_app);
                                                if (textView8 != null) {
                                                    i = R.id.tv_share_log;
                                                    TextView textView9 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_share_log);
                                                    if (textView9 != null) {
                                                        i = R.id.tv_share_the_app;
                                                        TextView textView10 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_share_the_app);
                                                        if (textView10 != null) {
                                                            i = R.id.tv_support_author;
                                                            TextView textView11 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_support_author);
                                                            if (textView11 != null) {
                                                                i = R.id.tv_user_agreement;
                                                                TextView textView12 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_user_agreement);
                                                                if (textView12 != null) {
                                                                    i = R.id.tvVersion;
                                                                    // tvVersion is the last text view checked; only the
                                                                    // ten line views follow it.
                                                                    TextView textView13 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvVersion);
                                                                    if (textView13 != null) {
                                                                        i = R.id.viewLine1;
                                                                        // The line views are plain View, so no cast is made
                                                                        // and any view class under these IDs is accepted.
                                                                        View line1 = ViewBindings.findChildViewById(rootView, R.id.viewLine1);
                                                                        if (line1 != null) {
                                                                            i = R.id.viewLine10;
                                                                            // viewLine10 is looked up second among the lines,
                                                                            // matching its place in the field and parameter
                                                                            // order.
                                                                            View line10 = ViewBindings.findChildViewById(rootView, R.id.viewLine10);
                                                                            if (line10 != null) {
                                                                                i = R.id.viewLine2;
                                                                                View line2 = ViewBindings.findChildViewById(rootView, R.id.viewLine2);
                                                                                if (line2 != null) {
                                                                                    i = R.id.viewLine3;
                                                                                    View line3 = ViewBindings.findChildViewById(rootView, R.id.viewLine3);
                                                                                    if (line3 != null) {
                                                                                        i = R.id.viewLine4;
                                                                                        View line4 = ViewBindings.findChildViewById(rootView, R.id.viewLine4);
                                                                                        if (line4 != null) {
                                                                                            i = R.id.viewLine5;
                                                                                            View line5 = ViewBindings.findChildViewById(rootView, R.id.viewLine5);
                                                                                            if (line5 != null) {
                                                                                                i = R.id.viewLine6;
                                                                                                View line6 = ViewBindings.findChildViewById(rootView, R.id.viewLine6);
                                                                                                if (line6 != null) {
                                                                                                    i = R.id.viewLine7;
                                                                                                    View line7 = ViewBindings.findChildViewById(rootView, R.id.viewLine7);
                                                                                                    if (line7 != null) {
                                                                                                        i = R.id.viewLine8;
                                                                                                        View line8 = ViewBindings.findChildViewById(rootView, R.id.viewLine8);
                                                                                                        if (line8 != null) {
                                                                                                            i = R.id.viewLine9;
                                                                                                            View line9 = ViewBindings.findChildViewById(rootView, R.id.viewLine9);
                                                                                                            if (line9 != null) {
                                                                                                                // Reached only when all 26 lookups succeed; line10
                                                                                                                // is passed as the 19th argument so it lands in
                                                                                                                // viewLine10, and rootView is cast to
                                                                                                                // NestedScrollView only here, after every lookup.
                                                                                                                return new FragmentMineBinding((NestedScrollView) rootView, imageView, linearLayout, relativeLayout, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13, line1, line10, line2, line3, line4, line5, line6, line7, line8, line9);
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only a failed lookup reaches this line, and i still holds that lookup's ID, so the
        // NullPointerException is raised on purpose with its resource name rather than coming from
        // a null dereference.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
