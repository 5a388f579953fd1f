/*
 * FAQ screen: it shows a thanks title built from the app name, and its help button swaps
 * SupportFragment into the main container, with back navigation returning here.
 */
package me.melnedor.base.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import me.melnedor.base.R;

public class FaqFragment extends BaseFragment {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // An int resource ID, so the generic setTitle overload takes it after autoboxing.
        setTitle(R.string.drawer_faq);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.faq, container, false);

        String thanks = getString(R.string.faq_thanks_title);
        String appName = getString(R.string.app_name);

        TextView title = view.findViewById(R.id.faq_thanks_title);
        // The thanks string is used as a format pattern with the app name as its one argument.
        title.setText(String.format(thanks, appName));

        Button help = view.findViewById(R.id.help_button);
        help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentManager fm = getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                // Enter, exit, pop-enter and pop-exit animations, in the order setCustomAnimations
                // expects.
                transaction.setCustomAnimations(R.anim.open_next, R.anim.close_main, R.anim.open_main, R.anim.close_next);
                transaction.replace(R.id.main_container, new SupportFragment(), null);
                // Adding the replace to the back stack lets the back button undo it and show the
                // FAQ again.
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });

        return view;
    }
}
