// Stand-in for SmartRefreshLayout 1.x's ClassicsFooter (not served); setDrawableSize sets the size of its arrow and progress drawables.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

public class ClassicsFooter extends LinearLayout implements RefreshFooter {
    public float drawableSize;

    public ClassicsFooter(Context context) {
        super(context);
    }

    public ClassicsFooter setDrawableSize(float size) {
        drawableSize = size;
        return this;
    }
}
