// Stand-in for SmartRefreshLayout 1.x's RefreshHeader type (not served).
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
}
