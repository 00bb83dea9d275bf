/*
 * Common fragment parent; adds nothing to the androidx Fragment here.
 */
package com.drarovel.all_in_one.multiService.baseClass;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
}
