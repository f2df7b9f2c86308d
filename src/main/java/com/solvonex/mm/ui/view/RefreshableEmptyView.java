/*
 * Shows at most one of three layouts at a time through show. setErrorInfo picks the empty or the
 * error layout, and a tap switches to loading before asking the RetryListener to reload. The
 * loading layout stays until the caller reports the outcome with another setErrorInfo call.
 */
package com.solvonex.mm.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvonex.mm.R;
import com.solvonex.mm.common.gson.NetworkError;

/**
 * The empty view of the refreshable lists: loading at first, then "no data" or the network
 * error; a tap on either asks the RetryListener to load again.
 */
public class RefreshableEmptyView extends FrameLayout implements View.OnClickListener {

    public interface RetryListener {
        void onNetworkErrorClick();

        void onDataEmptyClick();
    }

    private final View mLoadingLayout;
    private final View mErrorLayout;
    private final View mEmptyLayout;
    private final ImageView mEmptyImage;
    private final TextView mEmptyDesc;
    private RetryListener mRetryListener;

    public RefreshableEmptyView(Context context) {
        super(context);
        View.inflate(context, R.layout.pull_to_refresh_empty_view, this);
        mLoadingLayout = findViewById(R.id.layout_loading);
        mErrorLayout = findViewById(R.id.layout_network_error);
        mEmptyLayout = findViewById(R.id.layout_empty_data);
        mEmptyImage = (ImageView) findViewById(R.id.iv_empty_default);
        mEmptyDesc = (TextView) findViewById(R.id.tv_empty_desc);
        // Taps on ll_retry and on the empty layout both land in onClick.
        findViewById(R.id.ll_retry).setOnClickListener(this);
        mEmptyLayout.setOnClickListener(this);
    }

    public void setEmptyImage(int resId) {
        mEmptyImage.setImageResource(resId);
    }

    public void setEmptyDesc(int stringId) {
        mEmptyDesc.setText(stringId);
    }

    /**
     * null: the list has no data; else the load failed.
     */
    public void setErrorInfo(NetworkError error) {
        show(error == null ? mEmptyLayout : mErrorLayout);
    }

    public void setReloadListener(RetryListener listener) {
        mRetryListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Without a listener a tap does nothing, and the current layout stays.
        if (mRetryListener == null) {
            return;
        }
        // Any clicked view other than the empty layout, here ll_retry, is treated as a network
        // retry.
        boolean empty = v == mEmptyLayout;
        // Loading is shown before the callback, so a listener that answers at once with
        // setErrorInfo is not overwritten by it.
        show(mLoadingLayout);
        if (empty) {
            mRetryListener.onDataEmptyClick();
        } else {
            mRetryListener.onNetworkErrorClick();
        }
    }

    private void show(View layout) {
        // Views are compared by identity; passing any other view hides all three.
        mLoadingLayout.setVisibility(layout == mLoadingLayout ? VISIBLE : GONE);
        mErrorLayout.setVisibility(layout == mErrorLayout ? VISIBLE : GONE);
        mEmptyLayout.setVisibility(layout == mEmptyLayout ? VISIBLE : GONE);
    }
}
