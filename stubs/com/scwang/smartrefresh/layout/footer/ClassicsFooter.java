// Stand-in for SmartRefreshLayout 1.x's ClassicsFooter (not served); oo0oOooo is its drawable-size setter.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

public class ClassicsFooter extends LinearLayout implements RefreshFooter {
    public float drawableSize;

    public ClassicsFooter(Context context) {
        super(context);
    }

    public ClassicsFooter oo0oOooo(float size) {
        drawableSize = size;
        return this;
    }
}
