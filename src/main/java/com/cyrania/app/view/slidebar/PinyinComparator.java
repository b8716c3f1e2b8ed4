/*
 * Orders SortModel entries by their letters: "#" sorts before every other value, "@" sorts after
 * every other value, and all other values use String.compareTo.
 */
package com.cyrania.app.view.slidebar;

import java.util.Comparator;

/**
 *
 * 实现排序的比较器
 *
 */
public class PinyinComparator implements Comparator<SortModel> {

	public int compare(SortModel o1, SortModel o2) {
		if (o1.getLetters().equals(o2.getLetters())) {
			return 0;
		} else if (o1.getLetters().equals("@")
				|| o2.getLetters().equals("#")) {
			return 1;
		} else if (o1.getLetters().equals("#")
				|| o2.getLetters().equals("@")) {
			return -1;
		} else {
			return o1.getLetters().compareTo(o2.getLetters());
		}
	}

}
