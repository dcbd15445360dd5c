// Stand-in for the billing client library (the store service is not rebuilt): no network, answers unpaid.
package f.c.b.a.h.j;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/** An unmodifiable list. */
public class s<E> extends AbstractList<E> {
    final List<E> items;

    s(List<E> items) {
        this.items = items;
    }

    /** A copy of the items. */
    public static <E> s<E> n(Collection<? extends E> items) {
        return new s<>(new ArrayList<E>(items));
    }

    /** The empty list. */
    public static <E> s<E> o() {
        return new s<>(Collections.<E>emptyList());
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
