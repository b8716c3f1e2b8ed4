package com.cyrania.app.author.view.fragment.fragment;

/**
 * Second page of the author test screen, the same empty list as the first.
 */
public class Fragment2 extends Fragment1 {
}
