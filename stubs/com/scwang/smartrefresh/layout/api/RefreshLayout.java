// Stand-in for SmartRefreshLayout 1.x's api.RefreshLayout: the refresh container as its listeners
// see it (the app's listeners call nothing on it).
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
