/*
 * Sorts strings by length alone, so longer ones come first and strings of equal length compare as
 * equal.
 */
package app.assistant;

import java.util.Comparator;

/** Orders strings from longest to shortest. */
public final class LengthDescendingComparator implements Comparator<String> {
  @Override
  public int compare(String o1, String o2) {
    String s1 = (String) o1;
    String s2 = (String) o2;
    int ret = s2.length() - s1.length();
    return ret;
  }
}
