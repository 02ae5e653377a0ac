/*
 * The base class for fragments that MainActivity calls through handleBackPressed before it pops
 * its back stack.
 */
package app.ui;

import androidx.fragment.app.Fragment;

/**
 * A fragment that hears the back press before MainActivity pops the back stack.
 */
public abstract class BackHandlingFragment extends Fragment {

    public abstract void handleBackPressed();
}
