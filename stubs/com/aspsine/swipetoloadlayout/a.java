// Stand-in for SwipeToLoadLayout's OnLoadMoreListener under its obfuscated name a (com.aspsine:swipetoloadlayout, not on Maven Central): a() = onLoadMore.
package com.aspsine.swipetoloadlayout;

public interface a {
    void a();
}
