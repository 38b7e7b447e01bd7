/*
 * Binds NormalWebActivity's WebView and title TextView from the layout by id, with no click
 * handlers. unbind() nulls both fields and throws if it is called a second time.
 */
package com.zalnorex.picedit.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnorex.picedit.R;
import com.tencent.smtt.sdk.WebView;

public class NormalWebActivity_ViewBinding implements Unbinder {
    private NormalWebActivity target;

    public NormalWebActivity_ViewBinding(NormalWebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NormalWebActivity_ViewBinding(NormalWebActivity target, View source) {
        this.target = target;

        // The view with this id must be the Tencent SDK WebView class rather than
        // android.webkit.WebView; a type mismatch throws here.
        target.webView = Utils.findRequiredViewAsType(source, R.id.wv, "field 'webView'", WebView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        NormalWebActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.mTvTitle = null;
    }
}
