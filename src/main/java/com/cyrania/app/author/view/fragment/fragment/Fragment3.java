package com.cyrania.app.author.view.fragment.fragment;

/**
 * Third page of the author test screen, the same empty list as the first.
 */
public class Fragment3 extends Fragment1 {
}
