/*
 * Declares the two screen switches a navigation host must implement.
 */
package com.telvomex.khorthavideo.navigation;

public interface NavigationManager {

    void defaultFragment(int positionReference, boolean shouldExitOnBackPressed);

    void favouriteFragment();
}
