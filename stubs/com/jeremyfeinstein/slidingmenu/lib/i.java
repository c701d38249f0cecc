// Stand-in for SlidingMenu's closed listener under its obfuscated name i (com.jeremyfeinstein.slidingmenu, not on Maven Central): a() = onClosed.
package com.jeremyfeinstein.slidingmenu.lib;

public interface i {
    void a();
}
