/*
 * Inflates the radio screen, keeps handles to its toolbar and status bar, and sets the host
 * activity's action bar title; it also opts into the options menu when created.
 */
package obnobex.mactechinteractiv.obnobex.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.ShareActionProvider;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.calmeria.radiox.R;

import obnobex.mactechinteractiv.obnobex.MainActivity;

public class FragmentRadio extends Fragment {
    View view;
    Toolbar toolbar;
    FrameLayout statusBar;
    private ShareActionProvider mShareActionProvider;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching to the fragment framework, which adds the returned view
        // to the container itself.
        view = inflater.inflate(R.layout.fragment_radio, container, false);
        toolbar = view.findViewById(R.id.toolbar);
        statusBar = view.findViewById(R.id.statusBar);
        ((MainActivity) getActivity()).getSupportActionBar().setTitle("WEB DJ STATION");

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the host activity does not call this fragment's options menu callbacks.
        setHasOptionsMenu(true);
    }

  
}
