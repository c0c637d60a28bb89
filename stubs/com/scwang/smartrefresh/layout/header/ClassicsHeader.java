// Stand-in for SmartRefreshLayout 1.x's ClassicsHeader (not served).
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class ClassicsHeader extends LinearLayout implements RefreshHeader {
    /**
     * This stub adds no child views, unlike the library's header, which builds its arrow, progress
     * and title views.
     */
    public ClassicsHeader(Context context) {
        super(context);
    }
}
