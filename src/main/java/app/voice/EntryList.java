/*
 * Serializable doubly linked list of keyed session snapshots with head and tail pointers, a
 * key-to-node map and a size limit. By default the limit comes from the NLU intent cache size
 * setting. addLast and unlink only relink nodes; neither touches index or limit, so callers keep
 * those in step.
 */
package app.voice;

import java.io.Serializable;
import java.util.HashMap;

public final class EntryList implements Serializable {
    public static final int version = 0;

    public ListNode head;
    public ListNode tail;
    public HashMap<String, ListNode> index = new HashMap<>();
    public int limit;

    public EntryList() {
        NluSettings settings = NluSettings.INSTANCE;
        this.limit = NluSettings.intentCacheSize.getInt();
    }

    public EntryList(int limit) {
        this.limit = limit;
    }

    public final void addLast(ListNode l) {
        // Both links are reset, so a node just unlinked from elsewhere can be appended without
        // carrying its old neighbours.
        l.next = null;
        l.prev = tail;

        if (tail != null) {
            tail.next = l;
        }

        tail = l;

        if (head == null) {
            head = l;
        }
    }

    /**
     * The node must belong to this list. Its own prev and next are left as they were, and head or
     * tail move when the node was at an end.
     */
    public final void unlink(ListNode l) {
        ListNode next = l.next;
        ListNode prev = l.prev;

        if (next != null) {
            next.prev = prev;
        } else {
            this.tail = prev;
        }

        if (l.prev != null) {
            l.prev.next = next;
        } else {
            this.head = next;
        }
    }

    public static final class ListNode implements Serializable {
        public String key;
        public SessionSnapshot value;

        public ListNode prev;
        public ListNode next;
    }
}
