/*
 * Shows a placeholder screen whose whole view is the inflated title TextView.
 */
package com.cyderen.freedomnetwork.card_funding.all_cards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.elvivan.digitalprime.R;

/**
 * The agent's cards screen; only its title is part of this source.
 */
public class AllCardsFragment extends Fragment {

    public static AllCardsFragment newInstance() {
        return new AllCardsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching to the fragment manager; the cast assumes the layout's
        // root is a TextView.
        TextView title = (TextView) inflater.inflate(R.layout.fragment_title, container, false);
        title.setText("All Cards");
        return title;
    }
}
