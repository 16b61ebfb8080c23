/*
 * Shows a placeholder screen titled Change Pin. newInstance stores the agent id in the arguments,
 * so the id survives when the framework re-creates the fragment.
 */
package com.elvivan.digitalprime.change_auth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.elvivan.digitalprime.R;

/**
 * The change-pin screen of the agent in "agent_id"; only its title is part of this source.
 */
public class ChangePin extends Fragment {

    public static ChangePin newInstance(String agentId) {
        ChangePin fragment = new ChangePin();
        Bundle args = new Bundle();
        args.putString("agent_id", agentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast assumes that the root of fragment_title is a TextView.
        TextView title = (TextView) inflater.inflate(R.layout.fragment_title, container, false);
        title.setText("Change Pin");
        return title;
    }
}
