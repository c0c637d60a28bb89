// Stand-in for SmartRefreshLayout 1.x's RefreshFooter type (not served).
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter {
}
