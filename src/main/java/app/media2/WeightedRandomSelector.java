package app.media2;


import android.os.SystemClock;
import android.util.Pair;

import com.google.android.exoplayer2.source.dash.manifest.BaseUrl;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;

/** Picks one of several weighted items at random, skipping items that are temporarily blocked. */
public final class WeightedRandomSelector {

  private final Random random;

  /**
   * Expiry times are in SystemClock.elapsedRealtime milliseconds, which is monotonic, so
   * wall-clock changes neither shorten nor extend a block.
   */
  private final HashMap<String, Long> blockedUntilByName = new HashMap<>();
  private final HashMap<Object, Long> blockedUntilById = new HashMap<>();

  /**
   * Keyed on the (b, d) pairs of the top group. Once a group has a pick, every later call with the
   * same group returns that pick until reset.
   */
  private final HashMap<List<Pair<Object, Integer>>, BaseUrl> selectionCache =
          new HashMap<>();

  public WeightedRandomSelector() {
    this.random = new Random();
  }

  /** Resets the state of the selector, unblocking all blocked items and clearing the cache. */
  public void reset() {
    blockedUntilByName.clear();
    blockedUntilById.clear();
    selectionCache.clear();
  }

  /**
   * Blocks a specific item for the given duration.
   *
   * @param item the {@link BaseUrl} to block.
   * @param durationMs the duration to block the item, in milliseconds.
   */
  public void block(BaseUrl item, long durationMs) {
    long now = SystemClock.elapsedRealtime();
    long expiry = now + durationMs;

    // The b entry is always written, but the c entry only when c is not Integer.MIN_VALUE, so such
    // items are blocked by b alone.
    putLatestExpiry(item.serviceLocation, expiry, blockedUntilByName);

    if (item.priority != Integer.MIN_VALUE) {
      putLatestExpiry(item.priority, expiry, blockedUntilById);
    }
  }


  /**
   * Selects an item based on weight among the unblocked items that share the first priority.
   * The pick for a given group of items is cached.
   *
   * @param campaigns the items to select from.
   * @return the selected {@link BaseUrl}, or null if none are available.
   */
  public BaseUrl pickWeighted(ImmutableList<BaseUrl> campaigns) {
    ArrayList<BaseUrl> available = filterBlocked(campaigns);

    if (available.size() < 2) {
      return (BaseUrl) Iterables.getFirst(available, null);
    }

    // The loop below takes the leading run that shares the first item's c, so it relies on the
    // sort placing equal c values together.
    Collections.sort(
        available, (a, b) -> Integer.compare(a.priority, b.priority));
    ArrayList<Pair<Object, Integer>> key = new ArrayList<>();
    int priority = available.get(0).priority;

    for (int i = 0; i < available.size(); i++) {
      BaseUrl item = available.get(i);
      if (priority == item.priority) {
        key.add(new Pair<>(item.serviceLocation, item.weight));
      } else {
        break;
      }
    }

    // A single top item is returned without weighting and without touching the cache.
    if (key.size() == 1) {
      return available.get(0);
    }

    BaseUrl cached = selectionCache.get(key);
    if (cached != null) {
      return cached;
    }

    List<BaseUrl> group = available.subList(0, key.size());

    // nextInt throws IllegalArgumentException unless this total of d weights is positive, so a
    // group whose weights sum to zero or less fails here.
    int total = 0;
    for (int i = 0; i < group.size(); i++) {
      total += group.get(i).weight;
    }

    int rand = random.nextInt(total);

    // Example: weights 1 and 3 give a total of 4; rand 0 picks the first item and rand 1 to 3 the
    // second.
    int sum = 0;
    BaseUrl selected = null;

    for (int i = 0; i < group.size(); i++) {
      selected = (BaseUrl) group.get(i);
      sum += selected.weight;
      if (rand < sum) {
        break;
      }
    }

    if (selected == null) {
      selected = (BaseUrl) group.get(group.size() - 1);
    }

    selectionCache.put(key, selected);
    return selected;
  }

  private ArrayList<BaseUrl> filterBlocked(ImmutableList<BaseUrl> campaigns) {
    long now = SystemClock.elapsedRealtime();
    // Expired entries are purged before filtering, so a block stops applying as soon as its time
    // is reached.
    removeExpired(now, blockedUntilByName);
    removeExpired(now, blockedUntilById);

    ArrayList<BaseUrl> filtered = new ArrayList<>();
    for (int i = 0; i < campaigns.size(); i++) {
      BaseUrl campaign = (BaseUrl) campaigns.get(i);

      // An item is left out if either its b or its c is blocked.
      if (!blockedUntilByName.containsKey(campaign.serviceLocation)
          && !blockedUntilById.containsKey(campaign.priority)) {
        filtered.add(campaign);
      }
    }
    return filtered;
  }

  /**
   * Counts distinct c values among the unblocked items; like pickWeighted, it also purges expired
   * blocks.
   */
  public int countDistinctIds(ImmutableList<BaseUrl> campaigns) {
    HashSet<Object> ids = new HashSet<>();
    ArrayList<BaseUrl> filtered = filterBlocked(campaigns);
    for (int i = 0; i < filtered.size(); i++) {
      BaseUrl campaign = filtered.get(i);
      ids.add(campaign.priority);
    }
    return ids.size();
  }

  /**
   * Keeps the later of the existing and new expiry, so a shorter block never cuts a longer one
   * short. Example: blocked until 5000, a new block until 3000 leaves 5000.
   */
  private static <K> void putLatestExpiry(K key, long expiry, HashMap<K, Long> map) {
    if (map.containsKey(key)) {
      long existing = map.get(key);
      expiry = Math.max(expiry, existing);
    }
    map.put(key, expiry);
  }

  private static <K> void removeExpired(long now, HashMap<K, Long> map) {
    List<K> toRemove = new ArrayList<>();
    for (Map.Entry<K, Long> entry : map.entrySet()) {
      // An expiry equal to now already counts as expired.
      if (entry.getValue() <= now) {
        toRemove.add(entry.getKey());
      }
    }

    // Removal happens after the loop because removing during entrySet iteration would throw
    // ConcurrentModificationException.
    for (int i = 0; i < toRemove.size(); i++) {
      map.remove(toRemove.get(i));
    }
  }
}
