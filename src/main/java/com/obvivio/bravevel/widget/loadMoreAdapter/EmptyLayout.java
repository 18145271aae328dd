/*
 * Full-size overlay that shows a loading, end or error panel over the content and hides itself
 * entirely in Normal state. Each panel is either inflated from a ViewStub the first time its state
 * is entered, or supplied by a setter and added to the container frame. All visibility changes go
 * through applyState. The constructor ends in Loading, so a new overlay is immediately visible
 * with its loading panel.
 */
package com.obvivio.bravevel.widget.loadMoreAdapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvivio.bravevel.R;

public class EmptyLayout extends RelativeLayout {

    public interface OnReloadListener {
        public void onReload();
    }

    public enum State {
        Normal,
        Loading,
        End,
        Error;
    }

    /**
     * Starts as Normal so that the constructor's applyState(Loading) differs from it and actually
     * runs.
     */
    public State state = State.Normal;

    /**
     * Each panel stays null until its state is first entered or a view is set for it, which is why
     * applyState null-checks them before hiding.
     */
    public View loadingView;
    public View endView;
    public View errorView;

    // UI container which holds the view of content panel.
    public FrameLayout container;

    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        View.inflate(context, R.layout.ui_empty_layout, this);
        // let the empty view intercept the touch events happened on the views below.
        setOnClickListener(null);
        setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));

        container = (FrameLayout) this.findViewById(R.id.container);
        applyState(State.Loading);
    }

    /**
     * Returns early when the state is unchanged, so no stub is inflated twice and no listener is
     * attached again. Otherwise each branch hides whichever other panels exist and then shows its
     * own.
     */
    public final void applyState(State state) {
        if (this.state == state) {
            return;
        }
        this.state = state;
        switch (this.state) {
            case Normal:
                setVisibility(GONE);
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
                setVisibility(View.VISIBLE);

                if (endView != null) {
                    endView.setVisibility(View.GONE);
                }
                if (errorView != null) {
                    errorView.setVisibility(View.GONE);
                }
                if (loadingView == null) {
                    // ViewStub.inflate replaces the stub in the hierarchy and works only once. The
                    // null check limits it to the first Loading entry, and a view given to
                    // setLoadingView skips it.
                    loadingView = ((ViewStub) findViewById(R.id.vs_play_list_loading)).inflate();
                    TextView loadingTv = loadingView.findViewById(R.id.tvPlayListLoading);
                }
                loadingView.setVisibility(View.VISIBLE);
                break;
            case Error:
                setVisibility(View.VISIBLE);
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
                if (endView != null) {
                    endView.setVisibility(View.GONE);
                }
                if (errorView == null) {
                    errorView = ((ViewStub) findViewById(R.id.vs_play_list_error)).inflate();
                }
                errorView.setVisibility(View.VISIBLE);
                // A new listener object replaces the previous one each time Error is entered.
                errorView.setOnClickListener(new EmptyLayoutClickListener(this));
                break;
            case End:
                setVisibility(View.VISIBLE);
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
                if (errorView != null) {
                    errorView.setVisibility(View.GONE);
                }
                if (endView == null) {
                    endView = ((ViewStub) findViewById(R.id.vs_play_list_end)).inflate();
                }
                endView.setVisibility(View.VISIBLE);
                break;
        }
    }

    public State getState() {
        return state;
    }

    /**
     * Adds the view to the container, hidden. If the state is already End it stays hidden, because
     * applyState ignores a repeated state until the state changes away and back.
     */
    public void setEndView(View view) {
        container.addView(view);
        this.endView = view;
        endView.setVisibility(View.GONE);
    }

    public void setErrorView(View view) {
        container.addView(view);
        this.errorView = view;
        errorView.setVisibility(View.GONE);
    }

    /**
     * Hides the previous loading view, which remains in the container, before adding the new one
     * hidden.
     */
    public void setLoadingView(View view) {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        container.addView(view);
        this.loadingView = view;
        loadingView.setVisibility(View.GONE);
    }

    public void setOnReloadListener(OnReloadListener listener) {
    }

    public void setState(State state) {
        applyState(state);
    }
}
