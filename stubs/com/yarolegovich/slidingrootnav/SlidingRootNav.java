package com.yarolegovich.slidingrootnav;

/**
 * Stand-in for the SlidingRootNav library's SlidingRootNav (not served): the menu as HomeActivity
 * holds it. Callers cast it to the root layout {@link SlidingRootNavLayout}.
 */
public interface SlidingRootNav {
}
