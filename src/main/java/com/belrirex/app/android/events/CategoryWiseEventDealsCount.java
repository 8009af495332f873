/*
 * An empty platform Fragment subclass with no members of its own.
 */
package com.belrirex.app.android.events;

import android.app.Fragment;

public class CategoryWiseEventDealsCount extends Fragment {

}
