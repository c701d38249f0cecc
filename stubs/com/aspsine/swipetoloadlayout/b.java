// Stand-in for SwipeToLoadLayout's OnRefreshListener under its obfuscated name b (com.aspsine:swipetoloadlayout, not on Maven Central): b() = onRefresh.
package com.aspsine.swipetoloadlayout;

public interface b {
    void b();
}
