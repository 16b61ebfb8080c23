/*
 * Callbacks a host activity implements so its fragments can swap fragments, start activities, and
 * hide or show the toolbar.
 */
package com.elvivan.digitalprime.navigate;

import android.content.Intent;

import androidx.fragment.app.Fragment;

public interface OnFragmentNavigationRequestListener {


    void navigateFragment(Fragment targetFragment, Object bundle);

    void navigateActivity(Intent intent, boolean finishCurrent);

    void hideToolbar();

    void showToolbar();
}
