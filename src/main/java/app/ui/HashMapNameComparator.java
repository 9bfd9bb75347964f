/*
 * Orders HashMap rows by their "Name" string with String.compareTo, which is case-sensitive:
 * "Zeta" sorts before "alpha" because 'Z' is 90 and 'a' is 97. Both branches compare the same way,
 * and a row with no Name throws NullPointerException.
 */
package app.ui;

import java.util.Comparator;
import java.util.HashMap;

public final class HashMapNameComparator implements Comparator {
    public final int kind;

    public HashMapNameComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (kind) {
            case 0: {
                HashMap hashMap = (HashMap) first;
                return ((String) hashMap.get("Name")).compareTo((String) ((HashMap) second).get("Name"));
            }
            default: {
                HashMap hashMap = (HashMap) first;
                return ((String) hashMap.get("Name")).compareTo((String) ((HashMap) second).get("Name"));
            }
        }
    }
}
