/*
 * Stand-in for the fragmentback library's BackFragment, which no registry serves: a fragment that
 * wants the back press implements it, and its hosting activity hands the press on.
 */
package net.skoumal.fragmentback;

public interface BackFragment {

    /**
     * @return true when the press is handled and goes no further
     */
    boolean onBackPressed();

    /**
     * Fragments with a higher priority get the press first.
     */
    int getBackPriority();
}
