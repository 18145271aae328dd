/*
 * List footer that switches between Normal, Loading, End and Error panels. Each panel is inflated
 * lazily from a ViewStub in ui_loading_footer_layout or replaced by a custom view. Unlike
 * EmptyLayout, the footer itself never changes visibility; only its panels do. applyState is the
 * single place where panels change, and custom views are placed inside the first child view that
 * the constructor's inflate added.
 */
package com.obvivio.bravevel.widget.loadMoreAdapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvivio.bravevel.R;

public class LoadingFooterLayout extends RelativeLayout {
    // 默认状态为Normal，通过setState进行状态切换
    public State state = State.Normal;

    public View loadingView;
    public View endView;
    public View errorView;

    public LoadingFooterLayout(Context context) {
        this(context, null);
    }

    public LoadingFooterLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingFooterLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        View.inflate(context, R.layout.ui_loading_footer_layout, this);
        // 点击无效
        setOnClickListener(null);
        // state is still Normal here, so this call returns at once, and no panel exists until
        // setState chooses another state.
        applyState(state);
    }

    public enum State {
        Normal,
        Loading,
        End,
        Error;
    }


    /**
     * Ignores the current state. Every branch except Error clears the footer's own click listener,
     * then hides the other existing panels and shows its own, inflating its stub on first use.
     */
    public final void applyState(State state) {
        if (this.state == state) {
            return;
        }
        this.state = state;
        switch (this.state) {
            case Normal:
                setOnClickListener(null);
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
                if (endView != null) {
                    endView.setVisibility(View.GONE);
                }
                if (errorView != null) {
                    errorView.setVisibility(View.GONE);
                }
                break;
            case Loading:
                setOnClickListener(null);
                if (endView != null) {
                    endView.setVisibility(View.GONE);
                }
                if (errorView != null) {
                    errorView.setVisibility(View.GONE);
                }
                if (loadingView == null) {
                    // Runs only while loadingView is null, because a ViewStub can be inflated
                    // once.
                    loadingView = ((ViewStub) findViewById(R.id.vs_footer_loading)).inflate();
                    TextView loadingTv = loadingView.findViewById(R.id.tvFooterLoading);
                }
                loadingView.setVisibility(View.VISIBLE);
                break;
            case Error:
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
                if (endView != null) {
                    endView.setVisibility(View.GONE);
                }
                if (errorView == null) {
                    errorView = ((ViewStub) findViewById(R.id.vs_footer_error)).inflate();
                }
                errorView.setVisibility(View.VISIBLE);
                // Only the error panel gets a click listener, and a new one is attached on each
                // entry into Error.
                errorView.setOnClickListener(new LoadingFooterClickListener(this));
                break;
            case End:
                setOnClickListener(null);
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
                if (errorView != null) {
                    errorView.setVisibility(View.GONE);
                }
                if (endView == null) {
                    endView = ((ViewStub) findViewById(R.id.vs_footer_end)).inflate();
                }
                endView.setVisibility(View.VISIBLE);
                break;
        }
    }

    public State getState() {
        return state;
    }

    /**
     * Removes the current end view from the first child, adds the new one there hidden, and uses
     * it in place of the stub from then on. If the state is already End, it stays hidden until the
     * state changes away and back.
     */
    public void setEndView(View view) {
        ((ViewGroup)this.getChildAt(0)).removeView(this.endView);
        ((ViewGroup)this.getChildAt(0)).addView(view);
        this.endView = view;
        endView.setVisibility(View.GONE);
    }

    public void setErrorView(View view) {
        ((ViewGroup)this.getChildAt(0)).removeView(this.errorView);
        ((ViewGroup)this.getChildAt(0)).addView(view);
        this.errorView = view;
        errorView.setVisibility(View.GONE);
    }

    /**
     * Swaps the loading view the same way setEndView swaps the end view, leaving the new one
     * hidden.
     */
    public void setLoadingView(View view) {
        ((ViewGroup)this.getChildAt(0)).removeView(this.loadingView);
        ((ViewGroup)this.getChildAt(0)).addView(view);
        this.loadingView = view;
        loadingView.setVisibility(View.GONE);
    }

    public interface OnReloadListener {
        public void onReload();
    }

    public void setOnReloadListener(OnReloadListener listener) {
    }

    public void setState(State state) {
        applyState(state);
    }
}
